/*
 * Dagger factory for AboutCompanyPresenter. get builds each presenter through its three-argument
 * constructor, then sets eleven MvpBasePresenter members through MvpBasePresenter_MembersInjector,
 * taking every value from its Provider at that moment. Nothing is cached, so each get call asks
 * every provider again. create wraps a set of providers in a factory, and newAboutCompanyPresenter
 * builds a presenter from plain values without any member injection.
 */
package com.syrorio.behive.ui.company.about;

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
import com.syrorio.behive.domain.CompanyInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AboutCompanyPresenter_Factory implements Factory<AboutCompanyPresenter> {
    /**
     * Twelve providers: bus, compInteractor and userInteractor feed the constructor, and every one
     * except compInteractor also feeds a base-class member, so bus and userInteractor are each
     * used twice.
     */
    private final Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<CallManager> callManagerProvider;
    private final Provider<CompanyInteractor> compInteractorProvider;
    private final Provider<CompanyListStorage> companyListStorageProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Router> globalRouterProvider;
    private final Provider<PagingManager> pagingManagerProvider;
    private final Provider<TaskLocationListManager> taskLocationListManagerProvider;
    private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    /**
     * Typed RealTimeUpdateManager but injected into the base class through
     * injectUserStatusManager.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public AboutCompanyPresenter_Factory(Provider<RxBus> busProvider, Provider<CompanyInteractor> compInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        this.busProvider = busProvider;
        this.compInteractorProvider = compInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.globalRouterProvider = globalRouterProvider;
        this.taskLocationListManagerProvider = taskLocationListManagerProvider;
        this.taskLocationsRepoProvider = taskLocationsRepoProvider;
        this.companyListStorageProvider = companyListStorageProvider;
        this.contextProvider = contextProvider;
        this.accountSettingsManagerProvider = accountSettingsManagerProvider;
        this.callManagerProvider = callManagerProvider;
        this.pagingManagerProvider = pagingManagerProvider;
        this.userStatusManagerProvider = userStatusManagerProvider;
    }

    @Override
    public AboutCompanyPresenter get() {
        // busProvider.get and userInteractorProvider.get run twice per presenter, once here and
        // once for the base-class member, so the two fields share an instance only if the provider
        // returns the same one each time.
        AboutCompanyPresenter instance = new AboutCompanyPresenter(this.busProvider.get(), this.compInteractorProvider.get(), this.userInteractorProvider.get());
        // Member injection follows construction, so the constructor cannot rely on any base-class
        // member being set.
        MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, this.globalRouterProvider.get());
        MvpBasePresenter_MembersInjector.injectBus(instance, this.busProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, this.taskLocationListManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, this.taskLocationsRepoProvider.get());
        MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, this.companyListStorageProvider.get());
        MvpBasePresenter_MembersInjector.injectUserInteractor(instance, this.userInteractorProvider.get());
        MvpBasePresenter_MembersInjector.injectContext(instance, this.contextProvider.get());
        MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, this.accountSettingsManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectCallManager(instance, this.callManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectPagingManager(instance, this.pagingManagerProvider.get());
        MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, this.userStatusManagerProvider.get());
        // Each call of get builds a new AboutCompanyPresenter.
        return instance;
    }

    /**
     * Takes the providers in the same order as the constructor, which differs from the order of
     * the fields above.
     */
    public static AboutCompanyPresenter_Factory create(Provider<RxBus> busProvider, Provider<CompanyInteractor> compInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<Router> globalRouterProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<Context> contextProvider, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new AboutCompanyPresenter_Factory(busProvider, compInteractorProvider, userInteractorProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Calls only the constructor, so the eleven base-class members stay unset unless they are
     * injected separately.
     */
    public static AboutCompanyPresenter newAboutCompanyPresenter(RxBus bus, CompanyInteractor compInteractor, UserInteractor userInteractor) {
        return new AboutCompanyPresenter(bus, compInteractor, userInteractor);
    }
}
