/*
 * Builds MessageListPresenter from thirteen Providers, which are stored at construction and
 * resolved only when get is called. get first calls the four-argument constructor, then sets ten
 * base-class fields through MvpBasePresenter_MembersInjector. The RxBus and RealTimeUpdateManager
 * providers are each read twice, once for the constructor and once for a base field.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import android.content.Context;

import com.syrorio.behive.common.account.AccountSettingsManager;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter_MembersInjector;
import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.common.task.TaskLocationListManager;
import com.syrorio.behive.data.repository.TaskLocationsRepo;
import com.syrorio.behive.data.storage.CompanyListStorage;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<RxBus> busProvider;

  /**
   * A single provider serves the constructor's usersStatusManager argument and the base class's
   * userStatusManager field.
   */
  private final Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider;

  private final Provider<Router> globalRouterProvider;

  private final Provider<TaskLocationListManager> taskLocationListManagerProvider;

  private final Provider<TaskLocationsRepo> taskLocationsRepoProvider;

  private final Provider<CompanyListStorage> companyListStorageProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettingsManager> accountSettingsManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public MessageListPresenter_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<BadgesManager> badgesManagerProvider, Provider<RxBus> busProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.busProvider = busProvider;
    this.userStatusManagerAndUsersStatusManagerProvider = userStatusManagerAndUsersStatusManagerProvider;
    this.globalRouterProvider = globalRouterProvider;
    this.taskLocationListManagerProvider = taskLocationListManagerProvider;
    this.taskLocationsRepoProvider = taskLocationsRepoProvider;
    this.companyListStorageProvider = companyListStorageProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.contextProvider = contextProvider;
    this.accountSettingsManagerProvider = accountSettingsManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  @Override
  public MessageListPresenter get() {
    // The constructor runs first with its four dependencies; the base-class fields are set only
    // afterwards, so they are still unset while the constructor body runs.
    MessageListPresenter instance = newMessageListPresenter(chatInteractorProvider.get(), badgesManagerProvider.get(), busProvider.get(), userStatusManagerAndUsersStatusManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectGlobalRouter(instance, globalRouterProvider.get());
    // busProvider is read a second time here; an unscoped provider may return a different RxBus
    // from the one passed to the constructor.
    MvpBasePresenter_MembersInjector.injectBus(instance, busProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationListManager(instance, taskLocationListManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectTaskLocationsRepo(instance, taskLocationsRepoProvider.get());
    MvpBasePresenter_MembersInjector.injectCompanyListStorage(instance, companyListStorageProvider.get());
    MvpBasePresenter_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
    MvpBasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    MvpBasePresenter_MembersInjector.injectAccountSettingsManager(instance, accountSettingsManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    MvpBasePresenter_MembersInjector.injectPagingManager(instance, pagingManagerProvider.get());
    // The status manager is read again for the base field, so the constructor's copy and this one
    // are the same object only if the provider returns a shared instance.
    MvpBasePresenter_MembersInjector.injectUserStatusManager(instance, userStatusManagerAndUsersStatusManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes all thirteen providers to the constructor in the same order.
   */
  public static MessageListPresenter_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<BadgesManager> badgesManagerProvider, Provider<RxBus> busProvider,
      Provider<RealTimeUpdateManager> userStatusManagerAndUsersStatusManagerProvider,
      Provider<Router> globalRouterProvider,
      Provider<TaskLocationListManager> taskLocationListManagerProvider,
      Provider<TaskLocationsRepo> taskLocationsRepoProvider,
      Provider<CompanyListStorage> companyListStorageProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Context> contextProvider,
      Provider<AccountSettingsManager> accountSettingsManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<PagingManager> pagingManagerProvider) {
    return new MessageListPresenter_Factory(chatInteractorProvider, badgesManagerProvider, busProvider, userStatusManagerAndUsersStatusManagerProvider, globalRouterProvider, taskLocationListManagerProvider, taskLocationsRepoProvider, companyListStorageProvider, userInteractorProvider, contextProvider, accountSettingsManagerProvider, callManagerProvider, pagingManagerProvider);
  }

  /**
   * Calls only the constructor: a presenter made this way has none of the base-class fields set
   * until members injection is done separately.
   */
  public static MessageListPresenter newMessageListPresenter(ChatInteractor chatInteractor,
      BadgesManager badgesManager, RxBus bus, RealTimeUpdateManager usersStatusManager) {
    return new MessageListPresenter(chatInteractor, badgesManager, bus, usersStatusManager);
  }
}
