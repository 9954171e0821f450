/*
 * Tells the Moxy library how to fill CreateCompFragment's presenter field. getPresenterFields
 * returns a one-element list whose descriptor gets the instance from the fragment's
 * provideCreateCompPresenter and writes it back into the fragment's package-private presenter
 * field, so that field and the provider method cannot be made private without breaking this class.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany.createcompany;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateCompFragment$$PresentersBinder extends PresenterBinder<CreateCompFragment> {
    @Override
    public List<PresenterField<CreateCompFragment>> getPresenterFields() {
        List<PresenterField<CreateCompFragment>> presenters = new ArrayList<>(1);

        presenterBinder presenterBinder = new presenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }


    public class presenterBinder extends PresenterField<CreateCompFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, CreateCompPresenter.class);
        }

        @Override
        public void bind(CreateCompFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a CreateCompPresenter.
            target.presenter = (CreateCompPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreateCompFragment target) {
            return target.provideCreateCompPresenter();
        }
    }

}
