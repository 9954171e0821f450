/*
 * Tells the MVP library how to fill SafetySettingsFragment's presenter field. getPresenterFields
 * returns one PresenterField, which gets a new presenter from the fragment through
 * provideEditProfilePresenter and later writes the presenter it is given back into the fragment's
 * presenter field.
 */
package com.syrorio.behive.ui.safety;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SafetySettingsFragment$$PresentersBinder extends PresenterBinder<SafetySettingsFragment> {
  @Override
  public List<PresenterField<SafetySettingsFragment>> getPresenterFields() {
    List<PresenterField<SafetySettingsFragment>> presenterBinders = new ArrayList<PresenterField<SafetySettingsFragment>>();
    presenterBinders.add(new presenterBinder());
    return presenterBinders;
  }

  /**
   * Registers the field under the tag "presenter" as a LOCAL presenter with no explicit id. bind
   * casts to SafetySettingsPresenter, so any other presenter type fails with ClassCastException.
   */
  public class presenterBinder extends PresenterField<SafetySettingsFragment> {
    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, SafetySettingsPresenter.class);
    }

    @Override
    public void bind(SafetySettingsFragment target, MvpPresenter presenter) {
      target.presenter = ((SafetySettingsPresenter)presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(SafetySettingsFragment target) {
      return target.provideEditProfilePresenter();
    }
  }
}
