/*
 * Sets a single dependency on MessageListFragment. Each injectMembers call takes a UserInteractor
 * from the stored provider and hands it to BaseFragment_MembersInjector.injectUserInteractor. The
 * create method only wraps the constructor.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public MessageListFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new MessageListFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
