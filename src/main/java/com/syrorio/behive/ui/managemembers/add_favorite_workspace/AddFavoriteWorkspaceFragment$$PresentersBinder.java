/*
 * Tells the Moxy MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns a list holding one field descriptor. That descriptor's
 * providePresenter asks the fragment for a new AddFavoriteWorkspacePresenter, and its bind writes
 * the instance into the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AddFavoriteWorkspaceFragment$$PresentersBinder 
extends PresenterBinder<AddFavoriteWorkspaceFragment> {
    @Override
    public List<PresenterField<AddFavoriteWorkspaceFragment>> getPresenterFields() {
        List<PresenterField<AddFavoriteWorkspaceFragment>> presenters = new ArrayList<PresenterField<AddFavoriteWorkspaceFragment>>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    /**
     * @see AddFavoriteWorkspacePresenter
     */
    public class presenterBinder extends PresenterField<AddFavoriteWorkspaceFragment> {

        public presenterBinder() {
            // The tag "presenter" names the field, LOCAL scopes the presenter to this view rather
            // than sharing it globally, and the null third argument leaves the custom presenter id
            // unset.
            super("presenter", PresenterType.LOCAL, null, AddFavoriteWorkspacePresenter.class);
        }

        @Override
        public void bind(AddFavoriteWorkspaceFragment target, MvpPresenter presenter) {
            // The library hands over a raw MvpPresenter, so the cast relies on the class given to
            // super above.
            target.presenter  = (AddFavoriteWorkspacePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddFavoriteWorkspaceFragment delegated) {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter comes from
            // the DI component rather than a no-argument constructor.
            return delegated.provideAddFavoriteWorkspacePresenter();
        }
    }
}
