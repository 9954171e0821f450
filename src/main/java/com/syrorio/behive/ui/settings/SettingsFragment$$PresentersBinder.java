/*
 * Tells the Moxy presenter machinery how to fill SettingsFragment.presenter: a single field entry
 * of LOCAL type, with no tag, for SettingsPresenter. When a presenter is needed it is created
 * through the fragment's provideSettingsPresenter, and bind then stores it into the fragment's
 * field.
 */
package com.syrorio.behive.ui.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {
	@Override
	public List<PresenterField<SettingsFragment>> getPresenterFields() {
		List<PresenterField<SettingsFragment>> list = new ArrayList<>();
		list.add(new presenterBinder());
		return list;
	}

	public class presenterBinder extends PresenterField<SettingsFragment> {

		public presenterBinder() {
			super("presenter", PresenterType.LOCAL, null, com.syrorio.behive.ui.settings.SettingsPresenter.class);
		}

		@Override
		public void bind(SettingsFragment target, MvpPresenter presenter) {
			target.presenter = (SettingsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SettingsFragment target) {
			return target.provideSettingsPresenter();
		}
	}
}
