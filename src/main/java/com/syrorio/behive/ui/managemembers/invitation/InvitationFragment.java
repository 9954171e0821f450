/*
 * Shows the invitation list in a swipe-refreshable RecyclerView, with a progress bar and an
 * empty-list image and text, acting as the view for InvitationPresenter. The presenter pushes
 * loaded lists through showInvitationList. Bus events arrive as addInvitation, updateInvitation
 * and the two deleteInvitation methods, which edit the shared adapter in place. onViewCreated
 * installs an empty adapter first, so those edits have an adapter to work on. Swipe-refresh and
 * onResume reload without the full-screen progress bar, and a reselect event scrolls back to the
 * top.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.BottomPaddingDecoration;
import com.syrorio.behive.ui.managemembers.invitation.adapter.InvitationAdapter;
import com.syrorio.behive.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InvitationFragment extends BaseFragment implements InvitationView, BaseAdapter.OnItemClickListener<Invitation> {

    public static Fragment newInstance() {
        return new InvitationFragment();
    }

    @InjectPresenter
    InvitationPresenter presenter;

    /**
     * The presenter binder's providePresenter calls this, which is why the unused warning is
     * suppressed. The instance comes from the main tabs component held by
     * ComponentManager.getInstance().
     */
    @SuppressWarnings("unused")
    @ProvidePresenter
    InvitationPresenter provideWorkspacePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideInvitationPresenter();
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.no_invitations_iv)
    ImageView noInvitationsIv;
    @BindView(R.id.invite_text)
    TextView noInvitationsTv;

    private InvitationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invitation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull-to-refresh reloads with loading=false, so only the swipe spinner shows;
        // hideProgress stops it once the load terminates.
        refreshLayout.setOnRefreshListener(() -> presenter.getFirstPage(false));
        //placeholder list until loaded from server
        setupAdapter(new ArrayList<>());
    }

    private void setupAdapter(@NonNull List<Invitation> invitations) {
        // The adapter, decoration and layout manager are set up on the first call for each view.
        // Later lists replace the adapter's contents, so the bottom padding decoration is added once.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new InvitationAdapter(invitations, this);
            recyclerView.setAdapter(adapter);
            setBottomPaddingToLastItem();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
        }else {
            adapter.newList(invitations);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the list without touching the progress bar or the placeholder
        // before the result arrives.
        presenter.getFirstPage(false);
    }

    void setBottomPaddingToLastItem() {
        // The padding comes in pixels from the screen_bottom_padding dimension, already converted
        // for the device density.
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.screen_bottom_padding);
        recyclerView.addItemDecoration(new BottomPaddingDecoration(bottomPadding));
    }

    @Override
    public void onItemClicked(Invitation invitation, int position) {
        // Taps reach the presenter only when the base class's isClickAllowed returns true;
        // otherwise they are dropped.
        if (isClickAllowed()) {
            presenter.handleItemClick(invitation);
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Also stops the swipe spinner, since one call ends both quiet reloads and first loads.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showPlaceHolderImageAndText() {
        noInvitationsIv.setVisibility(View.VISIBLE);
        noInvitationsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlaceHolderImageAndText() {
        noInvitationsIv.setVisibility(View.GONE);
        noInvitationsTv.setVisibility(View.GONE);
    }

    @Override
    public void showInvitationList(List<Invitation> invitations) {
        setupAdapter(invitations);
        // An empty list leaves the placeholder as it is; the presenter's handleResult shows it
        // right after.
        if (!invitations.isEmpty()) hidePlaceHolderImageAndText();
    }

    @Override
    public void addInvitation(Invitation invitation) {
        // A bus event can carry an invitation the list already holds, and the contains check,
        // which relies on Invitation equality, skips it. New rows go to position 0, and the list
        // scrolls there so they are visible.
        if (!adapter.getItems().contains(invitation)) adapter.addItem(invitation, 0);
        hidePlaceHolderImageAndText();
        scrollToTop();
    }

    @Override
    public void resetPage() {

    }

    private void scrollToTop() {
        // The layout manager is null until setupAdapter has run on this view.
        if (recyclerView.getLayoutManager() != null)
            recyclerView.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void deleteInvitation(Invitation invitation) {
        // Removes by the invitation object, as sent by delete messages; the id overload below
        // serves branch invitations that arrive only as an id.
        adapter.deleteItem(invitation);
        if (adapter.isEmpty()) {
            showPlaceHolderImageAndText();
        }
    }

    @Override
    public void deleteInvitation(int id) {
        adapter.deleteItem(id);
        if (adapter.isEmpty()) {
            showPlaceHolderImageAndText();
        }
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        // The cast matches the LinearLayoutManager that setupAdapter installs.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // From far down, the list first jumps without animation to row 5 and then
            // smooth-scrolls to 0, so the animation covers at most five rows. For example, from
            // row 40 it snaps to 5 and glides up, while from row 3 it only glides.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                ViewUtil.scrollRecyclerToPosition(recyclerView, 5);
            }
            ViewUtil.smoothScrollRecyclerToPosition(recyclerView, 0);
        }
    }

    @Override
    public void updateInvitation(Invitation invitation) {
        adapter.updateItem(invitation);
    }

}
