/*
 * Tells the Moxy library how to give AddFavoriteMemberFragment its presenter. getPresenterFields
 * hands back one field descriptor. That descriptor's providePresenter asks the fragment to create
 * the presenter, and its bind writes the result into the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenters binder for the {@link com.arellomobile.mvp.presenter.InjectPresenter} fields of the fragment
 */
public class AddFavoriteMemberFragment$$PresentersBinder extends PresenterBinder<AddFavoriteMemberFragment> {

    /**
     * Presenters field bind class Генерируется аннотацией {@link com.arellomobile.mvp.presenter.InjectPresenter}
     */
    public class presenterBinder extends PresenterField<AddFavoriteMemberFragment> {
        public presenterBinder() {
            // Tag "presenter", LOCAL type and a null presenter id; the class argument names the
            // presenter type this field holds.
            super("presenter", PresenterType.LOCAL, null, AddFavoriteMemberPresenter.class);
        }

        @Override
        public void bind(AddFavoriteMemberFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below.
            target.presenter = (AddFavoriteMemberPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddFavoriteMemberFragment delegated) {
            // Calls the fragment's @ProvidePresenter method, which takes the presenter from the
            // main tabs Dagger component.
            return delegated.provideAddFavoriteMemberPresenter();
        }
    }


    public AddFavoriteMemberFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<AddFavoriteMemberFragment>> getPresenterFields() {
        List<PresenterField<AddFavoriteMemberFragment>> presenters = new ArrayList<>();
        // A fresh list with exactly one descriptor, matching the fragment's single
        // @InjectPresenter field.
        presenters.add(new presenterBinder());
        return presenters;
    }
}
