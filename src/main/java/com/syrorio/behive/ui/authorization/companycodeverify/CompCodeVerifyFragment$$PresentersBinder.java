/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields returns a
 * single field descriptor. The library uses it to obtain a presenter through providePresenter and
 * then hands that presenter back through bind.
 */
package com.syrorio.behive.ui.authorization.companycodeverify;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CompCodeVerifyFragment$$PresentersBinder extends PresenterBinder<CompCodeVerifyFragment> {

    public class presenterBinder extends PresenterField<CompCodeVerifyFragment> {
        public presenterBinder() {
            // The first argument names the fragment field. LOCAL keeps the presenter tied to this
            // view instead of sharing it under a global key.
            super("presenter", PresenterType.LOCAL, null, CompCodeVerifyPresenter.class);
        }

        @Override
        public void bind(CompCodeVerifyFragment target, MvpPresenter presenter) {
            // The cast succeeds because the library passes back the presenter produced by
            // providePresenter below.
            target.presenter = (CompCodeVerifyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CompCodeVerifyFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, so the presenter is built by
            // the auth DI component rather than by reflection on a no-argument constructor.
            return target.provideCompCodeVerifyPresenter();
        }
    }

    @Override
    public List<PresenterField<CompCodeVerifyFragment>> getPresenterFields() {
        List<PresenterField<CompCodeVerifyFragment>> arrayList = new ArrayList<>();
        arrayList.add(new presenterBinder());
        return arrayList;
    }
}
