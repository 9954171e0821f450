/*
 * Tells Moxy how to fill CreatePassFragment's presenter field through one entry named "presenter"
 * of class CreatePassPresenter. When the library needs an instance it calls providePresenter,
 * which delegates to the fragment's @ProvidePresenter method. It then hands the presenter to bind,
 * which stores it in target.presenter.
 */
package com.syrorio.behive.ui.authorization.createpassword;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreatePassFragment$$PresentersBinder extends PresenterBinder<CreatePassFragment> {
    @Override
    public List<PresenterField<CreatePassFragment>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field declared on the fragment.
        List<PresenterField<CreatePassFragment>> presenters = new ArrayList<>(1);

        // presenter
        presenters.add(new presenterBinder());

        return presenters;
    }

    /**
     * @see CreatePassFragment#presenter
     */
    public class presenterBinder extends PresenterField<CreatePassFragment> {
        public presenterBinder() {
            // LOCAL ties the presenter to this fragment's delegate rather than sharing it globally
            // by tag.
            super("presenter", PresenterType.LOCAL, null, CreatePassPresenter.class);
        }

        @Override
        public void bind(CreatePassFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter supplies a CreatePassPresenter.
            target.presenter = (CreatePassPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreatePassFragment target) {
            return target.provideCreatePassPresenter();
        }
    }
}
