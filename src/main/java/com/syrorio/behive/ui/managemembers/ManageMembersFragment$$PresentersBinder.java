/*
 * Describes the fragment's single presenter field to Moxy so the library can create, keep and
 * inject it. getPresenterFields returns one entry. That entry asks the fragment to build the
 * presenter and later assigns the result to the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ManageMembersFragment$$PresentersBinder extends PresenterBinder<ManageMembersFragment> {
    @Override
    public List<PresenterField<ManageMembersFragment>> getPresenterFields() {
        List<PresenterField<ManageMembersFragment>> list = 
            new ArrayList<PresenterField<ManageMembersFragment>>();
        list.add(new ManageMembersFragment$$PresentersBinder.presenterBinder());
        return list;
    }
    
    public class presenterBinder extends PresenterField<ManageMembersFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ManageMembersPresenter.class);
        }
    
        @Override
        public void bind(ManageMembersFragment target, MvpPresenter presenter) {
            target.presenter = (ManageMembersPresenter) presenter;
        }
    
        @Override
        public MvpPresenter<?> providePresenter(ManageMembersFragment target) {
            // Creation is delegated to the fragment's provider method, which takes the presenter
            // from the dependency component.
            return target.provideManageMembersPresenter();
        }
    }
    
}
