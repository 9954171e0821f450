/*
 * Tells the MVP library how to obtain and attach the single presenter of the do-not-disturb
 * settings fragment. getPresenterFields returns a one-element list. The library uses that entry to
 * create the presenter through the fragment's provider method and then to assign it to the
 * fragment's presenter field.
 */
package com.syrorio.behive.ui.settings.notdisturb;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NotDisturbFragment$$PresentersBinder extends PresenterBinder<NotDisturbFragment> {

    @Override
    public List<PresenterField<NotDisturbFragment>> getPresenterFields() {
        List<PresenterField<NotDisturbFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<NotDisturbFragment> {
        public presenterBinder() {
            // The field name, LOCAL type, null tag and presenter class together identify which
            // presenter instance the library creates or reuses for this fragment.
            super("presenter", PresenterType.LOCAL, null, NotDisturbPresenter.class);
        }

        @Override
        public void bind(NotDisturbFragment target, MvpPresenter presenter) {
            // The presenter handed in here is the one created through providePresenter, so the
            // cast to NotDisturbPresenter holds.
            target.presenter = (NotDisturbPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotDisturbFragment target) {
            return target.provideNotDisturbPresenter();
        }
    }
}
