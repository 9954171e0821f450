/*
 * Shows the user's workspaces in a RecyclerView with a search view, pull-to-refresh, a progress
 * bar and a placeholder text, and passes user actions to WorkspacePresenter. The presenter updates
 * the screen through the WorkspaceView callbacks, and most of these change the one
 * WorkspaceAdapter that this fragment keeps. Row actions arrive through ItemActionListener; each
 * either calls the presenter directly or first opens a confirmation or safety-status dialog. The
 * bound views must exist before onViewCreated wires their listeners. onViewCreated calls
 * setupAdapter with an empty list, and the add, delete and update callbacks later reuse that same
 * adapter.
 */
package com.syrorio.behive.ui.workspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.MvpFragmentTitle;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.SafetyGetStatusRes;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.widget.SearchView;
import com.syrorio.behive.ui.workspace.adapter.WorkspaceAdapter;
import com.syrorio.behive.util.ViewUtil;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

public class WorkspaceFragment extends MvpFragmentTitle implements WorkspaceView,
        BaseAdapter.OnItemClickListener<Workspace>,
        WorkspaceAdapter.ItemActionListener,
        SearchView.OnSearchFieldChangedListener {

    public static final String TAG = WorkspaceFragment.class.getSimpleName();

    /**
     * Set by the presenter binder with the instance from provideWorkspacePresenter. The field is
     * package-private so that binder can assign it.
     */
    @InjectPresenter
    WorkspacePresenter presenter;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.no_message_tv)
    TextView noMessageTv;

    /**
     * Created on the first setupAdapter call and kept by the fragment instance. A recreated view
     * gets this same adapter back instead of a new one.
     */
    private WorkspaceAdapter adapter;

    /**
     * The banner text view and its container come from the hosting activity's layout.
     * showLimitIsFullNotification looks them up and its delayed removal reads them.
     */
    private TextView limitedFavoriteTv;

    private ViewGroup notificationArea;

    public static WorkspaceFragment newInstance() {
        return new WorkspaceFragment();
    }

    /**
     * Supplies the presenter from the main-tabs component held by ComponentManager. The presenter
     * binder calls this when the framework needs a presenter instance.
     */
    @ProvidePresenter
    WorkspacePresenter provideWorkspacePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideWorkspacePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs member injection from the main-tabs component right after the base onCreate.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        // Without this, the menu callbacks such as onPrepareOptionsMenu below are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workspace, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull-to-refresh asks the presenter for the first page. The spinner started by the
        // gesture is stopped in hideProgress.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.getFirstPage(false);
        });
        searchView.setOnSearchFieldChangedListener(this);
        makeKeybardClosableFromOutSideClick(view);
        // Attaches an empty adapter at once, so the RecyclerView has an adapter before any data
        // arrives. With an empty list and both flags false, "No matches found" appears only if the
        // presenter already holds a non-empty query.
        setupAdapter(new ArrayList<>(), false, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The plus item clears the search text. Returning false leaves the click unconsumed, so
        // the menu's normal item handling still runs.
        menu.findItem(R.id.action_plus).setOnMenuItemClickListener(item -> {
            searchView.searchField.setText("");
            return false;
        });
    }

    /**
     * The first call creates and attaches the adapter; a recreated view gets the same adapter
     * attached with its list kept, and other calls only swap its list. The
     * placeholder is hidden when there are items or either flag is set. An empty list shows "No
     * matches found" only while a query is active; with an empty query the placeholder keeps its
     * current state.
     */
    private void setupAdapter(@NonNull List<Workspace> items, boolean shouldLoadFirst, boolean preventLoad) {
        if (adapter == null) {
            adapter = new WorkspaceAdapter(items, this, this);
            // With stable ids, RecyclerView matches rows by the adapter's item ids across data
            // changes, so each item needs a fixed, distinct id.
            adapter.setHasStableIds(true);
        } else if (recyclerView.getAdapter() != null) {
            adapter.newList(items);
        }
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        // Example: an empty list with query "ab" and both flags false shows "No matches found".
        // The same list with shouldLoadFirst true hides the placeholder instead.
        if (!items.isEmpty() || shouldLoadFirst || preventLoad) {
            hidePlaceHolderText("");
        } else {
            if (!presenter.isQueryEmpty()) {
                showPlaceHolderText("No matches found");
            }
        }
    }

    @Override
    public void fragmentReselected(ReselectedFragment reselectedFragment) {
        // The cast holds because setupAdapter installs a LinearLayoutManager. The layout manager
        // is null only before setupAdapter has run.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Far down the list, the view first jumps to row 5 and then smooth-scrolls to the top.
            // For example, with row 40 as the first visible row, the animated part covers rows 5
            // to 0 instead of 40 to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                ViewUtil.scrollRecyclerToPosition(recyclerView, 5);
            }
            ViewUtil.smoothScrollRecyclerToPosition(recyclerView, 0);
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.workspaces_item_text;
    }

    @Override
    public void onItemClicked(Workspace workspace, int position) {
        // The chat opens only when isClickAllowed() returns true. Any Alerter banner is hidden
        // when it opens.
        if (isClickAllowed()) {
            ChatActivity.showChat(getContext(), workspace);
            Alerter.hide();
        }
    }

    @Override
    public void onFavoriteWorkspaceClick(Workspace workspace) {
        presenter.handleFavoriteWorkspaceClick(workspace);
    }

    @Override
    public void onSafetySettingsClick(Workspace workspace) {
        // Builds a three-option dialog from custom_safety_layout. The workspace's current status,
        // if the presenter has one, is marked with the check icon.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();

        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the dialog supplies the container. As a result, the
        // layout params declared on the layout's root are not applied.
        View convertView = (View) inflater.inflate(R.layout.custom_safety_layout, null);
        alertDialog.setView(convertView);


        TextView safeTv = convertView.findViewById(R.id.safe);
        TextView moderateTv = convertView.findViewById(R.id.moderate_emergency);
        TextView extremeTv = convertView.findViewById(R.id.extreme_emergency);

        // Looks up the status the presenter holds for this workspace id. A null result clears all
        // three icons in the else branch.
        SafetyGetStatusRes safetyStatusRes = presenter.getSafetyItems(workspace.getWorkspaceId());


        // A status id other than 1, 2 or 3 matches no case, so all three views keep the drawables
        // they were inflated with.
        if (safetyStatusRes != null) {
            // Check mark on the current status: 1 = safe, 2 = moderate emergency, 3 = extreme emergency
            switch (safetyStatusRes.getStatusId()) {
                case 1:
                    safeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    moderateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    extremeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 2:
                    safeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    moderateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    extremeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 3:
                    safeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    moderateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    extremeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    break;
            }

        } else {
            safeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            moderateTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            extremeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        // Each option passes its state to the presenter, then cancels the dialog. Picking the
        // already-checked option sends the request again.
        safeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSafeState(workspace);
                alertDialog.cancel();
            }
        });

        moderateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setModerateEmergencyState(workspace);
                alertDialog.cancel();
            }
        });

        extremeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setExtremeEmergencyState(workspace);
                alertDialog.cancel();
            }
        });
        alertDialog.show();
}

    @Override
    public void onLeaveWorkspaceClick(Workspace workspace) {
        showLeaveWorkspaceConfirmation(workspace);
    }

    @Override
    public void onDeleteWorkspaceClick(Workspace workspace) {
        showDeleteWorkspaceConfirmation(workspace);
    }

    @Override
    public void onShowMembersClick(Workspace workspace) {
        presenter.showWorkspaceMembers(workspace);
    }

    @Override
    public void onEditWorkspaceClick(Workspace workspace) {
        presenter.editWorkspace(workspace);
    }

    @Override
    public void onMuteWorkspaceClick(Workspace workspace) {
        presenter.handleMuteWorkspaceClick(workspace);
    }

    /**
     * These public methods are called by the dialog's click listeners. Each one only delegates to
     * the presenter method of the same name.
     */
    public  void setSafeState(Workspace workspace) {
        presenter.setSafeState(workspace);
    }

    public  void setModerateEmergencyState(Workspace workspace) {
        presenter.setModerateEmergencyState(workspace);
    }

    public  void setExtremeEmergencyState(Workspace workspace) {
        presenter.setExtremeEmergencyState(workspace);
    }

    @Override
    public void showSafetyStatusChangedConfirmation() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.notification_sent)
                .setMessage(R.string.safety_alert_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void updateHighlights() {
        // The null check covers calls that arrive before setupAdapter has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLeaveWorkspaceError() {
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.leave_workspace_not_allowed_title)
                .setMessage(R.string.leave_workspace_not_allowed_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void updateWorkspaceFavorite(Workspace workspace) {
        adapter.notifyWorkspaceFavoriteStateChanged(workspace);
    }

    @Override
    public void hidePlaceHolderText(String text) {
        // The text is set even while hidden. So setupAdapter's call with "" also erases an earlier
        // message, not just the visibility.
        noMessageTv.setVisibility(View.GONE);
        noMessageTv.setText(text);
    }

    @Override
    public void showPlaceHolderText(String text) {
        noMessageTv.setVisibility(View.VISIBLE);
        noMessageTv.setText(text);
    }

    @Override
    public void showWorkspaceList(List<Workspace> list, boolean shouldLoadFirst, boolean preventLoad) {
        setupAdapter(list, shouldLoadFirst, preventLoad);
    }

    @Override
    public void addWorkspaceList(List<Workspace> list) {
        // Appends a further page after the current items. showWorkspaceList, by contrast, replaces
        // the whole list.
        adapter.addNewList(list);
    }

    @Override
    public void updateWorkspaceById(int workspaceId, int size) {

    }

    @Override
    public void showFavoriteLimitError() {
        if (getActivity() != null) {
                showLimitIsFullNotification();
            }
    }

    /**
     * Shows a short banner in the activity's notification_area. It removes the views already
     * there, inflates favorite_limit_layout into the area, sets the text, and posts the text
     * view's removal 2000 ms later on that view's queue.
     */
    public void showLimitIsFullNotification() {
        Activity activity = getActivity();
        if (activity == null) return;

        notificationArea = activity.findViewById(R.id.notification_area);


        // Nothing happens when the activity has no notification area or a fav_limit view is
        // already inside it. This stops repeated errors within the 2 s window from stacking
        // banners.
        if (notificationArea != null && notificationArea.findViewById(R.id.fav_limit) == null) {
            notificationArea.removeAllViews();
            getLayoutInflater().inflate(R.layout.favorite_limit_layout,
                    notificationArea, true);
            limitedFavoriteTv = notificationArea.findViewById(R.id.fav_limit);
            limitedFavoriteTv.setText("You reached the limit of 10 favorites");
            limitedFavoriteTv.postDelayed(() -> notificationArea.removeView(limitedFavoriteTv), 2000);
        }

    }

    @Override
    public void setAdapterAdminMode() {
        adapter.setAdmin(true);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Stops both the pull-to-refresh spinner and the progress bar, whichever of the two was
        // showing the current load.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void addWorkspace(Workspace workspace) {
        adapter.addItem(workspace);
    }

    @Override
    public void deleteWorkspace(Workspace workspace) {
        adapter.removeItem(workspace);
    }

    @Override
    public void updateWorkspace(Workspace workspace) {
        // Searches the current items by workspace id and replaces only the first match. If no item
        // has that id, the list stays unchanged.
        List<Workspace> workspaces = adapter.getItems();
        for (int i = 0; i < workspaces.size(); i++) {
            Workspace containedWorkspace = workspaces.get(i);
            if (containedWorkspace.getWorkspaceId() == workspace.getWorkspaceId()) {
                adapter.updateItem(workspace, i);
                break;
            }
        }
    }

    @Override
    public void incrementMembersCount(int workspaceId) {
        // Changes the stored Workspace object in place, then has the adapter redraw that row. Only
        // the first item with the id is counted up.
        List<Workspace> workspaces = adapter.getItems();
        for (int i = 0; i < workspaces.size(); i++) {
            Workspace workspace = workspaces.get(i);
            if (workspace.getWorkspaceId() == workspaceId) {
                workspace.setMembersCount(workspace.getMembersCount() + 1);
                adapter.updateItem(workspace, i);
                break;
            }
        }
    }

    @Override
    public void decrementMembersCount(int workspaceId) {
        List<Workspace> workspaces = adapter.getItems();
        for (int i = 0; i < workspaces.size(); i++) {
            Workspace workspace = workspaces.get(i);
            // The count never drops below zero. An item with the id whose count is already 0 is
            // skipped, and the loop goes on to any later item with the same id.
            if (workspace.getWorkspaceId() == workspaceId && workspace.getMembersCount() > 0) {
                workspace.setMembersCount(workspace.getMembersCount() - 1);
                adapter.updateItem(workspace, i);
                break;
            }
        }
    }

    @Override
    public void updateFavoriteStatus(List<Integer> workspaceIds) {
        adapter.updateWorkspaceStatuses(workspaceIds);
    }

    @Override
    public void onSearchFieldChanged(String searchQuery) {
        // Every change of the search text goes to the presenter. setupAdapter later reads the
        // presenter's query state through isQueryEmpty.
        presenter.searchThreads(searchQuery);
    }

    private void showDeleteWorkspaceConfirmation(Workspace workspace) {
        // The delete request reaches the presenter only through the positive button. Cancel, or
        // dismissing the dialog, does nothing.
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.delete_workspace_confirmation_title)
                .setMessage(R.string.delete_workspace_confirmation_message)
                .setPositiveButton(R.string.delete_bt, (dialog, which) ->
                        presenter.handleDeleteAction(workspace))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showLeaveWorkspaceConfirmation(Workspace workspace) {
        // The leave request reaches the presenter only through the positive button. Cancel, or
        // dismissing the dialog, does nothing.
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setMessage(R.string.leave_workspace_confirmation_message)
                .setPositiveButton(R.string.leave, (dialog, which) ->
                        presenter.handleLeaveWorkspaceAction(workspace))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }



}
