/*
 * Builds a horizontal step indicator out of DotView and LineView children and moves its active
 * step forward or back. init must run first: it places statusCount dots along the row, with a line
 * between each pair, all positioned inside the FrameLayout by left margins. next and back restyle
 * the current dot, the connecting line and the neighbouring dot, all tracked by currentActive.
 * Tapping an earlier dot notifies the listener and then steps back to that dot one step at a time.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.syrorio.behive.util.Dimens;

public class StatusLineView extends FrameLayout implements View.OnClickListener {


    private int currentActive = 0;
    private int statusCount = 0;
    private DotViewClickListener dotViewClickListener;

    public StatusLineView(Context context) {
        super(context);
    }

    public StatusLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }


    public void init(int statusCount) {

        // Calling init again rebuilds everything from scratch, and a count below 1 leaves the view
        // empty.
        if (getChildCount() > 0)
            removeAllViews();

        this.statusCount = statusCount;
        if (statusCount < 1)
            return;

        currentActive = 0;

        int space = Dimens.dpToPx(50);
        // Lines are added before dots, so children 0 to statusCount-2 are lines and the dots
        // follow; dotAt and lineAt rely on this order. Each line starts at its left dot's margin
        // plus dpToPx(7).
        for (int i = 0; i < statusCount - 1; i++) {
            LineView lineView = new LineView(getContext(), LineView.Type.IN_ACTIVE);
            LayoutParams params = new LayoutParams(space, Dimens.dpToPx(1));
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = space * i + Dimens.dpToPx(7);

            addView(lineView, params);

        }


        for (int i = 0; i < statusCount; i++) {

            DotView.Type type = DotView.Type.IN_ACTIVE;

            int sizeWidth = Dimens.dpToPx(14);
            int sizeHeigth = Dimens.dpToPx(14);

            // With statusCount 1 the single dot has index 0 and gets ACTIVE, because the index-0
            // test comes first.
            if (i == 0)
                type = DotView.Type.ACTIVE;

            else if (i == statusCount - 1)
                type = DotView.Type.LAST_IN_ACTIVE;

            DotView dotView = new DotView(getContext(), type);
            dotView.setOnClickListener(this);
            dotView.setTag(i);
            LayoutParams params = new LayoutParams(sizeWidth, sizeHeigth);
            params.leftMargin = space * i;
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(dotView, params);

        }

    }

    /**
     * Dots come after the statusCount-1 lines, so with 4 steps dotAt(2) is child 3 + 2 = 5.
     */
    private DotView dotAt(int position) {

        return (DotView) getChildAt(statusCount - 1 + position);
    }

    /**
     * The line at position p joins dots p-1 and p, so position 0 has no line and must never be
     * passed.
     */
    private LineView lineAt(int position) {
        return (LineView) getChildAt(position - 1);
    }

    public void next() {

        if (statusCount == 0 || currentActive >= statusCount - 1)
            return;

        if (currentActive == 0) {
            dotAt(currentActive).setType(DotView.Type.FIRST_IN_ACTIVE);
        } else {
            dotAt(currentActive).setType(DotView.Type.NORMAL);
        }

        currentActive++;


        lineAt(currentActive).setType(LineView.Type.ACTIVE);

        if (currentActive == statusCount - 1) {
            dotAt(currentActive).setType(DotView.Type.LAST_ACTIVE);
        } else {
            dotAt(currentActive).setType(DotView.Type.ACTIVE);
        }

    }

    public void back() {

        if (statusCount < 1 || currentActive == 0)
            return;


        lineAt(currentActive).setType(LineView.Type.IN_ACTIVE);

        if (currentActive == statusCount - 1) {
            dotAt(currentActive).setType(DotView.Type.LAST_IN_ACTIVE);
        } else {
            dotAt(currentActive).setType(DotView.Type.IN_ACTIVE);
        }

        currentActive--;

        if (currentActive == 0) {
            dotAt(currentActive).setType(DotView.Type.FIRST);
        } else {
            dotAt(currentActive).setType(DotView.Type.ACTIVE);
        }


    }


    /**
     * Calls back once per step. When to is at or past currentActive the count is zero or negative,
     * so nothing changes.
     */
    private void backTo(int to) {


        if (statusCount == 0)
            return;

        int remainingSteps = currentActive - to;

        for (int i = 0; i < remainingSteps; i++) {
            back();
        }
    }


    @Override
    public void onClick(View view) {

        if (view instanceof DotView) {
            // The tag is the Integer index set in init, and only dots before the current step
            // react. The listener is called before backTo, so it still sees the old currentActive.
            int index = (int) ((DotView) view).getTag();

            if (index < currentActive) {

                if (dotViewClickListener != null)
                    dotViewClickListener.onDoteClick(index);

                backTo(index);

            }

        }
    }

    public void setDotViewClickListener(@Nullable DotViewClickListener dotViewClickListener) {
        this.dotViewClickListener = dotViewClickListener;
    }

    public interface DotViewClickListener {
        void onDoteClick(int index);
    }

}
