/*
 * Fills the fragment's injected members. On each call, injectMembers takes a user interactor from
 * the provider and passes it to the base fragment's injector, which sets it on the instance. The
 * presenter is not set here; it arrives through the MVP binder.
 */
package com.syrorio.behive.ui.company.editcompany;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCompanyFragment_MembersInjector implements MembersInjector<EditCompanyFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  public EditCompanyFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<EditCompanyFragment> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new EditCompanyFragment_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(EditCompanyFragment instance) {
    BaseFragment_MembersInjector.injectUserInteractor(instance, userInteractorProvider.get());
  }
}
