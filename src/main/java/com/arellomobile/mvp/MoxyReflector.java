/*
 * Maps classes to the helper objects that the MVP library looks up at run time, and fills those
 * maps once in a static initializer that three static getters then only read. Presenter classes
 * map to one view-state provider each, view classes (activities and fragments) map to an ordered
 * list of presenter binders, and strategy classes map to one shared instance. Each getter is a
 * plain HashMap get on the exact Class object, so unlisted classes, subclasses of listed ones and
 * null all return null, and the caller decides what to do next. Only the static block writes to
 * the maps, so their contents stay fixed once the class is initialized.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.syrorio.behive.ui.authorization.AuthActivity;
import com.syrorio.behive.ui.authorization.AuthActivity$$PresentersBinder;
import com.syrorio.behive.ui.authorization.AuthPresenter;
import com.syrorio.behive.ui.authorization.AuthPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter;
import com.syrorio.behive.ui.authorization.companycodeverify.CompCodeVerifyPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter;
import com.syrorio.behive.ui.authorization.createcompany.CreateCompanyPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter;
import com.syrorio.behive.ui.authorization.createorjoin.CreateOrJoinPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter;
import com.syrorio.behive.ui.authorization.createpassword.CreatePassPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment;
import com.syrorio.behive.ui.authorization.createuser.CreateUserFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter;
import com.syrorio.behive.ui.authorization.createuser.CreateUserPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.PhoneNumCodeActivity;
import com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.PhoneNumCodeActivity$$PresentersBinder;
import com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.PhoneNumCodePresenter;
import com.syrorio.behive.ui.authorization.createuser.phonenumbercodes.PhoneNumCodePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.login.LoginFragment;
import com.syrorio.behive.ui.authorization.login.LoginFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.login.LoginPresenter;
import com.syrorio.behive.ui.authorization.login.LoginPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment;
import com.syrorio.behive.ui.authorization.password.ResetPasswordFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter;
import com.syrorio.behive.ui.authorization.password.ResetPasswordPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.signin.SignInFragment;
import com.syrorio.behive.ui.authorization.signin.SignInFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter;
import com.syrorio.behive.ui.authorization.signin.SignInPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter;
import com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyFragment$$PresentersBinder;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter;
import com.syrorio.behive.ui.authorization.usernameverify.UsernameVerifyPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment$$PresentersBinder;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment$$PresentersBinder;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.conversation.call.VoiceCallFragment;
import com.syrorio.behive.ui.conversation.call.VoiceCallFragment$$PresentersBinder;
import com.syrorio.behive.ui.conversation.call.VoiceCallPresenter;
import com.syrorio.behive.ui.conversation.call.VoiceCallPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.conversation.chat.ChatFragment;
import com.syrorio.behive.ui.conversation.chat.ChatFragment$$PresentersBinder;
import com.syrorio.behive.ui.conversation.chat.ChatPresenter;
import com.syrorio.behive.ui.conversation.chat.ChatPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment$$PresentersBinder;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.editprofile.EditProfileFragment$$PresentersBinder;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.favourite.FavouriteFragment$$PresentersBinder;
import com.syrorio.behive.ui.favourite.FavouritePresenter;
import com.syrorio.behive.ui.favourite.FavouritePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.like_comment.CommentsFragment;
import com.syrorio.behive.ui.like_comment.CommentsFragment$$PresentersBinder;
import com.syrorio.behive.ui.like_comment.CommentsPresenter;
import com.syrorio.behive.ui.like_comment.CommentsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.like_comment.LikesFragment;
import com.syrorio.behive.ui.like_comment.LikesFragment$$PresentersBinder;
import com.syrorio.behive.ui.like_comment.LikesPresenter;
import com.syrorio.behive.ui.like_comment.LikesPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.location.SelectLocationActivity$$PresentersBinder;
import com.syrorio.behive.ui.location.SelectLocationPresenter;
import com.syrorio.behive.ui.location.SelectLocationPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter;
import com.syrorio.behive.ui.maintabs.MainTabsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestFragment$$PresentersBinder;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter;
import com.syrorio.behive.ui.maintabs.cancelrequest.CancelRequestPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment$$PresentersBinder;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment$$PresentersBinder;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment$$PresentersBinder;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactFragment;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ChooseContactPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment;
import com.syrorio.behive.ui.managemembers.contacts.ContactsFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter;
import com.syrorio.behive.ui.managemembers.contacts.ContactsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment;
import com.syrorio.behive.ui.managemembers.invitation.InvitationFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter;
import com.syrorio.behive.ui.managemembers.invitation.InvitationPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.request.RequestFragment;
import com.syrorio.behive.ui.managemembers.request.RequestFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter;
import com.syrorio.behive.ui.managemembers.request.RequestPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment$$PresentersBinder;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfileFragment$$PresentersBinder;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.safety.SafetySettingsFragment$$PresentersBinder;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.SettingsFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.SettingsPresenter;
import com.syrorio.behive.ui.settings.SettingsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment$$PresentersBinder;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.ui.splash.SplashActivity$$PresentersBinder;
import com.syrorio.behive.ui.splash.SplashPresenter;
import com.syrorio.behive.ui.splash.SplashPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.tasks.TasksFragment$$PresentersBinder;
import com.syrorio.behive.ui.tasks.TasksPresenter;
import com.syrorio.behive.ui.tasks.TasksPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment$$PresentersBinder;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment$$PresentersBinder;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.tasks.filter.FilterFragment$$PresentersBinder;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.tasks.taskdetail.TaskDetailPresenter;
import com.syrorio.behive.ui.tasks.taskdetail.TaskDetailPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.workspace.WorkspaceFragment;
import com.syrorio.behive.ui.workspace.WorkspaceFragment$$PresentersBinder;
import com.syrorio.behive.ui.workspace.WorkspacePresenter;
import com.syrorio.behive.ui.workspace.WorkspacePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment$$PresentersBinder;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersPresenter$$ViewStateProvider;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment$$PresentersBinder;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspacePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity$$PresentersBinder;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter$$ViewStateProvider;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersActivity$$PresentersBinder;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter;
import com.syrorio.behive.ui.workspace.members.WorkspaceMembersPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lookup table that Moxy 1.5.5 loads by name at run time (MvpProcessor, MvpPresenter and
 * ViewCommands call it). Normally moxy-compiler writes it; the tree was compiled with -proc:none,
 * so this one lists by hand every $$ViewStateProvider and $$PresentersBinder in the tree and the
 * state strategies their view states use. A new one of either needs a line here.
 */
public final class MoxyReflector {

  /**
   * Keys are presenter classes and values are their providers, held as Object. getViewState casts
   * each value to ViewStateProvider when it reads it, so an entry of another type would compile
   * here but fail with a ClassCastException at lookup. Each presenter class has one provider
   * object for the life of the process, and every presenter instance of that class goes through
   * it.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Keys are view classes and values are lists of binder instances, in the order they should be
   * applied. Each list comes from Arrays.asList and is handed to every caller as is, with no copy.
   * Calling add or remove on it throws UnsupportedOperationException, and set would change it for
   * every later caller too.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Each key is a strategy class and its value is an instance of that same class. This is what
   * lets callers cast the value returned by getStrategy to the type they asked for.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // The static block runs once, when the JVM first initializes this class, for example on the
    // first call to any getter or on new MoxyReflector(). Class initialization finishes before any
    // other thread can enter a static method here, so readers see fully filled maps. If any
    // constructor called in this block throws, the first use fails with
    // ExceptionInInitializerError and every later use fails with NoClassDefFoundError, so a faulty
    // provider or binder breaks every lookup, not just its own.
    sViewStateProviders = new HashMap<>();
    // Each put pairs one presenter class with its provider. A second put with the same key would
    // silently replace the first, so each presenter class must appear only once. Lookup is by
    // exact class: getViewState(AuthPresenter.class) finds this entry, but a subclass of
    // AuthPresenter with no line of its own gets null.
    sViewStateProviders.put(AuthPresenter.class, new AuthPresenter$$ViewStateProvider());
    sViewStateProviders.put(CompCodeVerifyPresenter.class, new CompCodeVerifyPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateCompanyPresenter.class, new CreateCompanyPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateOrJoinPresenter.class, new CreateOrJoinPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreatePassPresenter.class, new CreatePassPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateUserPresenter.class, new CreateUserPresenter$$ViewStateProvider());
    sViewStateProviders.put(PhoneNumCodePresenter.class, new PhoneNumCodePresenter$$ViewStateProvider());
    sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
    sViewStateProviders.put(ResetPasswordPresenter.class, new ResetPasswordPresenter$$ViewStateProvider());
    sViewStateProviders.put(SignInPresenter.class, new SignInPresenter$$ViewStateProvider());
    sViewStateProviders.put(UsernameRegPresenter.class, new UsernameRegPresenter$$ViewStateProvider());
    sViewStateProviders.put(UsernameVerifyPresenter.class, new UsernameVerifyPresenter$$ViewStateProvider());
    sViewStateProviders.put(AboutCompanyPresenter.class, new AboutCompanyPresenter$$ViewStateProvider());
    sViewStateProviders.put(EditCompanyPresenter.class, new EditCompanyPresenter$$ViewStateProvider());
    sViewStateProviders.put(VoiceCallPresenter.class, new VoiceCallPresenter$$ViewStateProvider());
    sViewStateProviders.put(ChatPresenter.class, new ChatPresenter$$ViewStateProvider());
    sViewStateProviders.put(MessageListPresenter.class, new MessageListPresenter$$ViewStateProvider());
    sViewStateProviders.put(EditProfilePresenter.class, new EditProfilePresenter$$ViewStateProvider());
    sViewStateProviders.put(FavouritePresenter.class, new FavouritePresenter$$ViewStateProvider());
    sViewStateProviders.put(CommentsPresenter.class, new CommentsPresenter$$ViewStateProvider());
    sViewStateProviders.put(LikesPresenter.class, new LikesPresenter$$ViewStateProvider());
    sViewStateProviders.put(SelectLocationPresenter.class, new SelectLocationPresenter$$ViewStateProvider());
    // This map and the binder map are read independently. A presenter entry here does not need a
    // matching view entry in the binder block, and the view paired with MainTabsPresenter appears
    // near the end of that block under a fully qualified name.
    sViewStateProviders.put(MainTabsPresenter.class, new MainTabsPresenter$$ViewStateProvider());
    sViewStateProviders.put(CancelRequestPresenter.class, new CancelRequestPresenter$$ViewStateProvider());
    sViewStateProviders.put(CompanyCreateOrJoinPresenter.class, new CompanyCreateOrJoinPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateCompPresenter.class, new CreateCompPresenter$$ViewStateProvider());
    sViewStateProviders.put(JoinCompPresenter.class, new JoinCompPresenter$$ViewStateProvider());
    sViewStateProviders.put(ManageMembersPresenter.class, new ManageMembersPresenter$$ViewStateProvider());
    sViewStateProviders.put(AddFavoriteMemberPresenter.class, new AddFavoriteMemberPresenter$$ViewStateProvider());
    sViewStateProviders.put(AddFavoriteWorkspacePresenter.class, new AddFavoriteWorkspacePresenter$$ViewStateProvider());
    sViewStateProviders.put(AddWorkspacePresenter.class, new AddWorkspacePresenter$$ViewStateProvider());
    sViewStateProviders.put(ChooseContactPresenter.class, new ChooseContactPresenter$$ViewStateProvider());
    sViewStateProviders.put(ContactsPresenter.class, new ContactsPresenter$$ViewStateProvider());
    sViewStateProviders.put(InvitationPresenter.class, new InvitationPresenter$$ViewStateProvider());
    sViewStateProviders.put(InvitationDetailsPresenter.class, new InvitationDetailsPresenter$$ViewStateProvider());
    sViewStateProviders.put(RequestPresenter.class, new RequestPresenter$$ViewStateProvider());
    // Like the other providers, this entry is looked up by exact class. Its fragment's binder
    // entry, written with a fully qualified name, resolves to a key in the other map and does not
    // affect this one.
    sViewStateProviders.put(RequestDetailPresenter.class, new RequestDetailPresenter$$ViewStateProvider());
    sViewStateProviders.put(SendInvitationPresenter.class, new SendInvitationPresenter$$ViewStateProvider());
    sViewStateProviders.put(UserProfilePresenter.class, new UserProfilePresenter$$ViewStateProvider());
    sViewStateProviders.put(WorkspaceDetailPresenter.class, new WorkspaceDetailPresenter$$ViewStateProvider());
    sViewStateProviders.put(MyProfilePresenter.class, new MyProfilePresenter$$ViewStateProvider());
    sViewStateProviders.put(SafetySettingsPresenter.class, new SafetySettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(ChangePasswordPresenter.class, new ChangePasswordPresenter$$ViewStateProvider());
    sViewStateProviders.put(ExternalPttDeviceSettingsPresenter.class, new ExternalPttDeviceSettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(PanicDeviceSettingsPresenter.class, new PanicDeviceSettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(PttSettingsPresenter.class, new PttSettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(NotDisturbPresenter.class, new NotDisturbPresenter$$ViewStateProvider());
    sViewStateProviders.put(VerifyEmailPresenter.class, new VerifyEmailPresenter$$ViewStateProvider());
    sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
    sViewStateProviders.put(TasksPresenter.class, new TasksPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateTaskPresenter.class, new CreateTaskPresenter$$ViewStateProvider());
    sViewStateProviders.put(EditTaskPresenter.class, new EditTaskPresenter$$ViewStateProvider());
    sViewStateProviders.put(FilterPresenter.class, new FilterPresenter$$ViewStateProvider());
    sViewStateProviders.put(TaskDetailPresenter.class, new TaskDetailPresenter$$ViewStateProvider());
    sViewStateProviders.put(WorkspacePresenter.class, new WorkspacePresenter$$ViewStateProvider());
    sViewStateProviders.put(AddMembersPresenter.class, new AddMembersPresenter$$ViewStateProvider());
    sViewStateProviders.put(CreateWorkspacePresenter.class, new CreateWorkspacePresenter$$ViewStateProvider());
    sViewStateProviders.put(EditWorkspacePresenter.class, new EditWorkspacePresenter$$ViewStateProvider());
    // The provider block ends here with one provider per presenter class and no lists. Unlike the
    // binder block, nothing in this map lets a presenter draw on a provider registered for another
    // class.
    sViewStateProviders.put(WorkspaceMembersPresenter.class, new WorkspaceMembersPresenter$$ViewStateProvider());

    // A class whose superclasses also hold presenters gets their binders too, its own first, so
    // the presenter fields it inherits are filled as well.
    sPresenterBinders = new HashMap<>();
    // Most entries hold a one-element list with only the view's own binder. The list form exists
    // so that the few entries below can carry more than one binder for a single view class.
    sPresenterBinders.put(AuthActivity.class,
        Arrays.<Object>asList(new AuthActivity$$PresentersBinder()));
    sPresenterBinders.put(CompCodeVerifyFragment.class,
        Arrays.<Object>asList(new CompCodeVerifyFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateCompanyFragment.class,
        Arrays.<Object>asList(new CreateCompanyFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateOrJoinFragment.class,
        Arrays.<Object>asList(new CreateOrJoinFragment$$PresentersBinder()));
    sPresenterBinders.put(CreatePassFragment.class,
        Arrays.<Object>asList(new CreatePassFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateUserFragment.class,
        Arrays.<Object>asList(new CreateUserFragment$$PresentersBinder()));
    sPresenterBinders.put(PhoneNumCodeActivity.class,
        Arrays.<Object>asList(new PhoneNumCodeActivity$$PresentersBinder()));
    sPresenterBinders.put(LoginFragment.class,
        Arrays.<Object>asList(new LoginFragment$$PresentersBinder()));
    sPresenterBinders.put(ResetPasswordFragment.class,
        Arrays.<Object>asList(new ResetPasswordFragment$$PresentersBinder()));
    sPresenterBinders.put(SignInFragment.class,
        Arrays.<Object>asList(new SignInFragment$$PresentersBinder()));
    sPresenterBinders.put(UsernameRegFragment.class,
        Arrays.<Object>asList(new UsernameRegFragment$$PresentersBinder()));
    sPresenterBinders.put(UsernameVerifyFragment.class,
        Arrays.<Object>asList(new UsernameVerifyFragment$$PresentersBinder()));
    sPresenterBinders.put(AboutCompanyFragment.class,
        Arrays.<Object>asList(new AboutCompanyFragment$$PresentersBinder()));
    sPresenterBinders.put(EditCompanyFragment.class,
        Arrays.<Object>asList(new EditCompanyFragment$$PresentersBinder()));
    sPresenterBinders.put(VoiceCallFragment.class,
        Arrays.<Object>asList(new VoiceCallFragment$$PresentersBinder()));
    sPresenterBinders.put(ChatFragment.class,
        Arrays.<Object>asList(new ChatFragment$$PresentersBinder()));
    sPresenterBinders.put(MessageListFragment.class,
        Arrays.<Object>asList(new MessageListFragment$$PresentersBinder()));
    sPresenterBinders.put(EditProfileFragment.class,
        Arrays.<Object>asList(new EditProfileFragment$$PresentersBinder()));
    sPresenterBinders.put(FavouriteFragment.class,
        Arrays.<Object>asList(new FavouriteFragment$$PresentersBinder()));
    sPresenterBinders.put(CommentsFragment.class,
        Arrays.<Object>asList(new CommentsFragment$$PresentersBinder()));
    sPresenterBinders.put(LikesFragment.class,
        Arrays.<Object>asList(new LikesFragment$$PresentersBinder()));
    sPresenterBinders.put(SelectLocationActivity.class,
        Arrays.<Object>asList(new SelectLocationActivity$$PresentersBinder()));
    sPresenterBinders.put(CancelRequestFragment.class,
        Arrays.<Object>asList(new CancelRequestFragment$$PresentersBinder()));
    sPresenterBinders.put(CompanyCreateOrJoinFragment.class,
        Arrays.<Object>asList(new CompanyCreateOrJoinFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateCompFragment.class,
        Arrays.<Object>asList(new CreateCompFragment$$PresentersBinder()));
    sPresenterBinders.put(JoinCompFragment.class,
        Arrays.<Object>asList(new JoinCompFragment$$PresentersBinder()));
    sPresenterBinders.put(ManageMembersFragment.class,
        Arrays.<Object>asList(new ManageMembersFragment$$PresentersBinder()));
    // Two binders share this key, AddFavoriteMemberFragment's own first and then an
    // AddMembersFragment binder. That second binder is the same type used in AddMembersFragment's
    // own entry near the end, but it is a separate instance. Dropping it would leave the fields
    // that binder fills unset on an AddFavoriteMemberFragment, because lookup for this key never
    // reaches the AddMembersFragment entry.
    sPresenterBinders.put(AddFavoriteMemberFragment.class,
        Arrays.<Object>asList(
            new AddFavoriteMemberFragment$$PresentersBinder(),
            new AddMembersFragment$$PresentersBinder()));
    // This follows the same two-binder pattern: the fragment's own binder, then an
    // AddWorkspaceFragment binder. The order here is the order in which the binders are handed
    // back to the caller.
    sPresenterBinders.put(AddFavoriteWorkspaceFragment.class,
        Arrays.<Object>asList(
            new AddFavoriteWorkspaceFragment$$PresentersBinder(),
            new AddWorkspaceFragment$$PresentersBinder()));
    // AddWorkspaceFragment needs its own key even though its binder type already appears in the
    // entry above. Lookup is exact, so listing a binder inside another class's entry does not
    // register the class it belongs to.
    sPresenterBinders.put(AddWorkspaceFragment.class,
        Arrays.<Object>asList(new AddWorkspaceFragment$$PresentersBinder()));
    // ChooseContactFragment carries its own binder and then a ContactsFragment binder, in the same
    // way as the favorite-member entry. ContactsFragment itself is registered separately just
    // below, with a separate instance of that binder.
    sPresenterBinders.put(ChooseContactFragment.class,
        Arrays.<Object>asList(
            new ChooseContactFragment$$PresentersBinder(),
            new ContactsFragment$$PresentersBinder()));
    // This is ContactsFragment's own entry. It is needed because the ChooseContactFragment entry
    // above answers only for the exact ChooseContactFragment class.
    sPresenterBinders.put(ContactsFragment.class,
        Arrays.<Object>asList(new ContactsFragment$$PresentersBinder()));
    sPresenterBinders.put(InvitationFragment.class,
        Arrays.<Object>asList(new InvitationFragment$$PresentersBinder()));
    sPresenterBinders.put(InvitationDetailsActivity.class,
        Arrays.<Object>asList(new InvitationDetailsActivity$$PresentersBinder()));
    sPresenterBinders.put(RequestFragment.class,
        Arrays.<Object>asList(new RequestFragment$$PresentersBinder()));
    sPresenterBinders.put(SendInvitationActivity.class,
        Arrays.<Object>asList(new SendInvitationActivity$$PresentersBinder()));
    sPresenterBinders.put(UserProfileFragment.class,
        Arrays.<Object>asList(new UserProfileFragment$$PresentersBinder()));
    sPresenterBinders.put(WorkspaceDetailFragment.class,
        Arrays.<Object>asList(new WorkspaceDetailFragment$$PresentersBinder()));
    sPresenterBinders.put(MyProfileFragment.class,
        Arrays.<Object>asList(new MyProfileFragment$$PresentersBinder()));
    sPresenterBinders.put(SafetySettingsFragment.class,
        Arrays.<Object>asList(new SafetySettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(SettingsFragment.class,
        Arrays.<Object>asList(new SettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(ChangePasswordFragment.class,
        Arrays.<Object>asList(new ChangePasswordFragment$$PresentersBinder()));
    sPresenterBinders.put(ExternalPttDeviceSettingsFragment.class,
        Arrays.<Object>asList(new ExternalPttDeviceSettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(PanicDeviceSettingsFragment.class,
        Arrays.<Object>asList(new PanicDeviceSettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(PttSettingsFragment.class,
        Arrays.<Object>asList(new PttSettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(NotDisturbFragment.class,
        Arrays.<Object>asList(new NotDisturbFragment$$PresentersBinder()));
    sPresenterBinders.put(VerifyEmailFragment.class,
        Arrays.<Object>asList(new VerifyEmailFragment$$PresentersBinder()));
    sPresenterBinders.put(SplashActivity.class,
        Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
    sPresenterBinders.put(TasksFragment.class,
        Arrays.<Object>asList(new TasksFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateTaskFragment.class,
        Arrays.<Object>asList(new CreateTaskFragment$$PresentersBinder()));
    sPresenterBinders.put(EditTaskFragment.class,
        Arrays.<Object>asList(new EditTaskFragment$$PresentersBinder()));
    sPresenterBinders.put(FilterFragment.class,
        Arrays.<Object>asList(new FilterFragment$$PresentersBinder()));
    sPresenterBinders.put(WorkspaceFragment.class,
        Arrays.<Object>asList(new WorkspaceFragment$$PresentersBinder()));
    // AddMembersFragment's own entry holds one binder. The AddMembersFragment binder placed in the
    // favorite-member list is a distinct object, so neither entry shares an instance with the
    // other.
    sPresenterBinders.put(AddMembersFragment.class,
        Arrays.<Object>asList(new AddMembersFragment$$PresentersBinder()));
    sPresenterBinders.put(CreateWorkspaceFragment.class,
        Arrays.<Object>asList(new CreateWorkspaceFragment$$PresentersBinder()));
    sPresenterBinders.put(EditWorkspaceActivity.class,
        Arrays.<Object>asList(new EditWorkspaceActivity$$PresentersBinder()));
    sPresenterBinders.put(WorkspaceMembersActivity.class,
        Arrays.<Object>asList(new WorkspaceMembersActivity$$PresentersBinder()));
    // This is written fully qualified because MainTabsActivity and its binder are not among the
    // imports. The key is the same Class object an import would give, so switching to an import
    // changes nothing at run time.
    sPresenterBinders.put(com.syrorio.behive.ui.maintabs.MainTabsActivity.class,
        Arrays.<Object>asList(new com.syrorio.behive.ui.maintabs.MainTabsActivity$$PresentersBinder()));
    // This is also fully qualified, since only the RequestDetailPresenter side of this package is
    // imported. A class name that does not resolve here would stop the whole file from compiling,
    // not just this entry.
    sPresenterBinders.put(com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment.class,
        Arrays.<Object>asList(new com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment$$PresentersBinder()));

    // Strategies hold no state, so one shared instance of each serves every view state.
    sStrategies = new HashMap<>();
    // Four strategies are registered, each keyed by its own class. getStrategy matches the exact
    // class, so a subclass of AddToEndSingleStrategy would get null rather than this instance.
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    // Any strategy class other than these four makes getStrategy return null. Adding a line here
    // registers a new one, and it must be keyed by its own class so the caller's cast holds.
    sStrategies.put(SkipStrategy.class, new SkipStrategy());
  }

  /**
   * Every member is static, so an instance holds no state of its own. Constructing one still
   * triggers the static block if the class has not yet been initialized.
   */
  public MoxyReflector() {
  }

  /**
   * Returns a new view state for the given presenter class, or null when the presenter has no
   * $$ViewStateProvider.
   */
  public static Object getViewState(Class<?> presenterClass) {
    // The map stores Object, so the cast happens here, when the value is read. HashMap.get returns
    // null both for an unlisted class and for a null argument, and casting null throws nothing.
    // For example, getViewState(String.class) leaves viewStateProvider null and returns null
    // below.
    ViewStateProvider viewStateProvider =
        (ViewStateProvider) sViewStateProviders.get(presenterClass);
    // This check comes before the call so that an unlisted presenter yields null instead of a
    // NullPointerException on the next line. Callers treat null as "this presenter has no view
    // state here".
    if (viewStateProvider == null) {
      return null;
    }

    // The call is delegated to the one provider stored for this presenter class. Whatever it
    // returns is passed straight back to the caller.
    return viewStateProvider.getViewState();
  }

  /**
   * Returns the binders of the given class, or null (not an empty list) when it has none: Moxy then
   * asks again with the superclass.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    // This returns the stored fixed-size list itself, or null for an unlisted class or a null
    // argument. The binders in it are shared by every instance of that view class.
    return sPresenterBinders.get(delegated);
  }

  /**
   * Returns the shared instance of a strategy, or null for one not listed here, in which case
   * ViewCommands creates its own.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    // This returns the very instance put in the static block, matched by exact class, or null for
    // an unlisted class or a null argument. Because each value is an instance of its key, a caller
    // that casts the result to the class it passed in succeeds for the four listed strategies.
    return sStrategies.get(strategyClass);
  }
}
