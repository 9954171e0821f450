/*
 * Acts as the view for MainTabsPresenter. User actions from the toolbar, bottom bar, drawer,
 * favourites circle and SOS slider go to the presenter or to MainActivityNavigator. The presenter
 * calls back through the MainTabsView methods to switch tabs, set badges, show alerts and pending
 * mode, and drive the push-to-talk display. onCreate injects dependencies and builds the
 * navigator, then wires the views, and only then asks presenter.init whether a user is signed in.
 * Several fields carry state between these paths: currentTab survives recreation, pendingMode
 * shapes the options menu, lastBadges lets badges be redrawn, and talkingFavorite marks a running
 * talk so that closing a menu also stops paging.
 */
package com.syrorio.behive.ui.maintabs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.base.Title;
import com.syrorio.behive.common.widget.bottombar.BottomBarItem;
import com.syrorio.behive.common.widget.bottombar.BottomBarOnClickListener;
import com.syrorio.behive.common.widget.bottombar.BottomNavigationView;
import com.syrorio.behive.data.model.clean.badges.Badges;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.di.component.MainTabsComponent;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.util.Dimens;
import com.syrorio.behive.util.NetworkStatusChecker;
import com.syrorio.behive.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jh.circularlist.CircularListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * The main shell after sign-in. It hosts the four tabs (tasks, workspaces, messages, manage
 * members) in main_content above the bottom bar, and opens every other screen on top of them in
 * the container through MainActivityNavigator. The drawer holds the profile header, the hive
 * list, join/create, safety, settings and sign out. Over the tabs sit the push-to-talk button,
 * whose circular favourites menu opens in the bottom menu, and the SOS button, whose slide-to-send
 * bar opens there too; the pending join-request bar replaces the tabs while the current hive is
 * pending.
 */
public class MainTabsActivity extends BaseActivity implements MainTabsView, Title {

    public static final String TAG = "MainTabsActivity";

    /**
     * These indices follow the order in which initBottomBar adds the items, so a bar item index
     * and a TAB_ constant can be used interchangeably.
     */
    static final int TAB_TASKS = 0;
    static final int TAB_WORKSPACES = 1;
    static final int TAB_MESSAGES = 2;
    static final int TAB_MEMBERS = 3;
    /**
     * Means no tab has been shown yet. It hides the plus item and makes openTasksScreen fall back
     * to the tasks tab.
     */
    private static final int NO_TAB = -1;

    /**
     * Send code of the contact picker opened for a new chat; MessageListPresenter opens the chat.
     */
    private static final int CHOOSE_CONTACT_REQUEST_CODE = 11;
    /**
     * Caps the favourites circle at ten entries, counting users and workspaces together.
     */
    private static final int FAVORITES_LIMIT = 10;
    private static final int PERMISSIONS_REQUEST_CODE = 4701;
    /**
     * Written in onSaveInstanceState and read in onCreate before the bottom bar is built.
     */
    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * Moxy fills this through MainTabsActivity$$PresentersBinder, which takes the instance from
     * providePresenter.
     */
    @InjectPresenter
    public MainTabsPresenter presenter;

    @Inject
    PermissionsDispatcher permissionsDispatcher;

    @Inject
    NetworkStatusChecker networkStatusChecker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_bar)
    BottomNavigationView spaceNavigationView;
    @BindView(R.id.cancel_request_rl)
    FrameLayout cancelRequestRl;
    @BindView(R.id.main_content)
    FrameLayout mainFl;
    @BindView(R.id.bottom_menu_background)
    View bottomMenuBackground;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenuLayout;
    @BindView(R.id.safety_button)
    TextView safetyButton;
    @BindView(R.id.settings_button)
    TextView settingsButton;
    @BindView(R.id.fullNameTv)
    TextView fullNameTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.avatar_img)
    CircleImageView avatarImg;
    @BindView(R.id.initial_tv)
    TextView initialsTv;
    @BindView(R.id.company_list_view)
    RecyclerView companyListView;
    @BindView(R.id.push_fab)
    Button ptt;
    @BindView(R.id.hotsos_fab)
    Button sos;
    @BindView(R.id.ptt_push_menu)
    CircularListView circularListView;
    @BindView(R.id.ptt_add)
    ImageView pttAdd;
    @BindView(R.id.ptt_container)
    LinearLayout pttContainer;
    @BindView(R.id.sos_container)
    LinearLayout sosContainer;
    @BindView(R.id.tv_caller_name)
    TextView tvCallerName;
    @BindView(R.id.tv_talk_timer)
    TextView tvTalkTimer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.pb_panic_alert)
    SeekBar panicAlertProgress;
    @BindView(R.id.tv_sos_alert_info)
    TextView panicAlertInfoText;
    @BindView(R.id.tv_sos_alert_delivery)
    TextView panicAlertDelivery;

    private DrawerLayout drawerLayout;
    private MainActivityNavigator navigator;
    private MultipleCompAdapter companyAdapter;
    /**
     * Replaced on every setPttFavorites call and null until the first one, which is why
     * getFavoriteAt checks it.
     */
    private CircularItemAdapter circularItemAdapter;
    /**
     * Switched into lock mode while a talk runs and out of it when the talk stops.
     */
    private CircularListViewTouchListener circularTouchListener;

    /**
     * Index of the tab whose fragment is shown, or NO_TAB. It is saved across recreation and reset
     * by reload.
     */
    private int currentTab = NO_TAB;
    /**
     * True while the current hive's join request is pending. onPrepareOptionsMenu and setCompData
     * read it.
     */
    private boolean pendingMode;
    /**
     * The last counts received, kept so the layout listener can apply them again after the bar
     * rebuilds its item views.
     */
    private Badges lastBadges;

    /**
     * The favourite being talked to, null when no talk is running from the menu.
     */
    private Favorite talkingFavorite;
    /**
     * Taken from elapsedRealtime in startTimer, so changes to the wall clock don't disturb the
     * displayed talk time.
     */
    private long talkStartTime;
    /**
     * Tied to the main looper because the runnable writes to tvTalkTimer.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since the talk started. For example, 125000 ms elapsed gives 125 s,
            // which shows as 02:05.
            long seconds = (SystemClock.elapsedRealtime() - talkStartTime) / 1000;
            tvTalkTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            // Reschedules itself each second until stopTimer or onDestroy removes it. Each tick
            // recomputes from talkStartTime, so late ticks don't add up to drift.
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Holds only the most recently shown alert, so onDestroy can dismiss that one alone.
     */
    private AlertDialog dialog;

    /**
     * NEW_TASK lets the global navigator start it from the application context; CLEAR_TASK makes
     * it the root of a fresh task, so back never returns to the sign-in or splash screens.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MainTabsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @ProvidePresenter
    MainTabsPresenter providePresenter() {
        // Comes from the MainTabsComponent held by ComponentManager, the same component onCreate
        // uses for injection.
        return getMainTabsComponent().provideMainTabsPresenter();
    }

    @NonNull
    private MainTabsComponent getMainTabsComponent() {
        return ComponentManager.getInstance().getMainTabsComponent();
    }

    public MainActivityNavigator getNavigator() {
        return navigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tabs);
        // Fills permissionsDispatcher and networkStatusChecker before any listener that uses them
        // can fire.
        getMainTabsComponent().inject(this);

        // Screens opened over the tabs go into the container id. The navigator is built before the
        // init helpers so their click listeners can reach it.
        navigator = new MainActivityNavigator(this, getContainerLayoutId());

        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toolbar toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState();

        // Restored before initBottomBar so that the bar reselects the tab that was shown before
        // recreation.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, NO_TAB);
        }

        // showCompanyList and hideCompany use companyAdapter without a null check, so initDrawer
        // has to run before presenter.init can trigger them.
        initBottomBar();
        initDrawer();
        initPtt();
        initSos();

        // With no signed-in user the presenter sends the app back to the splash screen.
        if (!presenter.init()) {
            // Returning here keeps setHeaderData from running without a signed-in user.
            finish();
            return;
        }
        setHeaderData(presenter.getCurrentUser());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles a join-request or role update that arrived while the app was in the background.
        presenter.getUserData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timer tick so it never runs against a destroyed activity. The stored
        // dialog is dismissed so its window doesn't outlive the activity.
        timerHandler.removeCallbacks(timerRunnable);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (navigator != null) {
            navigator.clear();
        }
        super.onDestroy();
    }

    @Override
    protected int getContainerLayoutId() {
        return R.id.container;
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the bottom menu, and only after both leaves through
        // the default behaviour.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        if (bottomMenuLayout.getVisibility() == View.VISIBLE) {
            hidePttAndSosMenus();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // ------------------------------------------------------------------ toolbar

    @Override
    public void setToolBarTitle(@StringRes int title) {
        // The support action bar can be absent, so every title change checks it first.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_tabs_menu, menu);
        return true;
    }

    /**
     * The plus item creates what the current tab lists; the filter item exists on the tasks tab
     * only. A pending hive has neither.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem plusItem = menu.findItem(R.id.action_plus);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        // For example, with pendingMode false and currentTab TAB_MESSAGES, plus shows and filter
        // hides. Before any tab is shown (NO_TAB), both hide.
        if (plusItem != null) plusItem.setVisible(!pendingMode && currentTab != NO_TAB);
        if (filterItem != null) filterItem.setVisible(!pendingMode && currentTab == TAB_TASKS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_plus:
                // Closing the bottom menu through hidePttAndSosMenus also stops any running talk
                // before the new screen opens.
                hidePttAndSosMenus();
                switch (currentTab) {
                    case TAB_TASKS:
                        // Tasks open their create screen directly. The other tabs pass a code to
                        // the presenter: 1 for workspaces, 0 for messages, 2 for members.
                        if (isClickAllowed()) navigator.openCreateTaskScreen();
                        break;
                    case TAB_WORKSPACES:
                        presenter.handleCreateClicked(1);
                        break;
                    case TAB_MESSAGES:
                        presenter.handleCreateClicked(0);
                        break;
                    case TAB_MEMBERS:
                        presenter.handleCreateClicked(2);
                        break;
                }
                return true;
            case R.id.action_filter:
                hidePttAndSosMenus();
                presenter.handleFilterAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ------------------------------------------------------------------ tabs

    private void initBottomBar() {
        // Items must be added in TAB_ order, because each item's index in the bar is what the TAB_
        // constants refer to.
        spaceNavigationView.addItem(new BottomBarItem(getString(R.string.task_title_all), R.drawable.ic_tab_tasks));
        spaceNavigationView.addItem(new BottomBarItem(getString(R.string.workspaces_item_text), R.drawable.ic_tab_workspaces));
        spaceNavigationView.addItem(new BottomBarItem(getString(R.string.messages_item_text), R.drawable.ic_tab_messages));
        spaceNavigationView.addItem(new BottomBarItem(getString(R.string.contacts_item_text), R.drawable.ic_tab_members));
        // Only a restored tab is selected here. On a fresh start openTasksScreen picks the tab
        // later.
        if (currentTab != NO_TAB) {
            spaceNavigationView.selectItem(currentTab);
        }
        spaceNavigationView.setBottomBarOnClickListener(new BottomBarOnClickListener() {
            @Override
            public void onItemClick(int itemIndex, String itemName) {
                hidePttAndSosMenus();
                showTab(itemIndex);
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {
                // The tab's list scrolls back to the top.
                presenter.notifyFragmentReselected(getTabReselectTag(itemIndex));
            }
        });
        // The bar builds its item views on its first size change, which drops earlier badges.
        spaceNavigationView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change of width counts, such as the first layout going from zero to full
            // width. Badges are reapplied on the next pass of the main loop, after the bar has
            // rebuilt its items.
            if (right - left != oldRight - oldLeft && lastBadges != null) {
                v.post(() -> applyBadges(lastBadges));
            }
        });
    }

    /**
     * Any index outside the four tabs falls back to the tasks tag, the same fallback
     * newTabFragment uses.
     */
    private String getTabTag(int index) {
        switch (index) {
            case TAB_WORKSPACES:
                return WorkspaceFragment.TAG;
            case TAB_MESSAGES:
                return MessageListFragment.TAG;
            case TAB_MEMBERS:
                return ManageMembersFragment.TAG;
            default:
                return TasksFragment.TAG;
        }
    }

    /**
     * The contacts, invitations and requests pages all listen for reselection under the contacts
     * tag.
     */
    private String getTabReselectTag(int index) {
        return index == TAB_MEMBERS ? ContactsFragment.TAG : getTabTag(index);
    }

    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_WORKSPACES:
                return WorkspaceFragment.newInstance();
            case TAB_MESSAGES:
                return MessageListFragment.newInstance();
            case TAB_MEMBERS:
                return ManageMembersFragment.newInstance();
            default:
                return TasksFragment.newInstance();
        }
    }

    /**
     * Shows the tab's fragment in main_content, creating it on first use, and hides the others so
     * they keep their state.
     */
    private void showTab(int index) {
        // A finishing activity gets no new fragment transactions.
        if (isFinishing()) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // One transaction covers all four tabs so the switch happens in a single step. Only
        // visible tabs are hidden, so hide is never repeated on a hidden one.
        for (int i = TAB_TASKS; i <= TAB_MEMBERS; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_content, newTabFragment(i), getTabTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // commitNow runs the change synchronously, so the fragment is in place before currentTab
        // and the menu change. The state-loss variant lets a switch after onSaveInstanceState go
        // through instead of throwing.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        presenter.setLastClickedIndex(index);
        // Runs onPrepareOptionsMenu again so plus and filter match the new tab.
        invalidateOptionsMenu();
    }

    /**
     * Selects the tab in the bar, which shows its fragment; a tab already selected is shown again
     * in case its fragment is not there yet.
     */
    private void selectTab(int index) {
        if (spaceNavigationView.getCurrentSelectedItemIndex() == index) {
            showTab(index);
        } else {
            spaceNavigationView.selectItem(index);
        }
    }

    @Override
    public void openTasksScreen() {
        hidePendingMode();
        // After a recreation the tab that was open stays open.
        selectTab(currentTab == NO_TAB ? TAB_TASKS : currentTab);
    }

    @Override
    public void selectMessagesTab() {
        selectTab(TAB_MESSAGES);
    }

    @Override
    public void selectWorkspacesTab() {
        selectTab(TAB_WORKSPACES);
    }

    @Override
    public void selectJoinRequestsTab() {
        selectTab(TAB_MEMBERS);
        // The fragment may have just been added and have no view yet. In that case the switch to
        // the requests page waits one pass of the main loop.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ManageMembersFragment.TAG);
        if (fragment instanceof ManageMembersFragment) {
            ManageMembersFragment manageMembersFragment = (ManageMembersFragment) fragment;
            if (manageMembersFragment.getView() != null) {
                manageMembersFragment.selectRequestsTab();
            } else {
                // Checked again inside the posted task. If the view is still missing, the requests
                // page is not selected.
                mainFl.post(() -> {
                    if (manageMembersFragment.getView() != null) manageMembersFragment.selectRequestsTab();
                });
            }
        }
    }

    @Override
    public void updateBadges(Badges badges) {
        // Saved before applying so that a later rebuild of the bar can redraw the same counts.
        lastBadges = badges;
        applyBadges(badges);
    }

    private void applyBadges(Badges badges) {
        showBadge(TAB_TASKS, badges.getTaskBadgeCount());
        showBadge(TAB_WORKSPACES, badges.getWorkspaceChatBadgeCount());
        showBadge(TAB_MESSAGES, badges.getPrivateChatBadgeCount());
        showBadge(TAB_MEMBERS, badges.getJoinRequestBadgeCount());
    }

    private void showBadge(int index, int count) {
        // A count of zero or less removes the badge instead of showing 0.
        if (count > 0) {
            spaceNavigationView.showBadgeAtIndex(index, count);
        } else {
            spaceNavigationView.hideBadgeAtIndex(index);
        }
    }

    @Override
    public void updateBranchBadges(Set<Integer> badges) {
        if (companyAdapter != null) {
            companyAdapter.updateCompaniesBadgesCount(badges);
        }
    }

    // ------------------------------------------------------------------ pending join request

    /**
     * The current hive has not accepted the join request yet: only the pending bar (with its
     * cancel button) and the menu are available.
     */
    @Override
    public void showPendingMode() {
        // Set first so that invalidateOptionsMenu at the end hides plus and filter.
        pendingMode = true;
        cancelRequestRl.setVisibility(View.VISIBLE);
        mainFl.setVisibility(View.GONE);
        spaceNavigationView.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // Closes an open favourites circle or SOS bar, which also stops a running talk, before
        // their buttons disappear.
        hidePttAndSosMenus();
        ptt.setVisibility(View.GONE);
        sos.setVisibility(View.GONE);
        // Only the drawn badges are cleared. lastBadges is kept and comes back on the next bar
        // rebuild or updateBadges call.
        spaceNavigationView.hideAllBadges();
        // The title shows the pending hive's name. A null company leaves the previous title in
        // place.
        Company company = presenter.getCurrentCompany();
        if (getSupportActionBar() != null && company != null) {
            getSupportActionBar().setTitle(company.getName());
        }
        invalidateOptionsMenu();
    }

    @Override
    public void hidePendingMode() {
        // The menu is invalidated only when pending mode actually ends, not on every
        // openTasksScreen call.
        boolean wasPending = pendingMode;
        pendingMode = false;
        cancelRequestRl.setVisibility(View.GONE);
        mainFl.setVisibility(View.VISIBLE);
        spaceNavigationView.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        ptt.setVisibility(View.VISIBLE);
        sos.setVisibility(View.VISIBLE);
        if (wasPending) invalidateOptionsMenu();
    }

    @OnClick(R.id.cancel_request_bt_bt)
    void onCancelRequestClicked() {
        // Stored in dialog so onDestroy can dismiss it. The request is cancelled only from the
        // positive button.
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.cancel_request_alert_title)
                .setMessage(R.string.cancel_request_alert_message)
                .setPositiveButton(R.string.cancel_request, (d, which) -> presenter.handleCancelClicked())
                .setNegativeButton(R.string.not_now, null)
                .show();
    }

    /**
     * The user's own join request was accepted. If it is the current hive the shell reloads to
     * leave pending mode; otherwise the hive list only loses its pending mark.
     */
    @Override
    public void showJoinRequestAcceptedAlert(Company branch, boolean reload) {
        // The alert cannot be cancelled, so the user has to press OK, which triggers either the
        // reload or the list refresh.
        dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.accepted_alert_text)
                .setMessage(branch != null && branch.getName() != null ? branch.getName() : "")
                .setPositiveButton(R.string.ok, (d, which) -> {
                    if (reload) {
                        reload();
                    } else if (companyAdapter != null) {
                        companyAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * The user's own join request was declined. The hive is removed; with no other hive left the
     * user either creates or joins another one or signs out.
     */
    @Override
    public void showJoinRequestDeclinedAlert(Company branch, boolean hasMultipleBranches) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.declined_alert_text)
                .setMessage(branch != null && branch.getName() != null ? branch.getName() : "");
        // Both branches remove the hive through the positive button. Only when no other hive is
        // left does the alert add a sign-out button.
        if (hasMultipleBranches) {
            builder.setPositiveButton(R.string.ok, (d, which) -> presenter.removeDeclinedCompany(branch));
        } else {
            builder.setPositiveButton(R.string.join_or_create_hive, (d, which) -> presenter.removeDeclinedCompany(branch));
            builder.setNegativeButton(R.string.log_out, (d, which) -> presenter.handleLogOutClicked());
        }
        dialog = builder.show();
    }

    // ------------------------------------------------------------------ drawer

    private void initDrawer() {
        // Tapping the current hive passes it to handleBranchClicked. Tapping any other hive
        // switches to it and rebuilds the shell.
        companyAdapter = new MultipleCompAdapter(new ArrayList<>(), (company, position) -> {
            closeDrawer();
            if (company.isCurrent()) {
                presenter.handleBranchClicked(company);
            } else {
                // The whole shell belongs to one hive, so it starts again for the other one.
                presenter.handleSwitchCompany(company);
                // Runs after handleSwitchCompany, so the recreated shell starts with the new hive
                // already set.
                reload();
            }
        });
        companyAdapter.setPlusClickedListener(() -> {
            closeDrawer();
            openCreateOrJoinScreen();
        });
        companyListView.setLayoutManager(new LinearLayoutManager(this));
        companyListView.setAdapter(companyAdapter);
        // The account entry (e-mail and password) sits under settings; the generated binding
        // knows no such view, so it is wired here.
        findViewById(R.id.account_settings_button).setOnClickListener(v -> {
            closeDrawer();
            navigator.openAccountSettingsScreen();
        });
    }

    /**
     * Opens the drawer again. Screens opened from the drawer call this on their way back, before
     * they unlock it, so it opens whatever the lock mode.
     */
    public void openBottomMenu() {
        // Closes the bottom menu first so it doesn't stay over the drawer. A talk started from
        // that menu stops as well.
        hidePttAndSosMenus();
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Called when a full-screen page opens over the shell: the drawer closes and cannot be swiped
     * or toggled open until unlockDrawer.
     */
    public void lockDrawer() {
        hidePttAndSosMenus();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setHeaderData(User currentUser) {
        // A null user leaves the header as it was.
        if (currentUser == null) return;
        fullNameTv.setText(currentUser.getFullName());
        usernameTv.setText(currentUser.getUserName());
        // With a valid avatar URL the image shows. Otherwise the initials take its place, so
        // exactly one of the two is visible.
        if (StringUtil.isValidUrl(currentUser.getAvatarUrl())) {
            initialsTv.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
            // Loads an 80 dp square, centre-cropped, with both disk and memory caching off, so a
            // changed avatar at the same URL is fetched fresh each time.
            Glide.with(this)
                    .load(currentUser.getAvatarUrl())
                    .apply(new RequestOptions()
                            .override(Dimens.dpToPx(80))
                            .dontAnimate()
                            .placeholder(R.drawable.ic_empty_user)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .centerCrop())
                    .into(avatarImg);
        } else {
            avatarImg.setVisibility(View.GONE);
            initialsTv.setVisibility(View.VISIBLE);
            initialsTv.setText(StringUtil.getFirstChars(currentUser.getFullName()));
        }
    }

    @Override
    public void setCompData(Company company) {
        if (company == null) return;
        if (companyAdapter != null) {
            companyAdapter.updateCompany(company);
        }
        Company current = presenter.getCurrentCompany();
        // The title follows the hive only in pending mode, where showPendingMode set it. Hives are
        // matched by branch id, so for example a rename of the pending current hive updates the
        // title.
        if (pendingMode && current != null && current.getBranchId() == company.getBranchId()
                && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(company.getName());
        }
    }

    @Override
    public void showCompanyList(List<Company> companyList) {
        // Replaces the whole drawer list. companyAdapter must already exist, which initDrawer
        // ensures.
        companyAdapter.newList(companyList);
    }

    @Override
    public void hideCompany(Company company) {
        companyAdapter.removeCompany(company);
    }

    @OnClick(R.id.safety_button)
    void onSafetyClick() {
        closeDrawer();
        navigator.openSafetySettingsScreen();
    }

    @OnClick(R.id.settings_button)
    void onSettingsClick() {
        closeDrawer();
        navigator.openSettingsScreen();
    }

    @OnClick({R.id.fullNameTv, R.id.usernameTv, R.id.avatar_fl, R.id.user_full_name_layout, R.id.arrow_right})
    void onProfileClick() {
        closeDrawer();
        navigator.openMyProfileScreen();
    }

    @OnClick(R.id.sign_out)
    void onSignOutClick() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.log_out_alert_title)
                .setMessage(R.string.log_out_alert_message)
                .setPositiveButton(R.string.log_out, (d, which) -> {
                    closeDrawer();
                    presenter.handleLogOutClicked();
                })
                .setNegativeButton(R.string.stay_on_this_page, null)
                .show();
    }

    /**
     * The join button of the menu: join another hive or create one.
     */
    @OnClick(R.id.join_bt)
    void onMeuClick() {
        closeDrawer();
        openCreateOrJoinScreen();
    }

    // ------------------------------------------------------------------ navigation

    @Override
    public void openCreateWorkspacesScreen() {
        navigator.openCreateWorkspacesScreen();
    }

    @Override
    public void openFilterScreen() {
        navigator.openFilterScreen();
    }

    @Override
    public void openChooseContactScreen() {
        navigator.openChooseContactScreen(CHOOSE_CONTACT_REQUEST_CODE);
    }

    @Override
    public void openSendInvitationScreen() {
        presenter.handleInviteUserAction();
    }

    @Override
    public void openAboutCompanyScreen(Company company) {
        navigator.openAboutCompanyScreen(company);
    }

    @Override
    public void openEditTaskScreen(Task task) {
        navigator.openEditTaskScreen(task);
    }

    @Override
    public void openRequestDetailScreen(Request request) {
        navigator.openRequestDetailScreen(request);
    }

    @Override
    public void openCreateOrJoinScreen() {
        navigator.openCompanyCreateOrJoinScreen();
    }

    @Override
    public void openChat(ChatItem chatItem) {
        ChatActivity.showChat(this, chatItem);
    }

    @Override
    public void openChat(Workspace workspace) {
        ChatActivity.showChat(this, workspace);
    }

    /**
     * Starts the shell again for the (new) current hive. The favourites and the paging session are
     * dropped, every open screen and tab is removed (so their presenters end with them), and the
     * activity is recreated: this presenter stays and, on the new attach, loads favourites, badges
     * and roles for the hive; the tabs start again from the tasks tab.
     */
    @Override
    public void reload() {
        presenter.onReset();
        // Reset before recreate so the saved state holds NO_TAB. After recreation, openTasksScreen
        // then falls back to TAB_TASKS.
        currentTab = NO_TAB;
        // Dropped so counts from the old hive are never reapplied after a bar rebuild.
        lastBadges = null;
        closeDrawer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragment changes run only while state is not yet saved, because popBackStackImmediate
        // would throw after onSaveInstanceState. In that case only the recreation happens.
        if (!fragmentManager.isStateSaved()) {
            // Pops every back-stack entry, which removes all screens opened over the tabs.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = TAB_TASKS; i <= TAB_MEMBERS; i++) {
                Fragment fragment = fragmentManager.findFragmentByTag(getTabTag(i));
                if (fragment != null) transaction.remove(fragment);
            }
            // The tab fragments are removed now so that the recreated activity does not restore
            // the old hive's tabs.
            transaction.commitNowAllowingStateLoss();
        }
        unlockDrawer();
        recreate();
    }

    /**
     * Opens the contact (0) or workspace (1) picker for the favourites. From the favourites screen
     * the choice goes back to that screen; otherwise (PTT menu) it is saved at once.
     */
    public void navigateAddMemberOrWorkspace(int itemType, boolean fromFavoriteScreen) {
        hidePttAndSosMenus();
        // Any itemType other than 0 is treated as a workspace.
        if (itemType == 0) {
            // The request code decides where the pick goes: the favourites screen's codes, or the
            // presenter's primary codes used from the push-to-talk menu.
            int code = fromFavoriteScreen ? FavouriteFragment.CONTACTS_ADD_REQUEST_CODE
                    : MainTabsPresenter.CONTACTS_ADD_REQUEST_CODE_PRIMARY;
            // The room left is ten minus the favourite workspaces. For example, 4 favourite
            // workspaces leave 6 contact slots, and the workspace picker mirrors this with the
            // user count.
            navigator.openAddMembersScreen(code, getString(R.string.choose_contacts),
                    presenter.getFavoriteUsers(), FAVORITES_LIMIT - presenter.getFavoriteWorkspaces().size());
        } else {
            int code = fromFavoriteScreen ? FavouriteFragment.WORKSPACE_ADD_REQUEST_CODE
                    : MainTabsPresenter.WORKSPACE_ADD_REQUEST_CODE_PRIMARY;
            navigator.openAddFavoriteWorkspaceScreen(code, getString(R.string.choose_workspaces),
                    presenter.getFavoriteWorkspaces(), FAVORITES_LIMIT - presenter.getFavoriteUsers().size());
        }
    }

    @Override
    public void askPermissions() {
        // Location, microphone and phone-state permissions are requested together under one
        // request code, and the results reach permissionsDispatcher.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE}, PERMISSIONS_REQUEST_CODE);
    }

    // ------------------------------------------------------------------ push to talk

    @SuppressLint("ClickableViewAccessibility")
    private void initPtt() {
        // Turns touches on the circle into press, long-press and release callbacks that carry the
        // slot index.
        circularTouchListener = new CircularListViewTouchListener();
        circularTouchListener.setItemTouchListener(new CircularListViewTouchListener.ItemTouchListener() {
            @Override
            public void onItemPressed(View view, int index) {
                onFavoriteItemPressed(index);
            }

            @Override
            public void onItemLongPressed(View v, int index) {
                onFavoriteItemLongPressed(index);
            }

            @Override
            public void onItemReleased(View v, int index) {
                // Lifting the finger ends a talk only if one is running. The release after a plain
                // tap does nothing.
                if (talkingFavorite != null) {
                    presenter.stopPaging();
                }
            }
        });
        circularListView.setOnTouchListener(circularTouchListener);

        ptt.setOnClickListener(v -> {
            // The button closes its menu only when both the circle and the bottom menu are
            // visible. Otherwise, including when the SOS bar is open, it opens the circle, which
            // replaces the SOS bar.
            if (pttContainer.getVisibility() == View.VISIBLE && bottomMenuLayout.getVisibility() == View.VISIBLE) {
                hidePttMenu();
            } else {
                showPttMenu();
            }
        });
        pttAdd.setOnClickListener(v -> {
            if (isClickAllowed()) {
                hidePttMenu();
                navigator.openFavoriteScreen();
            }
        });
        // A tap on the dimmed screen closes the bottom menu.
        bottomMenuBackground.setOnClickListener(v -> hidePttAndSosMenus());
        // Everything in the bottom menu starts hidden. showPttMenu and showSosMenu reveal only the
        // parts they need.
        bottomMenuLayout.setVisibility(View.GONE);
        bottomMenuBackground.setVisibility(View.GONE);
        pttContainer.setVisibility(View.GONE);
        tvCallerName.setVisibility(View.GONE);
        tvTalkTimer.setVisibility(View.GONE);
        ivDot.setVisibility(View.GONE);
    }

    private Favorite getFavoriteAt(int index) {
        // Returns null before any favourites are set, or for an index outside the list, such as 10
        // when the list holds ten.
        if (circularItemAdapter == null) return null;
        List<Favorite> favorites = circularItemAdapter.getFavorites();
        return index >= 0 && index < favorites.size() ? favorites.get(index) : null;
    }

    private static boolean isEmptySlot(Favorite favorite) {
        // A slot with neither user nor workspace is a placeholder. Its FavType still tells which
        // kind of favourite to add.
        return favorite.getUser() == null && favorite.getWorkspace() == null;
    }

    /**
     * A tap on an empty slot adds a favourite of the slot's kind; a tap on a favourite opens its
     * chat.
     */
    private void onFavoriteItemPressed(int index) {
        Favorite favorite = getFavoriteAt(index);
        if (favorite == null || !isClickAllowed()) return;
        if (isEmptySlot(favorite)) {
            // Workspace slots open the workspace picker (1) and any other type opens the contact
            // picker (0). Passing false makes the pick save at once instead of returning to the
            // favourites screen.
            navigateAddMemberOrWorkspace(favorite.getType() == FavType.WORKSPACE ? 1 : 0, false);
        } else {
            // Closing the circle first also ends any running talk before the chat opens.
            hidePttMenu();
            if (favorite.getType() == FavType.WORKSPACE) {
                ChatActivity.showChat(this, favorite.getWorkspace());
            } else {
                // A user favourite opens its chat by user id, while a workspace favourite passes
                // the workspace itself.
                ChatActivity.showChat(this, favorite.getUser().getUserId());
            }
        }
    }

    /**
     * Press and hold a favourite to talk to it; the talk ends when the finger lifts.
     */
    private void onFavoriteItemLongPressed(int index) {
        Favorite favorite = getFavoriteAt(index);
        if (favorite == null || isEmptySlot(favorite)) return;

        // Without a network connection no talk starts, and an alert says why.
        if (!networkStatusChecker.isNetworkAvailable()) {
            showMessage(R.string.label_tv_no_internet_connection);
            return;
        }
        // Another page already running: the presenter refuses to start, so nothing is asked.
        if (presenter.userHasActivePagingSession()) {
            return;
        }

        // The permission check comes last, after the network and active-session checks have
        // passed.
        permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
            @Override
            public void onRecordGranted(boolean isFromRequest) {
                // A grant from the dialog comes after the finger has lifted, so only an already
                // held permission starts talking.
                if (!isFromRequest) {
                    presenter.startPaging(favorite);
                }
            }

            @Override
            public void onRecordDenied() {
            }

            @Override
            public void onRecordNeverAskAgain() {
                // After "never ask again" only the system settings can grant the microphone, so
                // the alert offers to open them.
                dialog = new AlertDialog.Builder(MainTabsActivity.this)
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(R.string.microphone_permission_alert_text)
                        .setPositiveButton(R.string.settings, (d, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    @OnClick(R.id.ptt_container)
    void onPttContainerClick() {
        // A tap beside the circle closes the menu, unless a talk is running.
        if (talkingFavorite == null) {
            hidePttMenu();
        }
    }

    @Override
    public void initFavoritesPtt() {
        setPttFavorites(presenter.getAllFavorites());
    }

    /**
     * The adapter pads the list it is given to ten slots, so it gets its own copy.
     */
    @Override
    public void setPttFavorites(List<Favorite> favorites) {
        // Copies at most ten entries into a fresh list, so the adapter's padding never touches the
        // presenter's list. For example, 12 stored favourites keep the first 10. A null list gives
        // an empty circle.
        List<Favorite> list = new ArrayList<>();
        if (favorites != null) {
            for (Favorite favorite : favorites) {
                if (list.size() >= FAVORITES_LIMIT) break;
                list.add(favorite);
            }
        }
        // A new adapter every time, which also becomes the one getFavoriteAt reads from.
        circularItemAdapter = new CircularItemAdapter(this, circularListView, list);
        circularListView.setAdapter(circularItemAdapter);
    }

    /**
     * The stored favourites already hold the new one, with its user or workspace.
     */
    @Override
    public void addFavoriteInPttMenu(Favorite favorite) {
        setPttFavorites(presenter.getAllFavorites());
    }

    @Override
    public void removeFavoriteInPttMenu(Favorite favorite) {
        // Filters the stored favourites by equals, so the result is the same whether or not the
        // presenter has already removed this favourite. Every entry equal to it is dropped.
        List<Favorite> favorites = new ArrayList<>();
        List<Favorite> stored = presenter.getAllFavorites();
        if (stored != null) {
            for (Favorite f : stored) {
                if (!f.equals(favorite)) favorites.add(f);
            }
        }
        setPttFavorites(favorites);
    }

    @Override
    public void showPttMenu() {
        // Built from the stored favourites each time: screens that change them (the favourites
        // screen, a profile's star) update the storage, and may close before telling this menu.
        initFavoritesPtt();
        // Only one of the circle and the SOS bar shows at a time.
        sosContainer.setVisibility(View.GONE);
        pttContainer.setVisibility(View.VISIBLE);
        showBottomMenu();
    }

    @Override
    public void hidePttMenu() {
        // A running talk is stopped before the circle closes, so it never carries on with the menu
        // hidden.
        if (talkingFavorite != null) {
            presenter.stopPaging();
        }
        pttContainer.setVisibility(View.GONE);
        // The dimmed layer stays if the SOS bar is still open.
        hideBottomMenuIfEmpty();
    }

    /**
     * The bottom menu holds the favourites circle or the SOS bar over a dimmed screen.
     */
    private void showBottomMenu() {
        bottomMenuBackground.setVisibility(View.VISIBLE);
        bottomMenuLayout.setVisibility(View.VISIBLE);
    }

    private void hideBottomMenuIfEmpty() {
        // Both containers must be hidden. For example, hidePttAndSosMenus hides the circle first,
        // and the layer remains until the SOS bar is gone too.
        if (pttContainer.getVisibility() != View.VISIBLE && sosContainer.getVisibility() != View.VISIBLE) {
            bottomMenuLayout.setVisibility(View.GONE);
            bottomMenuBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPTTForFavorite(Favorite favorite) {
        // Set when this callback arrives, not when the press starts. The release, menu-close and
        // SOS paths check it to decide whether to call stopPaging.
        talkingFavorite = favorite;
        circularTouchListener.setInLockMode(true);
        // Falls back to an empty label when the favourite lacks its workspace or user.
        String name = favorite.getType() == FavType.WORKSPACE
                ? (favorite.getWorkspace() != null ? favorite.getWorkspace().getName() : "")
                : (favorite.getUser() != null ? favorite.getUser().getFullName() : "");
        tvCallerName.setText(name);
        tvCallerName.setVisibility(View.VISIBLE);
        ivDot.setVisibility(View.VISIBLE);
        // The dot fades between full and 20% opacity over half a second each way, with no end,
        // until stopPTTForFavorite clears the animation.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        ivDot.startAnimation(blink);
    }

    @Override
    public void stopPTTForFavorite() {
        // Cleared first, so a later release or menu close no longer calls stopPaging.
        talkingFavorite = null;
        circularTouchListener.setInLockMode(false);
        ivDot.clearAnimation();
        ivDot.setVisibility(View.GONE);
        tvCallerName.setVisibility(View.GONE);
    }

    @Override
    public void startTimer() {
        talkStartTime = SystemClock.elapsedRealtime();
        // Shows 00:00 right away. The runnable's first tick, one second later, shows 00:01.
        tvTalkTimer.setText(String.format(Locale.US, "%02d:%02d", 0, 0));
        tvTalkTimer.setVisibility(View.VISIBLE);
        // Any earlier pending tick is removed first, so a second startTimer never runs two timers
        // at once.
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    @Override
    public void stopTimer() {
        timerHandler.removeCallbacks(timerRunnable);
        tvTalkTimer.setVisibility(View.GONE);
    }

    // ------------------------------------------------------------------ SOS

    /**
     * The SOS alert is sent by sliding the bar to its end; letting go earlier resets it.
     */
    private void initSos() {
        sos.setOnClickListener(v -> {
            // Works like the push-to-talk toggle. The SOS bar closes only if it and the bottom
            // menu are both visible, and otherwise it opens.
            if (sosContainer.getVisibility() == View.VISIBLE && bottomMenuLayout.getVisibility() == View.VISIBLE) {
                hideSosMenu();
            } else {
                showSosMenu();
            }
        });
        panicAlertInfoText.setText(R.string.sos_slide_to_send);
        panicAlertDelivery.setText(R.string.sos_alert_sent);
        panicAlertProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a new slide hides the sent note left by an earlier alert.
                panicAlertDelivery.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a slide all the way to the end sends. If the maximum were 100, letting go
                // at 99 would just reset the bar.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    presenter.setPanicAlertSos();
                    panicAlertInfoText.setVisibility(View.GONE);
                    panicAlertDelivery.setVisibility(View.VISIBLE);
                }
                // The bar always springs back to the start, whether or not an alert went out, so
                // each alert needs a new full slide.
                seekBar.setProgress(0);
            }
        });
        sosContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.sos_container)
    void onSosContainerClick() {
        hideSosMenu();
    }

    @Override
    public void showSosMenu() {
        // Opening SOS ends a running talk, because the circle it belongs to is hidden next.
        if (talkingFavorite != null) {
            presenter.stopPaging();
        }
        pttContainer.setVisibility(View.GONE);
        // Reset on each opening so the bar, the hint and the sent note start fresh.
        panicAlertProgress.setProgress(0);
        panicAlertInfoText.setVisibility(View.VISIBLE);
        panicAlertDelivery.setVisibility(View.GONE);
        sosContainer.setVisibility(View.VISIBLE);
        showBottomMenu();
    }

    @Override
    public void hideSosMenu() {
        sosContainer.setVisibility(View.GONE);
        hideBottomMenuIfEmpty();
    }

    @Override
    public void hidePttAndSosMenus() {
        // The circle closes first and then the SOS bar. The dimmed layer goes only once both are
        // hidden.
        hidePttMenu();
        hideSosMenu();
    }

    private void showMessage(@StringRes int messageId) {
        // Kept in dialog like the other alerts so onDestroy can dismiss it.
        dialog = new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
