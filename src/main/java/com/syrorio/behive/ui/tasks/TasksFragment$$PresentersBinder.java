/*
 * Tells the Moxy MVP library how to fill the presenter field of a tasks fragment. One field entry
 * is listed; its presenter is obtained from the fragment itself and then assigned back into that
 * field.
 */
package com.syrorio.behive.ui.tasks;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Предназначен для связывания класса фрагмента с презентером
 */
public class TasksFragment$$PresentersBinder extends PresenterBinder<TasksFragment> {

  @Override
  public List<PresenterField<TasksFragment>> getPresenterFields() {
    List<PresenterField<TasksFragment>> list = new ArrayList<>();
    list.add(new presenterBinder());
    return list;
  }

  public class presenterBinder extends PresenterField<TasksFragment> {
    public presenterBinder() {
      // Gives the field name, LOCAL scope with no tag, and the presenter class the entry stands
      // for.
      super("presenter", PresenterType.LOCAL, null, TasksPresenter.class);
    }

    @Override
    public void bind(TasksFragment view, MvpPresenter presenter) {
      view.presenter = (TasksPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TasksFragment delegate) {
      // Delegates to the fragment's @ProvidePresenter method, which takes the presenter from the
      // main tabs component.
      return delegate.provideTasksPresenter();
    }
  }
}
