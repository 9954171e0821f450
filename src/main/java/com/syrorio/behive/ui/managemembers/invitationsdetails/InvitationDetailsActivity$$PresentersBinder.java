/*
 * Describes the activity's single presenter field to the Moxy MVP framework. getPresenterFields
 * returns one PresenterField that names the field "presenter" as a LOCAL
 * InvitationDetailsPresenter. Its providePresenter asks the activity to build the instance, and
 * its bind casts that instance into the activity's presenter field.
 */
package com.syrorio.behive.ui.managemembers.invitationsdetails;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InvitationDetailsActivity$$PresentersBinder extends PresenterBinder<InvitationDetailsActivity> {

  @Override
  public List<PresenterField<InvitationDetailsActivity>> getPresenterFields() {
    List<PresenterField<InvitationDetailsActivity>> list = new ArrayList<>();
    // Exactly one entry is registered, so presenter is the only field this binder fills.
    list.add(new presenterBinder());
    return list;
  }

  public class presenterBinder extends PresenterField<InvitationDetailsActivity> {

    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, InvitationDetailsPresenter.class);
    }

    @Override
    public void bind(InvitationDetailsActivity target, MvpPresenter presenter) {
      target.presenter = (InvitationDetailsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(InvitationDetailsActivity delegated) {
      // Creation is left to the activity's @ProvidePresenter method, which takes the presenter
      // from the branch component.
      return delegated.provideSendInvitationPresenter();
    }
  }
}
