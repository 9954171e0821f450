/*
 * Builds a fully wired AddMembersPresenter from eleven providers that the factory keeps for its
 * whole lifetime. Each get() first calls the three-argument constructor with the user interactor,
 * the real-time update manager and the bus. It then passes the new object to the static setters of
 * MvpBasePresenter_MembersInjector, which fill the base presenter's fields one by one. Three
 * providers are queried twice per get(), once for the constructor and once for a setter, so each
 * receiver holds whatever its own get() call returned. create wraps the providers into a factory,
 * and newAddMembersPresenter performs only the constructor step.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Holds providers rather than objects, so nothing is resolved until get() is called, and every
 * get() builds a new presenter with new.
 */
public final class AddMembersPresenter_Factory implements Factory<AddMembersPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Feeds two places: the constructor's second argument, and the base presenter's user status
   * manager field that is set at the end of get().
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Only stores the providers and calls none of them. A provider that cannot yet supply its object
   * therefore does not fail until get().
   */
  public AddMembersPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.userStatusManagerAndUsersStatusManagerProvider =
        userStatusManagerAndUsersStatusManagerProvider;
    this.busProvider = busProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  @Override
  public AddMembersPresenter get() {
    // Constructor arguments come first, and the field setters below run only after the constructor
    // returns. The constructor body therefore cannot see any of the injected base-presenter
    // fields.
    AddMembersPresenter instance =
        new AddMembersPresenter(
            userInteractorProvider.get(),
            userStatusManagerAndUsersStatusManagerProvider.get(),
            busProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider was already called for the constructor, and this is a second get() call. The
    // field is the same object as the constructor argument only if the provider returns one shared
    // instance.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    // This is the second query of userInteractorProvider in this method, as with the bus above.
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The last setter draws a second time on the provider already used for the constructor's
    // second argument.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerAndUsersStatusManagerProvider.get());
    // By this point all eleven base-presenter setters have run, so get() never hands back a partly
    // injected presenter.
    return instance;
  }

  /**
   * Arguments are positional, in the same order as the constructor. Every Provider has a distinct
   * type argument, so a swapped pair fails to compile instead of wiring the wrong object.
   */
  public static AddMembersPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<RxBus> busProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    return new AddMembersPresenter_Factory(
        userInteractorProvider,
        userStatusManagerAndUsersStatusManagerProvider,
        busProvider,
        globalRouterProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider);
  }

  /**
   * Runs only the constructor step. The returned presenter's base-presenter fields stay as the
   * constructor left them until something such as AddMembersPresenter_MembersInjector fills them.
   */
  public static AddMembersPresenter newAddMembersPresenter(
      UserInteractor userInteractor,
      RealTimeUpdateManager userStatusManagerAndUsersStatusManager,
      RxBus bus) {
    return new AddMembersPresenter(userInteractor, userStatusManagerAndUsersStatusManager, bus);
  }
}
