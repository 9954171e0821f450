/*
 * Tells the MVP library how PttSettingsFragment gets its presenter: getPresenterFields returns a
 * single entry, whose providePresenter asks the fragment's factory method for an instance and
 * whose bind stores the result into the fragment's presenter field.
 */
package com.syrorio.behive.ui.settings.externaldevice;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PttSettingsFragment$$PresentersBinder extends PresenterBinder<PttSettingsFragment>
{
    @Override
    public List<PresenterField<PttSettingsFragment>> getPresenterFields()
    {
        List<PresenterField<PttSettingsFragment>> presenters = new ArrayList<PresenterField<PttSettingsFragment>>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<PttSettingsFragment>
    {
        public presenterBinder()
        {
            // Links the entry to the field named presenter, with LOCAL presenter type, no tag
            // given, and the expected class PttSettingsPresenter.
            super("presenter", PresenterType.LOCAL, null, PttSettingsPresenter.class);
        }

        @Override
        public void bind(PttSettingsFragment target, MvpPresenter presenter)
        {
            // The cast holds because providePresenter below returns the fragment's
            // PttSettingsPresenter factory result.
            target.presenter = (PttSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PttSettingsFragment target)
        {
            return target.providePttSettingsPresenter();
        }
    }
}
