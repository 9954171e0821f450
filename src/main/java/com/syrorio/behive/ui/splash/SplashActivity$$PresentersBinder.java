/*
 * Describes to the Moxy MVP framework how SplashActivity gets its presenter. getPresenterFields
 * returns a single field entry, which asks the activity's providePresenter for the instance and
 * then casts it into the activity's presenter field.
 */
package com.syrorio.behive.ui.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        List<PresenterField<SplashActivity>> list = new ArrayList<>(1);

        list.add(new SplashActivity$$PresentersBinder.presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<SplashActivity> {

        public presenterBinder() {
            // The field name, LOCAL type, null tag and SplashPresenter class identify the
            // presenter the framework creates and binds.
            super("presenter",PresenterType.LOCAL,null,SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity delegated, MvpPresenter presenter) {
            delegated.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
