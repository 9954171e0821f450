package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.conversation.messagelist.MessageListFragment;
import com.syrorio.behive.ui.conversation.messagelist.MessageListPresenter;
import com.syrorio.behive.ui.editprofile.EditProfileFragment;
import com.syrorio.behive.ui.editprofile.EditProfilePresenter;
import com.syrorio.behive.ui.favourite.FavouriteFragment;
import com.syrorio.behive.ui.favourite.FavouritePresenter;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailFragment;
import com.syrorio.behive.ui.managemembers.request_details.RequestDetailPresenter;
import com.syrorio.behive.ui.myprofile.MyProfileFragment;
import com.syrorio.behive.ui.myprofile.MyProfilePresenter;
import com.syrorio.behive.ui.safety.SafetySettingsFragment;
import com.syrorio.behive.ui.safety.SafetySettingsPresenter;
import com.syrorio.behive.ui.tasks.TasksFragment;
import com.syrorio.behive.ui.tasks.TasksPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskPresenter;
import com.syrorio.behive.ui.tasks.filter.FilterFragment;
import com.syrorio.behive.ui.tasks.filter.FilterPresenter;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Holds one provider per app-wide dependency. Every member-injection method below pulls from
 * these, so a new base-class dependency needs its provider declared here as well.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context handed to every presenter. Which Context it is depends on the binding
   * behind this provider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<UserInteractor> userInteractorProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  /**
   * Inner, not static, so it reads the enclosing component's providers directly. The tab screens
   * therefore see the same bindings, and any scoping those bindings carry, as the parent
   * component.
   */
  private final class MainTabsComponentImpl implements MainTabsComponent {
    /**
     * Fills the base presenter fields on a presenter that was constructed elsewhere. This runs
     * after construction, so none of these fields can be used in the presenter's constructor, only
     * after this method returns.
     */
    @SuppressWarnings("unchecked")
    private RequestDetailPresenter injectRequestDetailPresenter(RequestDetailPresenter instance) {
      // get() is called once per injected instance. Whether two presenters receive the same object
      // depends on the scope of the binding behind each provider, not on this code.
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      // The task location list manager and task locations repo are injected on every presenter, so
      // any presenter can reach both.
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      // Every presenter method here sets the same eleven base fields in the same order. A field
      // added to the base presenter must be added to each method, or it stays unset on every
      // presenter whose method skips it.
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      // The Context is set after the router, bus and storage fields. No call here reads another
      // field, so the order carries no dependency between them.
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      // The call manager is injected into every presenter, not only screens that place calls.
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      // The user-status slot is filled from the real-time update manager. If either type changes,
      // the two must stay assignable or this call stops matching.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      // Returns the argument itself, so a caller can inject and use the instance in one
      // expression.
      return instance;
    }

    /**
     * Fragments receive only the user interactor through the base fragment injector. Any other
     * field a fragment declares is not set by this method.
     */
    @SuppressWarnings("unchecked")
    private RequestDetailFragment injectRequestDetailFragment(RequestDetailFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the request-detail presenter. Keep the list and order in
     * step with it.
     */
    @SuppressWarnings("unchecked")
    private FavouritePresenter injectFavouritePresenter(FavouritePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Like every fragment method here, sets only the user interactor.
     */
    @SuppressWarnings("unchecked")
    private FavouriteFragment injectFavouriteFragment(FavouriteFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. Keep this list matched to the base
     * presenter's injected fields.
     */
    @SuppressWarnings("unchecked")
    private MessageListPresenter injectMessageListPresenter(MessageListPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MessageListFragment injectMessageListFragment(MessageListFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. A missing line here would leave
     * that field unset only on the edit-profile presenter.
     */
    @SuppressWarnings("unchecked")
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. Keep this list matched to the base
     * presenter's injected fields.
     */
    @SuppressWarnings("unchecked")
    private MyProfilePresenter injectMyProfilePresenter(MyProfilePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. Keep this list matched to the base
     * presenter's injected fields.
     */
    @SuppressWarnings("unchecked")
    private SafetySettingsPresenter injectSafetySettingsPresenter(SafetySettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private SafetySettingsFragment injectSafetySettingsFragment(SafetySettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. The task location manager and task
     * locations repo are injected here as they are on every presenter, not only the task screens.
     */
    @SuppressWarnings("unchecked")
    private TasksPresenter injectTasksPresenter(TasksPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private TasksFragment injectTasksFragment(TasksFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. Keep this list matched to the base
     * presenter's injected fields.
     */
    @SuppressWarnings("unchecked")
    private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Sets the same eleven base fields as the other presenters. Keep this list matched to the base
     * presenter's injected fields.
     */
    @SuppressWarnings("unchecked")
    private CreateTaskPresenter injectCreateTaskPresenter(CreateTaskPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(
          instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }
  }
}
