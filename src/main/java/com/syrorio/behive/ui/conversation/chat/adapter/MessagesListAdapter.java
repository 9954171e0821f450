package com.syrorio.behive.ui.conversation.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.behive.ui.view.BehiveMessageHolders;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Rows of the chat's message list, newest first (position 0 sits at the bottom of the reversed
 * MessagesList). Every day of messages is followed by a date header row (a Date item), which
 * the list shows above that day's oldest message. BehiveMessageHolders picks each row's holder;
 * messages sent by senderId are the outgoing ones.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String senderId;
    private final BehiveMessageHolders holders;
    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;

    /**
     * MESSAGE or Date items, newest first.
     */
    private final List<Object> items = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager;
    private OnLoadMoreListener loadMoreListener;
    private OnMessageViewClickListener<MESSAGE> onMessageViewClickListener;
    private final SparseArray<OnMessageViewClickListener<MESSAGE>> viewClickListeners = new SparseArray<>();
    private DateFormatter.Formatter dateHeadersFormatter;

    public MessagesListAdapter(String senderId, BehiveMessageHolders holders, ImageLoader imageLoader, Context context) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Told when the list nears its oldest loaded message. page counts the requests from 1;
     * totalItemsCount is the number of messages loaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    /**
     * Told of a click on a message row, or on a view registered with registerViewClickListener.
     */
    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.getHolder(inflater, parent, viewType, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        holders.bind(holder, item, dateHeadersFormatter);
        if (!(item instanceof IMessage)) {
            return;
        }
        final MESSAGE message = (MESSAGE) item;
        // Holders are reused, so the listeners are set again for the message now shown.
        if (onMessageViewClickListener != null) {
            holder.itemView.setOnClickListener(view -> onMessageViewClickListener.onMessageViewClick(view, message));
        }
        for (int i = 0; i < viewClickListeners.size(); i++) {
            final OnMessageViewClickListener<MESSAGE> listener = viewClickListeners.valueAt(i);
            View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(v -> listener.onMessageViewClick(v, message));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    /**
     * Adds the newest message, at the bottom, with a date header first if it starts a new day.
     * scroll brings the list to it.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        boolean newDay = items.isEmpty() || !(items.get(0) instanceof IMessage)
                || !DateFormatter.isSameDay(((IMessage) items.get(0)).getCreatedAt(), message.getCreatedAt());
        if (newDay) {
            items.add(0, message.getCreatedAt());
        }
        items.add(0, message);
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above the loaded ones. They come newest first, or oldest first when
     * reverse is true.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        List<MESSAGE> ordered = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(ordered);
        }
        // When the new messages continue the oldest loaded day, its header moves above them.
        if (!items.isEmpty()) {
            int lastIndex = items.size() - 1;
            Object last = items.get(lastIndex);
            if (last instanceof Date && DateFormatter.isSameDay((Date) last, ordered.get(0).getCreatedAt())) {
                items.remove(lastIndex);
                notifyItemRemoved(lastIndex);
            }
        }
        int oldSize = items.size();
        for (int i = 0; i < ordered.size(); i++) {
            MESSAGE message = ordered.get(i);
            items.add(message);
            boolean lastOfDay = i == ordered.size() - 1
                    || !DateFormatter.isSameDay(message.getCreatedAt(), ordered.get(i + 1).getCreatedAt());
            if (lastOfDay) {
                items.add(message.getCreatedAt());
            }
        }
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    /**
     * Replaces the message with the same id and redraws its row. False when no such message is
     * in the list.
     */
    public boolean update(MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof IMessage && ((IMessage) item).getId() != null
                    && ((IMessage) item).getId().equals(message.getId())) {
                items.set(i, message);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
    }

    public void setOnMessageViewClickListener(OnMessageViewClickListener<MESSAGE> onMessageViewClickListener) {
        this.onMessageViewClickListener = onMessageViewClickListener;
    }

    /**
     * Clicks on the view with viewId inside any message row go to listener.
     */
    public void registerViewClickListener(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        viewClickListeners.append(viewId, listener);
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * From MessagesList's scroll listener.
     */
    void onLoadMore(int page) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(page, getMessagesCount());
        }
    }

    private int getMessagesCount() {
        int count = 0;
        for (Object item : items) {
            if (item instanceof IMessage) {
                count++;
            }
        }
        return count;
    }
}
