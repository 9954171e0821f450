/*
 * Tells the MVP library how to fill ChangePasswordFragment's presenter field. getPresenterFields
 * returns a one-element list describing that field under the tag "presenter" with type LOCAL. That
 * field's providePresenter asks the fragment for a new instance, and its bind stores a given
 * instance back into the fragment. bind casts without checking, so a presenter of any other class
 * fails there with a ClassCastException.
 */
package com.syrorio.behive.ui.settings.changepassword;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChangePasswordFragment$$PresentersBinder extends PresenterBinder<ChangePasswordFragment> {

    @Override
    public List<PresenterField<ChangePasswordFragment>> getPresenterFields() {
        List<PresenterField<ChangePasswordFragment>> presenters = new ArrayList<>();

        {
            PresenterField<ChangePasswordFragment> presenterField = new presenterBinder();
            presenters.add(presenterField);
        }

        return presenters;
    }

    public class presenterBinder extends PresenterField<ChangePasswordFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(ChangePasswordFragment target, MvpPresenter presenter) {
            target.presenter = (ChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordFragment target) {
            return target.provideChangePasswordPresenter();
        }
    }
}
