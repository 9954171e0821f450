/*
 * Opens screens in the main tabs area by adding a fragment on top of one shared container and
 * pushing that transaction onto the back stack under the fragment's tag, so the back button
 * removes it again. Nearly every public method builds one fragment through its newInstance factory
 * and hands it to the private openFragment. The invitation screen is the exception: it starts a
 * separate activity instead. The activity reference is state shared by all calls, and once clear()
 * nulls it every later open call does nothing. Some calls also lock the activity's drawer before
 * the transaction runs.
 */
package com.syrorio.behive.ui.maintabs;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.model.clean.request.Request;
import com.syrorio.behive.data.model.clean.task.Task;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.ChooseWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;
import com.syrorio.behive.ui.managemembers.sendinvitation.SendInvitationActivity;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.settings.AccountSettingsFragment;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.ui.workspace.createworkspace.CreateWorkspaceFragment;

import java.util.ArrayList;

public class MainActivityNavigator {

    /**
     * Owning activity, used for the fragment manager, the drawer lock and starting activities. It
     * is null after clear(), which turns every open method into a no-op.
     */
    private MainTabsActivity activity;
    /**
     * Id of the layout container that every fragment is added into, so all screens opened here
     * stack in the same container in the order they were opened.
     */
    private int fragmentContainer;

    public MainActivityNavigator(MainTabsActivity activity,
                                 @IdRes int fragmentContainer) {
        this.activity = activity;
        this.fragmentContainer = fragmentContainer;
    }
    /**
     * Shortcut for the common member picker: useEveryone is false and multiple selection is on,
     * passed through the four-argument overload below.
     */
    public void openAddMembersScreen(int title, ArrayList<User> members) {
        openAddMembersScreen(title, members, false,true);
    }
    /**
     * Read on each call rather than cached. It is reached only after the null check in
     * openFragment.
     */
    private FragmentManager getSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Opens without locking the drawer.
     */
    private void openFragment(Fragment fragment, String tag) {
        openFragment(fragment, tag, false);
    }

    /**
     * Uses add rather than replace, so the fragment underneath stays in the container and keeps
     * its state while the new one covers it. Passing the same tag to addToBackStack lets back pop
     * exactly this transaction. When clear is true, the only extra step is locking the drawer; the
     * back stack is not emptied. commit() schedules the transaction instead of running it at once.
     */
    private void openFragment(Fragment fragment, String tag, boolean clear) {
        // Returns silently after clear(), when no fragment manager is reachable.
        if (activity == null) return;
        if(clear) activity.lockDrawer();
        getSupportFragmentManager().beginTransaction()
                .add(fragmentContainer, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
    /**
     * Member picker without a minimum count. The flags and the member list reach newInstance in a
     * different order than this method takes them.
     */
    public void openAddMembersScreen(int title, ArrayList<User> members,boolean useEveryone, boolean allowMultiSelection) {

        openFragment(AddMembersFragment.newInstance(title,useEveryone,members,allowMultiSelection), AddMembersFragment.TAG);
    }
    /**
     * Same picker with a minimum selection count, passed to the fragment along with the other
     * flags.
     */
    public void openAddMembersScreen(int title, ArrayList<User> members,int min,boolean useEveryone,boolean allowMultiSelection) {
        openFragment(AddMembersFragment.newInstance(title,members,min,useEveryone,allowMultiSelection), AddMembersFragment.TAG);
    }
    /**
     * Despite sharing the name, this overload opens the favourite-member picker; it is chosen by
     * the String name argument, and min is passed on unchanged.
     */
    public void openAddMembersScreen(int title, String name,  ArrayList<User> members,int min) {
        openFragment(AddFavoriteMemberFragment.newInstance(title,name,members,min), AddFavoriteMemberFragment.TAG);
    }
    /**
     * Reuses the member picker in its show-current mode, with max handed to the fragment.
     */
    public void openChooseMembersScreen(int title, ArrayList<User> selectedMembers,boolean showCurrentMemberMode,int max) {
        openFragment(AddMembersFragment.newInstanceShowCurrent(title,selectedMembers,showCurrentMemberMode,max), AddMembersFragment.TAG);
    }
    /**
     * The literal false binds to the boolean showExtra overload, not the int limit one. This opens
     * the picker with showExtra off and without a limit argument.
     */
    public void openAddWorkspaceScreen (int title, ArrayList<Workspace> selectedWorkspace,boolean useEveryOne,boolean allowMultiSelection) {
        openAddWorkspaceScreen (title,  selectedWorkspace,false, useEveryOne,allowMultiSelection);
    }
    /**
     * showExtra is always false here, and limit is forwarded to the fragment's limit-taking
     * factory.
     */
    public void openAddWorkspaceScreen (int title, ArrayList<Workspace> selectedWorkspace,int limit, boolean useEveryOne,boolean allowMultiSelection) {
        openFragment(AddWorkspaceFragment.newInstance(title,false,limit,selectedWorkspace,useEveryOne,allowMultiSelection), AddWorkspaceFragment.TAG);
    }
    public void openAddWorkspaceScreen (int title, ArrayList<Workspace> selectedWorkspace,boolean showExtra, boolean useEveryOne,boolean allowMultiSelection) {
        openFragment(AddWorkspaceFragment.newInstance(title,showExtra,selectedWorkspace,useEveryOne,allowMultiSelection), AddWorkspaceFragment.TAG);
    }
    /**
     * The int here reaches the fragment as its type, not as a title.
     */
    public void openAddFavoriteWorkspaceScreen (int type, String name, ArrayList<Workspace> workspaces,int limit) {
        openFragment(AddFavoriteWorkspaceFragment.newInstance(type,name,workspaces,limit), AddFavoriteWorkspaceFragment.TAG);
    }
    public void openChooseWorkspaceScreen(int title, ArrayList<Workspace> selectedWorkspaces,boolean showAdd) {
        openFragment(ChooseWorkspaceFragment.newInstance(title,selectedWorkspaces,showAdd), ChooseWorkspaceFragment.TAG);
    }
    public void openUserProfileScreen(User user) {
        openFragment(UserProfileFragment.newInstance(user), UserProfileFragment.TAG);
    }
    /**
     * Favourites, create task, edit task, edit profile, my profile, filter, settings, safety
     * settings, about company and create-or-join lock the drawer on open. The other fragment
     * screens leave the drawer as it is.
     */
    public void openFavoriteScreen() {
        openFragment(FavouriteFragment.newInstance(), FavouriteFragment.TAG,true);
    }
    public void openCreateTaskScreen() {
        openFragment(CreateTaskFragment.newInstance(), CreateTaskFragment.TAG,true);
    }
    /**
     * Starts a separate activity instead of adding a fragment, so it adds no entry to this
     * container's back stack and does not lock the drawer. It keeps the same null guard as
     * openFragment.
     */
    public void openSendInvitationcreen() {
        if (activity != null) activity.startActivity(SendInvitationActivity.getStartIntent(activity));
    }
    public void openEditTaskScreen(Task task) {
        openFragment(EditTaskFragment.newInstance(task), EditTaskFragment.TAG,true);
    }
    public void openEditProfileScreen() {
        openFragment(EditProfileFragment.newInstance(), EditProfileFragment.TAG,true);
    }
    public void openMyProfileScreen() {
        openFragment(MyProfileFragment.newInstance(), MyProfileFragment.TAG,true);
    }
    /**
     * Opens over the current screen with the drawer left as it is.
     */
    public void openRequestDetailScreen(Request effectedRequest) {
        openFragment(RequestDetailFragment.newInstance(effectedRequest), RequestDetailFragment.TAG);
    }
    public void openCreateWorkspacesScreen() {
        openFragment(CreateWorkspaceFragment.newInstance(), CreateWorkspaceFragment.TAG);
    }
    public void openFilterScreen() {
        openFragment(FilterFragment.newInstance(), FilterFragment.TAG,true);
    }
    public void openSettingsScreen() {
        openFragment(SettingsFragment.newInstance(), SettingsFragment.TAG,true);
    }
    public void openSafetySettingsScreen() {
        openFragment(SafetySettingsFragment.newInstance(), SafetySettingsFragment.TAG,true);
    }
    public void openAccountSettingsScreen() {
        openFragment(AccountSettingsFragment.newInstance(), AccountSettingsFragment.TAG);
    }
    public void openVerifyEmailScreen() {
        openFragment(VerifyEmailFragment.newInstance(), VerifyEmailFragment.TAG);
    }
    public void openChangePasswordScreen() {
        openFragment(ChangePasswordFragment.newInstance(), ChangePasswordFragment.TAG);
    }
    public void openPttSettingsFragment() {
        openFragment(PttSettingsFragment.newInstance(), PttSettingsFragment.TAG);
    }
    public void openPanicDeviceSettingsFragment() {
        openFragment(PanicDeviceSettingsFragment.newInstance(), PanicDeviceSettingsFragment.TAG);
    }
    public void openWirelessDeviceSettingsFragment() {
        openFragment(ExternalPttDeviceSettingsFragment.newInstance(), PttSettingsFragment.TAG);
    }

    public void openNotDisturbFragment() {
        openFragment(NotDisturbFragment.newInstance(), NotDisturbFragment.TAG);
    }

    public void openAboutCompanyScreen(Company company) {
        openFragment(AboutCompanyFragment.newInstance(company), AboutCompanyFragment.TAG, true);
    }

    /**
     * Takes only the company id, not a Company object, and passes it to the fragment.
     */
    public void openEditCompanyScreen(int companyId) {
        openFragment(EditCompanyFragment.newInstance(companyId), EditCompanyFragment.TAG);
    }
    /**
     * Contact chooser is the member picker with an empty starting selection, useEveryone true and
     * multiple selection off.
     */
    public void openChooseContactScreen(int title) {
        openAddMembersScreen(title,new ArrayList<>(),true,false);
    }
    public void openCompanyCreateOrJoinScreen() {
        openFragment(CompanyCreateOrJoinFragment.newInstance(), CompanyCreateOrJoinFragment.TAG,true);
    }
    public void openCreateCompScreen() {
        openFragment(CreateCompFragment.newInstance(), CreateCompFragment.TAG);
    }
    public void openJoinCompScreen() {
        openFragment(JoinCompFragment.newInstance(), JoinCompFragment.TAG);
    }

    /**
     * Drops the activity reference so this navigator no longer holds the activity. Every later
     * open call then returns without effect, and fragments already added stay where they are.
     */
    public void clear() {
        activity = null;
    }
}
