/*
 * Connects the fragment's single presenter field to the MVP framework. getPresenterFields returns
 * one PresenterField. That field asks the fragment for a new presenter through
 * provideWorkspacePresenter, then assigns whatever presenter the framework hands back into the
 * fragment's presenter field.
 */
package com.syrorio.behive.ui.workspace;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WorkspaceFragment$$PresentersBinder extends PresenterBinder<WorkspaceFragment> {
    @Override
    public List<PresenterField<WorkspaceFragment>> getPresenterFields() {
        List<PresenterField<WorkspaceFragment>> list = new ArrayList<>(1);

        list.add(new presenterBinder());

        return list;
    }


    public class presenterBinder extends PresenterField<WorkspaceFragment> {
        public presenterBinder() {
            // The presenter is local to this view and no tag is passed. The field name "presenter"
            // and the class WorkspacePresenter identify it.
            super("presenter", PresenterType.LOCAL, null, WorkspacePresenter.class);
        }

        @Override
        public void bind(WorkspaceFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates WorkspacePresenter
            // instances.
            target.presenter = (WorkspacePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WorkspaceFragment target) {
            return target.provideWorkspacePresenter();
        }
    }

}
