/*
 * Tells the MVP library which presenter field ContactsFragment has and how to fill it.
 * getPresenterFields returns a single descriptor, which asks the fragment's
 * provideContactsPresenter for a new presenter and writes the instance the library delivers into
 * the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment$$PresentersBinder extends PresenterBinder<ContactsFragment> {

    @Override
    public List<PresenterField<ContactsFragment>> getPresenterFields() {
        ArrayList<PresenterField<ContactsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<ContactsFragment> {

        public presenterBinder() {
            // The name passed here matches the field that bind writes, and the class argument
            // matches the cast in bind.
            super("presenter", PresenterType.LOCAL, null, ContactsPresenter.class);
        }

        @Override
        public void bind(ContactsFragment target, MvpPresenter delegate) {
            // The cast holds because providePresenter only ever supplies a ContactsPresenter.
            target.presenter = (ContactsPresenter) delegate;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactsFragment target) {
            return target.provideContactsPresenter();
        }
    }
}
