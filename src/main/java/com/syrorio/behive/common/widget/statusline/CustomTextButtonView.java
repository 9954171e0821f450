/*
 * Wraps an inflated layout that holds a progress spinner and a text view, and switches between
 * them: showLoading shows only the spinner and hideLoading shows only the text.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.behive.R;

public class CustomTextButtonView extends RelativeLayout {
    private RelativeLayout view;
    private ProgressBar progressBar;
    private TextView textView;


    public CustomTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public CustomTextButtonView(Context context) {
        super(context);
        initViews(context);
    }


    /**
     * Inflates without attaching and then calls addView. The inflated RelativeLayout sits inside
     * this one, and progressBar and textView are looked up in it before it is added.
     */
    private void initViews(Context context) {
        view = (RelativeLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.custom_text_button_view, this, false);


        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        textView = (TextView) view.findViewById(R.id.text_Tv);

        addView(view);

    }


    /**
     * GONE takes the text out of layout entirely, so the spinner gets the space the text used
     * while both are swapped.
     */
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }


}
