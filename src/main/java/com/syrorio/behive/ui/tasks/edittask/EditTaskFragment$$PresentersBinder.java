/*
 * Connects EditTaskFragment's presenter field to the MVP library. getPresenterFields returns a
 * single field descriptor. That descriptor's providePresenter asks the fragment's
 * provideCreateTaskPresenter for an instance, and its bind writes the resulting presenter back
 * into the fragment's presenter field.
 */
package com.syrorio.behive.ui.tasks.edittask;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EditTaskFragment$$PresentersBinder extends PresenterBinder<EditTaskFragment> {
    @Override
    public List<PresenterField<EditTaskFragment>> getPresenterFields() {
        List<PresenterField<EditTaskFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<EditTaskFragment> {
        public presenterBinder() {
            // Declares a local presenter of class EditTaskPresenter, so each fragment gets its own
            // instance rather than a shared one.
            super("presenter", PresenterType.LOCAL, null, EditTaskPresenter.class);
        }

        @Override
        public void bind(EditTaskFragment target, MvpPresenter presenter) {
            target.presenter = (EditTaskPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditTaskFragment target) {
            return target.provideCreateTaskPresenter();
        }
    }
}
