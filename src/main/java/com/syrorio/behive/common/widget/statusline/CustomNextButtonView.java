/*
 * Wraps an inflated layout that holds a progress spinner and an image button, and swaps which of
 * the two is shown: showLoading hides the image and shows the spinner, and hideLoading does the
 * reverse.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrorio.behive.R;

public class CustomNextButtonView extends RelativeLayout {
    private RelativeLayout view;
    private ProgressBar progressBar;
    private ImageView imageView;

    public CustomNextButtonView(Context context) {
        super(context);
        initViews(context);
    }


    public CustomNextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }


    /**
     * Both constructors call this. It inflates with attachToRoot false and then adds the root
     * itself, so the inflated RelativeLayout becomes the only child of this view and both fields
     * point into it.
     */
    private void initViews(Context context) {
        view = (RelativeLayout) LayoutInflater.from(getContext()).
                inflate(R.layout.custom_next_buton_view, this, false);


        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        imageView = (ImageView) view.findViewById(R.id.create_bt);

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
