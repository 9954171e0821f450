/*
 * Tells Moxy how to create and attach the presenter of ResetPasswordFragment. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the fragment for a
 * ResetPasswordPresenter, and its bind writes the presenter Moxy hands back into the fragment's
 * presenter field.
 */
package com.syrorio.behive.ui.authorization.password;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordFragment$$PresentersBinder extends PresenterBinder<com.syrorio.behive.ui.authorization.password.ResetPasswordFragment> {
  @Override
  public List<PresenterField<ResetPasswordFragment>> getPresenterFields() {
    // Capacity one matches the single @InjectPresenter field the fragment declares.
    List<PresenterField<ResetPasswordFragment>> presenters = new ArrayList<>(1);
    presenters.add(new presenterBinder());
    return presenters;
  }
  
  /**
   * Bind ResetPasswordPresenter to field 'presenter' of com.syrorio.behive.ui.authorization.password.ResetPasswordFragment with tag null
   */
  public class presenterBinder extends PresenterField<com.syrorio.behive.ui.authorization.password.ResetPasswordFragment> {
    public presenterBinder() {
      // PresenterType.LOCAL with a null tag ties the presenter to this fragment's delegate instead
      // of sharing it under a global tag.
      super("presenter", PresenterType.LOCAL, null, ResetPasswordPresenter.class);
    }
    
    @Override
    public void bind(com.syrorio.behive.ui.authorization.password.ResetPasswordFragment target, MvpPresenter presenter) {
      // The cast relies on the presenter having come from providePresenter below, which only ever
      // returns a ResetPasswordPresenter.
      target.presenter  = (ResetPasswordPresenter) presenter;
    }
    
    @Override
    public MvpPresenter<?> providePresenter(com.syrorio.behive.ui.authorization.password.ResetPasswordFragment delegated) {
      // Delegates creation to the fragment's @ProvidePresenter method, which takes the presenter
      // from the auth component.
      return delegated.provideLoginPresenter();
    }
  }
}
