/*
 * Tells the presenter library how to fill the fragment's only presenter field. getPresenterFields
 * returns one descriptor, which names the field "presenter", marks it LOCAL with no tag and gives
 * the presenter class. The library calls providePresenter to get an instance, which delegates to
 * the fragment's provider method, and then calls bind to store that instance in the field.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ExternalPttDeviceSettingsFragment$$PresentersBinder extends PresenterBinder<ExternalPttDeviceSettingsFragment> {

    @Override
    public List<PresenterField<ExternalPttDeviceSettingsFragment>> getPresenterFields() {
        List<PresenterField<ExternalPttDeviceSettingsFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<ExternalPttDeviceSettingsFragment> {

        public presenterBinder() {
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    ExternalPttDeviceSettingsPresenter.class
            );
        }

        @Override
        public void bind(ExternalPttDeviceSettingsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns an
            // ExternalPttDeviceSettingsPresenter from the DI component.
            target.presenter = (ExternalPttDeviceSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExternalPttDeviceSettingsFragment target) {
            return target.provideWirelessDeviceSettingsPresenter();
        }
    }
}
