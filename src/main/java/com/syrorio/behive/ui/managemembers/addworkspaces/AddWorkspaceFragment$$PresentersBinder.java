/*
 * Lets Moxy create and attach the fragment's one presenter. The returned list holds a single field
 * descriptor, which builds the presenter through the fragment's own provider method and writes the
 * result into the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.addworkspaces;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class AddWorkspaceFragment$$PresentersBinder extends PresenterBinder<AddWorkspaceFragment> {
  @Override
  public List<PresenterField<AddWorkspaceFragment>> getPresenterFields() {
    List<PresenterField<AddWorkspaceFragment>> presenters = new ArrayList<>();
    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<AddWorkspaceFragment> {
    public presenterBinder() {
      // Tag "presenter" with LOCAL type, so Moxy scopes this presenter to the fragment's own
      // delegate. The null argument means no custom presenter id is used.
      super("presenter", PresenterType.LOCAL, null, AddWorkspacePresenter.class);
    }

    @Override
    public void bind(AddWorkspaceFragment target, MvpPresenter presenter) {
      target.presenter = (AddWorkspacePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AddWorkspaceFragment target) {
      return target.provideAddWorkspacePresenter();
    }
  }
}
