/*
 * Shows the task filter screen, which has three groups of choices. Task status can be all,
 * overdue, only incomplete or only complete. Assignee can be all, assigned to me, unassigned or a
 * chosen set of users, and workspaces can be all or a chosen set. Clicks update the check marks
 * locally and are forwarded to FilterPresenter, which calls back through the FilterView methods to
 * restore checks, show selection counts, reveal admin-only rows and open the chooser screens. A
 * check mark is a right-side compound drawable, and clearing it removes all four drawables. The
 * fragment assumes its host is MainTabsActivity, whose drawer it unlocks whenever it leaves.
 */
package com.syrorio.behive.ui.tasks.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment implements FilterView {

    public static final String FILTER_MAP_KEY = "FilterMapKey";
    public static final String TAG = "FilterFragment";

    @BindView(R.id.choose_assignee_tv)
    TextView chooseAnAssigneeTv;
    @BindView(R.id.clear_filters_tv)
    TextView clearFiltersTv;
    @BindView(R.id.count_workspace_tv)
    TextView workspaceCountTv;
    @BindView(R.id.count_assignee_tv)
    TextView userCountTv;

    @InjectPresenter
    FilterPresenter presenter;

    @BindView(R.id.all_workspaces_tv)
    TextView allWorkspacesTv;
    @BindView(R.id.line7)
    View line7;

    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Order matters: showTaskFilterCheckIcon indexes this list, so 0 is all, 1 overdue, 2 only
     * incomplete and 3 only complete. Reordering the ids changes which row a presenter index
     * checks.
     */
    @BindViews({R.id.all_tv, R.id.overdue_tv, R.id.only_incomplete_tv, R.id.only_complete_tv})
    List<TextView> listTaskFiltersTvs;
    /**
     * checkAssigneeFilterAll, checkAssigneeToMe and checkUnassigned use fixed indices 0, 1 and 2
     * into this list, so the id order must stay show all, assigned to me, unassigned.
     */
    @BindViews({R.id.show_all_tv, R.id.assigned_to_me_tv, R.id.unassigned_tv})
    List<TextView> listAssigneeFiltersTvs;

    @ProvidePresenter
    FilterPresenter provideFilterPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideFilterPresenter();
    }

    /**
     * Returns a fragment with no arguments attached.
     */
    public static FilterFragment newInstance() {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the fields this fragment receives from the main tabs component, such as the
        // UserInteractor held by BaseFragment.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The container is kept at least as tall as the screen minus 24dp. For example, if the
        // screen height is 1920px and dpToPx(24) gives 72, the minimum height is 1848px.
        int minHeight = ScreenUtil.getHeight(getActivity()) - Dimens.dpToPx(24);
        container.setMinimumHeight(minHeight);
    }

    @OnClick({R.id.clear_filters_tv, R.id.done, R.id.back})
    public void onViewClicked(View view) {
        // Ids outside these three cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.clear_filters_tv:
                presenter.handleClearFiltersAction();
                break;
            case R.id.done:
                presenter.handleDoneAction();
                break;
            case R.id.back:
                back();
                break;
        }
    }

    @OnClick({R.id.all_tv, R.id.overdue_tv, R.id.only_incomplete_tv, R.id.only_complete_tv})
    public void onTaskFilterClicked(TextView view) {
        // Clears all four task rows before checking the tapped one, so exactly one task filter
        // shows a check; the presenter receives the view id, not an index.
        clearCheckImg(listTaskFiltersTvs);
        checkFilter(view);
        presenter.handleTaskFilterChecked(view.getId());
    }

    @OnClick(R.id.all_workspaces_tv)
    public void onWorkspaceFilterClicked(TextView view) {
        // Choosing all workspaces blanks the count, drops the chosen workspaces in the presenter
        // and checks the row. The row is the group's only entry, so no other check needs clearing.
        workspaceCountTv.setText("");
        presenter.resetWorkspaces();
        checkFilter(view);
    }

    @OnClick(R.id.choose_assignee_tv)
    void chooseUserClicked() {
        presenter.handleChooseUserClick();
    }

    @OnClick(R.id.choose_workspace_tv)
    void chooseWorkspaceClicked() {
        presenter.handleChooseWorkspaceClick();
    }

    @OnClick({R.id.show_all_tv, R.id.assigned_to_me_tv, R.id.unassigned_tv})
    public void onAssigneeFilterClicked(TextView view) {
        // Any assignee row drops a previously chosen user set and its count before checking the
        // tapped row. Show all stops there, while the other two rows also notify the presenter.
        userCountTv.setText("");
        presenter.resetUsers();
        clearCheckImg(listAssigneeFiltersTvs);
        checkFilter(view);

        if (view.getId() == R.id.assigned_to_me_tv) {
            presenter.handleAssigneeToMe();
        } else if (view.getId() == R.id.unassigned_tv) {
            presenter.handleUnassignedAction();
        }
    }

    @Override
    public void back() {
        // getActivity is null once the fragment is detached, in which case nothing happens. The
        // cast throws ClassCastException if the host is not MainTabsActivity.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The drawer is unlocked on the system back path too, matching back(), before false is
        // returned.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
        }

        return false;
    }

    // ------------------------------ FilterView ------------------------------

    @Override
    public void configAdminMode() {
        // Admin mode reveals the row for choosing an assignee, its divider and its count; nothing
        // else in this class shows them.
        line7.setVisibility(View.VISIBLE);
        chooseAnAssigneeTv.setVisibility(View.VISIBLE);
        userCountTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTaskFilterCheckIcon(int index) {
        // Index follows the listTaskFiltersTvs order. A value outside 0 to 3 throws
        // IndexOutOfBoundsException, and other rows are not cleared here.
        checkFilter(listTaskFiltersTvs.get(index));
    }

    @Override
    public void checkAssigneeFilterAll() {
        userCountTv.setText("");
        checkFilter(listAssigneeFiltersTvs.get(0));
    }

    @Override
    public void checkAssigneeToMe() {
        checkFilter(listAssigneeFiltersTvs.get(1));
    }

    @Override
    public void checkUnassigned() {
        checkFilter(listAssigneeFiltersTvs.get(2));
    }

    @Override
    public void showAssignedCount(int count) {
        // A chosen set of users replaces the three fixed assignee options, so their checks are
        // cleared before the count is shown.
        clearCheckImg(listAssigneeFiltersTvs);
        userCountTv.setText(String.valueOf(count));
    }

    @Override
    public void checkWorkspaceFilterAll() {
        workspaceCountTv.setText("");
        checkFilter(allWorkspacesTv);
    }

    @Override
    public void resetChecks() {
        // Leaves every row in all three groups unchecked and both counts blank; no default row is
        // checked here.
        clearCheckImg(allWorkspacesTv);
        workspaceCountTv.setText("");
        clearCheckImg(listAssigneeFiltersTvs);
        userCountTv.setText("");
        clearCheckImg(listTaskFiltersTvs);
    }

    @Override
    public void showWorkspaceCount(int count) {
        // As with users, a chosen workspace set replaces the all workspaces check with the count.
        clearCheckImg(allWorkspacesTv);
        workspaceCountTv.setText(String.valueOf(count));
    }

    @Override
    public void openAddWorkspaceScreen(List<Workspace> selectedWorkspaces) {
        // Copies the selection into a new ArrayList before handing it on, so later additions or
        // removals in the caller's list do not change the list passed to the navigator.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openChooseWorkspaceScreen(
                    45,
                    new ArrayList<>(selectedWorkspaces),
                    true
            );
        }
    }

    @Override
    public void openAddUserScreen(List<User> selectedUsers) {
        // The same copy is made here, and nothing happens while the fragment is detached.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openAddMembersScreen(
                    47,
                    new ArrayList<>(selectedUsers)
            );
        }
    }

    // ------------------------------ Helpful methods ------------------------------

    private void clearCheckImg(List<TextView> list) {
        // Passing 0 for all four positions removes every compound drawable, not only the
        // right-side check.
        for (TextView view : list) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void clearCheckImg(TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void checkFilter(TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
    }
}
