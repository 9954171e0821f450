/*
 * Screen where the user types an email, picks a role from a dialog, picks workspaces on a separate
 * screen, then sends an invitation. Every input event is forwarded to SendInvitationPresenter,
 * which holds the form state and decides what to show. The presenter answers through the
 * SendInvitationView methods here: they swap the button for a progress bar, set or clear the one
 * error slot on the email layout, update the workspace summary line and close the screen. Both
 * injection and the presenter come from ComponentManager's branch component, which is cleared when
 * the activity is destroyed.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacesActivity;
import com.syrorio.behive.util.KeyboardUtil;
import com.syrorio.behive.util.ViewUtil;

public class SendInvitationActivity extends BaseActivity implements SendInvitationView {

    public static final String TAG = "SendInvitationActivity";

    @InjectPresenter
    SendInvitationPresenter presenter;

    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.user_role)
    EditText userRole;
    @BindView(R.id.workspace_tv)
    TextView workspaceTv;
    @BindView(R.id.send_invitation)
    Button sendInvitation;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invitation);

        // Injects from the same branch component that provideSendInvitationPresenter later uses,
        // so both must be available while the activity lives.
        ComponentManager.getInstance().getBranchComponent().inject(this);

        // Sets the default summary before any workspace list arrives; the presenter shows the same
        // text when only one workspace comes back.
        setWorkspaceText("Emergency.");

        // Pressing Done clears focus, hides the keyboard and submits through the same presenter
        // call as the send button; returning true consumes every editor action, not only Done.
        email.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewUtil.cancelEditTextFocus(email);
                KeyboardUtil.hideKeyboard(email);

                presenter.handleSendInvitation();
            }

            return true;
        });
    }

    @ProvidePresenter
    SendInvitationPresenter provideSendInvitationPresenter() {
        return ComponentManager.getInstance().getBranchComponent().provideSendInvitationPresenter();
    }

    @OnTextChanged(R.id.email)
    void onEmailTextChanged(CharSequence text) {
        // Reads the field's current text instead of the passed sequence; the presenter stores it
        // and clears all three email errors on every edit.
        presenter.handleEmailChange(email.getText().toString());
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        super.onBackPressed();

        // Focus and keyboard are cleared after leaving the screen, the same steps back() takes
        // after a successful send.
        ViewUtil.cancelEditTextFocus(email);
        KeyboardUtil.hideKeyboard(email);
    }

    @OnClick(R.id.user_role)
    void onUserRoleClick() {
        // The item index is both the label lookup and the presenter's role id; for example picking
        // index 1 writes that label into the field and sets both role codes to 4.
        new AlertDialog.Builder(this)
                .setItems(R.array.send_invitation_roles, (dialog, which) -> {
                    String[] roles = getResources().getStringArray(R.array.send_invitation_roles);
                    userRole.setText(roles[which]);

                    presenter.handleRoleChange(which);
                })
                .show();
    }

    @OnClick({R.id.manage_workspaces, R.id.manage_fl})
    void onManageWorkspacesClick() {
        // The workspace picker opens only when isClickAllowed() returns true.
        if (isClickAllowed()) {
            // The current selection goes out as a copy so the picker starts from it; no result is
            // read here, the new list reaches the presenter through its bus subscription.
            Intent intent = new Intent(this, AddWorkspacesActivity.class);
            intent.putExtra("show_all_workspaces", true);
            intent.putParcelableArrayListExtra("workspaces_id_key",
                    presenter.getSelectedWorkspaces());
            startActivity(intent);
        }
    }

    @OnClick(R.id.send_invitation)
    void onSendInvitationClick() {
        presenter.handleSendInvitation();
    }

    @OnClick(R.id.email)
    void onEmailClicked() {
        ViewUtil.setEditTextFocus(email);
        KeyboardUtil.showKeyboard(email);
    }

    @OnClick(R.id.container)
    void onContainerClicked() {
        ViewUtil.cancelEditTextsFocus(email);
        KeyboardUtil.hideKeyboard(email);
    }

    @Override
    public void showWorkspaceListText(String text) {
        setWorkspaceText(text);
    }

    @Override
    public void back() {
        // Called by the presenter once the invitation has been sent and published on the bus.
        onBackPressed();

        ViewUtil.cancelEditTextsFocus(email);
        KeyboardUtil.hideKeyboard(email);
    }

    @Override
    public void showProgress() {
        // Hiding the send button while the progress bar shows keeps it from being pressed again
        // during the request; hideProgress reverses both.
        sendInvitation.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        sendInvitation.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInvalidEmailError() {
        // All three hide methods write the same error slot on emailLayout, so each one clears
        // whichever error is showing, not only its own.
        emailLayout.setError("");
    }

    @Override
    public void showEmailIsAlreadySentError() {
        emailLayout.setError(getResources().getString(R.string.email_is_sent));
    }

    @Override
    public void hideEmailIsAlreadySentError() {
        emailLayout.setError("");
    }

    @Override
    public void showFieldsAreEmptyError() {
        emailLayout.setError(getResources().getString(R.string.empty_field_error));
    }

    @Override
    public void hideFeildsAreEmptyError() {
        emailLayout.setError("");
    }

    @Override
    public void showInvalidEmailError() {
        emailLayout.setError(getResources().getString(R.string.incorrect_email));
    }

    /**
     * Joins the label string, a space and the workspace text, each given the same fixed color
     * span; for example "Emergency and 2 other workspaces." follows the label.
     */
    private void setWorkspaceText(String workspaces) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable label = new SpannableString(
                getString(R.string.send_invitation_workspace_text));
        label.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")),
                0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable spannableWorkspace = new SpannableString(workspaces);
        spannableWorkspace.setSpan(new ForegroundColorSpan(Color.parseColor("#9b9b9b")),
                0, workspaces.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(label);
        builder.append(" ");
        builder.append(spannableWorkspace);
        workspaceTv.setText(builder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the branch component that supplied both injection and the presenter.
        ComponentManager.getInstance().clearBranchComponent();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such as an
     * application context.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SendInvitationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
