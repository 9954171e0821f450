/*
 * Tells the MVP library how to create and attach EditProfileFragment's presenter. It declares one
 * presenter field, which is built through the fragment's provider method and then written back
 * into the fragment's presenter field.
 */
package com.syrorio.behive.ui.editprofile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class EditProfileFragment$$PresentersBinder extends PresenterBinder<EditProfileFragment> {

    @Override
    public List<PresenterField<EditProfileFragment>> getPresenterFields() {
        List<PresenterField<EditProfileFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<EditProfileFragment> {

        public presenterBinder() {
            // Arguments give the field name "presenter", a local presenter type, no tag, and
            // EditProfilePresenter as the class.
            super("presenter", PresenterType.LOCAL, null, EditProfilePresenter.class);
        }

        @Override
        public void bind(EditProfileFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the presenter built by
            // provideEditProfilePresenter.
            target.presenter = (EditProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EditProfileFragment target) {
            return target.provideEditProfilePresenter();
        }
    }
}
