/*
 * Fills the base-class fields of an already constructed RequestDetailPresenter from eleven
 * providers, using the static setters of MvpBasePresenter_MembersInjector. It never touches the
 * presenter's own constructor dependencies, so it suits presenters that were not built through
 * RequestDetailPresenter_Factory. Each injectMembers call reads every provider again, and applying
 * it twice to one presenter overwrites the fields with whatever the providers return at that
 * moment.
 */
package com.syrorio.behive.ui.managemembers.request_details;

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

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RequestDetailPresenter_MembersInjector
    implements MembersInjector<RequestDetailPresenter> {
  /**
   * There is one provider per base-class field, declared in the same order used in injectMembers.
   */
  private final Provider<Router> globalRouterProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

  /**
   * The parameter order here matters: create passes its arguments through positionally, and a
   * provider put in the wrong position would fail to compile only if its type differed.
   */
  public RequestDetailPresenter_MembersInjector(
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    this.globalRouterProvider = globalRouterProvider;
    this.busProvider = busProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.userStatusManagerProvider = userStatusManagerProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<RequestDetailPresenter> create(
      Provider<Router> globalRouterProvider,
      Provider<RxBus> busProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<RealTimeUpdateManager> userStatusManagerProvider) {
    return new RequestDetailPresenter_MembersInjector(
        globalRouterProvider,
        busProvider,
        taskLocationListManagerProvider,
        taskLocationsRepoProvider,
        companyListStorageProvider,
        userInteractorProvider,
        contextProvider,
        accountSettingsManagerProvider,
        callManagerProvider,
        pagingManagerProvider,
        userStatusManagerProvider);
  }

  /**
   * Nothing checks whether the instance was already injected; each call sets all eleven fields
   * again.
   */
  @Override
  public void injectMembers(RequestDetailPresenter instance) {
    // The sequence matches the one in RequestDetailPresenter_Factory.get, so both paths leave the
    // presenter with the same set of base-class fields.
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
        instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
        instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(
        instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
        instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // RealTimeUpdateManager is injected under the userStatusManager name, which is the same
    // pairing the factory uses.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(
        instance, userStatusManagerProvider.get());
  }
}
