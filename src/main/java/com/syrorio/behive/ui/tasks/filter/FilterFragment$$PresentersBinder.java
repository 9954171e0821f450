/*
 * Tells the Moxy library how to create and attach FilterFragment's only presenter.
 * getPresenterFields returns a one-element list. Its single field creates the presenter through
 * the fragment's provideFilterPresenter and writes the instance back into the fragment's presenter
 * field.
 */
package com.syrorio.behive.ui.tasks.filter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment$$PresentersBinder extends PresenterBinder<FilterFragment> {
    @Override
    public List<PresenterField<FilterFragment>> getPresenterFields() {
        List<PresenterField<FilterFragment>> presenters = new ArrayList<>(1);

        {
            // The single entry in this list accounts for the list's initial capacity of 1.
            PresenterField<FilterFragment> presenterField = new presenterBinder();
            presenters.add(presenterField);
        }

        return presenters;
    }

    public class presenterBinder extends PresenterField<FilterFragment> {
        public presenterBinder() {
            // Registers the field under the name "presenter", with PresenterType.LOCAL, a null tag
            // and FilterPresenter as its class.
            super("presenter", PresenterType.LOCAL, null, FilterPresenter.class);
        }

        @Override
        public void bind(FilterFragment target, MvpPresenter presenter) {
            // The cast relies on the instance being the FilterPresenter returned by
            // providePresenter below.
            target.presenter = (FilterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FilterFragment target) {
            // Delegates creation to the fragment, so the presenter comes from the main tabs
            // component rather than a default constructor.
            return target.provideFilterPresenter();
        }
    }
}
