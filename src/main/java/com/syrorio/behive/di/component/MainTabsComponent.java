/*
 * Declares the largest Dagger subcomponent, covering the main tabs activity and the screens
 * reached from it. These are tasks, workspaces, members and invitations, requests, company
 * creation and joining, profile, settings, external push-to-talk and panic devices, location
 * selection and the message list. It has one module of its own, MainTabsModule, and inherits every
 * binding of the root AppComponent. ComponentManager creates it through
 * AppComponent.plus(MainTabsModule) and keeps it until clearMainTabsComponent. Screens and
 * services injected from one instance therefore share its @PreMainTabs objects.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.common.location.GeofenceTransitionsService;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.di.scope.PreMainTabs;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.favourite.FavouritePresenter;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.location.SelectLocationPresenter;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.SettingsPresenter;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.tasks.TasksPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.ui.workspace.WorkspacePresenter;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter;

import dagger.Subcomponent;

@PreMainTabs
@Subcomponent(modules = {MainTabsModule.class})
public interface MainTabsComponent {

    // Each provide method exposes a presenter so a screen can obtain it by calling the component
    // instead of having it field-injected. The presenter's constructor arguments come from
    // MainTabsModule or the parent modules.
    MainTabsPresenter provideMainTabsPresenter();
    // Two calls on the same instance return one object only if the binding is @PreMainTabs-scoped.
    // After clearMainTabsComponent and a new getMainTabsComponent, even a scoped presenter is
    // created anew.
    TasksPresenter provideTasksPresenter();
    CreateTaskPresenter provideCreateTaskPresenter();
    EditTaskPresenter provideEditTaskPresenter();
    FilterPresenter provideFilterPresenter();
    WorkspacePresenter provideWorkspacePresenter();
    WorkspaceDetailPresenter provideWorkspaceDetailPresenter();
    UserProfilePresenter provideUserProfilePresenter();
    AddWorkspacePresenter provideAddWorkspacePresenter();
    InvitationPresenter provideInvitationPresenter();
    AddFavoriteWorkspacePresenter provideAddFavoriteWorkspacePresenter();
    AddFavoriteMemberPresenter provideAddFavoriteMemberPresenter();
    AddMembersPresenter provideAddMembersPresenter();
    CreateWorkspacePresenter provideCreateWorkspacePresenter();
    // These manage-members presenters live in this graph, while the invitation details and send
    // invitation presenters live in BranchComponent. The two groups never share @PreMainTabs
    // objects.
    ManageMembersPresenter provideManageMembersPresenter();
    ContactsPresenter provideContactsPresenter();
    MyProfilePresenter provideMyProfilePresenter();
    NotDisturbPresenter provideNotDisturbPresenter();
    // Dagger keys provision methods by return type, not by name, so this yields a
    // SettingsPresenter.
    SettingsPresenter provideSettingsFragment();
    SafetySettingsPresenter provideSafetySettingsPresenter();
    VerifyEmailPresenter provideVerifyEmailPresenter();
    ChangePasswordPresenter provideChangePasswordPresenter();
    // ChooseContactPresenter is both provided here and accepted by inject(ChooseContactPresenter),
    // so an instance built outside the graph can still get its @Inject members filled.
    ChooseContactPresenter provideChooseContactsPresenter();
    FavouritePresenter provideFavouritePresenter();
    // These come from the maintabs.creatorjoincompany packages and are different types from the
    // company presenters in AuthComponent, which sit under their own @PerAuth scope.
    CreateCompPresenter provideCreateCompPresenter();
    JoinCompPresenter provideJoinCompPresenter();
    CompanyCreateOrJoinPresenter provideCompanyCreateOrJoinPresenter();
    // As with every provision method, the return type decides the binding, so this yields a
    // SelectLocationPresenter.
    SelectLocationPresenter provideEditWorkspacePresenter();
    RequestPresenter provideRequestPresenter();
    RequestDetailPresenter provideRequestDetailPresenter();
    CancelRequestPresenter provideCancelRequestPresenter();
    MessageListPresenter provideMessageListPresenter();
    EditProfilePresenter provideEditProfilePresenter();
    // The three external device presenters come from the same instance, so any @PreMainTabs object
    // they depend on is shared among them.
    ExternalPttDeviceSettingsPresenter provideWirelessDeviceSettingsPresenter();
    PttSettingsPresenter providePttSettingsPresenter();
    PanicDeviceSettingsPresenter providePanicDeviceSettingsPresenter();
    EditCompanyPresenter provideEditCompanyPresenter();
    AboutCompanyPresenter provideAboutCompanyPresenter();

    // Each inject fills @Inject members of objects that Android or an adapter constructs, which
    // Dagger cannot create itself. Only members declared on the parameter's type and its
    // supertypes are filled.
    void inject(MainTabsActivity activity);
    void inject(TasksFragment fragment);
    void inject(CreateTaskFragment fragment);
    void inject(EditTaskFragment fragment);
    void inject(FilterFragment fragment);
    void inject(WorkspaceFragment fragment);
    void inject(WorkspaceDetailFragment fragment);
    void inject(UserProfileFragment fragment);
    void inject(AddWorkspaceFragment fragment);
    void inject(InvitationFragment fragment);
    void inject(AddFavoriteWorkspaceFragment fragment);
    void inject(AddFavoriteMemberFragment fragment);
    void inject(AddMembersFragment fragment);
    void inject(CreateWorkspaceFragment fragment);
    void inject(ManageMembersFragment fragment);
    void inject(ContactsFragment fragment);
    void inject(MyProfileFragment fragment);
    void inject(NotDisturbFragment fragment);
    void inject(SettingsFragment fragment);
    void inject(SafetySettingsFragment fragment);
    void inject(VerifyEmailFragment fragment);
    void inject(ChangePasswordFragment fragment);
    // Fills members of a presenter instance passed in, whether it came from
    // provideChooseContactsPresenter or was constructed elsewhere.
    void inject(ChooseContactPresenter presenter);
    void inject(PttSettingsFragment fragment);
    void inject(ExternalPttDeviceSettingsFragment fragment);
    void inject(FavouriteFragment fragment);
    // MultipleCompViewHolder is nested in MultipleCompAdapter. Whatever creates these holders must
    // hold a MainTabsComponent to inject each one.
    void inject(MultipleCompAdapter.MultipleCompViewHolder viewHolder);
    void inject(CreateCompFragment fragment);
    void inject(JoinCompFragment fragment);
    void inject(CompanyCreateOrJoinFragment fragment);
    void inject(SelectLocationActivity activity);
    void inject(RequestFragment fragment);
    void inject(RequestDetailFragment fragment);
    void inject(CancelRequestFragment fragment);
    void inject(MessageListFragment fragment);
    void inject(EditProfileFragment fragment);
    // The holder is injected here, while the enclosing ContactsAdapter is injected by
    // CommunicationComponent.
    void inject(ContactsAdapter.ContactsViewHolder viewHolder);
    void inject(PanicDeviceSettingsFragment fragment);
    void inject(EditCompanyFragment fragment);
    void inject(AboutCompanyFragment fragment);
    // A service injected after clearMainTabsComponent and a new getMainTabsComponent gets new
    // scoped objects, not those held by screens injected earlier.
    void inject(GeofenceTransitionsService service);
    void inject(PagingService service);
}
