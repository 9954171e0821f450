/*
 * Supplies the MVP library with the one presenter field of VoiceCallFragment, a LOCAL
 * VoiceCallPresenter with a null tag. The presenter is created through the fragment's
 * provideVoiceCallPresenter, and bind writes it back into the fragment's presenter field.
 */
package com.syrorio.behive.ui.conversation.call;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class VoiceCallFragment$$PresentersBinder extends PresenterBinder<VoiceCallFragment> {
    @Override
    public List<PresenterField<VoiceCallFragment>> getPresenterFields() {
        ArrayList<PresenterField<VoiceCallFragment>> list = new ArrayList();
        // The list holds a single entry, so this fragment has exactly one presenter.
        list.add(new presenterBinder());

        return list;
    }

    public class presenterBinder extends PresenterField<VoiceCallFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, VoiceCallPresenter.class);
        }

        @Override
        public void bind(VoiceCallFragment delegated, MvpPresenter presenter) {
            // The cast expects the VoiceCallPresenter that providePresenter returns for this
            // field.
            delegated.presenter = (VoiceCallPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VoiceCallFragment delegated) {
            return delegated.provideVoiceCallPresenter();
        }
    }
}
