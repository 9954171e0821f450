/*
 * Tells Moxy how to fill the fragment's presenter field. One field description names the field
 * "presenter" and marks it as a local InvitationPresenter. It writes the instance into the
 * fragment and asks the fragment to create it through provideWorkspacePresenter.
 */
package com.syrorio.behive.ui.managemembers.invitation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Member presenters binder
 */
public class InvitationFragment$$PresentersBinder extends PresenterBinder<InvitationFragment> {
    public class presenterBinder extends PresenterField<InvitationFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, InvitationPresenter.class);
        }

        @Override
        public void bind(InvitationFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns only what
            // provideWorkspacePresenter gives, which is an InvitationPresenter.
            target.presenter = (InvitationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InvitationFragment delegated) {
            return delegated.provideWorkspacePresenter();
        }
    }


    @Override
    public List<PresenterField<InvitationFragment>> getPresenterFields() {
        List<PresenterField<InvitationFragment>> presenterFields = new ArrayList<PresenterField<InvitationFragment>>();
        // A fresh list holding one new field description is built on every call.
        presenterFields.add(new presenterBinder());
        return presenterFields;
    }
}
