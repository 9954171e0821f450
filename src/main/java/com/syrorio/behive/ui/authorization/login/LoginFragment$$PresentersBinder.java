/*
 * Tells the MVP library how to fill LoginFragment's presenter field. It reports exactly one field,
 * a LOCAL LoginPresenter under the tag presenter. The library gets a new instance from the
 * fragment's provideLoginPresenter and then passes it back through bind, which casts it and
 * assigns it.
 */
package com.syrorio.behive.ui.authorization.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment$$PresentersBinder extends PresenterBinder<LoginFragment> {
    @Override
    public List<PresenterField<LoginFragment>> getPresenterFields() {
        List<PresenterField<LoginFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<LoginFragment> {
        public presenterBinder() {
            // Registers the field under the tag presenter, as PresenterType.LOCAL, with no
            // explicit id, for class LoginPresenter.
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter supplies the instance from
            // provideLoginPresenter, which returns a LoginPresenter.
            target.presenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginFragment target) {
            return target.provideLoginPresenter();
        }
    }
}
