package com.syrorio.behive.ui.conversation.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.stfalcon.chatkit.commons.models.IMessage;

/**
 * The chat's message list: newest message at the bottom, older ones above it. Scrolling up to
 * within a few rows of the oldest loaded message asks the adapter's load-more listener for the
 * next page.
 */
public class MessagesList extends RecyclerView {

    private LoadMoreScrollListener loadMoreScrollListener;

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lays the list out bottom-up (adapter position 0, the newest message, at the bottom) and
     * wires paging to the adapter.
     */
    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);

        if (loadMoreScrollListener != null) {
            removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new LoadMoreScrollListener(layoutManager, adapter);
        addOnScrollListener(loadMoreScrollListener);

        super.setAdapter(adapter);
    }

    /**
     * Asks for page 1, 2, … each time the last visible row (the oldest on screen) comes within
     * VISIBLE_THRESHOLD rows of the end. After asking it waits until the list grows; a list that
     * shrinks starts again from page 0.
     */
    private static class LoadMoreScrollListener extends OnScrollListener {

        private static final int VISIBLE_THRESHOLD = 5;

        private final LinearLayoutManager layoutManager;
        private final MessagesListAdapter<?> adapter;
        private int currentPage = 0;
        private int previousTotalItemCount = 0;
        private boolean loading = false;

        LoadMoreScrollListener(LinearLayoutManager layoutManager, MessagesListAdapter<?> adapter) {
            this.layoutManager = layoutManager;
            this.adapter = adapter;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            if (totalItemCount < previousTotalItemCount) {
                currentPage = 0;
                previousTotalItemCount = totalItemCount;
                loading = false;
            }
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
            // An empty list has nothing to scroll and no older page to ask for.
            if (!loading && totalItemCount > 0
                    && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
                previousTotalItemCount = totalItemCount;
                currentPage++;
                loading = true;
                adapter.onLoadMore(currentPage);
            }
        }
    }
}
