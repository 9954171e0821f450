/*
 * Tells the MVP framework how to create and attach CreateWorkspaceFragment's single presenter. The
 * framework gets an instance from the fragment's provideWorkspacePresenter, then hands it back
 * through bind, which stores it in the fragment's presenter field.
 */
package com.syrorio.behive.ui.workspace.createworkspace;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateWorkspaceFragment$$PresentersBinder extends PresenterBinder<CreateWorkspaceFragment> {
    @Override
    public List<PresenterField<CreateWorkspaceFragment>> getPresenterFields() {
        List<PresenterField<CreateWorkspaceFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<CreateWorkspaceFragment> {
        public presenterBinder() {
            // The field name "presenter", a LOCAL presenter type and no tag identify this binding;
            // the class given here must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, CreateWorkspacePresenter.class);
        }

        @Override
        public void bind(CreateWorkspaceFragment target, MvpPresenter presenter) {
            target.presenter = (CreateWorkspacePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateWorkspaceFragment target) {
            return target.provideWorkspacePresenter();
        }
    }
}
