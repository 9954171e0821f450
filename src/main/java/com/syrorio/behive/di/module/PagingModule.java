/*
 * Dagger module that builds the PagingManager, passing its seven dependencies from the graph
 * straight to the constructor.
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

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PagingModule {
  @Provides
  @Singleton
  PagingManager providePagingManager(
      Context context,
      RxBus rxBus,
      CallManager callManager,
      TokenHolder tokenHolder,
      UserInteractor userInteractor,
      CompanyRepo companyRepo,
      ChatInteractor chatInteractor) {
    return new PagingManager(
        context, rxBus, callManager, tokenHolder, userInteractor, companyRepo, chatInteractor);
  }
}
