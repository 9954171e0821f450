/*
 * Tells the MVP library how to fill AuthActivity's presenter field: getPresenterFields returns one
 * descriptor that obtains the presenter through the activity's providePresenter and then assigns
 * it to that field.
 */
package com.syrorio.behive.ui.authorization;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AuthActivity$$PresentersBinder extends PresenterBinder<AuthActivity> {

    @Override
    public List<PresenterField<AuthActivity>> getPresenterFields() {
        List<PresenterField<AuthActivity>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<AuthActivity> {
        public presenterBinder() {
            // Registered under the field name "presenter" with LOCAL type, no explicit tag and
            // AuthPresenter as the presenter class.
            super("presenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            // Writes straight to the package-visible field, which is why the binder shares
            // AuthActivity's package.
            target.presenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity delegated) {
            return delegated.providePresenter();
        }

    }

}
