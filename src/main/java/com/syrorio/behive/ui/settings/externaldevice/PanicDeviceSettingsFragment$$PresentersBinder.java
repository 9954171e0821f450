/*
 * Tells the Moxy MVP library how to create and attach the fragment's single presenter:
 * getPresenterFields returns one descriptor that fetches the presenter through the fragment's
 * provider method and writes it back into the fragment's presenter field.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PanicDeviceSettingsFragment$$PresentersBinder extends PresenterBinder<PanicDeviceSettingsFragment> {
    @Override
    public List<PresenterField<PanicDeviceSettingsFragment>> getPresenterFields() {
        List<PresenterField<PanicDeviceSettingsFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<PanicDeviceSettingsFragment> {
        public presenterBinder() {
            // LOCAL ties the presenter to this fragment instance rather than sharing it globally;
            // the null argument means no explicit tag is given.
            super("presenter", PresenterType.LOCAL, null, PanicDeviceSettingsPresenter.class);
        }

        @Override
        public void bind(PanicDeviceSettingsFragment target, MvpPresenter presenter) {
            target.presenter = (PanicDeviceSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PanicDeviceSettingsFragment target) {
            return target.provideWirelessDeviceSettingsPresenter();
        }
    }

}
