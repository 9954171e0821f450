package com.syrorio.behive.di.component;

import android.content.Context;
import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.AppVersioningRepo;
import com.syrorio.behive.data.repository.InvitationRepo;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.di.module.AppModule;
import com.syrorio.behive.di.module.GlobalNavigationModule;
import com.syrorio.behive.di.module.NetworkModule;
import com.syrorio.behive.di.module.PagingModule;
import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.module.UserModule;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsActivity;
import com.syrorio.behive.ui.managemembers.invitationsdetails.InvitationDetailsPresenter;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.ui.splash.SplashPresenter;
import com.syrorio.behive.ui.splash.SplashPresenter_Factory;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspaceActivity;
import com.syrorio.behive.ui.workspace.editworkspace.EditWorkspacePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  private Provider<InvitationRepo> invitationRepoProvider;

  private Provider<AppVersioningRepo> appVersioningRepoProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Router> provideRouterProvider;

  private Provider<CompanyListStorage> companyListStorageProvider;

  private Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private Provider<RealTimeUpdateManager> realTimeUpdateManagerProvider;

  private Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private Provider<CallManager> callManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PagingManager> providePagingManagerProvider;

  private Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private Provider<UserInteractor> userInteractorProvider;

  /**
   * The constructor is private, so a Builder can only be obtained through the component's own
   * entry point.
   */
  public static final class Builder {
    private GlobalNavigationModule globalNavigationModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private UserModule userModule;

    private PagingModule pagingModule;

    private Builder() {}

    public AppComponent build() {
      // Modules left unset here are created with their no-arg constructors, so callers only need
      // to pass them to override the defaults.
      if (globalNavigationModule == null) {
        this.globalNavigationModule = new GlobalNavigationModule();
      }
      // AppModule is the only module that cannot be defaulted, so build() throws
      // IllegalStateException if appModule(...) was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (pagingModule == null) {
        this.pagingModule = new PagingModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder globalNavigationModule(GlobalNavigationModule globalNavigationModule) {
      // A null module fails at once with NullPointerException rather than later inside build().
      // Calling a setter twice keeps the last value.
      this.globalNavigationModule = Preconditions.checkNotNull(globalNavigationModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder pagingModule(PagingModule pagingModule) {
      this.pagingModule = Preconditions.checkNotNull(pagingModule);
      return this;
    }
  }

  /**
   * This is an inner class, so it reads the parent component's provider fields instead of holding
   * its own. Whether two injections share an instance depends on how each outer provider is
   * scoped.
   */
  private final class BranchComponentImpl implements BranchComponent {

    private InvitationDetailsPresenter injectInvitationDetailsPresenter(
        InvitationDetailsPresenter instance) {
      // Every call asks each provider again, so each presenter gets the same set of base-presenter
      // fields in the same order as the other inject methods.
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(
          instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(
          instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      // The user-status slot is filled from the RealTimeUpdateManager provider.
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private InvitationDetailsActivity injectInvitationDetailsActivity(
        InvitationDetailsActivity instance) {
      // Activities here receive only the bus. Their other dependencies come through their
      // presenters.
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }

    private EditWorkspacePresenter injectEditWorkspacePresenter(EditWorkspacePresenter instance) {
      MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, provideRouterProvider.get());
      MvpBasePresenter_MembersInjector.injectBus(instance, rxBusProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationListManager(
          instance, taskLocationListManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(
          instance, taskLocationsRepoProvider.get());
      MvpBasePresenter_MembersInjector.injectCompanyListStorage(
          instance, companyListStorageProvider.get());
      MvpBasePresenter_MembersInjector.injectUserInteractor(
          instance, userInteractorProvider.get());
      MvpBasePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      MvpBasePresenter_MembersInjector.injectAccountSettingsManager(
          instance, accountSettingsManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectCallManager(
          instance, callManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectPagingManager(
          instance, providePagingManagerProvider.get());
      MvpBasePresenter_MembersInjector.injectUserStatusManager(
          instance, realTimeUpdateManagerProvider.get());
      return instance;
    }

    private EditWorkspaceActivity injectEditWorkspaceActivity(EditWorkspaceActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }
  }

  private final class SplashComponentImpl implements SplashComponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashComponentImpl(SplashModule splashModule) {
      initialize(splashModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModule) {

      // DoubleCheck wraps the factory so that the presenter is built lazily on the first get() and
      // then reused for the life of this subcomponent. The factory arguments are positional, so
      // this order must match the order SplashPresenter_Factory.create expects.
      this.splashPresenterProvider =
          DoubleCheck.provider(
              SplashPresenter_Factory.create(
                  provideContextProvider,
                  userInteractorProvider,
                  invitationRepoProvider,
                  appVersioningRepoProvider,
                  rxBusProvider,
                  provideRouterProvider,
                  taskLocationListManagerProvider,
                  taskLocationsRepoProvider,
                  companyListStorageProvider,
                  accountSettingsManagerProvider,
                  callManagerProvider,
                  providePagingManagerProvider,
                  realTimeUpdateManagerProvider));
    }

    /**
     * Returns the single instance held by the DoubleCheck provider, so repeated calls on one
     * SplashComponentImpl give the same presenter.
     */
    @Override
    public SplashPresenter provideSplashPresenter() {
      return splashPresenterProvider.get();
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Only the bus is set on the activity. The presenter is reached through
     * provideSplashPresenter().
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, rxBusProvider.get());
      return instance;
    }
  }
}
