/*
 * Declares a Dagger subcomponent for workspace editing, workspace members and invitation screens.
 * AppComponent.plus(WorkspaceModule) builds it and ComponentManager caches it. It provides the
 * screens' presenters and injects the four activities.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.di.module.NetworkModule;
import com.syrorio.behive.di.module.WorkspaceModule;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter;

import dagger.Subcomponent;

@PreMainTabs
@Subcomponent(modules = {WorkspaceModule.class, NetworkModule.class})
public interface BranchComponent {

    SendInvitationPresenter provideSendInvitationPresenter();
    EditWorkspacePresenter provideEditWorkspacePresenter();
    WorkspaceMembersPresenter provideWorkspaceMembersPresenter();
    InvitationDetailsPresenter provideInvitationDetailsPresenter();

    void inject(SendInvitationActivity activity);
    void inject(EditWorkspaceActivity activity);
    void inject(WorkspaceMembersActivity activity);
    void inject(InvitationDetailsActivity activity);
}
