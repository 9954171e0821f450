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
import com.syrorio.behive.ui.company.about.AboutCompanyFragment;
import com.syrorio.behive.ui.company.about.AboutCompanyPresenter;
import com.syrorio.behive.ui.company.editcompany.EditCompanyFragment;
import com.syrorio.behive.ui.company.editcompany.EditCompanyPresenter;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordFragment;
import com.syrorio.behive.ui.settings.changepassword.ChangePasswordPresenter;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.ExternalPttDeviceSettingsPresenter;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsFragment;
import com.syrorio.behive.ui.settings.externaldevice.PttSettingsPresenter;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbFragment;
import com.syrorio.behive.ui.settings.notdisturb.NotDisturbPresenter;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailFragment;
import com.syrorio.behive.ui.settings.verifyemail.VerifyEmailPresenter;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment;
import com.syrorio.behive.ui.tasks.createtask.CreateTaskFragment_MembersInjector;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment;
import com.syrorio.behive.ui.tasks.edittask.EditTaskFragment_MembersInjector;
import com.syrorio.behive.ui.tasks.edittask.EditTaskPresenter;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

/**
 * Wires the app-wide object graph into screens. Each dependency is held as a javax.inject Provider
 * rather than as an instance, so every use calls get() and leaves sharing up to how that binding
 * is scoped.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The presenter injection methods read these eleven providers. A provider that is absent or
   * unset when one of them runs would fail there, not when the component is built.
   */
  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<UserInteractor> userInteractorProvider;

  /**
   * A non-static inner class, so it can read the outer component's providers directly. It can only
   * exist alongside the DaggerAppComponent that owns them.
   */
  private final class MainTabsComponentImpl implements MainTabsComponent {

    /**
     * The base-class member goes in before the fragment's own members. Under JSR-330, supertype
     * fields and methods are injected before subtype ones, and the fragment's setup may rely on
     * the user interactor already being there.
     */
    private CreateTaskFragment injectCreateTaskFragment(CreateTaskFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      // Each call to getImagePicker() and getPermissionsDispatcher() fetches a value for this
      // fragment alone. Whether two fragments share an object depends on those methods, which this
      // one does not control.
      CreateTaskFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      CreateTaskFragment_MembersInjector.injectPermissionsDispatcher(
          instance, getPermissionsDispatcher());
      return instance;
    }

    private EditTaskPresenter injectEditTaskPresenter(EditTaskPresenter instance) {
      // Each provider is read once per injection. Injecting the same presenter twice calls get()
      // again and may overwrite fields with different objects if a binding is unscoped.
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      // Context comes from the component-level provider, not from the fragment. The presenter
      // therefore never holds the fragment's own view or host.
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      // The user-status member is filled from the real-time update manager provider. Changing
      // either type means keeping this pairing consistent.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Mirrors injectCreateTaskFragment: the user interactor comes first, then the image picker and
     * permissions dispatcher for this fragment.
     */
    private EditTaskFragment injectEditTaskFragment(EditTaskFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      EditTaskFragment_MembersInjector.injectImagePicker(instance, getImagePicker());
      EditTaskFragment_MembersInjector.injectPermissionsDispatcher(
          instance, getPermissionsDispatcher());
      return instance;
    }

    /**
     * The same eleven base-presenter members as injectEditTaskPresenter, in the same order. Adding
     * a member to MvpBasePresenter means adding it to every presenter method in this class.
     */
    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring as above. No member is specific to VerifyEmailPresenter.
     */
    private VerifyEmailPresenter injectVerifyEmailPresenter(VerifyEmailPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring. Ordering within the list does not matter for correctness as long
     * as no injector method reads another member.
     */
    private PttSettingsPresenter injectPttSettingsPresenter(PttSettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private PttSettingsFragment injectPttSettingsFragment(PttSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring for the external PTT device screen.
     */
    private ExternalPttDeviceSettingsPresenter injectExternalPttDeviceSettingsPresenter(
        ExternalPttDeviceSettingsPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private ExternalPttDeviceSettingsFragment injectExternalPttDeviceSettingsFragment(
        ExternalPttDeviceSettingsFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring for the do-not-disturb screen.
     */
    private NotDisturbPresenter injectNotDisturbPresenter(NotDisturbPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private NotDisturbFragment injectNotDisturbFragment(NotDisturbFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring for the company details screen.
     */
    private AboutCompanyPresenter injectAboutCompanyPresenter(AboutCompanyPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private AboutCompanyFragment injectAboutCompanyFragment(AboutCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }

    /**
     * Same base-presenter wiring for the company editing screen.
     */
    private EditCompanyPresenter injectEditCompanyPresenter(EditCompanyPresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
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
      MvpBasePresenter_MembersInjector.injectPagingManager(instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private EditCompanyFragment injectEditCompanyFragment(EditCompanyFragment instance) {
      BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
      return instance;
    }
  }
}
