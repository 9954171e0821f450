/*
 * Connects SendInvitationActivity's layout to its fields and handler methods. The constructor
 * looks up each required view, stores it in the activity's field and attaches click listeners plus
 * an email text watcher that call the activity's methods. Views that carry listeners are also kept
 * in fields of this class, so unbind can detach them later. unbind clears the activity's fields
 * and the listeners, and a second call throws.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.behive.R;

public class SendInvitationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private SendInvitationActivity target;

    /**
     * The email view and its watcher are kept together because removeTextChangedListener needs the
     * same watcher instance that was added.
     */
    private View view2131296635;
    private TextWatcher view2131296635TextWatcher;
    private View view2131297279;
    private View view2131297139;
    private View view2131296425;
    private View view2131296890;
    private View view2131296889;
    private View view2131296551;

    @UiThread
    public SendInvitationActivity_ViewBinding(SendInvitationActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendInvitationActivity_ViewBinding(final SendInvitationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or of another type; the quoted text
        // names the field in that error.
        target.emailLayout = Utils.findRequiredViewAsType(source,
                R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
        target.errorTv = Utils.findRequiredViewAsType(source,
                R.id.error_tv, "field 'errorTv'", TextView.class);
        // One lookup serves the field and both handlers, and the description string lists all
        // three for the error message.
        view = Utils.findRequiredView(source,
                R.id.email, "field 'email', method 'onEmailClicked', and method 'onEmailTextChanged'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
        view2131296635 = view;
        // The debouncing listener suppresses repeated clicks arriving in quick succession before
        // calling the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClicked();
            }
        });
        // Only onTextChanged is forwarded, so the activity sees every change to the text,
        // including ones made in code.
        view2131296635TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131296635TextWatcher);
        view = Utils.findRequiredView(source,
                R.id.user_role, "field 'userRole' and method 'onUserRoleClick'");
        target.userRole = Utils.castView(view, R.id.user_role, "field 'userRole'", EditText.class);
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserRoleClick();
            }
        });
        target.workspaceTv = Utils.findRequiredViewAsType(source,
                R.id.workspace_tv, "field 'workspaceTv'", TextView.class);
        view = Utils.findRequiredView(source,
                R.id.send_invitation, "field 'sendInvitation' and method 'onSendInvitationClick'");
        target.sendInvitation = Utils.castView(view, R.id.send_invitation, "field 'sendInvitation'", Button.class);
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendInvitationClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progress, "field 'progressBar'", ProgressBar.class);
        // back, manage_workspaces, manage_fl and container have no activity field; only the view
        // is kept here so its listener can be removed.
        view = Utils.findRequiredView(source,
                R.id.back, "method 'onBackClicked'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.manage_workspaces, "method 'onManageWorkspacesClick'");
        view2131296890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManageWorkspacesClick();
            }
        });
        // Both manage_workspaces and manage_fl route to the same onManageWorkspacesClick handler.
        view = Utils.findRequiredView(source,
                R.id.manage_fl, "method 'onManageWorkspacesClick'");
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManageWorkspacesClick();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.container, "method 'onContainerClicked'");
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainerClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendInvitationActivity target = this.target;
        // Guards against a second unbind, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from referring to views after unbinding.
        target.emailLayout = null;
        target.errorTv = null;
        target.email = null;
        target.userRole = null;
        target.workspaceTv = null;
        target.sendInvitation = null;
        target.progressBar = null;

        // Each stored view has its listener removed before its reference is dropped; the email
        // view also loses its text watcher.
        view2131296635.setOnClickListener(null);
        ((TextView) view2131296635).removeTextChangedListener(view2131296635TextWatcher);
        view2131296635TextWatcher = null;
        view2131296635 = null;
        view2131297279.setOnClickListener(null);
        view2131297279 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296890.setOnClickListener(null);
        view2131296890 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
