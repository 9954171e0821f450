/*
 * Tells the MVP library how to create and attach the fragment's presenter. getPresenterFields
 * returns one descriptor, registered under the tag "presenter" as a LOCAL presenter of type
 * EditCompanyPresenter. Its providePresenter asks the fragment for a new instance, and its bind
 * writes that instance into the fragment's presenter field.
 */
package com.syrorio.behive.ui.company.editcompany;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EditCompanyFragment$$PresentersBinder extends PresenterBinder<EditCompanyFragment> {

    public class presenterBinder extends PresenterField<EditCompanyFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, EditCompanyPresenter.class);
        }

        @Override
        public void bind(EditCompanyFragment target, MvpPresenter presenter) {
            target.presenter = (EditCompanyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditCompanyFragment target) {
            return target.provideEditCompanyPresenter();
        }
    }

    @Override
    public List<PresenterField<EditCompanyFragment>> getPresenterFields() {
        List<PresenterField<EditCompanyFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

}
