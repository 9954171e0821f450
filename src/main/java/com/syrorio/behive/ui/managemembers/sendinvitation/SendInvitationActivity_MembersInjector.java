/*
 * Dagger members injector for SendInvitationActivity. It holds an RxBus provider and, on each
 * injectMembers call, fetches a bus from that provider. It then passes the bus to BaseActivity's
 * injector, which is the only member injection this class performs.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendInvitationActivity_MembersInjector
        implements MembersInjector<SendInvitationActivity> {
    private final Provider<RxBus> busProvider;


    public SendInvitationActivity_MembersInjector(
            Provider<RxBus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<SendInvitationActivity> create(
            Provider<RxBus> busProvider) {
        return new SendInvitationActivity_MembersInjector(busProvider);
    }


    @Override
    public void injectMembers(SendInvitationActivity instance) {
        BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    }

}
