package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.location.LocationTrackingManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.api.UploadApi;
import com.syrorio.behive.data.repository.NotificationRepo;
import com.syrorio.behive.data.repository.SafetyStatusRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.repository.UserLocationRepo;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.RequestInteractor;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.domain.WorkspaceInteractor;
import com.syrorio.behive.externaldevice.ExternalDevicesManager;
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter_Factory;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter_Factory;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter_Factory;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter_Factory;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.favourite.FavouritePresenter;
import com.syrorio.behive.ui.favourite.FavouritePresenter_Factory;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter_Factory;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_member.AddFavoriteMemberPresenter_Factory;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.add_favorite_workspace.AddFavoriteWorkspacePresenter_Factory;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspacePresenter_Factory;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter_Factory;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfileFragment;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter;
import com.syrorio.behive.ui.managemembers.userprofile.UserProfilePresenter_Factory;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailFragment;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter;
import com.syrorio.behive.ui.managemembers.workspacedetail.WorkspaceDetailPresenter_Factory;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter_Factory;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter_Factory;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter_Factory;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter_Factory;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.tasks.TasksPresenter;
import com.syrorio.behive.ui.tasks.TasksPresenter_Factory;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter_Factory;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter_Factory;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter_Factory;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;
import com.syrorio.behive.util.NetworkStatusChecker;

import javax.inject.Provider;

/**
 * Implements AppComponent. Every app-wide dependency is held as a Provider and read with get()
 * only when a presenter is requested, not when this object is created. Each field therefore has to
 * be assigned before the first inject or provide call reaches it; otherwise get() runs on null and
 * throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<BadgesManager> badgesManagerProvider;

  private Provider<ChatInteractor> chatInteractorProvider;

  private Provider<ExternalDevicesManager> externalDevicesManagerProvider;

  private Provider<FavoriteStorage> favoriteStorageProvider;

  private Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private Provider<NetworkStatusChecker> networkStatusCheckerProvider;

  private Provider<NotificationRepo> notificationRepoProvider;

  /**
   * The Context from this provider goes straight into UserProfilePresenter, PttSettingsPresenter
   * and NotDisturbPresenter.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<UserLocationRepo> userLocationRepoProvider;

  private Provider<WorkspaceInteractor> workspaceInteractorProvider;

  // Builds the main-tabs presenters from the app-wide providers and injects the main-tabs fragments.
  private final class MainTabsComponentImpl implements MainTabsComponent {
    /**
     * These four providers belong to the main-tabs component, not to DaggerAppComponent.
     * Presenters that take a company, request, safety-status or task dependency resolve it here.
     * Presenters that take anything else go through the DaggerAppComponent.this fields. This inner
     * class is not static, so every instance is tied to the DaggerAppComponent that created it and
     * reads that instance's providers.
     */
    private Provider<CompanyInteractor> companyInteractorProvider;

    private Provider<RequestInteractor> requestInteractorProvider;

    private Provider<SafetyStatusRepo> safetyStatusRepoProvider;

    private Provider<TaskInteractor> taskInteractorProvider;

    /**
     * Each inject overload only forwards to its matching private inject helper. Java picks the
     * overload by the fragment's static type, so a fragment must be passed as its own class to
     * reach the right helper.
     */
    @Override
    public void inject(TasksFragment fragment) {
      injectTasksFragment(fragment);
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    @Override
    public void inject(CreateTaskFragment fragment) {
      injectCreateTaskFragment(fragment);
    }

    @Override
    public void inject(EditTaskFragment fragment) {
      injectEditTaskFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(VerifyEmailFragment fragment) {
      injectVerifyEmailFragment(fragment);
    }

    @Override
    public void inject(PttSettingsFragment fragment) {
      injectPttSettingsFragment(fragment);
    }

    @Override
    public void inject(ExternalPttDeviceSettingsFragment fragment) {
      injectExternalPttDeviceSettingsFragment(fragment);
    }

    @Override
    public void inject(NotDisturbFragment fragment) {
      injectNotDisturbFragment(fragment);
    }

    @Override
    public void inject(AboutCompanyFragment fragment) {
      injectAboutCompanyFragment(fragment);
    }

    @Override
    public void inject(EditCompanyFragment fragment) {
      injectEditCompanyFragment(fragment);
    }

    @Override
    public void inject(CompanyCreateOrJoinFragment fragment) {
      injectCompanyCreateOrJoinFragment(fragment);
    }

    /**
     * Each provide method follows the same shape. It calls get() once for each constructor
     * argument, builds the presenter through the factory's static new method, then passes the
     * result through the matching inject helper before returning it. The call happens again on
     * every request, so dependencies are fetched again each time. The arguments are positional and
     * must follow the factory's parameter order.
     */
    @Override
    public MessageListPresenter provideMessageListPresenter() {
      return injectMessageListPresenter(MessageListPresenter_Factory.newMessageListPresenter(DaggerAppComponent.this.chatInteractorProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get()));
    }

    @Override
    public void inject(MessageListFragment fragment) {
      injectMessageListFragment(fragment);
    }

    @Override
    public EditProfilePresenter provideEditProfilePresenter() {
      return injectEditProfilePresenter(EditProfilePresenter_Factory.newEditProfilePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      injectEditProfileFragment(fragment);
    }

    @Override
    public MyProfilePresenter provideMyProfilePresenter() {
      return injectMyProfilePresenter(MyProfilePresenter_Factory.newMyProfilePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public void inject(MyProfileFragment fragment) {
      injectMyProfileFragment(fragment);
    }

    @Override
    public SafetySettingsPresenter provideSafetySettingsPresenter() {
      // The first argument comes from this component's safetyStatusRepoProvider. The other three
      // come from the app-wide providers.
      return injectSafetySettingsPresenter(SafetySettingsPresenter_Factory.newSafetySettingsPresenter(safetyStatusRepoProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.userLocationRepoProvider.get(), DaggerAppComponent.this.locationTrackingManagerProvider.get()));
    }

    @Override
    public void inject(SafetySettingsFragment fragment) {
      injectSafetySettingsFragment(fragment);
    }

    @Override
    public TasksPresenter provideTasksPresenter() {
      // taskInteractorProvider is the main-tabs one. The RxBus, BadgesManager and
      // TaskLocationListManager come from DaggerAppComponent.
      return injectTasksPresenter(TasksPresenter_Factory.newTasksPresenter(DaggerAppComponent.this.rxBusProvider.get(), taskInteractorProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.taskLocationListManagerProvider.get()));
    }

    @Override
    public FilterPresenter provideFilterPresenter() {
      return injectFilterPresenter(FilterPresenter_Factory.newFilterPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public void inject(AddMembersFragment fragment) {
      injectAddMembersFragment(fragment);
    }

    @Override
    public UserProfilePresenter provideUserProfilePresenter() {
      // This presenter has the longest dependency list, with nine arguments in this order:
      // Context, RxBus, ChatInteractor, CompanyInteractor, UserInteractor, FavoriteStorage,
      // WorkspaceInteractor, PagingManager, NetworkStatusChecker. All nine types are different, so
      // a wrong order shows up as a type error rather than a silent swap.
      return injectUserProfilePresenter(UserProfilePresenter_Factory.newUserProfilePresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.chatInteractorProvider.get(), companyInteractorProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.favoriteStorageProvider.get(), DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get(), DaggerAppComponent.this.networkStatusCheckerProvider.get()));
    }

    @Override
    public void inject(UserProfileFragment fragment) {
      injectUserProfileFragment(fragment);
    }

    @Override
    public WorkspaceDetailPresenter provideWorkspaceDetailPresenter() {
      // The argument order here is not the same as in SafetySettingsPresenter, even though both
      // take SafetyStatusRepo, UserInteractor, UserLocationRepo and LocationTrackingManager. Each
      // factory's own order is what counts, so an argument list cannot be copied from one
      // presenter to another.
      return injectWorkspaceDetailPresenter(WorkspaceDetailPresenter_Factory.newWorkspaceDetailPresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.locationTrackingManagerProvider.get(), DaggerAppComponent.this.userLocationRepoProvider.get(), safetyStatusRepoProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get()));
    }

    @Override
    public void inject(WorkspaceDetailFragment fragment) {
      injectWorkspaceDetailFragment(fragment);
    }

    @Override
    public AddWorkspacePresenter provideAddWorkspacePresenter() {
      return injectAddWorkspacePresenter(AddWorkspacePresenter_Factory.newAddWorkspacePresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    @Override
    public void inject(AddWorkspaceFragment fragment) {
      injectAddWorkspaceFragment(fragment);
    }

    @Override
    public AddFavoriteWorkspacePresenter provideAddFavoriteWorkspacePresenter() {
      return injectAddFavoriteWorkspacePresenter(AddFavoriteWorkspacePresenter_Factory.newAddFavoriteWorkspacePresenter(DaggerAppComponent.this.workspaceInteractorProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    @Override
    public void inject(AddFavoriteMemberFragment fragment) {
      injectAddFavoriteMemberFragment(fragment);
    }

    @Override
    public AddFavoriteMemberPresenter provideAddFavoriteMemberPresenter() {
      return injectAddFavoriteMemberPresenter(AddFavoriteMemberPresenter_Factory.newAddFavoriteMemberPresenter(DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get(), DaggerAppComponent.this.rxBusProvider.get()));
    }

    @Override
    public void inject(AddFavoriteWorkspaceFragment fragment) {
      injectAddFavoriteWorkspaceFragment(fragment);
    }

    @Override
    public RequestDetailPresenter provideRequestDetailPresenter() {
      // This presenter mixes sources. CompanyInteractor and RequestInteractor come from the
      // main-tabs providers, and the rest come from DaggerAppComponent.
      return injectRequestDetailPresenter(RequestDetailPresenter_Factory.newRequestDetailPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), companyInteractorProvider.get(), requestInteractorProvider.get(), DaggerAppComponent.this.workspaceInteractorProvider.get()));
    }

    @Override
    public void inject(RequestDetailFragment fragment) {
      injectRequestDetailFragment(fragment);
    }

    @Override
    public FavouritePresenter provideFavouritePresenter() {
      return injectFavouritePresenter(FavouritePresenter_Factory.newFavouritePresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get(), DaggerAppComponent.this.favoriteStorageProvider.get()));
    }

    @Override
    public void inject(FavouriteFragment fragment) {
      injectFavouriteFragment(fragment);
    }

    @Override
    public CreateTaskPresenter provideCreateTaskPresenter() {
      return injectCreateTaskPresenter(CreateTaskPresenter_Factory.newCreateTaskPresenter(DaggerAppComponent.this.rxBusProvider.get(), taskInteractorProvider.get()));
    }

    @Override
    public EditTaskPresenter provideEditTaskPresenter() {
      // There are seven arguments. TaskInteractor is the only one taken from this component; the
      // other six come from DaggerAppComponent, including the upload API and the task-location
      // repository.
      return injectEditTaskPresenter(EditTaskPresenter_Factory.newEditTaskPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.uploadApiProvider.get(), DaggerAppComponent.this.taskLocationsRepoProvider.get(), taskInteractorProvider.get(), DaggerAppComponent.this.realTimeUpdateManagerProvider.get(), DaggerAppComponent.this.badgesManagerProvider.get(), DaggerAppComponent.this.taskLocationListManagerProvider.get()));
    }

    @Override
    public ChangePasswordPresenter provideChangePasswordPresenter() {
      return injectChangePasswordPresenter(ChangePasswordPresenter_Factory.newChangePasswordPresenter(DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public VerifyEmailPresenter provideVerifyEmailPresenter() {
      return injectVerifyEmailPresenter(VerifyEmailPresenter_Factory.newVerifyEmailPresenter(DaggerAppComponent.this.rxBusProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public PttSettingsPresenter providePttSettingsPresenter() {
      // The only dependency is the Context, which comes from provideContextProvider.
      return injectPttSettingsPresenter(PttSettingsPresenter_Factory.newPttSettingsPresenter(DaggerAppComponent.this.provideContextProvider.get()));
    }

    /**
     * The method name keeps the MainTabsComponent declaration,
     * provideWirelessDeviceSettingsPresenter, while the type returned is
     * ExternalPttDeviceSettingsPresenter. Renaming either one means changing the interface as
     * well.
     */
    @Override
    public ExternalPttDeviceSettingsPresenter provideWirelessDeviceSettingsPresenter() {
      return injectExternalPttDeviceSettingsPresenter(ExternalPttDeviceSettingsPresenter_Factory.newExternalPttDeviceSettingsPresenter(DaggerAppComponent.this.externalDevicesManagerProvider.get()));
    }

    @Override
    public NotDisturbPresenter provideNotDisturbPresenter() {
      // NotificationRepo, AccountSettingsManager, PagingManager and Context are all taken from
      // DaggerAppComponent, in that order.
      return injectNotDisturbPresenter(NotDisturbPresenter_Factory.newNotDisturbPresenter(DaggerAppComponent.this.notificationRepoProvider.get(), DaggerAppComponent.this.accountSettingsManagerProvider.get(), DaggerAppComponent.this.providePagingManagerProvider.get(), DaggerAppComponent.this.provideContextProvider.get()));
    }

    @Override
    public AboutCompanyPresenter provideAboutCompanyPresenter() {
      // CompanyInteractor comes from this component. RxBus and UserInteractor come from
      // DaggerAppComponent.
      return injectAboutCompanyPresenter(AboutCompanyPresenter_Factory.newAboutCompanyPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get(), DaggerAppComponent.this.userInteractorProvider.get()));
    }

    @Override
    public EditCompanyPresenter provideEditCompanyPresenter() {
      return injectEditCompanyPresenter(EditCompanyPresenter_Factory.newEditCompanyPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get()));
    }

    @Override
    public CompanyCreateOrJoinPresenter provideCompanyCreateOrJoinPresenter() {
      // This presenter uses the same two arguments as EditCompanyPresenter, in the same order:
      // RxBus, then CompanyInteractor.
      return injectCompanyCreateOrJoinPresenter(CompanyCreateOrJoinPresenter_Factory.newCompanyCreateOrJoinPresenter(DaggerAppComponent.this.rxBusProvider.get(), companyInteractorProvider.get()));
    }
  }
}
