/*
 * Tells the Moxy MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one field descriptor: its providePresenter asks the fragment for a
 * new WorkspaceDetailPresenter, and its bind writes the result into the fragment's presenter
 * field.
 */
package com.syrorio.behive.ui.managemembers.workspacedetail;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WorkspaceDetailFragment$$PresentersBinder extends PresenterBinder<WorkspaceDetailFragment> {


    public class presenterBinder extends PresenterField<WorkspaceDetailFragment> {
        public presenterBinder() {
            // LOCAL type ties the presenter to this fragment rather than sharing it across views.
            super("presenter", PresenterType.LOCAL, null, WorkspaceDetailPresenter.class);
        }

        @Override
        public void bind(WorkspaceDetailFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter supplies this exact presenter type.
            target.presenter = (WorkspaceDetailPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WorkspaceDetailFragment target) {
            return target.provideWorkspaceDetailPresenter();
        }
    }

    @Override
    public List<PresenterField<WorkspaceDetailFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
