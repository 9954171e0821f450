/*
 * Dagger factory for the PagingManager binding. It holds one provider for each parameter of
 * PagingModule.providePagingManager. On get it resolves all seven providers in parameter order and
 * hands them to the module method, with no caching, so every get builds a new manager. create is a
 * static alias for the constructor, and the proxy method calls the module directly with values the
 * caller already has.
 */
package com.syrorio.behive.di.module;

import android.content.Context;

import com.syrorio.behive.common.call.CallManager;
import com.syrorio.behive.common.paging.PagingManager;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.api.token.TokenHolder;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.domain.ChatInteractor;
import com.syrorio.behive.domain.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagingModule_ProvidePagingManagerFactory implements Factory<PagingManager> {
  /**
   * This module instance's provide method does the actual construction; the factory only gathers
   * its arguments.
   */
  private final PagingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<CompanyRepo> companyRepoProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public PagingModule_ProvidePagingManagerFactory(
      PagingModule module,
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<CallManager> callManagerProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.callManagerProvider = callManagerProvider;
    this.tokenHolderProvider = tokenHolderProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.companyRepoProvider = companyRepoProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public PagingManager get() {
    // The providers are resolved left to right, so any that build their object on demand do so in
    // this order before the module method runs. A null result becomes an exception with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePagingManager(
            contextProvider.get(),
            busProvider.get(),
            callManagerProvider.get(),
            tokenHolderProvider.get(),
            userInteractorProvider.get(),
            companyRepoProvider.get(),
            chatInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it stores the eight arguments without
   * checking them.
   */
  public static PagingModule_ProvidePagingManagerFactory create(
      PagingModule module,
      Provider<Context> contextProvider,
      Provider<RxBus> busProvider,
      Provider<CallManager> callManagerProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<CompanyRepo> companyRepoProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new PagingModule_ProvidePagingManagerFactory(
        module,
        contextProvider,
        busProvider,
        callManagerProvider,
        tokenHolderProvider,
        userInteractorProvider,
        companyRepoProvider,
        chatInteractorProvider);
  }

  /** Proxies {@link PagingModule#providePagingManager(Context, RxBus, CallManager, TokenHolder, UserInteractor, CompanyRepo, ChatInteractor)}. */
  public static PagingManager proxyProvidePagingManager(
      PagingModule instance,
      Context context,
      RxBus rxBus,
      CallManager callManager,
      TokenHolder tokenHolder,
      UserInteractor userInteractor,
      CompanyRepo companyRepo,
      ChatInteractor chatInteractor) {
    // Same null check as get, but the arguments come from the caller, so no provider is touched.
    return Preconditions.checkNotNull(
        instance.providePagingManager(
            context,
            rxBus,
            callManager,
            tokenHolder,
            userInteractor,
            companyRepo,
            chatInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
