/*
 * Binds UsernameRegFragment's fields and handlers to views in its inflated layout, and undoes this
 * in unbind. The constructor looks up each required view by id, casts it and assigns it to the
 * fragment. It also installs debouncing click listeners and a text watcher that call the
 * fragment's handler methods. It keeps its own references to the views it listens on, so unbind
 * can detach them after the fragment's fields are nulled. unbind may be called only once.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;
import com.syrorio.behive.common.widget.CustomTextInputLayout;
import com.syrorio.behive.common.widget.statusline.CustomNextButtonView;

public class UsernameRegFragment_ViewBinding implements Unbinder {
    private UsernameRegFragment target;

    private View emailView;
    private TextWatcher emailTextWatcher;
    private View nextButtonView;
    private View containerView;
    private View backView;

    @UiThread
    public UsernameRegFragment_ViewBinding(final UsernameRegFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, using this description to name the field
        // and methods that depend on the view.
        view = Utils.findRequiredView(source, R.id.email_et, "field 'emailEt', method 'onEmailClicked', and method 'onEmailTextChanged'");
        target.emailEt = Utils.castView(view, R.id.email_et, "field 'emailEt'", EditText.class);
        emailView = view;
        // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEmailClicked();
            }
        });
        // Only onTextChanged forwards anything, passing the full current text s rather than the
        // changed range.
        emailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);

        target.emailTi = Utils.findRequiredViewAsType(source, R.id.email_ti, "field 'emailTi'", CustomTextInputLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.next_button_view, "field 'nextButtonView' and method 'onNextClicked'");
        target.nextButtonView = Utils.castView(view, R.id.next_button_view, "field 'nextButtonView'", CustomNextButtonView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNextClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContainerClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsernameRegFragment target = this.target;
        // A second call throws here, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEt = null;
        target.emailTi = null;
        target.progressBar = null;
        target.nextButtonView = null;

        // Listeners are removed through the references saved in the constructor, because the
        // fragment's own view fields were nulled above.
        emailView.setOnClickListener(null);
        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        containerView.setOnClickListener(null);
        containerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
