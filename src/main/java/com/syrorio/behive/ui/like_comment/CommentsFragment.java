/*
 * Shows the comments of one chat message and lets the user add one. The message id arrives as a
 * fragment argument and is handed to the presenter in onViewCreated. The presenter then drives the
 * view through showProgress, hideProgress, showCommentsList and addComment. The first list creates
 * a CommentsAdapter for the current user, which is read from the presenter in onCreate, and later
 * lists replace its contents. Taps on the background hide the keyboard and taps on the input show
 * it.
 */
package com.syrorio.behive.ui.like_comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.comment_like.Comment;
import com.syrorio.behive.data.model.clean.comment_like.CommentsAdapter;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentsFragment extends BaseFragment implements CommentsView {

    public static final String TAG = "CommentsFragment";

    /**
     * Argument key for the message id, written by newInstance(String) and read back in
     * onViewCreated.
     */
    private static final String COMMENT_MESSAGE_ID = "commentMessageId";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_comment_ib)
    ImageButton addComment;

    @BindView(R.id.comment_input_et)
    EditText commenInput;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @InjectPresenter
    CommentsPresenter presenter;

    private CommentsAdapter adapter;
    private User user;
    private String chatMessageId;

    public CommentsFragment() {
    }

    /**
     * Created without arguments, the fragment never calls initMessageId and chatMessageId stays
     * null.
     */
    public static Fragment newInstance() {
        return new CommentsFragment();
    }

    public static Fragment newInstance(String chatMessageId) {
        Fragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COMMENT_MESSAGE_ID, chatMessageId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @ProvidePresenter
    CommentsPresenter provideCommentsPresenter() {
        return ComponentManager.getInstance().getCommunicationComponent().provideCommentsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        setHasOptionsMenu(true);
        // The user must be read here, before onViewCreated builds the adapter that needs it.
        user = presenter.getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // A bundle without the key gives null, which is still passed to the presenter.
            chatMessageId = data.getString(COMMENT_MESSAGE_ID);
            presenter.initMessageId(chatMessageId);
        }
        // Starts with an empty list so the RecyclerView has an adapter and layout manager before
        // the first load. A recreated view gets the existing adapter and a new layout manager.
        if (adapter == null) {
            setupAdapter(new ArrayList<>(), false);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The first call builds the adapter with a vertical list layout and a date formatter; later
     * calls keep the adapter and only swap its list.
     */
    private void setupAdapter(@NonNull List<Comment> items, boolean isCache) {
        if (adapter == null) {
            adapter = new CommentsAdapter(items, user);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

            recyclerView.setLayoutManager(layoutManager);
            adapter.setFormatter(new DateFormatter.Formatter() {
                                     @Override
                                     public String format(Date date) {
                                         // Follows the device's 12/24-hour setting: month
                                         // abbreviation, day, then the time as HH:mm or as hh:mm
                                         // with an AM/PM marker, in the default locale.
                                         if (DateFormat.is24HourFormat(getContext())) {
                                             return new SimpleDateFormat("MMM d, HH:mm").format(date);
                                         } else {
                                             return new SimpleDateFormat("MMM d, hh:mm a").format(date);
                                         }
                                     }
                                 }
            );
            recyclerView.setAdapter(adapter);
        } else {
            adapter.newList(items);
        }
    }

    @OnClick(R.id.add_comment_ib)
    public void addComments() {
        // Blank or whitespace-only text is not sent; otherwise the trimmed text is sent and the
        // field is cleared at once, without waiting for the send to finish.
        if (commenInput.getText().toString().trim().length() == 0) {
            return;
        }
        presenter.sendComment(chatMessageId, commenInput.getText().toString().trim());
        commenInput.setText("");
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showCommentsList(List<Comment> comments, boolean isCache) {
        setupAdapter(comments, isCache);
    }

    @Override
    public void addComment(Comment comment) {
        // Appends the new comment, then asks the presenter to reload the first page, passing
        // false.
        adapter.addItem(comment);
        presenter.getFirstPage(false);
    }

    @OnClick(R.id.cl_container)
    void onContainerClick() {
        ViewUtil.cancelEditTextFocus(commenInput);
        KeyboardUtil.hideKeyboard(commenInput);
    }

    @OnClick(R.id.comment_input_et)
    void onCommentInputClick() {
        ViewUtil.setEditTextFocus(commenInput);
        KeyboardUtil.showKeyboard(commenInput);
    }

    /**
     * Drops focus and hides the keyboard whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        ViewUtil.cancelEditTextFocus(commenInput);
        KeyboardUtil.hideKeyboard(commenInput);
    }

}
