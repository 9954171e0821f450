/*
 * Tells Moxy about the fragment's one presenter field. It registers one LOCAL field typed
 * UsernameVerifyPresenter, with creation handed to the fragment's own providePresenter. When Moxy
 * has an instance, it writes it back into the fragment's package-private presenter field through
 * bind.
 */
package com.syrorio.behive.ui.authorization.usernameverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UsernameVerifyFragment$$PresentersBinder extends PresenterBinder<UsernameVerifyFragment> {

    public class presenterBinder extends PresenterField<UsernameVerifyFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, UsernameVerifyPresenter.class);
        }

        @Override
        public void bind(UsernameVerifyFragment target, MvpPresenter presenter) {
            // The cast succeeds because the constructor declared UsernameVerifyPresenter as the
            // presenter class, so Moxy only passes instances of it.
            target.presenter = (UsernameVerifyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UsernameVerifyFragment target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<UsernameVerifyFragment>> getPresenterFields() {
        List<PresenterField<UsernameVerifyFragment>> presenters =
                new ArrayList<PresenterField<UsernameVerifyFragment>>();
        
        // The list holds exactly one entry, so this fragment gets exactly one presenter bound.
        presenters.add(new presenterBinder());

        return presenters;
    }

}
