/*
 * Moxy reads the one-entry field list from getPresenterFields. When it needs a new presenter, it
 * gets a MainTabsPresenter from the activity's providePresenter. It then stores that presenter in
 * the activity's presenter field through bind.
 */
package com.syrorio.behive.ui.maintabs;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy about MainTabsActivity's single presenter field, how to create it and how to assign
 * it.
 */
public class MainTabsActivity$$PresentersBinder extends PresenterBinder<MainTabsActivity> {

    @Override
    public List<PresenterField<MainTabsActivity>> getPresenterFields() {
        List<PresenterField<MainTabsActivity>> list = new ArrayList<>(1);

        list.add(new MainTabsActivity$$PresentersBinder.presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<MainTabsActivity> {

        public presenterBinder() {
            // The tag "presenter", LOCAL type and null id keep this presenter to this activity,
            // not shared with other views.
            super("presenter",PresenterType.LOCAL,null,MainTabsPresenter.class);
        }

        @Override
        public void bind(MainTabsActivity delegated, MvpPresenter presenter) {
            // The cast holds only while the activity's providePresenter returns a
            // MainTabsPresenter.
            delegated.presenter = (MainTabsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainTabsActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
