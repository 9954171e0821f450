package com.syrorio.behive.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A TextInputLayout where an empty error clears the error: setError("") or setError(null) turns
 * the error off, so neither the red underline nor the space for the message stays behind.
 * Any other text turns the error on and shows it.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            super.setError(null);
            setErrorEnabled(false);
        } else {
            setErrorEnabled(true);
            super.setError(error);
        }
    }
}
