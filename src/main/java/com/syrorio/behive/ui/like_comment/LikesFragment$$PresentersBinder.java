/*
 * Tells the Moxy framework that LikesFragment has one presenter field: the presenter is created
 * through the fragment's provideLikesPresenter and assigned to its presenter field.
 */
package com.syrorio.behive.ui.like_comment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LikesFragment$$PresentersBinder extends PresenterBinder<LikesFragment> {

    public LikesFragment$$PresentersBinder() {
    }

    public List<PresenterField<LikesFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList();
        presenters.add(new LikesFragment$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<LikesFragment> {
        public presenterBinder() {
            // LOCAL scopes the presenter to this fragment's own delegate instead of sharing it
            // globally.
            super("presenter", PresenterType.LOCAL, null, LikesPresenter.class);
        }

        public void bind(LikesFragment target, MvpPresenter presenter) {
            // The cast is needed because the framework passes the base type; it holds because
            // providePresenter returns a LikesPresenter.
            target.presenter = (LikesPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(LikesFragment delegated) {
            return delegated.provideLikesPresenter();
        }
    }
}
