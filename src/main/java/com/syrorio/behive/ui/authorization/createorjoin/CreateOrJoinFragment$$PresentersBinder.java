/*
 * Tells the MVP library how CreateOrJoinFragment gets its presenter. getPresenterFields returns a
 * one-element list holding a presenterBinder. That field asks the fragment to build the presenter
 * through providePresenter, then writes the result into the fragment's presenter field through
 * bind.
 */
package com.syrorio.behive.ui.authorization.createorjoin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateOrJoinFragment$$PresentersBinder extends PresenterBinder<CreateOrJoinFragment> {
  @Override
  public List<PresenterField<CreateOrJoinFragment>> getPresenterFields() {
    List<PresenterField<CreateOrJoinFragment>> presenters = new ArrayList<>(1);

    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<CreateOrJoinFragment> {
    public presenterBinder() {
      // Registers under the tag "presenter" with the LOCAL type, passing null for the extra
      // identifier and CreateOrJoinPresenter as the class to bind.
      super("presenter", PresenterType.LOCAL, null, CreateOrJoinPresenter.class);
    }

    @Override
    public void bind(CreateOrJoinFragment target, MvpPresenter presenter) {
      // The cast matches what providePresenter below returns from provideCreateOrJoinPresenter.
      target.presenter = (CreateOrJoinPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CreateOrJoinFragment target) {
      return target.provideCreateOrJoinPresenter();
    }
  }
}
