/*
 * Tells the MVP library how to create and attach FavouriteFragment's presenter. getPresenterFields
 * returns a single field descriptor: its providePresenter asks the fragment's
 * provideWorkspacePresenter for an instance, and its bind writes that instance into the fragment's
 * presenter field.
 */
package com.syrorio.behive.ui.favourite;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment$$PresentersBinder extends PresenterBinder<FavouriteFragment> {
    @Override
    public List<PresenterField<FavouriteFragment>> getPresenterFields() {
        List<PresenterField<FavouriteFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<FavouriteFragment> {
        public presenterBinder() {
            // Registers the field under the tag "presenter" as LOCAL, with a null presenter id and
            // FavouritePresenter as its class.
            super("presenter", PresenterType.LOCAL, null, FavouritePresenter.class);
        }

        @Override
        public void bind(FavouriteFragment target, MvpPresenter presenter) {
            // The cast fails unless the library hands back a FavouritePresenter.
            target.presenter = (FavouritePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavouriteFragment target) {
            return target.provideWorkspacePresenter();
        }
    }
}
