/*
 * Tells the MVP library that SelectLocationActivity has one presenter field, presenter, and how to
 * fill it. getPresenterFields returns a single entry. Its providePresenter calls the activity's
 * provideSelectLocationPresenter, and its bind writes the result into the activity's
 * package-private field.
 */
package com.syrorio.behive.ui.location;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity$$PresentersBinder extends PresenterBinder<SelectLocationActivity> {

    @Override
    public List<PresenterField<SelectLocationActivity>> getPresenterFields() {
        List<PresenterField<SelectLocationActivity>> fields = new ArrayList<>();
        fields.add(new SelectLocationActivity$$PresentersBinder.presenterBinder());

        return fields;
    }

    public class presenterBinder extends PresenterField<SelectLocationActivity> {
        public presenterBinder() {
            // Registered as LOCAL with no custom tag and typed as SelectLocationPresenter,
            // matching the cast in bind and what providePresenter returns.
            super("presenter", PresenterType.LOCAL, null, SelectLocationPresenter.class);
        }

        @Override
        public void bind(SelectLocationActivity target, MvpPresenter presenter) {
            target.presenter = (SelectLocationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectLocationActivity target) {
            return target.provideSelectLocationPresenter();
        }
    }

}
