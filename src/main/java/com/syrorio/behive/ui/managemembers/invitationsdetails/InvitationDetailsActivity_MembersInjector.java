/*
 * Puts the RxBus into the bus field InvitationDetailsActivity inherits from BaseActivity. create
 * builds the injector around a Provider, and each injectMembers call takes a value from
 * busProvider.get(), so the provider decides whether the bus is shared.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationDetailsActivity_MembersInjector implements MembersInjector<InvitationDetailsActivity> {
  private final Provider<RxBus> busProvider;

  public InvitationDetailsActivity_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<InvitationDetailsActivity> create(Provider<RxBus> busProvider) {
    return new InvitationDetailsActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(InvitationDetailsActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
