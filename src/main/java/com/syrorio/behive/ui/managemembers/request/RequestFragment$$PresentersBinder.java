/*
 * Tells the MVP library how to create and attach RequestFragment's presenter: getPresenterFields
 * returns one field descriptor, whose providePresenter asks the fragment for a RequestPresenter
 * and whose bind stores the result in the fragment's presenter field.
 */
package com.syrorio.behive.ui.managemembers.request;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RequestFragment$$PresentersBinder extends PresenterBinder<RequestFragment> {
    @Override
    public List<PresenterField<RequestFragment>> getPresenterFields() {
        List<PresenterField<RequestFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<RequestFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, RequestPresenter.class);
        }

        @Override
        public void bind(RequestFragment target, MvpPresenter presenter) {
            // The cast holds for presenters made by providePresenter, which returns the fragment's
            // RequestPresenter.
            target.presenter = (RequestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestFragment target) {
            return target.provideRequestPresenter();
        }
    }
}
