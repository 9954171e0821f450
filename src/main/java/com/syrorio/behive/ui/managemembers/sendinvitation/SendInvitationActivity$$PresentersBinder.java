/*
 * Lets the Moxy framework fill SendInvitationActivity's presenter field. A single field descriptor
 * names the field and marks it local with no tag. It creates the presenter through the activity's
 * provider method and writes the resulting instance back into the field.
 */
package com.syrorio.behive.ui.managemembers.sendinvitation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SendInvitationActivity$$PresentersBinder extends PresenterBinder<SendInvitationActivity> {


    public class presenterBinder extends PresenterField<SendInvitationActivity> {

        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SendInvitationPresenter.class);
        }

        @Override
        public void bind(SendInvitationActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which
            // returns a SendInvitationPresenter from the activity.
            target.presenter = (SendInvitationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SendInvitationActivity delegated) {
            // Creation is delegated to the activity's @ProvidePresenter method, so the instance
            // comes from the branch component rather than a no-argument constructor.
            return delegated.provideSendInvitationPresenter();
        }

    }

    @Override
    public List<PresenterField<SendInvitationActivity>> getPresenterFields() {
        // Capacity 1 matches the single annotated presenter field on the activity.
        List<PresenterField<SendInvitationActivity>> result = new ArrayList<>(1);
        result.add(new presenterBinder());
        return result;
    }
}
