/*
 * Scroll listener that asks for the next page when the last loaded row comes within
 * visibleThreshold rows of the screen. The loading flag blocks further requests until the item
 * count grows past previousTotal. setFinished stops all checks, and reset returns the listener to
 * page 1.
 */
package com.syrorio.behive.common.baseadapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessRecyclerOnScrollListener";

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 10;
    private int currentPage = 1;
    private boolean finished;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (finished) return;

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // Example: loading starts true, so a first scroll with 20 items clears it and sets
        // previousTotal to 20. With 8 children on screen and the first visible at 2, 20 - 8 = 12
        // <= 2 + 10, so page 2 is requested. loading then waits for more than 20 items.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // Close enough to the end: load the next page
            currentPage++;

            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void reset() {
        previousTotal = 0;
        loading = true;
        currentPage = 1;
        finished = false;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public abstract void onLoadMore(int currentPage);
}
