/*
 * Moxy gets the one-entry list from getPresenterFields. When it must create a presenter, it asks
 * the fragment's provideRequestDetailPresenter for one. It then assigns the presenter to the
 * fragment's presenter field in bind.
 */
package com.syrorio.behive.ui.managemembers.request_details;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands RequestDetailFragment's presenter field to the MVP library and tells it how to create the
 * presenter.
 */
public class RequestDetailFragment$$PresentersBinder extends PresenterBinder<RequestDetailFragment> {
    @Override
    public List<PresenterField<RequestDetailFragment>> getPresenterFields() {
        List<PresenterField<RequestDetailFragment>> list = new ArrayList<>(1);

        list.add(new RequestDetailFragment$$PresentersBinder.presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<RequestDetailFragment> {
        public presenterBinder() {
            // The tag "presenter", LOCAL type and no shared id keep this RequestDetailPresenter to
            // this fragment rather than shared with other views.
            super("presenter", PresenterType.LOCAL, null, RequestDetailPresenter.class);
        }

        @Override
        public void bind(RequestDetailFragment target, MvpPresenter presenter) {
            target.presenter = (RequestDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestDetailFragment target) {
            // The fragment builds the presenter itself, so it decides what the presenter starts
            // with; it must return a RequestDetailPresenter, or the cast in bind fails.
            return target.provideRequestDetailPresenter();
        }
    }
}
