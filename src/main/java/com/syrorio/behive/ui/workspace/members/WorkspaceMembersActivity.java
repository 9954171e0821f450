/*
 * Shows the members of one workspace in a searchable, name-sorted list and lets the user message,
 * call, inspect, add or remove members. onCreate reads the workspace id and emergency flag from
 * the intent, hands them to the presenter, which loads members and calls back through the view
 * methods (showMembers, deleteUser and so on). List rows report actions through the adapter
 * listeners, and screens opened from the list are added as fragments over R.id.container. Voice
 * and video calls are first gated by the active paging session, then by runtime permissions via
 * the injected dispatcher. Bus subscriptions live in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.syrorio.behive.ui.workspace.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingSessionInfo;
import com.syrorio.behive.common.paging.PagingSessionType;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.ExternalPagingStartedMessage;
import com.syrorio.behive.common.rxbus.message.InternalPagingStartedMessage;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.data.model.exception.NoNetworkException;
import com.syrorio.behive.data.model.exception.TokenExpiredException;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.widget.SearchView;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.cocosw.bottomsheet.BottomSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class WorkspaceMembersActivity extends BaseActivity implements WorkspaceMembersView, BaseAdapter.OnItemClickListener<User>,
        SearchView.OnSearchFieldChangedListener, ContactsAdapter.OnUserActionClickListener, PermissionsDispatcher.RecordPermissionsResultListener {

    public static final String TAG = "WorkspaceMembersActivity";
    /**
     * Intent extra keys read in onCreate and written by getStartIntent; both sides must use the
     * same constants.
     */
    public static final String EXTRA_WORKSPACE_ID = "com.syrorio.behive.intent.extra.WORKSPACE_ID";
    public static final String EXTRA_IS_EMERGENCY = "com.syrorio.behive.intent.extra.IS_EMERGENCY_KEY";

    /**
     * Stays at 0 when the intent carries no id; it is reused when opening the add-members screen.
     */
    int workspaceId;
    private ContactsAdapter adapter;
    /**
     * Collects the bus subscriptions made in onCreate so onDestroy can end them together.
     */
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.loading_view)
    ProgressBar loadingView;
    @BindView(R.id.workspace_members)
    RecyclerView membersList;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.no_matches_found_tv)
    TextView noMatchesFound;

    @Inject
    PermissionsDispatcher permissionsDispatcher;
    @Inject
    PagingManager pagingManager;
    @Inject
    RxBus bus;

    @InjectPresenter
    WorkspaceMembersPresenter workspaceMembersPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workspace_members);
        // Injection must run before the bus, paging manager and permissions dispatcher are used
        // below, or those fields are still null.
        ComponentManager.getInstance().getBranchComponent().inject(this);

        setupActionBar();

        workspaceId = getIntent().getIntExtra(EXTRA_WORKSPACE_ID, 0);
        boolean isEmergency = getIntent().getBooleanExtra(EXTRA_IS_EMERGENCY, false);

        // The id and emergency flag are set on the presenter before the load request, so the load
        // runs with them in place.
        workspaceMembersPresenter.intWorkspaceId(workspaceId);
        workspaceMembersPresenter.setEmergency(isEmergency);
        workspaceMembersPresenter.getWorkspaceMembers(workspaceId);

        // The final flag is true only when not in emergency mode and the presenter does not report
        // a user role; the list starts empty and is filled by showMembers.
        adapter = new ContactsAdapter(new ArrayList<>(), this, this, !isEmergency && !workspaceMembersPresenter.isRoleUser());
        adapter.setHasStableIds(true);
        membersList.setLayoutManager(new LinearLayoutManager(this));
        membersList.setAdapter(adapter);

        searchView.setOnSearchFieldChangedListener(this);

        compositeDisposable = new CompositeDisposable();

        // Both bus streams are observed on the main thread because their handlers read the paging
        // state that also drives UI dialogs; each handler's boolean result is discarded and errors
        // go to handleError.
        Disposable externalIncomingPagingSubscription = bus.getExternalPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallsDuringExternalPaging, this::handleError);

        compositeDisposable.add(externalIncomingPagingSubscription);

        Disposable incomingPagingSubscription = bus.getIncomingPagingStartedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::disableCallDuringPaging, this::handleError);
        compositeDisposable.add(incomingPagingSubscription);
    }

    /**
     * Instantiate presenter
     *
     * @return Presenter
     */
    @ProvidePresenter
    WorkspaceMembersPresenter provideWorkspaceMembersPresenter() {
        // Called by the presenter binder when Moxy needs a new instance, so the presenter is built
        // by the same branch component that injects this activity.
        return ComponentManager.getInstance().getBranchComponent().provideWorkspaceMembersPresenter();
    }

    /**
     * Setup action bar
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Members");
        toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_color));
        toolbar.setTitleTextAppearance(this, R.style.MainTabsTitleStyle);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back_icon);
            actionBar.setDisplayShowTitleEnabled(true);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions_menu, menu);
        MenuItem addMembersMenuItem = menu.findItem(R.id.action_add_user);

        // Because && binds tighter than ||, ADMIN and OWNER always get the item, while SUPERVISOR
        // gets it only once the adapter holds members. Other types leave the visibility defined in
        // the menu resource unchanged.
        if (workspaceMembersPresenter.getUserType().equals(UserType.ADMIN) ||
                workspaceMembersPresenter.getUserType().equals(UserType.OWNER) ||
                workspaceMembersPresenter.getUserType().equals(UserType.SUPERVISOR) && !adapter.isEmpty()) {
            addMembersMenuItem.setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_user:
                // The add-members screen receives a copy of the current list, so changes it makes
                // to its own list do not alter the adapter's.
                openAddMembersScreen(
                        workspaceId,
                        319,
                        false,
                        new ArrayList<User>(adapter.getItems()),
                        true,
                        true,
                        R.string.add_members);
                // The keyboard is hidden so it does not stay open over the fragment being added.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method is needed for PermissionDispatcher
     *
     * @param requestCode  request code
     * @param permissions  permissions
     * @param grantResults results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets the dispatcher call the listener passed to its permission
        // check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showMembers(List<User> workspaceMembers) {
        // Sorts the caller's list in place by full name ignoring case; for example "alice", "Bob"
        // and "carol" stay in that order instead of putting "Bob" first.
        Collections.sort(workspaceMembers, new Comparator<User>() {
            @Override
            public int compare(User user1, User user2) {
                return user1.getFullName().compareToIgnoreCase(user2.getFullName());
            }

            @Override
            public boolean equals(Object o) {
                return false;
            }
        });

        // The list shown is replaced wholesale; paged additions go through addMoreMembersMembers
        // instead.
        adapter.newList(workspaceMembers);

        // An empty result, including a search with no hits, shows the "no matches" text instead of
        // a blank list.
        if (workspaceMembers.size() == 0) {
            noMatchesFound.setVisibility(View.VISIBLE);
        } else {
            noMatchesFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void addMoreMembersMembers(List<User> workspaceMembers) {
        // Appended members are not re-sorted, so a later page follows earlier ones regardless of
        // name.
        adapter.addNewList(workspaceMembers);
    }

    @Override
    public void showMangeMembersIcon() {
        // Rebuilds the menu so onCreateOptionsMenu re-checks the user type and list contents.
        invalidateOptionsMenu();
    }

    @Override
    public void onItemClicked(User user, int position) {
        // Tapping the signed-in user's own row does nothing.
        if (user.isCurrent()) {
            return;
        }

        openUserProfileScreen(user);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy so no bus event reaches a destroyed
        // activity; the branch component is cleared last.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        ComponentManager.getInstance().clearBranchComponent();
    }

    public static Intent getStartIntent(Context context, int workspaceId, boolean isEmergency) {
        Intent intent = new Intent(context, WorkspaceMembersActivity.class);
        intent.putExtra(EXTRA_WORKSPACE_ID, workspaceId);
        intent.putExtra(EXTRA_IS_EMERGENCY, isEmergency);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void openAddMembersScreen(int workspaceId, int INTENT_REQUEST, boolean isSelectableUser, ArrayList<User> workspaceMembers, boolean showSearch, boolean isMultipleSelection, int screenTitle) {
        // The fragment is added over the list rather than replacing it and is put on the back
        // stack, so Back removes it and shows the list again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, AddMembersFragment.newInstance(workspaceId, INTENT_REQUEST, isSelectableUser, workspaceMembers, showSearch, isMultipleSelection, screenTitle), AddMembersFragment.TAG)
                .addToBackStack(AddMembersFragment.TAG)
                .commit();
    }

    public void openUserProfileScreen(User user) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, UserProfileFragment.newInstance(user), UserProfileFragment.TAG)
                .addToBackStack(UserProfileFragment.TAG)
                .commit();
    }

    @Override
    public void setOnlineUsersList(Set<String> usersListWhoAreOnline) {
        if (adapter != null) {
            // The online set itself is unused; the adapter is redrawn through post, so the refresh
            // runs on the list's UI thread after pending layout work.
            membersList.post(() -> {
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void deleteUser(User user) {
        // Removal is keyed by id, so the passed User need not be the same object the adapter
        // holds.
        adapter.deleteItem(user.getId());
    }

    @Override
    public void onVideoCallClicked(User mentor, ChatItem chatItem) {
        final Intent intent = new Intent(this, VideoCallActivity.class);
        intent.putExtra("com.syrorio.behive.intent.extra.USER", mentor);
        intent.putExtra("com.syrorio.behive.intent.extra.CHAT_ITEM", chatItem);
        startActivity(intent);
    }

    @Override
    public void updateFavoriteStatus(String userId) {
        adapter.updateContactFavoriteStatus(userId);
    }

    @Override
    public void onSearchFieldChanged(String searchTerm) {
        workspaceMembersPresenter.searchContacts(searchTerm);
    }

    @Override
    public void onMessageClicked(User item) {
        ChatActivity.showChat(this, item.getUserId());
    }

    @Override
    public void onVoiceCallClicked(User user) {

        // Any active paging session blocks the call. An external OUTGOING session shows the
        // external-device message; a non-external INCOMING session shows the paging message; any
        // other session returns without a dialog.
        if (userHasActivePagingSession()) {
            if (disableCallsDuringExternalPaging()) {
                showDisabledVoiceAndVideoMessageFromExternalDevice();
            } else if (disableCallDuringPaging()) {
                showDisabledVoiceAndVideoCallMessage();
            }
            return;
        }

        permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {

            @Override
            public void onRecordGranted(boolean granted) {
                // The granted flag is not checked; this callback alone starts the voice call with
                // the user attached.
                Intent intent = new Intent(WorkspaceMembersActivity.this, VoiceCallActivity.class);
                intent.setAction("com.syrorio.behive.intent.action.MAKE_VOICE_CALL");
                intent.putExtra("com.syrorio.behive.intent.extra.USER", user);
                startActivity(intent);
            }

            // A plain denial ends the flow silently; only the never-ask-again case explains and
            // links to settings.
            @Override
            public void onRecordDenied() {

            }

            @Override
            public void onRecordNeverAskAgain() {
                String message = getResources().getString(R.string.microphone_permission_alert_text);

                new AlertDialog.Builder(WorkspaceMembersActivity.this)
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

        });

    }

    @Override
    public void onVideoCallClicked(User user) {

        // Same paging gate as for voice calls, with the same choice of message.
        if (userHasActivePagingSession()) {
            if (disableCallsDuringExternalPaging()) {
                showDisabledVoiceAndVideoMessageFromExternalDevice();
            } else if (disableCallDuringPaging()) {
                showDisabledVoiceAndVideoCallMessage();
            }
            return;
        }

        permissionsDispatcher.showVideoCameraWithPermissionCheck(this, new PermissionsDispatcher.VideoPermissionResultListener() {

            @Override
            public void onVideoRecordGranted() {
                // Unlike voice calls, the video call is started by the presenter, not by an intent
                // built here.
                workspaceMembersPresenter.startVideoCall(user);
            }

            @Override
            public void onVideoRecordDenied() {

            }

            @Override
            public void onVideoPermisssionNeeded(boolean isCameraGranted, boolean isMicrophoneGranted) {

                // The camera is checked first, so when both permissions are missing only the
                // camera dialog appears; when both are granted no dialog is shown.
                if (!isCameraGranted) {
                    String message = getResources().getString(R.string.camera_permission_text);

                    new AlertDialog.Builder(WorkspaceMembersActivity.this)
                            .setTitle(R.string.only_camera_permission_alert_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                } else if (!isMicrophoneGranted) {
                    String message = getResources().getString(R.string.microphone_permission_text);

                    new AlertDialog.Builder(WorkspaceMembersActivity.this)
                            .setTitle(R.string.only_microphone_permission_alert_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }

            }

            @Override
            public void onVideoRecordNeverAskAgain() {
                String message = getResources().getString(R.string.video_call_permission_alert_text);

                new AlertDialog.Builder(WorkspaceMembersActivity.this)
                        .setTitle(R.string.video_call_permission_alert_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
    }

    @Override
    public void onInfoClicked(User item) {

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        openUserProfileScreen(item);
    }

    @Override
    public void onMenuOptionsClick(User contact) {
        // The sheet has one entry whose id, 15, must match the check below for the removal to
        // reach the presenter.
        new BottomSheet.Builder(this, R.style.DeleteConversationDialogStyle).sheet(15, R.drawable.ic_delete_red, R.string.remove_from_workspace).listener(menuItem -> {
            if (menuItem.getItemId() == 15) {
                workspaceMembersPresenter.handleDeleteAction(contact);
            }
            return false;
        }).show();
    }

    /**
     * These three methods are the activity's own record-permission callbacks; only never-ask-again
     * does anything, showing the same settings dialog as the voice-call listener.
     */
    @Override
    public void onRecordGranted(boolean granted) {

    }

    @Override
    public void onRecordDenied() {

    }

    @Override
    public void onRecordNeverAskAgain() {

        String message = getResources().getString(R.string.microphone_permission_alert_text);

        new AlertDialog.Builder(this)
                .setTitle(R.string.microphone_permission_alert_title)
                .setMessage(message)
                .setPositiveButton(R.string.settings, (dialog, which) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private boolean userHasActivePagingSession() {
        return pagingManager.hasActiveSession();
    }

    /**
     * The message is unused; this overload exists so the incoming-paging bus subscription can take
     * a method reference. It returns true when there is no active session or when the active
     * session is not external and is INCOMING, and false otherwise.
     */
    public boolean disableCallDuringPaging(InternalPagingStartedMessage message) {
        boolean disablCall = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            if (pagingSessionInfo.isExternal() || pagingSessionInfo.getPagingSessionType() != PagingSessionType.INCOMING) {
                disablCall = false;
            }
        }
        return disablCall;
    }

    /**
     * Same rule without a message. For example, a non-external INCOMING session yields true, while
     * a non-external OUTGOING session yields false.
     */
    public boolean disableCallDuringPaging() {
        boolean disablCall = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            if (pagingSessionInfo.isExternal() || pagingSessionInfo.getPagingSessionType() != PagingSessionType.INCOMING) {
                disablCall = false;
            }
        }
        return disablCall;
    }

    /**
     * Overload for the external-paging bus subscription; the message is ignored. It returns true
     * when there is no active session or when the active session is external and OUTGOING.
     */
    public boolean disableCallsDuringExternalPaging(ExternalPagingStartedMessage message) {
        boolean disablCall = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            if (!pagingSessionInfo.isExternal() || pagingSessionInfo.getPagingSessionType() != PagingSessionType.OUTGOING) {
                disablCall = false;
            }
        }
        return disablCall;
    }

    /**
     * For example, an external OUTGOING session yields true, while a non-external INCOMING session
     * yields false, which lets onVoiceCallClicked fall through to the internal check.
     */
    public boolean disableCallsDuringExternalPaging() {
        boolean disablCall = true;
        if (userHasActivePagingSession()) {
            PagingSessionInfo pagingSessionInfo = pagingManager.getActiveSessionInfo();
            if (!pagingSessionInfo.isExternal() || pagingSessionInfo.getPagingSessionType() != PagingSessionType.OUTGOING) {
                disablCall = false;
            }
        }
        return disablCall;
    }

    private void showDisabledVoiceAndVideoMessageFromExternalDevice() {
        String message = getResources().getString(R.string.disabled_call_text_from_external_device_paging);
        // The OK button only cancels the dialog; the call stays blocked until the user tries
        // again.
        new android.support.v7.app.AlertDialog.Builder(WorkspaceMembersActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.cancel())
                .show();
    }

    private void showDisabledVoiceAndVideoCallMessage() {
        String message = getResources().getString(R.string.disabled_call_text_from_paging);
        new android.support.v7.app.AlertDialog.Builder(WorkspaceMembersActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.cancel())
                .show();
    }

    protected void handleError(Throwable error) {
        // Errors from either bus subscription are logged with their stack trace.
        Log.e("error", "handleError: " + error, error);
        if (error instanceof NoNetworkException) {

        } else if (error instanceof TokenExpiredException) {

        } else {

        }
    }
}
