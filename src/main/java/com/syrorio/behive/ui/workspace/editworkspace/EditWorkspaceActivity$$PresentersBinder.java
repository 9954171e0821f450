/*
 * Tells the Moxy MVP library about the one presenter EditWorkspaceActivity needs.
 * getPresenterFields returns a single field: its providePresenter creates the instance through the
 * activity, and its bind stores that instance in the activity's presenter field.
 */
package com.syrorio.behive.ui.workspace.editworkspace;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EditWorkspaceActivity$$PresentersBinder extends PresenterBinder<EditWorkspaceActivity> {

    public class presenterBinder extends PresenterField<EditWorkspaceActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, EditWorkspacePresenter.class);
        }

        @Override
        public void bind(EditWorkspaceActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the EditWorkspacePresenter
            // this field describes.
            target.presenter = (EditWorkspacePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditWorkspaceActivity delegated) {
            return delegated.provideEditWorkspacePresenter();
        }
    }

    @Override
    public List<PresenterField<EditWorkspaceActivity>> getPresenterFields() {
        List<PresenterField<EditWorkspaceActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
