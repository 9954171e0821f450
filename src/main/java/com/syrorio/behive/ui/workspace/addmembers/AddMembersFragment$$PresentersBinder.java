/*
 * Tells the Moxy framework about the fragment's single presenter field. getPresenterFields returns
 * one presenterBinder. That binder asks the fragment for a LOCAL presenter through
 * provideAddMembersPresenter, then casts the instance and stores it in the fragment's presenter
 * field.
 */
package com.syrorio.behive.ui.workspace.addmembers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddMembersFragment$$PresentersBinder extends PresenterBinder<AddMembersFragment> {
    @Override
    public List<PresenterField<AddMembersFragment>> getPresenterFields() {
        List<PresenterField<AddMembersFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }


    public class presenterBinder extends PresenterField<AddMembersFragment> {
        public presenterBinder() {
            // The name "presenter" and the null tag describe the field. The class argument lets
            // the framework check which presenter type it is creating.
            super("presenter", PresenterType.LOCAL, null, AddMembersPresenter.class);
        }

        @Override
        public void bind(AddMembersFragment target, MvpPresenter presenter) {
            target.presenter = (AddMembersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddMembersFragment target) {
            return target.provideAddMembersPresenter();
        }
    }

}
