/*
 * Connects the activity's presenter field to Moxy: getPresenterFields returns one field
 * descriptor, which obtains the presenter from the activity's provider method and assigns the
 * result back into the activity's field.
 */
package com.syrorio.behive.ui.workspace.members;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class WorkspaceMembersActivity$$PresentersBinder extends PresenterBinder<WorkspaceMembersActivity> {
  @Override
  public List<PresenterField<WorkspaceMembersActivity>> getPresenterFields() {
    // The capacity is 1 because exactly one annotated presenter field is described.
    List<PresenterField<WorkspaceMembersActivity>> presenters = new ArrayList<>(1);
    presenters.add(new workspaceMembersPresenterBinder());
    return presenters;
  }

  public class workspaceMembersPresenterBinder extends PresenterField<WorkspaceMembersActivity> {

    public workspaceMembersPresenterBinder() {
      // The presenter is registered under the field's name with LOCAL type, so its lifetime
      // follows this activity instance rather than a shared scope.
      super("workspaceMembersPresenter", PresenterType.LOCAL, null, WorkspaceMembersPresenter.class);
    }

    @Override
    public void bind(WorkspaceMembersActivity target,
                     MvpPresenter presenter) {
      // The cast assumes the presenter came from providePresenter below, which yields a
      // WorkspaceMembersPresenter.
      target.workspaceMembersPresenter = (WorkspaceMembersPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(WorkspaceMembersActivity delegated) {
      // Creation is delegated to the activity so the presenter comes from its dependency graph
      // instead of a default constructor.
      return delegated.provideWorkspaceMembersPresenter();
    }

  }
}
