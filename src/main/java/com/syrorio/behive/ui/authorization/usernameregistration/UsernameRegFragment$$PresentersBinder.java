/*
 * Tells Moxy how to create the fragment's presenter and assign it to the fragment.
 * getPresenterFields returns a new one-element list on every call. Its single descriptor names the
 * field presenter, marks it LOCAL with no tag, gets the instance from the fragment's
 * provideEmailRegPresenter, and casts it into that field in bind.
 */
package com.syrorio.behive.ui.authorization.usernameregistration;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UsernameRegFragment$$PresentersBinder extends PresenterBinder<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment> {

    public class presenterBinder extends PresenterField<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment> {

        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter.class);
        }

        @Override
        public void bind(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter always returns the result of
            // provideEmailRegPresenter, whose return type is UsernameRegPresenter.
            target.presenter = (com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment target) {
            return target.provideEmailRegPresenter();
        }
    }

    @Override
    public List<PresenterField<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment>> getPresenterFields() {
        List<PresenterField<com.syrorio.behive.ui.authorization.usernameregistration.UsernameRegFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

}
