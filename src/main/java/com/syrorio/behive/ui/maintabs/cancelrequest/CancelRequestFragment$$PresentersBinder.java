/*
 * Tells the MVP library how to fill CancelRequestFragment's presenter field. getPresenterFields
 * returns a single descriptor. Its providePresenter asks the fragment to build a
 * CancelRequestPresenter, and its bind writes that instance back into the fragment. The LOCAL type
 * with a null tag ties the presenter to this fragment rather than sharing it under a tag.
 */
package com.syrorio.behive.ui.maintabs.cancelrequest;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CancelRequestFragment$$PresentersBinder extends PresenterBinder<CancelRequestFragment> {

    public class presenterBinder extends PresenterField<CancelRequestFragment> {
        public presenterBinder() {
            // The first argument must match the fragment's field name, and the class tells the
            // library which presenter type this field expects.
            super("presenter", PresenterType.LOCAL, null, CancelRequestPresenter.class);
        }

        @Override
        public void bind(CancelRequestFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns the fragment's
            // CancelRequestPresenter.
            target.presenter = ((CancelRequestPresenter)presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(CancelRequestFragment target) {
            return target.provideCancelRequestPresenter();
        }
    }

    @Override
    public List<PresenterField<CancelRequestFragment>> getPresenterFields() {
        List<PresenterField<CancelRequestFragment>> list = new ArrayList<PresenterField<CancelRequestFragment>>();
        list.add(new presenterBinder());
        return list;
    }
}
