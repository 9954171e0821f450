/*
 * Tells the Moxy MVP library how to fill the presenter field of AboutCompanyFragment.
 * getPresenterFields returns a single PresenterField that registers the field as a LOCAL presenter
 * of class AboutCompanyPresenter, gets a new instance by calling the fragment's
 * provideAboutCompanyPresenter, and writes it back into the fragment's presenter field.
 */
package com.syrorio.behive.ui.company.about;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AboutCompanyFragment$$PresentersBinder extends PresenterBinder<AboutCompanyFragment> {

    public class presenterBinder extends PresenterField<AboutCompanyFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, AboutCompanyPresenter.class);
        }

        @Override
        public void bind(AboutCompanyFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns the fragment's
            // AboutCompanyPresenter.
            target.presenter = (AboutCompanyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AboutCompanyFragment target) {
            return target.provideAboutCompanyPresenter();
        }
    }

    @Override
    public List<PresenterField<AboutCompanyFragment>> getPresenterFields() {
        List<PresenterField<AboutCompanyFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
