/*
 * Tells Moxy how to manage the one presenter field of ChooseContactFragment. getPresenterFields
 * returns a single entry. That entry names the field and its presenter class, creates the
 * presenter through the fragment's provider method, and stores it into the fragment.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChooseContactFragment$$PresentersBinder extends PresenterBinder<ChooseContactFragment> {
    @Override
    public List<PresenterField<ChooseContactFragment>> getPresenterFields() {
        List<PresenterField<ChooseContactFragment>> list = new ArrayList<>();

        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<ChooseContactFragment> {
        public presenterBinder() {
            // Field name "presenter", LOCAL presenter type, no tag and ChooseContactPresenter as
            // the class. Moxy uses these values to identify and scope the instance.
            super("presenter", PresenterType.LOCAL, null, ChooseContactPresenter.class);
        }

        public void bind(ChooseContactFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below returning a ChooseContactPresenter.
            target.presenter = ((ChooseContactPresenter) presenter);
        }


        public MvpPresenter<?> providePresenter(ChooseContactFragment delegated) {
            // Creation goes through the fragment's @ProvidePresenter method, so the instance comes
            // from the main-tabs component rather than a default constructor.
            return delegated.provideContactsPresenter();
        }
    }
}
