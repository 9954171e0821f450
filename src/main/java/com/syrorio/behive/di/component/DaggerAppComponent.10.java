package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.location.GeofenceTransitionsService;
import com.syrorio.behive.common.location.GeofenceTransitionsService_MembersInjector;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.paging.PagingService;
import com.syrorio.behive.common.paging.PagingService_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.TaskInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.location.SelectLocationActivity;
import com.syrorio.behive.ui.location.SelectLocationPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinFragment_MembersInjector;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.CompanyCreateOrJoinPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany.CreateCompPresenter;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompFragment;
import com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany.JoinCompPresenter;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter;
import com.syrorio.behive.ui.maintabs.multiplecompanies.MultipleCompAdapter_MultipleCompViewHolder_MembersInjector;
import com.syrorio.behive.ui.managemembers.ManageMembersFragment;
import com.syrorio.behive.ui.managemembers.ManageMembersPresenter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter;
import com.syrorio.behive.ui.managemembers.contacts.adapter.ContactsAdapter_ContactsViewHolder_MembersInjector;
import com.syrorio.behive.ui.settings.SettingsFragment;
import com.syrorio.behive.ui.settings.SettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsFragment_MembersInjector;
import com.syrorio.behive.ui.settings.externaldevice.PanicDeviceSettingsPresenter;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field here is declared without an initializer, so it stays null until assigned;
   * any inject method below that runs before then throws a NullPointerException on its first get()
   * call.
   */
  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<BadgesManager> badgesManagerProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<CompanyRepo> companyRepoProvider;

  private Provider<FavoriteStorage> favoriteStorageProvider;

  /**
   * The Context given to every presenter comes from this one provider. Which Context it yields is
   * decided by whatever assigns it, not by the presenters.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<UserInteractor> userInteractorProvider;

  /**
   * Holds an AuthModule and an AuthInteractor provider per instance. Unlike the outer providers,
   * they are not shared with other subcomponent instances.
   */
  private final class AuthComponentImpl implements AuthComponent {
    private Provider<AuthInteractor> authInteractorProvider;

    private AuthModule authModule;
  }

  /**
   * Non-static inner class: it reads the outer provider fields directly, so all instances of this
   * subcomponent share the outer component's providers, while the provider fields declared inside
   * it belong to each instance separately.
   */
  private final class MainTabsComponentImpl implements MainTabsComponent {
    /**
     * Only this subcomponent holds a TaskInteractor provider, so anything that needs a
     * TaskInteractor, such as the geofence service below, can only be filled in through a
     * MainTabsComponentImpl and not through the outer component alone.
     */
    private Provider<TaskInteractor> taskInteractorProvider;

        /**
         * All presenter inject methods fill the same eleven MvpBasePresenter members in the same
         * order. A member added to MvpBasePresenter has to be added to every one of these methods,
         * or that presenter keeps it null.
         */
        private CompanyCreateOrJoinPresenter injectCompanyCreateOrJoinPresenter(CompanyCreateOrJoinPresenter instance) {
      // Each member gets a separate get() call at injection time. Whether two presenters end up
      // sharing one router, bus or manager depends on how each provider is scoped, not on this
      // method.
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      // The user status manager slot is filled from realTimeUpdateManagerProvider, so both sides
      // have to keep accepting the same type.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        /**
         * Fragments receive only the user interactor through BaseFragment. Any other dependency a
         * fragment needs has to come from its own injector call, as the permissions dispatcher
         * does here.
         */
        private CompanyCreateOrJoinFragment injectCompanyCreateOrJoinFragment(CompanyCreateOrJoinFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      // getPermissionsDispatcher() runs again on every injection, so each fragment gets the result
      // of its own call.
      CompanyCreateOrJoinFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

        private CreateCompPresenter injectCreateCompPresenter(CreateCompPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        /**
         * Only the BaseFragment member is injected here; this fragment has no members of its own
         * to fill.
         */
        private CreateCompFragment injectCreateCompFragment(CreateCompFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private JoinCompPresenter injectJoinCompPresenter(JoinCompPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        private JoinCompFragment injectJoinCompFragment(JoinCompFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        /**
         * The paging service receives the same PagingManager and RxBus providers that presenters
         * use, so it follows their scoping.
         */
        private PagingService injectPagingService(PagingService instance) {
      PagingService_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      PagingService_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

        /**
         * The view holder gets only the badges manager and none of the base presenter or fragment
         * members.
         */
        private MultipleCompAdapter.MultipleCompViewHolder injectMultipleCompViewHolder(MultipleCompAdapter.MultipleCompViewHolder instance) {
      MultipleCompAdapter_MultipleCompViewHolder_MembersInjector.injectBadgesManager(instance, badgesManagerProvider.get());
      return instance;
    }

        private PanicDeviceSettingsFragment injectPanicDeviceSettingsFragment(PanicDeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      // As with the create-or-join fragment, this fragment gets its own getPermissionsDispatcher()
      // result in addition to the base fragment member.
      PanicDeviceSettingsFragment_MembersInjector.injectPermissionsDispatcher(instance, getPermissionsDispatcher());
      return instance;
    }

        private PanicDeviceSettingsPresenter injectPanicDeviceSettingsPresenter(PanicDeviceSettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        /**
         * The activity receives only the bus through BaseActivity; its presenter is filled
         * separately in the next method.
         */
        private SelectLocationActivity injectSelectLocationActivity(SelectLocationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

        private SelectLocationPresenter injectSelectLocationPresenter(SelectLocationPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        /**
         * The task interactor comes from this subcomponent's own provider, while the company repo
         * and location list manager come from the shared outer providers.
         */
        private GeofenceTransitionsService injectGeofenceTransitionsService(GeofenceTransitionsService instance) {
      GeofenceTransitionsService_MembersInjector.injectTaskInteractor(instance, taskInteractorProvider.get());
      GeofenceTransitionsService_MembersInjector.injectCompanyRepo(instance, companyRepoProvider.get());
      GeofenceTransitionsService_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      return instance;
    }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        private ManageMembersFragment injectManageMembersFragment(ManageMembersFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

        private ManageMembersPresenter injectManageMembersPresenter(ManageMembersPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

        /**
         * The contacts view holder gets the favorite storage and the user interactor directly,
         * since it does not go through BaseFragment.
         */
        private ContactsAdapter.ContactsViewHolder injectContactsViewHolder(ContactsAdapter.ContactsViewHolder instance) {
      ContactsAdapter_ContactsViewHolder_MembersInjector.injectFavoriteStorage(instance, favoriteStorageProvider.get());
      ContactsAdapter_ContactsViewHolder_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }
}
