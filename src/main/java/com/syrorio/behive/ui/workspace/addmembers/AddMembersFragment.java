/*
 * Screen for picking users from the company contact list, with single or multiple selection,
 * search, endless paging and select-all. The factory methods pack options into arguments, and
 * onCreate unpacks them into the presenter before any loading starts. The overridden
 * createAdapter, createLayoutManager and getDataAdapter supply the list pieces. Each select and
 * unselect event is mirrored into the presenter's selected list. The presenter fills the list
 * through showContactsList, addContactsList, paginationFinished and allContactsFetched.
 * handleSelectedItems hands the final choice back to the presenter, which broadcasts it and closes
 * the screen.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.baseadapter.EndlessRecyclerOnScrollListener;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.common.ItemSelectionAdapter;
import com.syrorio.behive.ui.common.ItemSelectionDataAdapter;
import com.syrorio.behive.ui.common.ItemSelectionFragment;
import com.syrorio.behive.ui.workspace.addmembers.adapter.AddMembersAdapter;
import com.syrorio.behive.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class AddMembersFragment extends ItemSelectionFragment<User> implements AddMembersView {

    public static final String TAG = AddMembersFragment.class.getSimpleName();
    /**
     * Argument keys written by the factory methods below and read back in onCreate and
     * onViewCreated. The two protected ones are also visible to the package and to subclasses.
     */
    protected static final String MEMBERS_ID_KEY = "member_id_key";
    protected static final String REQUEST_CODE_KEY = "request_code_key";
    private static final String SHOW_CURRENT_KEY = "show_current_key";
    private static final String CURRENT_PAGE_TITLE = "current_page_title";
    private static final String WORKSPACE_ID = "workspace_id";

    @BindView(R.id.items_view)
    RecyclerView itemsView;
    @BindView(R.id.select_all_layout)
    FrameLayout selectAll;
    @BindView(R.id.no_matches_found_tv)
    TextView noContactsTv;
    @BindView(R.id.no_workspace_iv)
    ImageView noContactsIv;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.container)
    FrameLayout container;

    @InjectPresenter
    AddMembersPresenter presenter;

    /**
     * Copied from the "arg_select_all" argument in onCreate. It stays false when the fragment has
     * no arguments.
     */
    boolean isSelectAll;
    /**
     * Assigned only in createLayoutManager. onSelectAllClick and paginationFinished dereference
     * it, so both rely on that method having run first.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Assigned in createAdapter. setOnlineUsersList checks it for null, while onSelectAll reads it
     * directly.
     */
    private AddMembersAdapter adapter;

    /**
     * Moxy calls this to build the presenter, so the instance comes from the main tabs Dagger
     * component with its constructor dependencies filled.
     */
    @ProvidePresenter
    AddMembersPresenter provideAddMembersPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideAddMembersPresenter();
    }

    /**
     * Minimal factory that sets no selection-mode flag, title, workspace or remove flag. onCreate
     * therefore leaves the presenter's workspaceId at 0 and calls removeSelectedUsers(false),
     * which preselects the passed users.
     */
    public static Fragment newInstance(int sourceId, ArrayList<User> usersId, boolean selectAll) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEMBERS_ID_KEY, usersId);
        args.putInt(REQUEST_CODE_KEY, sourceId);
        args.putBoolean("arg_select_all", selectAll);
        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always enables multiple selection and sets the show-current flag. With that flag, the
     * presenter prepends the current user to the first page whenever the search is blank.
     */
    public static Fragment newInstanceShowCurrent(int sourceId, ArrayList<User> usersId, boolean selectAll, int currentPageTitle) {
        Bundle args = new Bundle();
        args.putBoolean("multiple_selection_enabled", true);
        args.putParcelableArrayList(MEMBERS_ID_KEY, usersId);
        args.putInt(REQUEST_CODE_KEY, sourceId);
        args.putBoolean(SHOW_CURRENT_KEY, true);
        args.putBoolean("arg_select_all", selectAll);
        args.putInt(CURRENT_PAGE_TITLE, currentPageTitle);
        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * singleSelect is inverted into the multiple-selection flag, and the title is fixed to the new
     * chat string.
     */
    public static Fragment newInstance(int sourceId, boolean singleSelect, ArrayList<User> usersId, boolean selectAll) {
        Bundle args = new Bundle();
        args.putBoolean("multiple_selection_enabled", !singleSelect);
        args.putParcelableArrayList(MEMBERS_ID_KEY, usersId);
        args.putInt(REQUEST_CODE_KEY, sourceId);
        args.putInt(CURRENT_PAGE_TITLE, R.string.new_chat);
        args.putBoolean("arg_select_all", selectAll);
        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same flags as the overload above, but the caller chooses the title resource.
     */
    public static Fragment newInstance(int sourceId, ArrayList<User> usersId, int currentPageTitle, boolean selectAll, boolean singleSelect) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEMBERS_ID_KEY, usersId);
        args.putInt(REQUEST_CODE_KEY, sourceId);
        args.putInt(CURRENT_PAGE_TITLE, currentPageTitle);
        args.putBoolean("arg_select_all", selectAll);
        args.putBoolean("multiple_selection_enabled", !singleSelect);

        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dagger fills the inherited userInteractor and networkStatusChecker fields, as
        // AddMembersFragment_MembersInjector shows.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
        Bundle args = getArguments();
        // Without arguments none of the presenter setters run, so the presenter keeps its
        // defaults: empty lists, a null query, workspace 0 and removeSelectedUsers false.
        if (args != null) {
            isSelectAll = getArguments().getBoolean("arg_select_all");

            // This must run before the removeSelectedUsers call below. With false, that call
            // copies this list into the presenter's selection, so the passed users start checked.
            // With true, they are stripped from the results instead.
            if (args.containsKey(MEMBERS_ID_KEY)) {
                List<User> usersList = args.getParcelableArrayList(MEMBERS_ID_KEY);
                presenter.setSelectedUsersToRemove(usersList);
            }

            // The request code is stored by the presenter and echoed in the member list it posts
            // on the bus.
            if (args.containsKey(REQUEST_CODE_KEY)) {
                presenter.initSendCode(args.getInt(REQUEST_CODE_KEY));
            }

            if (getArguments().containsKey(SHOW_CURRENT_KEY)) {
                boolean showCurrent = getArguments().getBoolean(SHOW_CURRENT_KEY);
                presenter.initShowCurrent(showCurrent);
            }

            if (getArguments().containsKey(WORKSPACE_ID)) {
                int workspaceId = getArguments().getInt(WORKSPACE_ID);
                presenter.setWorkspaceId(workspaceId);
            }

            // A missing key is treated as false, so only the full factory at the end of this class
            // can ask for the passed users to be hidden.
            if (getArguments().containsKey("remove_selected_users")) {
                boolean removeSelectedUsers = getArguments().getBoolean("remove_selected_users");
                presenter.removeSelectedUsers(removeSelectedUsers);
            } else {
                presenter.removeSelectedUsers(false);
            }
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_members, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeKeybardClosableFromOutSideClick(container);

        // Only factories that store a title reach this; otherwise the title view is left
        // untouched.
        if (getArguments() != null && getArguments().containsKey(CURRENT_PAGE_TITLE)) {
            int titleResId = getArguments().getInt(CURRENT_PAGE_TITLE);
            title.setText(titleResId);
        }
    }

    @Override
    public void onSelectAllClick() {
        super.onSelectAllClick();
        // When every page is already loaded, selection happens at once. Otherwise the presenter
        // fetches from the page after the last one the listener reached, so current page 2
        // requests page 3. allContactsFetched then finishes the selection.
        if (scrollListener.isFinished()) {
            selectAllActionPerformed();
        } else {
            presenter.getAllContacts(scrollListener.getCurrentPage() + 1);
        }
    }

    @Override
    public ItemSelectionAdapter<User> createAdapter(List<User> items, boolean isMultipleSelection, ItemSelectionDataAdapter<User> itemSelectionDataAdapter) {
        // Kept in a field so onSelectAll can hand the loaded items to the presenter and
        // setOnlineUsersList can redraw them.
        adapter = new AddMembersAdapter(items, isMultipleSelection, itemSelectionDataAdapter);
        return adapter;
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Each time the listener reports a new page number, it asks the presenter for that page.
        // paginationFinished sets this listener's finished flag, which onSelectAllClick checks.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                presenter.getContactsByPage(current_page);
            }
        };

        itemsView.addOnScrollListener(scrollListener);
        return linearLayoutManager;
    }

    @Override
    public ItemSelectionDataAdapter<User> getDataAdapter() {

        return new ItemSelectionDataAdapter<User>() {

            @Override
            public int getItemId(User item) {
                // The id is the hash code of the user id string, which backs the stable ids
                // declared below.
                return item.getUserId().hashCode();
            }

            @Override
            public String getItemTitle(User item) {
                return item.getFullName();
            }

            @Override
            public String getItemInitials(User item) {
                // Builds up to two upper-cased letters, first name then last name, skipping blank
                // parts. First name "anna" with a blank last name gives "A"; both blank gives an
                // empty string.
                String itemInitials = "";
                if (!StringUtil.isBlank(item.getFirstName())) {
                    itemInitials = itemInitials.concat(String.valueOf(item.getFirstName().charAt(0)).toUpperCase());
                }
                if (!StringUtil.isBlank(item.getLastName())) {
                    itemInitials = itemInitials.concat(String.valueOf(item.getLastName().charAt(0)).toUpperCase());
                }
                return itemInitials;
            }

            @Override
            public String getItemAvatarUrl(User item) {
                return item.getAvatarUrl();
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }
        };
    }

    @Override
    public void handleSelectedItems(List<User> selectedUsers) {
        // The final selection goes to the presenter, which posts it on the bus with the request
        // code and navigates back.
        presenter.handleSelectedItems(selectedUsers);
    }

    @Override
    public void showContactsList(List<User> users, List<User> usersToRemove) {
        // Replaces the list, then marks the given users as selected. The presenter passes its
        // current selection here, so a refresh or a new search keeps earlier picks checked.
        showItems(users);
        setSelectedItems(usersToRemove);
    }

    @Override
    public void onItemSelected(User item) {
        // Each select and unselect is mirrored into the presenter's selected list, which the
        // presenter passes back whenever it rebuilds the list.
        super.onItemSelected(item);
        presenter.addSelectedUser(item);
    }

    @Override
    public void onItemUnselected(User item) {
        super.onItemUnselected(item);
        presenter.removeUnselectedUser(item);
    }

    @Override
    public void onUnSelectAll() {
        super.onUnSelectAll();
        presenter.removeAllSelections();
    }

    /**
     * The presenter's selection becomes exactly the items currently held by the adapter.
     */
    @Override
    public void onSelectAll() {
        super.onSelectAll();
        presenter.addAllUsersAsSelected(adapter.getItems());
    }

    @Override
    public void addContactsList(List<User> users) {
        addItems(users);
    }

    @Override
    public void paginationFinished() {
        // Called by the presenter when a page comes back shorter than its page size, and always
        // after getAllContacts.
        scrollListener.setFinished(true);
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void setOnlineUsersList(Set<String> onlineUsersList) {
        if (adapter != null) {
            // The status set itself is not used here. The whole list is redrawn on the
            // RecyclerView's UI queue, and the redraw is skipped if the adapter has not been
            // created yet.
            itemsView.post(() -> {
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void showPlaceHolderText() {
        // A null or whitespace-only query means there are no contacts at all, shown with the
        // image. A real query with no results shows the no-match text without the image.
        if (presenter.getSearchQuery() == null || presenter.getSearchQuery().trim().isEmpty()) {
            noContactsTv.setText(R.string.no_contacts);
            noContactsIv.setVisibility(View.VISIBLE);
        } else {
            noContactsTv.setText(R.string.no_matches_found);
            noContactsIv.setVisibility(View.GONE);
        }

        noContactsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void allContactsFetched(List<User> usersList) {
        // The remaining users are appended first so the select-all pass covers the full list.
        addContactsList(usersList);
        selectAllActionPerformed();
    }

    @Override
    public void hidePlaceHolderText() {
        noContactsTv.setVisibility(View.GONE);
        noContactsIv.setVisibility(View.GONE);
        // Re-enables the select-all control once there is something to show.
        selectAll.setClickable(true);
    }

    @Override
    public void back() {
        onBackClicked();
    }

    @Override
    public void onSearchFieldChanged(String query) {
        super.onSearchFieldChanged(query);
        // Base handling runs first, then the presenter restarts loading from page 1 with the new
        // query.
        presenter.searchContacts(query);
    }

    /**
     * The only factory that sets the workspace id and the remove flag. With removeSelectedUsers
     * true, the presenter queries by workspace and strips the passed users from each page instead
     * of preselecting them.
     */
    public static Fragment newInstance(int workspaceId, int sourceId, boolean singleSelect, ArrayList<User> usersId, boolean selectAll, boolean removeSelectedUsers, int currentPageTitle) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEMBERS_ID_KEY, usersId);
        args.putInt(REQUEST_CODE_KEY, sourceId);
        args.putBoolean("arg_select_all", selectAll);
        args.putBoolean("multiple_selection_enabled", !singleSelect);
        args.putBoolean("remove_selected_users", removeSelectedUsers);
        args.putInt(CURRENT_PAGE_TITLE, currentPageTitle);
        args.putInt(WORKSPACE_ID, workspaceId);

        AddMembersFragment fragment = new AddMembersFragment();
        fragment.setArguments(args);
        return fragment;

    }
}
