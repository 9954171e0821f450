/*
 * Tells Moxy how to fill the presenter field of JoinCompFragment. getPresenterFields returns a
 * single descriptor. Its providePresenter asks the fragment for a new presenter, and its bind
 * stores the presenter Moxy hands back into the fragment's field.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.joincompany;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class JoinCompFragment$$PresentersBinder extends PresenterBinder<JoinCompFragment> {
  public JoinCompFragment$$PresentersBinder() {
  }

  public List<PresenterField<JoinCompFragment>> getPresenterFields() {
    List presenterBinders = new ArrayList();
    presenterBinders.add(new JoinCompFragment$$PresentersBinder.presenterBinder());
    return presenterBinders;
  }

  public class presenterBinder extends PresenterField<JoinCompFragment> {
    public presenterBinder() {
      // The LOCAL type ties the presenter to this fragment's own MVP delegate, and a null id means
      // no custom presenter tag is set.
      super("presenter", PresenterType.LOCAL, (String)null, JoinCompPresenter.class);
    }

    public void bind(JoinCompFragment target, MvpPresenter presenter) {
      // The cast relies on Moxy passing back the presenter that providePresenter below produced.
      target.presenter = (JoinCompPresenter)presenter;
    }

    public MvpPresenter<?> providePresenter(JoinCompFragment target) {
      return target.provideJoinCompPresenter();
    }
  }
}
