/*
 * Tells the MVP library how to supply and attach the fragment's presenter. getPresenterFields
 * returns a single field descriptor. Its providePresenter asks the fragment for an instance, and
 * its bind writes that instance into the fragment's presenter field.
 */
package com.syrorio.behive.ui.maintabs.creatorjoincompany;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CompanyCreateOrJoinFragment$$PresentersBinder extends com.arellomobile.mvp.PresenterBinder<CompanyCreateOrJoinFragment> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<CompanyCreateOrJoinFragment>> getPresenterFields() {
        List<PresenterField<CompanyCreateOrJoinFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<CompanyCreateOrJoinFragment> {
        public presenterBinder() {
            // The name "presenter" matches the fragment's field. LOCAL scopes the presenter to
            // this fragment's own delegate rather than sharing it more widely.
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    CompanyCreateOrJoinPresenter.class);
        }

        @Override
        public void bind(CompanyCreateOrJoinFragment target, MvpPresenter presenter) {
            // Assigns straight to the package-visible field, so that field cannot become private
            // without breaking this class.
            target.presenter = (CompanyCreateOrJoinPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CompanyCreateOrJoinFragment target) {
            // Routes creation through the fragment's @ProvidePresenter method, so the presenter
            // comes from the dependency component rather than a no-argument constructor.
            return target.provideCompanyCreateOrJoinPresenter();
        }
    }
}
