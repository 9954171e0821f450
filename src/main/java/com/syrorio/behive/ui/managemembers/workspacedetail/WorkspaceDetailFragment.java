/*
 * Shows the detail screen of one workspace, which is passed in as a Parcelable argument. Most user
 * actions (mute, favorite, members, edit, leave, delete, call, safety status) go to
 * WorkspaceDetailPresenter, which answers through the WorkspaceDetailView methods to update
 * buttons, progress bars and dialogs. Moxy creates the presenter through
 * provideWorkspaceDetailPresenter, and onCreate injects the permissions dispatcher from the same
 * main-tabs component. Calls pass a microphone permission check with this fragment as listener; a
 * grant hands control to the presenter, and startVoiceCall runs a second check before launching
 * the call screen.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.res.SafetyGetStatusRes;
import com.syrorio.behive.data.permission.PermissionsDispatcher;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.conversation.call.VoiceCallActivity;

import javax.inject.Inject;

public class WorkspaceDetailFragment extends BaseFragment
        implements WorkspaceDetailView, PermissionsDispatcher.RecordPermissionsResultListener{

    public static final String TAG = WorkspaceDetailFragment.class.getSimpleName();
    /**
     * newInstance writes the workspace under this key and getWorkspace reads it back, so both must
     * use the same constant.
     */
    private static final String WORKSPACE_DETAIL_KEY = "workspace_detail_key";

    @InjectPresenter
    WorkspaceDetailPresenter presenter;

    @Inject
    PermissionsDispatcher permissionsDispatcher;

    @BindView(R.id.loading_view)
    ProgressBar progressBar;

    @BindView(R.id.action_mute)
    Button mute;

    @BindView(R.id.action_favorite)
    Button favorite;

    @BindView(R.id.leave_or_delete_layout)
    LinearLayout leaveOrdelete;

    @BindView(R.id.action_edit)
    Button edit;

    @BindView(R.id.action_members)
    Button members;

    @BindView(R.id.fav_progress)
    ProgressBar favProgress;

    @BindView(R.id.mute_progress)
    ProgressBar muteProgress;

    /**
     * Lives in the host activity's layout, not this fragment's, and is looked up again on each
     * showLimitIsFullNotification call.
     */
    private ViewGroup notificationArea;
    private TextView limitedFavoriteTv;

    /**
     * Android restores the arguments Bundle when the fragment is recreated, so the workspace
     * survives recreation; getArguments in getWorkspace relies on this method having been used.
     */
    public static WorkspaceDetailFragment newInstance(Workspace workspace) {
        WorkspaceDetailFragment fragment = new WorkspaceDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(WORKSPACE_DETAIL_KEY, workspace);
        fragment.setArguments(arguments);
        return fragment;
    }

    @ProvidePresenter
    WorkspaceDetailPresenter provideWorkspaceDetailPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideWorkspaceDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills permissionsDispatcher and, through the members injector, BaseFragment's user
        // interactor before any view or click handler exists.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_workspace_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The return value is dropped; the call is made so that presenter.initWorkspace runs. Each
        // later getWorkspace call here re-reads the argument and initialises the presenter again.
        getWorkspace();
        // Sets the starting icon and label; afterwards the presenter switches them through the
        // same mutedWorkspace and unMutedWorkspace methods.
        if(getWorkspace().isMuted())
            mutedWorkspace();
        else
            unMutedWorkspace();

        if(getWorkspace().isFavorite())
            favoriteWorkspace();
        else
            unFavoriteWorkspace();

        // The singular label applies only to exactly one member; 0 or 2 and above both show
        // "Members".
        if(getWorkspace().getMembersCount() == 1)
            members.setText("Member");
        else
            members.setText("Members");
    }

    /**
     * Reads the workspace from the arguments and, on every call, passes it to
     * presenter.initWorkspace. It needs arguments from newInstance, or getArguments is null, and
     * it needs the presenter to be bound already.
     */
    public Workspace getWorkspace(){
        Workspace workspace = getArguments().getParcelable(WORKSPACE_DETAIL_KEY);
        presenter.initWorkspace(workspace);
        return workspace;
    }

    /**
     * Goes through the dispatcher only when RECORD_AUDIO is already granted, passing the host
     * activity and this fragment as listener. Otherwise nothing happens, and no request is shown
     * to the user.
     */
    private void initPttAudioPermission() {
        int permission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            permissionsDispatcher.showRecordWithPermissionCheck((AppCompatActivity) getActivity(),
                    this);
        }
    }

    private void showDeleteWorkspaceConfirmation() {
        // Only the positive button reaches the presenter; the null listener on cancel just
        // dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete_workspace_confirmation_title)
                .setMessage(R.string.delete_workspace_confirmation_message)
                .setPositiveButton(R.string.delete_bt, (di, i) -> presenter.handleDeleteAction())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showLeaveWorkspaceConfirmation() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.leave_workspace_confirmation_message)
                .setPositiveButton(R.string.leave, (di, i) -> presenter.handleLeaveWorkspaceAction())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The safety dialog's option listeners call these three wrappers, and each forwards straight
     * to the matching presenter state.
     */
    public void setSafeState() {
        presenter.setSafeState();
    }

    public void setModerateEmergencyState() {
        presenter.setModerateEmergencyState();
    }

    public void setExtremeEmergencyState() {
        presenter.setExtremeEmergencyState();
    }

    @OnClick(R.id.action_leave)
    void onLeaveWorkspaceClick() {
        showLeaveWorkspaceConfirmation();
    }

    @OnClick(R.id.action_call)
    void onCallClick() {


        // During an active paging session the call is blocked, and the message depends on which
        // presenter flag is true; if neither is, the tap does nothing. Outside paging, the check
        // uses this fragment as listener, so a grant reaches onRecordGranted.
        if (presenter.userHasActivePagingSession()) {

            // Internal paging is tested first, so when both flags are true only the in-app paging
            // message is shown.
            if (presenter.disableCallDuringPaging()) {

                showDisabledVoiceAndVideoCallMessage();
            } else if (presenter.disableCallsDuringExternalPaging()) {
                showDisabledVoiceAndVideoMessageFromExternalDevice();
            }
        }else {
            permissionsDispatcher.showRecordWithPermissionCheck(this,
                    this);
        }
    }

    @OnClick(R.id.action_delete)
    void onDeleteWorkspaceClick() {
        showDeleteWorkspaceConfirmation();
    }

    @OnClick(R.id.action_members)
    void onShowMembersClick() {
        // Proceeds only when the base class's isClickAllowed() returns true.
        if (isClickAllowed())
        presenter.showWorkspaceMembers();
    }

    @OnClick(R.id.action_edit)
    void onEditWorkspaceClick() {
        if (isClickAllowed())
        presenter.editWorkspace();
    }

    @OnClick(R.id.action_mute)
    void onMuteWorkspaceClick() {
        presenter.handleMuteWorkspaceClick();
    }

    @OnClick(R.id.action_favorite)
    void onFavoriteWorkspaceClick() {
        presenter.handleFavoriteWorkspaceClick();
    }

    /**
     * Builds a dialog with three safety options and puts a check icon next to the current status
     * from the presenter: 1 safe, 2 moderate, 3 extreme. A null status clears all three icons; any
     * other id leaves the icons as the layout defines them. Tapping an option sets that state and
     * closes the dialog.
     */
    void onSafetyClick(Workspace workspace){

        // create() is called first so setView can attach the custom layout and each option
        // listener can cancel this same dialog instance.
        android.app.AlertDialog thumbDialog = new android.app.AlertDialog.Builder(getContext()).create();
        View content = getLayoutInflater().inflate(R.layout.custom_safety_layout, null);
        thumbDialog.setView(content);
        TextView textServer = content.findViewById(R.id.safe);
        TextView textRoute = content.findViewById(R.id.moderate_emergency);
        TextView textAddress = content.findViewById(R.id.extreme_emergency);
        // Looked up by workspace id; null means the presenter has no status, which takes the else
        // branch below.
        SafetyGetStatusRes safetyGetStatusRes = presenter.getSafetyItems(workspace.getWorkspaceId());
        if (safetyGetStatusRes != null) {
            // Example: status 2 puts the check on the moderate row and clears the safe and extreme
            // rows.
            switch (safetyGetStatusRes.getStatusId()) {
                case 1:
                    // The arguments are left, top, right, bottom, so the check sits at the end of
                    // the text; 0 removes a drawable.
                    textServer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    textRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 2:
                    textServer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    textAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case 3:
                    textServer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    textAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_safety_check, 0);
                    break;
            }
        } else {
            textServer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textRoute.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        textServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSafeState();
                // Cancelling after the state call closes the dialog whichever option was chosen.
                thumbDialog.cancel();
            }
        });

        textRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setModerateEmergencyState();
                thumbDialog.cancel();
            }
        });

        textAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setExtremeEmergencyState();
                thumbDialog.cancel();
            }
        });

        thumbDialog.show();
    }
    @OnClick(R.id.action_safety)
    void onSafetySettingsClick() {
        // getWorkspace also re-initialises the presenter with the argument workspace before the
        // safety lookup.
        onSafetyClick(getWorkspace());
    }

    @Override
    public void showFavoriteLimitError() {
        // The banner goes into the host activity, so nothing is shown once the fragment is
        // detached.
        if (getActivity() != null)
            showLimitIsFullNotification();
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
    public void showSafetyStatusChangedConfirmation() {
        new android.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.notification_sent)
                .setMessage(R.string.safety_alert_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result also goes to the dispatcher, so it sees the outcome of checks it started
        // through this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void startVoiceCall(Workspace workspace) {
        if (isClickAllowed())
        permissionsDispatcher.showRecordWithPermissionCheck(this,
                new PermissionsDispatcher.RecordPermissionsResultListener() {
            @Override
            public void onRecordNeverAskAgain() {
                String alertText = getResources().getString(R.string.microphone_permission_alert_text);
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.microphone_permission_alert_title)
                        .setMessage(alertText)
                        .setPositiveButton(R.string.settings,
                                (di, i) -> permissionsDispatcher.openApplicationSettings())
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onRecordDenied() {
            }

            @Override
            public void onRecordGranted(boolean once) {

                Intent intent = new Intent(getContext(), VoiceCallActivity.class);
                // The action and extra key tell VoiceCallActivity that this is a group call and
                // which workspace to use.
                intent.setAction("com.syrorio.behive.intent.action.MAKE_GROUP_CALL");
                intent.putExtra("com.syrorio.behive.intent.extra.WORKSPACE", workspace);
                startActivity(intent);
            }
        });
    }

    @Override
    public void mutedWorkspace() {
        // When muted the button shows the unmute icon and label, so it always names the action a
        // tap would perform.
        mute.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_workspace_detail_unmute, 0,0);
        mute.setText("Unmute");
    }

    @Override
    public void unMutedWorkspace() {
        mute.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_workspace_detail_mute, 0,0);
        mute.setText("Mute");
    }

    @Override
    public void favoriteWorkspace() {
        favorite.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.ic_workspace_detail_favorite_filled, 0,0);
    }

    @Override
    public void unFavoriteWorkspace() {
        favorite.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.ic_workspace_detail_favorite, 0,0);
    }

    @Override
    public void setUserMode() {
        // Hides leave/delete and edit; nothing in this class makes them visible again.
        leaveOrdelete.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
    }

    @Override
    public void showFavoriteProgress() {
        favProgress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space so the layout doesn't shift while the progress bar
        // replaces it; hideFavoriteProgress restores it.
        favorite.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideFavoriteProgress() {
        favProgress.setVisibility(View.GONE);
        favorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMuteProgress() {
        muteProgress.setVisibility(View.VISIBLE);
        mute.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideMuteProgress() {
        muteProgress.setVisibility(View.GONE);
        mute.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLeaveWorkspaceError() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.leave_workspace_not_allowed_title)
                .setMessage(R.string.leave_workspace_not_allowed_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @OnClick(R.id.back)
    public void onBackClicked(){
        // A detached fragment has no activity, so the back action is skipped.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onRecordDenied() {
    }

    @Override
    public void onRecordNeverAskAgain() {
        String alertText = getResources().getString(R.string.microphone_permission_alert_text);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.microphone_permission_alert_title)
                .setMessage(alertText)
                .setPositiveButton(R.string.settings,
                        (di, i) -> permissionsDispatcher.openApplicationSettings())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onRecordGranted(boolean once) {
        // This grant comes from the call button, and control passes to the presenter instead of
        // starting the call here.
        presenter.handleVoiceCallClick();
    }

    /**
     * Shows a short banner in the activity's notification area. It returns early if the activity
     * or area is missing, or if a banner is already there, so repeated limit errors don't stack.
     */
    public void showLimitIsFullNotification() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        notificationArea = (ViewGroup) activity.findViewById(R.id.notification_area);

        if (notificationArea == null || notificationArea.findViewById(R.id.fav_limit) != null) {
            return;
        }

        // Clears whatever else is in the shared area before the banner is inflated into it.
        this.notificationArea.removeAllViews();

        getLayoutInflater().inflate(R.layout.favorite_limit_layout, notificationArea, true);
        limitedFavoriteTv = (TextView) this.notificationArea.findViewById(R.id.fav_limit);

        limitedFavoriteTv.setText("You reached the limit of 10 favorites");
        // The banner removes itself after 2000 ms, which is 2 seconds, posted on the banner's own
        // view.
        limitedFavoriteTv.postDelayed(()->notificationArea.removeView(limitedFavoriteTv), 2000);
    }

    /**
     * "OK" cancels the dialog; unlike the other dialogs, this one and the external-device one
     * below have no title.
     */
    private void showDisabledVoiceAndVideoCallMessage() {

        String inCallAlertText = getResources().getString(R.string.disabled_call_text_from_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(inCallAlertText)
                .setPositiveButton("OK", (di, i) -> di.cancel())
                .show();
    }

    private void showDisabledVoiceAndVideoMessageFromExternalDevice() {

        String inCallFromExternalPageAlertText = getResources().getString(R.string.disabled_call_text_from_external_device_paging);
        new AlertDialog.Builder(getContext())
                .setMessage(inCallFromExternalPageAlertText)
                .setPositiveButton("OK", (di, i) -> di.cancel())
                .show();
    }
}
