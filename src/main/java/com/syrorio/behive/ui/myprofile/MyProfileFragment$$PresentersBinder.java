/*
 * Tells the MVP library which presenter field the profile fragment holds and how to fill it. There
 * is one local field named presenter, typed MyProfilePresenter. Its instance comes from the
 * fragment's own provider method, and is then cast and assigned back into the fragment.
 */
package com.syrorio.behive.ui.myprofile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment$$PresentersBinder extends PresenterBinder<MyProfileFragment> {

  public class presenterBinder extends PresenterField<MyProfileFragment> {
    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, MyProfilePresenter.class);
    }

    @Override
    public void bind(MyProfileFragment target, MvpPresenter presenter) {
      target.presenter = (MyProfilePresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MyProfileFragment target) {
      // Delegates to the fragment, so the instance comes from the dependency component rather than
      // a no-argument constructor.
      return target.provideMyProfilePresenter();
    }
  }

  @Override
  public List<PresenterField<MyProfileFragment>> getPresenterFields() {
    List<PresenterField<MyProfileFragment>> list = new ArrayList<>();
    list.add(new MyProfileFragment$$PresentersBinder.presenterBinder());
    return list;
  }
}
