/*
 * Connects the presenter library to UserProfileFragment. getPresenterFields returns a one-element
 * list, and its field object makes the presenter through the fragment's
 * provideUserProfilePresenter. Once the library has an instance, bind writes it into the
 * fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.userprofile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment$$PresentersBinder extends PresenterBinder<UserProfileFragment> {

    @Override
    public List<PresenterField<UserProfileFragment>> getPresenterFields() {
        List<PresenterField<UserProfileFragment>> presenters = new ArrayList<>(1);
        //noinspection unchecked
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<UserProfileFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, UserProfilePresenter.class);
        }

        @Override
        public void bind(UserProfileFragment target, MvpPresenter presenter) {
            // The cast holds because this field declares UserProfilePresenter as its class and
            // providePresenter returns one.
            target.presenter = (UserProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserProfileFragment target) {
            return target.provideUserProfilePresenter();
        }
    }
}
