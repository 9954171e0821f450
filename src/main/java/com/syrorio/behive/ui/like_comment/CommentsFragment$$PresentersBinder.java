/*
 * Tells the MVP library how to supply CommentsFragment's presenter. getPresenterFields returns one
 * field descriptor, which creates the presenter through the fragment's provideCommentsPresenter
 * and writes the result into its presenter field.
 */
package com.syrorio.behive.ui.like_comment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment$$PresentersBinder extends PresenterBinder<CommentsFragment> {

    public CommentsFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<CommentsFragment>> getPresenterFields() {
        List<PresenterField<CommentsFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }



    public class presenterBinder extends PresenterField<CommentsFragment> {

        public presenterBinder() {
            // Field name "presenter", a LOCAL presenter with no tag, of class CommentsPresenter.
            super("presenter", PresenterType.LOCAL, null, CommentsPresenter.class);
        }

        @Override
        public void bind(CommentsFragment target, MvpPresenter presenter) {
            target.presenter = (CommentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CommentsFragment target) {
            // Called when a new presenter is needed; the fragment builds it from the communication
            // component.
            return target.provideCommentsPresenter();
        }
    }
}
