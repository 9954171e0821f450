/*
 * Wraps an inflated layout that holds a progress spinner and a text label, and toggles between
 * them so the spinner replaces the label while loading and the label returns afterwards.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.behive.R;

public class CustomSaveButtonView extends RelativeLayout {
    private RelativeLayout view;
    private ProgressBar progressBar;
    private TextView imageView;


    public CustomSaveButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public CustomSaveButtonView(Context context) {
        super(context);
        initViews(context);
    }


    /**
     * Inflation uses getContext() rather than the parameter. The root is added by hand after the
     * lookups, so the fields must be set here before showLoading or hideLoading can run without a
     * null reference.
     */
    private void initViews(Context context) {
        view = (RelativeLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.custom_save_button_view, this, false);


        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        imageView = (TextView) view.findViewById(R.id.save_bt);

        addView(view);

    }


    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
    }


}
