/*
 * Turns navigation commands into activity launches through the injected Context. Only Forward
 * commands are handled: the screen key picks the activity and the transition data supplies its
 * arguments. Any other command type, or an unknown key, does nothing. No navigation stack is kept,
 * so back and replace commands have no effect here.
 */
package com.syrorio.behive.common.navigator;

import android.content.Context;

import com.syrorio.behive.common.wizard.auth.AuthCompleteFlow;
import com.syrorio.behive.data.model.clean.invitation.Invitation;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

@Singleton
public class GlobalNavigator implements Navigator {
    private Context context;

    @Inject
    public GlobalNavigator(Context context) {
        this.context = context;
    }

    @Override
    public void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;

            // Keys are compared by calling equals on the screen key, so a Forward with a null key
            // throws here. A key is either an activity's TAG constant or a literal class name.
            if (forward.getScreenKey().equals(AuthActivity.TAG)) {
                Integer authScreenId = null;
                // Transition data is an optional Integer invite id or an AuthCompleteFlow. Any other type gives a null screen id.
                if (forward.getTransitionData() instanceof Integer) {
                    authScreenId = (Integer) (forward.getTransitionData());
                }

                // The auth flow starts at START unless an AuthCompleteFlow is passed.
                AuthCompleteFlow authCompleteFlow = forward.getTransitionData() instanceof AuthCompleteFlow ? (AuthCompleteFlow) forward.getTransitionData() : AuthCompleteFlow.START;
                context.startActivity(AuthActivity.getStartIntent(context, authScreenId, authCompleteFlow));
            } else if (forward.getScreenKey().equals(MainTabsActivity.TAG)) {
                context.startActivity(MainTabsActivity.getStartIntent(context));
            } else if (forward.getScreenKey().equals("WorkspaceMembersActivity")) {
                // Transition data must be a Workspace for this key: anything else fails the cast,
                // and null fails when the workspace id is read. Only the id and the emergency flag
                // are passed on.
                Workspace workspace = (Workspace) forward.getTransitionData();
                context.startActivity(WorkspaceMembersActivity.getStartIntent(context, workspace.getWorkspaceId(), workspace.isEmergency()));
            } else if (forward.getScreenKey().equals("SendInvitationActivity")) {
                // Needs no transition data; any that is passed is ignored.
                context.startActivity(SendInvitationActivity.getStartIntent(context));
            } else if (forward.getScreenKey().equals("EditWorkspaceActivity")) {
                // The whole Workspace object is handed to the edit screen, so the same non-null
                // Workspace precondition holds.
                Workspace workspace = (Workspace) forward.getTransitionData();
                context.startActivity(EditWorkspaceActivity.getStartIntent(context, workspace));
            } else if (forward.getScreenKey().equals("InvitationDetailsActivity")) {
                // Requires an Invitation as transition data, which is passed on unchanged.
                Invitation invitation = (Invitation) forward.getTransitionData();
                context.startActivity(InvitationDetailsActivity.getStartIntent(context, invitation));
            } else if (forward.getScreenKey().equals(SplashActivity.TAG)) {
                context.startActivity(SplashActivity.getStartIntent(context));
            }
        }
    }
}
