/*
 * Tells the MVP library which presenter fields SignInFragment holds and how to fill them.
 * getPresenterFields returns a single descriptor. Its providePresenter builds the presenter
 * through the fragment's provideSignInPresenter, and its bind writes the result into the
 * fragment's presenter field.
 */
package com.syrorio.behive.ui.authorization.signin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment$$PresentersBinder extends PresenterBinder<SignInFragment> {
	@Override
    public List<PresenterField<SignInFragment>> getPresenterFields() {
        List<PresenterField<SignInFragment>> presenters = new ArrayList<PresenterField<SignInFragment>>();

presenters.add(new presenterBinder());
        return presenters;
    }

  public class presenterBinder extends PresenterField<SignInFragment> {
    public presenterBinder() {
      super(
        "presenter", 
        PresenterType.LOCAL, // type
        null, // tag
        SignInPresenter.class
      );
    }

   @Override
    public void bind(SignInFragment target, MvpPresenter presenter) {
      // The cast holds because the descriptor declares SignInPresenter as the presenter class and
      // providePresenter returns one.
      target.presenter = (SignInPresenter) presenter;
    }

   @Override
    public MvpPresenter<?> providePresenter(SignInFragment delegate) {
     return delegate.provideSignInPresenter();
   }
  }
    
}
