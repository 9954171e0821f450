/*
 * Tells the Moxy library how to fill the presenter field of VerifyEmailFragment.
 * getPresenterFields returns a single PresenterField; that field asks the fragment to build the
 * presenter, then casts it and stores it back into the fragment.
 */
package com.syrorio.behive.ui.settings.verifyemail;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class VerifyEmailFragment$$PresentersBinder extends PresenterBinder<VerifyEmailFragment> {
    @Override
    public List<PresenterField<VerifyEmailFragment>> getPresenterFields() {
        List<PresenterField<VerifyEmailFragment>> fields = new ArrayList<>();
        // A new binder object is made on each call. The list has exactly one entry because the
        // fragment has one presenter field.
        PresenterField<VerifyEmailFragment> presenter = new presenterBinder();
        fields.add(presenter);
        return fields;
    }


    public class presenterBinder extends PresenterField<VerifyEmailFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, VerifyEmailPresenter.class);
        }

        @Override
        public void bind(VerifyEmailFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException for any presenter that is not a
            // VerifyEmailPresenter.
            target.presenter = (VerifyEmailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VerifyEmailFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter comes from
            // the main tabs component.
            return target.provideVerifyEmailPresenter();
        }
    }
}
