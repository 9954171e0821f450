/*
 * Tells the MVP library how to fill the activity's presenter field. Its single field entry is
 * tagged "presenter" and has local scope. It creates a PhoneNumCodePresenter when one is needed
 * and writes it into the activity through bind.
 */
package com.syrorio.behive.ui.authorization.createuser.phonenumbercodes;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumCodeActivity$$PresentersBinder extends PresenterBinder<PhoneNumCodeActivity> {

  @Override
  public List<PresenterField<PhoneNumCodeActivity>> getPresenterFields() {
    List<PresenterField<PhoneNumCodeActivity>> presenters = new ArrayList<PresenterField<PhoneNumCodeActivity>>();
    // There is a single entry because the activity declares exactly one presenter field with
    // @InjectPresenter.
    presenters.add(new presenterBinder());
    return presenters;
  }
  public class presenterBinder extends PresenterField<PhoneNumCodeActivity> {
    public presenterBinder() {
      // LOCAL scope ties the presenter to this activity instead of sharing it with other screens.
      super("presenter", PresenterType.LOCAL, null, PhoneNumCodePresenter.class);
    }

    @Override
    public void bind(PhoneNumCodeActivity target, MvpPresenter presenter) {
      // The cast holds because providePresenter below is where this field's presenter comes from.
      target.presenter = (PhoneNumCodePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(PhoneNumCodeActivity target) {
      return new PhoneNumCodePresenter();
    }
  }
}
