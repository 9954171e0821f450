/*
 * Shows the likes on one message in a list with a progress bar. The message id arrives in the
 * arguments and is passed to the presenter in onViewCreated; the presenter then drives the screen
 * through the LikesView methods. The list adapter is built once and reused across view recreation,
 * and adding or removing a like updates the adapter at once and then asks the presenter to reload
 * the first page.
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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.comment_like.Like;
import com.syrorio.behive.data.model.clean.comment_like.LikesAdapter;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LikesFragment extends BaseFragment implements LikesView {

    public static final String TAG = LikesFragment.class.getSimpleName();
    /**
     * Private argument key, so only newInstance(String) can supply a message id.
     */
    private static final String LIKE_MESSAGE_ID = "likeMessageId";

    /**
     * Assigned by LikesFragment$$PresentersBinder with the presenter returned by
     * provideLikesPresenter.
     */
    @InjectPresenter
    LikesPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private LikesAdapter adapter;
    private User user;

    /**
     * No arguments: onViewCreated then never passes a message id to the presenter.
     */
    public static Fragment newInstance() {
        return new LikesFragment();
    }

    public static Fragment newInstance(String messageId) {
        LikesFragment fragment = new LikesFragment();

        Bundle args = new Bundle();
        args.putString(LIKE_MESSAGE_ID, messageId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Package-private so the presenter binder in this package can call it.
     */
    @ProvidePresenter
    LikesPresenter provideLikesPresenter() {
        return ComponentManager.getInstance()
                .getCommunicationComponent()
                .provideLikesPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getCommunicationComponent().inject(this);
        setHasOptionsMenu(true);

        // user is read once here, before any view exists, and handed to the adapter when it is
        // first built; it is not refreshed afterwards.
        user = presenter.getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_likes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the presenter is given no message id.
        if (args != null) {

            String messageId = args.getString(LIKE_MESSAGE_ID);
            presenter.initMessageId(messageId);
        }

        // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
        setupAdapter(new ArrayList<>(), false);
    }

    /**
     * The first call builds the adapter and layout manager. Later calls swap the list and reattach
     * the adapter to a recreated view, so the user and formatter stay as first set.
     */
    private void setupAdapter(@NonNull List<Like> likeList, boolean isFirst) {
        // adapter outlives the view, so on a second onViewCreated this field is still set and the
        // else branch runs.
        if (adapter == null) {
            adapter = new LikesAdapter(likeList, user);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            adapter.setFormatter(new DateFormatter.Formatter() {
                @Override
                public String format(Date date) {
                    // Reads the device 24-hour setting each time a date is formatted, so a time
                    // shows as 14:05 or as 02:05 PM.
                    if (DateFormat.is24HourFormat(getContext()))
                        return new SimpleDateFormat("MMM d, HH:mm").format(date);
                    else
                        return new SimpleDateFormat("MMM d, hh:mm a").format(date);
                }
            });

            recyclerView.setAdapter(adapter);
        } else {
            if (recyclerView.getAdapter() != adapter) {
                // A layout manager can belong to only one RecyclerView, so the recreated view gets
                // a new one.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);
            }
            adapter.newList(likeList);
        }
    }

    //region MVPView implementation

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE also frees the space the bar took.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLikeslist(List<Like> likeList, boolean isFirst) {
        setupAdapter(likeList, isFirst);
    }

    @Override
    public void addLike(Like like){
        // The like is shown at once, then getFirstPage(false) asks the presenter to load the first
        // page again.
        adapter.addItem(like);
        presenter.getFirstPage(false);
    }
    @Override
    public void removeLike(Like like){
        // Removed from the adapter at once, then the first page is requested again as in addLike.
        adapter.removeItem(like);
        presenter.getFirstPage(false);
    }
    //endregion
}
