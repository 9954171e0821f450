/*
 * Shows one pending invitation and lets the user change its role, pick workspaces, resend it or
 * cancel it. onCreate sets the layout, injects the activity from the branch component and passes
 * the invitation from the Intent to the presenter. Click handlers forward each user choice to that
 * presenter. The InvitationDetailsView methods switch the screen between the loading and content
 * states, show the action-button progress, fill in the invitation fields and workspace text, and
 * open result dialogs. onDestroy clears the branch component that onCreate and the presenter
 * provider both read.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.user.UserType;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacesActivity;

public class InvitationDetailsActivity extends BaseActivity implements InvitationDetailsView {

    /**
     * getStartIntent stores the Invitation under this key and onCreate reads it back with the same
     * key.
     */
    public static final String EXTRA_INVITATION = "com.syrorio.behive.intent.extra.INVITATION";
    public static final String TAG = InvitationDetailsActivity.class.getSimpleName();

    /**
     * Set by the Moxy presenter binder through provideSendInvitationPresenter; the members
     * injector only supplies the bus.
     */
    @InjectPresenter
    InvitationDetailsPresenter presenter;

    @BindView(R.id.email)
    TextView email;

    @BindView(R.id.user_role)
    TextView userRole;

    @BindView(R.id.workspace_tv)
    TextView workspaceTv;

    @BindView(R.id.progress)
    ProgressBar loadingBar;

    @BindView(R.id.content_loading)
    ProgressBar contentLoadingBar;

    @BindView(R.id.content)
    ViewGroup content;

    @BindView(R.id.action_buttons_layout)
    ViewGroup actionButtonsLayout;

    /**
     * Milliseconds that must pass between taps before isClickAllowed lets a tap through.
     */
    private static final long MIN_CLICK_INTERVAL = 600;
    /**
     * Uptime of the last tap seen by isClickAllowed. It starts at 0, so the first tap passes once
     * the device has been up longer than MIN_CLICK_INTERVAL.
     */
    private long mLastClickTime;

    @ProvidePresenter
    InvitationDetailsPresenter provideSendInvitationPresenter() {
        return ComponentManager.getInstance().getBranchComponent().provideInvitationDetailsPresenter();
    }

    @OnClick({R.id.choose_user_layout, R.id.user_role})
    void onUserRoleClick() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(R.array.send_invitation_roles, (dialog1, which) -> {
                    // The tapped index both picks the label from send_invitation_roles and goes to
                    // handleRoleChange, so the order of that array must match the order of indexes
                    // the presenter handles.
                    String role = getResources().getStringArray(R.array.send_invitation_roles)[which];
                    userRole.setText(role);
                    presenter.handleRoleChange(which);
                })
                .show();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    public void back() {
        onBackPressed();
    }

    @OnClick({R.id.manage_workspaces, R.id.manage_fl})
    void onManageWorkspacesClick() {

        // A tap within 600 ms of the previous tap on either workspace view is dropped. Example:
        // taps at 1000 and 1400 ms give 400, which is rejected; a third tap at 2100 ms gives 700,
        // which is allowed.
        if (isClickAllowed()) {
            Intent intent = new Intent(this, AddWorkspacesActivity.class);
            intent.putExtra("show_all_workspaces", true);
            // show_all_workspaces and workspaces_id_key are literal keys, so the receiving
            // activity must read them under exactly these names.
            intent.putParcelableArrayListExtra("workspaces_id_key", presenter.getSelectedWorkspaces());
            startActivity(intent);
        }
    }

    @OnClick(R.id.cancel_invitation)
    void onCancelInvitationClick() {
        // handleCancelInvitation runs only after the user picks yes; no just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.cancel_invitation_confiration_message)
                .setPositiveButton(R.string.yes, ((dialog1, which) -> presenter.handleCancelInvitation()))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.resend_invitation)
    void onResendButtonClick() {
        presenter.handleResendInvitation();
    }

    @Override
    public void showProgress() {
        // The action buttons are hidden while the progress bar shows, so resend and cancel cannot
        // be tapped during a request; hideProgress reverses both changes.
        actionButtonsLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loadingBar.setVisibility(View.GONE);
        actionButtonsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Toggles the whole content group against its own loading bar, separately from the
        // action-button progress handled by showProgress.
        contentLoadingBar.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentLoadingBar.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWorkspaceListText(String text) {
        setWorkspaceText(text);
    }

    @Override
    public void showInvitation(Invitation invitation) {
        email.setText(invitation.getEmail());
        // Uses the same UserType lookup as the list row, so the role label matches between the
        // list and this screen.
        UserType type = UserType.getTypeById(invitation.getBranchRoleId());
        userRole.setText(type.getText());
    }

    @Override
    public void showInvitationUpdatedMessage() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.invitation_updated_alert_title)
                .setMessage(R.string.invitation_updated_alert_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showInvitationAcceptedMessage() {
        // Not cancelable, so the only way out is OK, which leaves the screen through back(); the
        // deleted dialog below works the same way.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.invitation_accepted_alert_title)
                .setMessage(R.string.invitation_accepted_alert_message)
                .setPositiveButton(R.string.ok, (dialog1, which) -> back())
                .show();
    }

    @Override
    public void showInvitationDeletedMessage() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.invitation_deleted_alert_title)
                .setMessage(R.string.invitation_deleted_alert_message)
                .setPositiveButton(R.string.ok, (dialog1, which) -> back())
                .show();
    }

    /**
     * Joins the fixed phrase, one space and text, with the phrase and text each coloured by a
     * #9b9b9b span. Example: text "3 workspaces" gives "New member will automatically join 3
     * workspaces".
     */
    private void setWorkspaceText(String text) {
        SpannableStringBuilder textColoredInOneWord = new SpannableStringBuilder();

        Spannable spanAutoJoin = new SpannableString("New member will automatically join");
        spanAutoJoin.setSpan(
                new ForegroundColorSpan(Color.parseColor("#9b9b9b")),
                0,
                spanAutoJoin.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        Spannable spanWorkspaceCount = new SpannableString(text);
        spanWorkspaceCount.setSpan(
                new ForegroundColorSpan(Color.parseColor("#9b9b9b")),
                0,
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        textColoredInOneWord.append(spanAutoJoin);
        // The space carries no span, so it keeps the TextView's default colour.
        textColoredInOneWord.append(" ");
        textColoredInOneWord.append(spanWorkspaceCount);


        workspaceTv.setText(textColoredInOneWord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared branch component once this screen is destroyed.
        ComponentManager.getInstance().clearBranchComponent();
    }

    @Override
    protected boolean isClickAllowed() {
        // uptimeMillis does not follow changes to the wall clock, so setting the system time
        // cannot skew the interval.
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is stored before the comparison, so a rejected tap still restarts the interval.
        mLastClickTime = currentClickTime;

        // The comparison is strict, so a tap exactly 600 ms after the previous one is rejected.
        return (elapsedTime > MIN_CLICK_INTERVAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_details);
        ComponentManager.getInstance()
                .getBranchComponent()
                .inject(this);
        // getParcelableExtra gives null when the Intent lacks the extra, and that null goes to
        // initInvitation unchanged.
        Invitation invitation = getIntent().getParcelableExtra(EXTRA_INVITATION);

        presenter.initInvitation(invitation);
    }

    public static Intent getStartIntent(Context context, Invitation invitation) {
        Intent intent = new Intent(context, InvitationDetailsActivity.class);
        intent.putExtra(EXTRA_INVITATION, invitation);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
