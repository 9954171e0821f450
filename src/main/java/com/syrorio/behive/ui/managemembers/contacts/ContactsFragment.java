/*
 * Displays a searchable, paged contact list and turns row actions into chat, profile, voice-call
 * and video-call navigation. The presenter drives the list through the ContactsView callbacks:
 * showContactsList replaces the list, building the adapter the first time for each view;
 * addContactsList appends a page; the remove and update methods touch single rows. The endless
 * scroll listener asks the presenter for further pages until paginationFinished is called.
 * Dependencies are injected in onCreate before any view exists, and onViewCreated wires refresh,
 * search and the adapter, so presenter callbacks that use the adapter or scroll listener assume
 * onViewCreated has already run.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.syrorio.behive.common.base.MvpFragmentTitle;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.common.baseadapter.EndlessRecyclerOnScrollListener;
import com.syrorio.behive.common.rxbus.message.ReselectedFragment;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.BottomPaddingDecoration;
import com.syrorio.behive.ui.conversation.call.VideoCallActivity;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;
import com.syrorio.behive.ui.conversation.chat.ChatActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.widget.SearchView;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ContactsFragment extends MvpFragmentTitle implements ContactsView,
                                                                  BaseAdapter.OnItemClickListener<User>,
                                                                  ContactsAdapter.OnUserActionClickListener,
                                                                  SearchView.OnSearchFieldChangedListener {

    public static final String TAG = ContactsFragment.class.getSimpleName();

    /**
     * Filled from the main tabs component in onCreate. It both requests microphone and camera
     * permissions and receives their results through onRequestPermissionsResult.
     */
    @Inject PermissionsDispatcher permissionsDispatcher;

    /**
     * Assigned by the MVP library with the instance from provideContactsPresenter, not constructed
     * here.
     */
    @InjectPresenter ContactsPresenter presenter;

    /**
     * These view fields are set when the layout is bound and nulled on unbind, so any callback
     * that touches them needs a live view.
     */
    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.swiperefresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.no_contacts_iv) ImageView noContactsIv;
    @BindView(R.id.no_contacts_tv) TextView noContactsTv;

    /**
     * Created by the first setupAdapter call for a view and reused afterwards, so appended pages,
     * removals and updates all act on the same list.
     */
    private ContactsAdapter adapter;
    /**
     * Asks the presenter for further pages as the list scrolls. paginationFinished and resetPage
     * both act on it, so both need setupAdapter to have run first.
     */
    private EndlessRecyclerOnScrollListener scrollListener;

    public static Fragment newInstance() {
        return new ContactsFragment();
    }

    /**
     * Called by the MVP library when it needs a presenter. It takes the presenter from the main
     * tabs component, so that component must exist by this point.
     */
    @ProvidePresenter
    ContactsPresenter provideContactsPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideContactsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the view exists, so permissionsDispatcher is ready before any
        // click handler can fire.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh asks the presenter for the first page again; hideProgress later stops
        // the refresh spinner.
        refreshLayout.setOnRefreshListener(() -> presenter.getFirstPage(false));

        searchView.setOnSearchFieldChangedListener(this);

        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.screen_bottom_padding);
        // A fresh recycler view is inflated for each view, so this decoration is added once per
        // view and does not pile up.
        recyclerView.addItemDecoration(new BottomPaddingDecoration(bottomPadding));

        // Creates the adapter, layout manager and scroll listener once per view, with an empty list.
        // Passing true for isInProgress keeps both placeholders hidden while the first page loads.
        setupAdapter(new ArrayList<>(), true);

        makeKeybardClosableFromOutSideClick(view);
    }

    @Override
    public void fragmentReselected(ReselectedFragment fragmentTypeModel) {
        // The layout manager is null only if setupAdapter has not yet run for this view.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            // When the list is far down, it jumps to row 5 first, so the smooth scroll to the top
            // animates over at most five rows. For example, from row 200 it jumps to row 5 and
            // then animates to row 0.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 5) {
                ViewUtil.scrollRecyclerToPosition(recyclerView, 5);
            }
            ViewUtil.smoothScrollRecyclerToPosition(recyclerView, 0);
        }
    }

    @Override
    public void showDisabledVoiceAndVideoCallMessage() {
        String PAGING_DISABLE_CALL_TEXT = getResources().getString(R.string.disabled_call_text_from_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(PAGING_DISABLE_CALL_TEXT)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                })
                .show();
    }

    /**
     * Same dialog, with the text for paging from an external device. The voice and video click
     * handlers call it when the presenter's external-paging setting applies.
     */
    public void showDisabledVoiceAndVideoMessageFromExternalDevice() {
        String DISABLE_CALL_FROM_EXTERNAL_PAGING_TEXT = getResources().getString(R.string.disabled_call_text_from_external_device_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(DISABLE_CALL_FROM_EXTERNAL_PAGING_TEXT)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.cancel();
                }).show();
    }

    /**
     * The first call for each view builds and wires the adapter; later calls only replace its list. Both paths
     * then update the empty-state views.
     */
    private void setupAdapter(@NonNull List<User> users, boolean isInProgress) {
        // recyclerView.getAdapter() is null on a newly created view even if the field still holds
        // the previous view's adapter. In that case the recreated view gets a new adapter, layout
        // manager and scroll listener.
        if (this.adapter == null || recyclerView.getAdapter() == null) {
            // This fragment serves as both the item-click listener and the row-action listener.
            this.adapter = new ContactsAdapter(users, this, this, false);
            // Stable ids let the recycler view keep row views matched to the same users across the
            // full notifyDataSetChanged calls made below.
            this.adapter.setHasStableIds(true);

            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // Passes on the page number the listener tracks. Appended results arrive
                    // separately through addContactsList.
                    presenter.getContactsByPage(page);
                }
            };

            recyclerView.addOnScrollListener(scrollListener);
        } else {
            // Replaces the whole list; appending pages is handled by addContactsList.
            adapter.newList(users);
        }

        // The empty-state text depends on whether a search query is active. With no query, both
        // the image and "Contact list is empty" appear; with a query, only "No matches found"
        // appears. While isInProgress is true, both are hidden.
        if (users.isEmpty() && !isInProgress) {
            if (presenter.isQueryEmpty()) {
                showPlaceHolderImageAndText();
                showNoResultFoundText();
            } else {
                hidePlaceHolderImageAndText();
                noContactsTv.setVisibility(View.VISIBLE);
                noContactsTv.setText("No matches found");
            }
        } else {
            hidePlaceHolderImageAndText();
            noContactsTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContactsList(List<User> items, boolean isInProgress) {
        setupAdapter(items, isInProgress);
    }

    @Override
    public void addContactsList(List<User> contacts) {
        // Uses the adapter from setupAdapter, so it must not be called before onViewCreated has
        // run.
        this.adapter.addNewList(contacts);
    }

    @Override
    public void setOnlineUsersList(Set<String> userIds) {
        if (adapter != null) {
            // Rows are redrawn in full. Posting defers the redraw until the recycler view's
            // current work completes, which avoids notifying the adapter during a layout or scroll
            // pass.
            recyclerView.post(() -> adapter.notifyDataSetChanged());
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Stops both the pull-to-refresh spinner and the central progress bar, whichever of the
        // two started the load.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void paginationFinished() {
        scrollListener.setFinished(true);
    }

    @Override
    public void removeUser(User user) {
        // Removes the row by id. When the last row goes, only the placeholder image is shown; the
        // text view is left in whatever state it was.
        adapter.deleteItem(user.getId());
        if (adapter.isEmpty()) {
            showPlaceHolderImageAndText();
        }
    }

    @Override
    public void removeUser(String userId) {
        // Same as above, for callers that hold only the id.
        adapter.deleteItem(userId);
        if (adapter.isEmpty()) {
            showPlaceHolderImageAndText();
        }
    }

    @Override
    public void updateItem(User user) {
        // Replaces the matching row through the adapter; it needs the adapter from setupAdapter.
        adapter.updateItem(user);
    }

    @Override
    public void hidePlaceHolderImageAndText() {
        // Only the image changes here; setupAdapter and the no-result methods control the text
        // separately.
        noContactsIv.setVisibility(View.GONE);
    }

    @Override
    public void showPlaceHolderImageAndText() {
        noContactsIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoResultFoundText() {
        noContactsTv.setVisibility(View.VISIBLE);
        noContactsTv.setText("Contact list is empty");
    }

    @Override
    public void hideNoResultFoundText() {
        noContactsTv.setVisibility(View.GONE);
    }

    @Override
    public void resetPage() {
        // Resets the endless scroll listener's state. Like paginationFinished, it requires the
        // listener created in setupAdapter.
        scrollListener.reset();
    }

    @Override
    public void back() {
        // The drawer is unlocked before going back. The cast assumes the host activity is
        // MainTabsActivity.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            getActivity().onBackPressed();
        }
    }

    @Override
    protected int getTitleText() {
        return R.string.contacts;
    }

    @Override
    public void onItemClicked(User item, int position) {

    }

    @Override
    public void onVideoCallClicked(User targetUser, ChatItem chatItem) {
        // Both the user and the chat item travel as intent extras. The user extra uses the same
        // key as in the voice-call path.
        Intent intent = new Intent(getContext(), VideoCallActivity.class);
        intent.putExtra("com.syrorio.behive.intent.extra.USER", targetUser);
        intent.putExtra("com.syrorio.behive.intent.extra.CHAT_ITEM", chatItem);
        startActivity(intent);
    }

    @Override
    public void updateFavoriteStatus(String userId) {
        // Both overloads leave it to the adapter to refresh the favorite marker of the given ids.
        adapter.updateContactFavoriteStatus(userId);
    }

    @Override
    public void updateFavoriteStatus(List<String> usersId) {
        adapter.updateContactFavoriteStatus(usersId);
    }

    @Override
    public void onSearchFieldChanged(String text) {
        // Collapses any expanded row before the presenter searches with the new text, so no stale
        // expansion remains.
        adapter.resetExpandedItemPosition();
        presenter.searchContacts(text);
    }

    @Override
    public void onMenuOptionsClick(User user) {

    }

    @Override
    public void onMessageClicked(User user) {
        // Acts only when isClickAllowed returns true. The keyboard and search focus are cleared
        // before the chat opens.
        if (isClickAllowed()) {
            KeyboardUtil.hideKeyboard(getView());
            searchView.clearFocus();
            ChatActivity.showChat(getContext(), user.getUserId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the dispatcher can reach the listener passed with the pending
        // request.
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onVoiceCallClicked(User user) {
        if (isClickAllowed()) {
            // During an active paging session no call starts. The presenter's two settings are
            // checked in order, and if both are false, no message appears.
            if (presenter.userHasActivePagingSession()) {
                if (presenter.disableCallDuringPaging()) {
                    showDisabledVoiceAndVideoCallMessage();
                } else if (presenter.disableCallsDuringExternalPaging()) {
                    showDisabledVoiceAndVideoMessageFromExternalDevice();
                }
            } else {
                KeyboardUtil.hideKeyboard(getView());
                searchView.clearFocus();
                // The callbacks run once the permission outcome is known; only the granted case
                // starts a call.
                permissionsDispatcher.showRecordWithPermissionCheck(this, new PermissionsDispatcher.RecordPermissionsResultListener() {
                    @Override
                    public void onRecordNeverAskAgain() {
                        String MICROPHONE_PERMISSION_ALERT_TEXT = getResources().getString(R.string.microphone_permission_alert_text);
                        // When the user chose never to be asked again, the only route is the app
                        // settings page, which the positive button opens.
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.microphone_permission_alert_title)
                                .setMessage(MICROPHONE_PERMISSION_ALERT_TEXT)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    // Go to app settings page to allow the permission
                                    permissionsDispatcher.openApplicationSettings();
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }

                    @Override
                    public void onRecordGranted(boolean denied) {
                        // Starts the voice call screen with the MAKE_VOICE_CALL action and the
                        // target user as an extra.
                        Intent intent = new Intent(getContext(), VoiceCallActivity.class);
                        intent.setAction("com.syrorio.behive.intent.action.MAKE_VOICE_CALL");
                        intent.putExtra("com.syrorio.behive.intent.extra.USER", user);
                        startActivity(intent);
                    }

                    @Override
                    public void onRecordDenied() {

                    }
                });
            }
        }
    }

    @Override
    public void onVideoCallClicked(User user) {
        if (isClickAllowed()) {
            if (presenter.userHasActivePagingSession()) {
                if (presenter.disableCallDuringPaging()) {
                    showDisabledVoiceAndVideoCallMessage();
                } else if (presenter.disableCallsDuringExternalPaging()) {
                    showDisabledVoiceAndVideoMessageFromExternalDevice();
                }

            } else {
                KeyboardUtil.hideKeyboard(getView());
                searchView.clearFocus();
                // Unlike the voice path, a grant here hands the user to presenter.startVideoCall
                // rather than opening a screen directly.
                permissionsDispatcher.showVideoCameraWithPermissionCheck(this, new PermissionsDispatcher.VideoPermissionResultListener() {
                    @Override
                    public void onVideoRecordNeverAskAgain() {
                        String VIDEO_PERMISSION_ALERT_TEXT = getResources().getString(R.string.video_call_permission_alert_text);
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.video_call_permission_alert_title)
                                .setMessage(VIDEO_PERMISSION_ALERT_TEXT)
                                .setPositiveButton(R.string.settings, (dialog, which) -> {
                                    // Go to app settings page to allow the permission
                                    permissionsDispatcher.openApplicationSettings();
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }

                    @Override
                    public void onVideoRecordGranted() {
                        presenter.startVideoCall(user);
                    }

                    @Override
                    public void onVideoPermisssionNeeded(boolean camera, boolean record) {
                        // A missing camera permission is reported first. The microphone dialog
                        // appears only if the camera is granted and recording is not, and if both
                        // are true, nothing is shown.
                        if (!camera) {
                            String CAMERA_PERMISSION_TEXT = getResources().getString(R.string.camera_permission_text);
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.only_camera_permission_alert_title)
                                    .setMessage(CAMERA_PERMISSION_TEXT)
                                    .setPositiveButton(R.string.settings, (dialog, which) -> {
                                        // Go to app settings page to allow the permission
                                        permissionsDispatcher.openApplicationSettings();
                                    })
                                    .setNegativeButton(R.string.cancel, null)
                                    .show();
                        } else if (!record) {
                            String MICROPHONE_PERMISSION_TEXT = getResources().getString(R.string.microphone_permission_text);
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.only_microphone_permission_alert_title)
                                    .setMessage(MICROPHONE_PERMISSION_TEXT)
                                    .setPositiveButton(R.string.settings, (dialog, which) -> {
                                        // Go to app settings page to allow the permission
                                        permissionsDispatcher.openApplicationSettings();
                                    })
                                    .setNegativeButton(R.string.cancel, null)
                                    .show();
                        }
                    }

                    @Override
                    public void onVideoRecordDenied() {

                    }
                });
            }
        }
    }

    @Override
    public void onInfoClicked(User user) {
        // Needs a host activity, cast to MainTabsActivity for its navigator. The keyboard and
        // search focus are cleared after the profile screen is requested.
        if (isClickAllowed() && getActivity() != null) {
            ((MainTabsActivity) getActivity()).getNavigator().openUserProfileScreen(user);
            KeyboardUtil.hideKeyboard(getView());
            searchView.clearFocus();
        }
    }
}
