/*
 * Shows a searchable, selectable list of workspaces and hands the chosen ones back to whoever
 * opened the screen. A newInstance overload packs the options into the arguments, and onCreate
 * copies them into the presenter before the first load. Each selection, deselection, select-all or
 * search change is mirrored into the presenter's selection or query. The presenter sends lists
 * back through showWorkspaceList and asks to leave through back(). When the fragment isn't
 * resumed, that request is stored as a presenter flag and carried out from onResume. Confirming a
 * selection while offline just leaves; online, it lets the presenter publish the result.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.common.ItemSelectionDataAdapter;
import com.syrorio.behive.ui.common.ItemSelectionFragment;
import com.syrorio.behive.util.NetworkStatusChecker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddWorkspaceFragment extends ItemSelectionFragment<Workspace> implements AddWorkspaceView {

    public static final String TAG = AddWorkspaceFragment.class.getSimpleName();

    /**
     * Filled by the generated members injector during onCreate. It is read only in
     * handleSelectedItems, to decide whether the selection is published.
     */
    @Inject
    public NetworkStatusChecker networkStatusChecker;

    /**
     * Argument keys read back in onCreate. A key that is absent leaves the presenter's own default
     * for that setting untouched.
     */
    public static final String ARG_SELECTED_WORKSPACES = "workspaces_id_key";

    protected static final String ARG_REQUEST_CODE = "request_code_key";

    public static final String ARG_SHOW_ALL_WORKSPACES = "show_all_workspaces";

    protected static final String ARG_SHOW_EMERGENCY_WORKSPACE = "arg_show_emergency_workspace";

    protected static final String ARG_JOIN_REQ_ID = "arg_join_req_id";

    @InjectPresenter
    AddWorkspacePresenter presenter;

    /**
     * Called through the generated binder when Moxy needs a new presenter. The instance comes from
     * the main-tabs Dagger component.
     */
    @ProvidePresenter
    AddWorkspacePresenter provideAddWorkspacePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideAddWorkspacePresenter();
    }

    /**
     * Writes neither the multiple-selection and select-all keys nor the emergency and join-request
     * keys. For the last two, the presenter keeps its defaults: emergency workspaces hidden and
     * join request id -1.
     */
    public static Fragment newInstance(int resultCode, ArrayList<Workspace> selectedWorkspaces, boolean showAllWorkspaces) {
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, resultCode);
        args.putBoolean(ARG_SHOW_ALL_WORKSPACES, showAllWorkspaces);
        args.putParcelableArrayList(ARG_SELECTED_WORKSPACES, selectedWorkspaces);
        Fragment fragment = new AddWorkspaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The literal "multiple_selection_enabled" key receives the negation of isMultichoice. Neither
     * it nor "arg_select_all" is read anywhere in this class.
     */
    public static Fragment newInstance(int resultCode, boolean isMultichoice,
                                       ArrayList<Workspace> selectedWorkspaces,
                                       boolean showAllWorkspaces, boolean selectAll) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_REQUEST_CODE, resultCode);
        arg.putBoolean("multiple_selection_enabled", !isMultichoice);
        arg.putBoolean(ARG_SHOW_ALL_WORKSPACES, showAllWorkspaces);
        arg.putBoolean("arg_select_all", selectAll);
        arg.putParcelableArrayList(ARG_SELECTED_WORKSPACES, selectedWorkspaces);
        Fragment fragment = new AddWorkspaceFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * @param isMultichoice: determines if its possible to select multiple workspaces or not
     * @param showEmergencyWorkspace: if true, then emergency workspace is included
     */
    public static Fragment newInstance(int resultCode, boolean isMultichoice ,boolean showEmergencyWorkspace,
                                       ArrayList<Workspace> selectedWorkspaces,
                                       boolean showAllWorkspaces, boolean selectAll) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_REQUEST_CODE, resultCode);
        arg.putBoolean("multiple_selection_enabled", !isMultichoice);
        arg.putBoolean(ARG_SHOW_ALL_WORKSPACES, showAllWorkspaces);
        arg.putBoolean(ARG_SHOW_EMERGENCY_WORKSPACE, showEmergencyWorkspace);
        arg.putBoolean("arg_select_all", selectAll);
        arg.putParcelableArrayList(ARG_SELECTED_WORKSPACES, selectedWorkspaces);
        Fragment fragment = new AddWorkspaceFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Adds the join request id, so a join-request status update for the current company that
     * carries this id closes the screen.
     */
    public static Fragment newInstance(int resultCode, boolean isMultichoice, int joinRequestId,
                                       ArrayList<Workspace> selectedWorkspaces,
                                       boolean showAllWorkspaces,
                                       boolean selectAll) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_REQUEST_CODE, resultCode);
        arg.putBoolean("multiple_selection_enabled", !isMultichoice);
        arg.putBoolean(ARG_SHOW_ALL_WORKSPACES, showAllWorkspaces);
        arg.putBoolean("arg_select_all", selectAll);
        arg.putParcelableArrayList(ARG_SELECTED_WORKSPACES, selectedWorkspaces);
        arg.putInt(ARG_JOIN_REQ_ID, joinRequestId);
        Fragment fragment = new AddWorkspaceFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger fills networkStatusChecker and the base-class fields before anything below reads
        // them.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);

        // The presenter's first load, which Moxy starts on first view attach, reads all of these
        // settings, so they have to be set here before that happens.
        presenter.setMultipleSelectionEnabled(isMultipleSelectionEnabled());
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_SELECTED_WORKSPACES)) {
                ArrayList<Workspace> selectedWorkspaces = args.getParcelableArrayList(ARG_SELECTED_WORKSPACES);
                // The presenter keeps this list object itself and later adds to it and removes
                // from it.
                presenter.setSelectedWorkspaces(selectedWorkspaces);
            }

            if (args.containsKey(ARG_REQUEST_CODE)) {
                presenter.initSendCode(args.getInt(ARG_REQUEST_CODE));
            }

            // Only the six-argument overload writes this key. Otherwise the presenter keeps
            // emergency workspaces hidden.
            if (args.containsKey(ARG_SHOW_EMERGENCY_WORKSPACE)) {
                boolean showEmergency = getArguments().getBoolean(ARG_SHOW_EMERGENCY_WORKSPACE);
                presenter.setShowEmergencyWorkspace(showEmergency);
            }

            if (args.containsKey(ARG_SHOW_ALL_WORKSPACES)) {
                presenter.setShowAllWorkspaces(args.getBoolean(ARG_SHOW_ALL_WORKSPACES));
            }

            // Without this key, the presenter's join request id stays -1.
            if (args.containsKey(ARG_JOIN_REQ_ID)) {
                presenter.setJoinRequestId(args.getInt(ARG_JOIN_REQ_ID));
            }
        }
    }

    /**
     * Each selection change in the base list is mirrored into the presenter's list, which also
     * decides the selected-first order of the next load.
     */
    @Override
    public void onItemSelected(Workspace item) {
        super.onItemSelected(item);
        presenter.addSelectedWorkspace(item);
    }

    @Override
    public void onItemUnselected(Workspace item) {
        super.onItemUnselected(item);
        presenter.removeUnselectedWorkspace(item);
    }

    @Override
    public void onUnSelectAll() {
        super.onUnSelectAll();
        presenter.removeAllSelections();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A back() that arrived while the fragment was not resumed is carried out here, posted 500
        // ms later on this thread's Handler. The flag is cleared first so that a later resume does
        // not repeat it.
        if (presenter.isBackInBackground()) {
            presenter.setBackInBackground(false);
            new Handler().postDelayed(AddWorkspaceFragment.this::onBackClicked, 500);
        }
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Receives the filtered, selected-first list from the presenter. For an empty result, the
     * placeholder depends on the query: a null or empty query shows the no-data view, while
     * searching "abc" with no match shows the no-search-result view.
     */
    @Override
    public void showWorkspaceList(List<Workspace> items, List<Workspace> selectedItems) {
        showItems(items);
        setSelectedItems(selectedItems);
        if (items.isEmpty()) {
            if (presenter.isQueryEmpty()) {
                noWorkspaceData();
            } else {
                noSearchResult();
            }
        } else {
            hidePlaceHolderViews();
        }
    }

    /**
     * Replaces only the items; the selection and the placeholders are left as they are.
     */
    @Override
    public void showWorkspaceList(List<Workspace> items) {
        showItems(items);
    }

    /**
     * Navigates back at once when resumed; otherwise it records the request in the presenter so
     * that onResume performs it later.
     */
    @Override
    public void back() {
        if (isResumed()) {
            onBackClicked();
        } else {
            presenter.setBackInBackground(true);
        }
    }


    /**
     * Passes every item currently shown to the presenter. After a search, therefore, only the
     * matching items become the presenter's selection.
     */
    @Override
    public void onSelectAllClick(){
        super.onSelectAllClick();
        selectAllActionPerformed();
        presenter.selectAllWorkspaces(getItems());
    }

    /**
     * Maps a Workspace to the row's id, title, initials and avatar. The ids are the workspace ids
     * and are reported as stable.
     */
    @Override
    public ItemSelectionDataAdapter<Workspace> getDataAdapter(){
        return new ItemSelectionDataAdapter<Workspace>() {
            @Override
            public int getItemId(Workspace data) {
                return data.getWorkspaceId();
            }

            @Override
            public String getItemTitle(Workspace data) {
                return data.getName();
            }

            @Override
            public String getItemInitials(Workspace data) {
                return data.getInitials();
            }

            @Override
            public String getItemAvatarUrl(Workspace data) {
                return data.getAvatar();
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }
        };
    }

    /**
     * Without network the screen just closes and no result is published. With network, the
     * presenter sends the selection and then closes the screen.
     */
    @Override
    public void handleSelectedItems(List<Workspace> selectedItems) {
        if (!networkStatusChecker.isNetworkAvailable()) {
            back();
            return;
        }
        presenter.handleSelectedItems(selectedItems);
    }

    /**
     * Each change reloads through the presenter, which cancels any load still in flight.
     */
    @Override
    public void onSearchFieldChanged(String query) {
        super.onSearchFieldChanged(query);
        presenter.searchContacts(query);
    }
}
