/*
 * A Dagger factory for CompCodeVerifyPresenter. get() calls the two-argument constructor, then
 * sets eleven base-presenter members through MvpBasePresenter_MembersInjector. Each dependency
 * comes from its own Provider and is read once per get() call, so scoping depends on the providers
 * passed in. The constructor and create share one positional parameter order, which differs from
 * the alphabetical order of the fields.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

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
import com.syrorio.behive.domain.AuthInteractor;
import com.syrorio.behive.domain.UserInteractor;
import com.syrorio.behive.ui.authorization.companycodeverify.wizardpart.CompCodeVerifyWizardPart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CompCodeVerifyPresenter_Factory implements Factory<CompCodeVerifyPresenter> {
    /**
     * There are thirteen providers. Two feed the constructor, and the other eleven feed base-class
     * members in get().
     */
    private final Provider<AccountSettingsManager> accountSettingsManagerProvider;
    private final Provider<AuthInteractor> authInteractorProvider;
    private final Provider<RxBus> busProvider;
    private final Provider<CallManager> callManagerProvider;
    /**
     * Supplies the wizard part that the presenter stores as confirmCodeWizardPart.
     */
    private final Provider<CompCodeVerifyWizardPart> confirmCodeWizardPartProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CompanyListStorage> companyListStorageProvider;
    /**
     * Injected as the base presenter's globalRouter member.
     */
    private final Provider<Router> globalRouterProvider;
    private final Provider<PagingManager> pagingManagerProvider;
    private final Provider<TaskLocationListManager> taskLocationListManagerProvider;
    private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    /**
     * Injected as the base presenter's userStatusManager member, even though its type is
     * RealTimeUpdateManager.
     */
    private final Provider<RealTimeUpdateManager> userStatusManagerProvider;

    /**
     * Parameter order: the two constructor arguments come first (auth interactor, then wizard
     * part). provider3 through provider13 follow in the same order get() injects them.
     */
    public CompCodeVerifyPresenter_Factory(Provider<AuthInteractor> provider, Provider<CompCodeVerifyWizardPart> provider2, Provider<Router> provider3, Provider<RxBus> provider4, Provider<TaskLocationListManager> provider5, Provider<TaskLocationsRepo> provider6, Provider<CompanyListStorage> provider7, Provider<UserInteractor> provider8, Provider<Context> provider9, Provider<AccountSettingsManager> provider10, Provider<CallManager> provider11, Provider<PagingManager> provider12, Provider<RealTimeUpdateManager> provider13) {
        // All thirteen generic types are distinct, so passing providers in the wrong position
        // fails to compile rather than cross-wiring members.
        this.authInteractorProvider = provider;
        this.confirmCodeWizardPartProvider = provider2;
        this.globalRouterProvider = provider3;
        this.busProvider = provider4;
        this.taskLocationListManagerProvider = provider5;
        this.taskLocationsRepoProvider = provider6;
        this.companyListStorageProvider = provider7;
        this.userInteractorProvider = provider8;
        this.contextProvider = provider9;
        this.accountSettingsManagerProvider = provider10;
        this.callManagerProvider = provider11;
        this.pagingManagerProvider = provider12;
        this.userStatusManagerProvider = provider13;
    }

    @Override
    public CompCodeVerifyPresenter get() {
        // The constructor runs first. The base members stay unset until the eleven inject calls
        // below finish.
        CompCodeVerifyPresenter instance = new CompCodeVerifyPresenter(this.authInteractorProvider.get(), this.confirmCodeWizardPartProvider.get());
        // These calls follow constructor parameters 3 to 13 one for one, ending with
        // userStatusManager.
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
        // Every get() returns a new presenter. Keeping a single instance per auth scope is up to
        // whatever wraps this factory.
        return instance;
    }

    /**
     * A static shortcut that takes the same argument order as the constructor.
     */
    public static CompCodeVerifyPresenter_Factory create(Provider<AuthInteractor> authInteractorProv, Provider<CompCodeVerifyWizardPart> confirmCodeWizardPartProvider, Provider<Router> globalRouterProvider, Provider<RxBus> busProvider, Provider<TaskLocationListManager> taskLocationListManagerProvider, Provider<TaskLocationsRepo> taskLocationsRepoProvider, Provider<CompanyListStorage> companyListStorageProvider, Provider<UserInteractor> userInteractorProv, Provider<Context> contextProv, Provider<AccountSettingsManager> accountSettingsManagerProvider, Provider<CallManager> callManagerProvider, Provider<PagingManager> pagingManagerProvider, Provider<RealTimeUpdateManager> userStatusManagerProvider) {
        return new CompCodeVerifyPresenter_Factory(authInteractorProv, confirmCodeWizardPartProvider, globalRouterProvider, busProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProv, contextProv, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider, userStatusManagerProvider);
    }

    /**
     * Builds a presenter without the eleven member injections that get() performs, so a caller has
     * to set those members itself if it needs them.
     */
    public static CompCodeVerifyPresenter newCompCodeVerifyPresenter(AuthInteractor authInteractor, CompCodeVerifyWizardPart confirmCodeWizardPart) {
        return new CompCodeVerifyPresenter(authInteractor, confirmCodeWizardPart);
    }
}
