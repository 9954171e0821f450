/*
 * Tells the MVP library how to create the presenter of CreateCompanyFragment and attach it.
 * getPresenterFields returns one field descriptor. The library calls providePresenter on it to get
 * an instance, then calls bind to write that instance into the fragment's presenter field.
 */
package com.syrorio.behive.ui.authorization.createcompany;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateCompanyFragment$$PresentersBinder extends PresenterBinder<CreateCompanyFragment> {

    @Override
    public List<PresenterField<CreateCompanyFragment>> getPresenterFields() {
        // A new list is built on each call and holds one entry, matching the fragment's single
        // @InjectPresenter field.
        List<PresenterField<CreateCompanyFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<CreateCompanyFragment> {

        @SuppressWarnings("unchecked")
        public presenterBinder() {
            // Registers the field under the tag "presenter" as a LOCAL presenter with a null id,
            // typed as CreateCompanyPresenter.
            super("presenter", PresenterType.LOCAL, null, CreateCompanyPresenter.class);
        }

        @Override
        public void bind(CreateCompanyFragment target, MvpPresenter presenter) {
            target.presenter = (CreateCompanyPresenter) presenter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public MvpPresenter<?> providePresenter(CreateCompanyFragment target) {
            // Uses the fragment's @ProvidePresenter method, so the instance comes from the auth
            // component and not from the no-argument constructor.
            return target.provideCreateCompanyPresenter();
        }
    }

}
