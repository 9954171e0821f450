/*
 * A search box that reports its text to a listener only after typing pauses. Each edit cancels and
 * requeues a single delayed message, and the handler reads the field's text when that message
 * fires. The cancel button shows while the field has focus or holds text. The keyboard search
 * action is forwarded to a click listener. A queued search survives detach and is requeued on
 * attach.
 */
package com.syrorio.behive.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.syrorio.behive.R;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * Search component with 700ms delay search input
 */
public class SearchView extends FrameLayout {

    /**
     * The only message code the handler acts on.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * In milliseconds. Typing "cat" quickly gives one callback with "cat", 700 ms after the last
     * key.
     */
    private static final int SEARCH_DELAY = 700;

    /**
     * Search field
     */
    public EditText searchField;

    /**
     * The callback reads the field when the message fires, not when it was queued, and returns
     * false for other codes so they go unhandled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what != MSG_SEARCH) {
                return false;
            }
            if(onSearchFieldChangedListener != null) {
                onSearchFieldChangedListener.onSearchFieldChanged(searchField.getText().toString());
            }
            return true;
        }
    });
    private OnSearchFieldChangedListener onSearchFieldChangedListener;
    private View.OnClickListener onSearchClickListener;
    /**
     * Set on detach if a search was still queued, and consumed on the next attach.
     */
    private boolean searchPending;

    public void setOnSearchClickListener(View.OnClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public SearchView(@NonNull Context context) {
        super(context);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout is inflated here rather than in a constructor, so searchField stays null
        // until inflation finishes.
        LayoutInflater.from(getContext()).inflate(R.layout.search_view, this, true);

        searchField = (EditText) findViewById(R.id.search_field);
        final ImageButton cancelSearchButton = (ImageButton) findViewById(R.id.cancel_search);

        // The cancel button is hidden only when the field is both unfocused and empty.
        searchField.setOnFocusChangeListener((v, hasFocus) -> cancelSearchButton.setVisibility(!hasFocus && searchField.getText().length() <= 0 ? GONE : VISIBLE));

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing before sending restarts the debounce, so only the last edit in a burst
                // triggers a search.
                handler.removeMessages(MSG_SEARCH);
                handler.sendEmptyMessageDelayed(MSG_SEARCH, SEARCH_DELAY);
                cancelSearchButton.setVisibility(!searchField.hasFocus() && searchField.getText().length() <= 0 ? GONE : VISIBLE);
            }
        });

        // Clearing the text fires afterTextChanged, which queues a search for "". The button stays
        // visible while focus remains, then clearFocus hides it because the field is now empty.
        cancelSearchButton.setOnClickListener(v -> {
            UIUtil.hideKeyboard(getContext(), searchField);
            searchField.getText().clear();
            searchField.clearFocus();
        });

        searchField.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:

                    if(onSearchClickListener != null) {
                        onSearchClickListener.onClick(SearchView.this);
                    }

                    UIUtil.hideKeyboard(getContext(), searchField);
                    searchField.clearFocus();
                    break;
            }
            // Returning false leaves the default editor action handling in place.
            return false;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(searchPending) {
            searchPending = false;
            // The requeued search waits the full delay again instead of the time that was left.
            handler.sendEmptyMessageDelayed(MSG_SEARCH, SEARCH_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Must be read before removeMessages, or the pending search would always appear false.
        searchPending = handler.hasMessages(MSG_SEARCH);
        handler.removeMessages(MSG_SEARCH);

        UIUtil.hideKeyboard(getContext(), searchField);
        searchField.clearFocus();
    }

    /**
     * Null is allowed; the handler checks for a listener before calling it.
     */
    public void setOnSearchFieldChangedListener(OnSearchFieldChangedListener l) {
        this.onSearchFieldChangedListener = l;
    }

    public interface OnSearchFieldChangedListener {
        void onSearchFieldChanged(String searchText);
    }
}
