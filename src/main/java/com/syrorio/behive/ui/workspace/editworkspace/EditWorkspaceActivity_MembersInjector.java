/*
 * Lets Dagger inject EditWorkspaceActivity. Its one member, the RxBus held by BaseActivity, is
 * fetched from busProvider on each injectMembers call and handed to
 * BaseActivity_MembersInjector.injectBus.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditWorkspaceActivity_MembersInjector
    implements MembersInjector<EditWorkspaceActivity> {
  private final Provider<RxBus> busProvider;

  public EditWorkspaceActivity_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<EditWorkspaceActivity> create(Provider<RxBus> busProvider) {
    return new EditWorkspaceActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(EditWorkspaceActivity instance) {
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
