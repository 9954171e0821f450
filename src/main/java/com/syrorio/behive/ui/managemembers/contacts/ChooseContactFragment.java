/*
 * Reuses the ContactsFragment contact list to pick a single contact. It inflates its own layout
 * and sends a tapped user to ChooseContactPresenter instead of applying the parent's click
 * behaviour. Both the fragment's injected fields and its presenter come from the main-tabs
 * component held by ComponentManager.
 */
package com.syrorio.behive.ui.managemembers.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;

public class ChooseContactFragment extends ContactsFragment {

    @InjectPresenter
    ChooseContactPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this fragment's @Inject fields from the main-tabs component once the parent's
        // onCreate has run.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    @ProvidePresenter
    ChooseContactPresenter provideContactsPresenter() {
        // Overrides the parent's provider so that Moxy builds a ChooseContactPresenter for this
        // screen. The presenters binder then stores it in the presenter field.
        return ComponentManager.getInstance().getMainTabsComponent().provideChooseContactsPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_contacts, container, false);
    }

    @Override
    public void onItemClicked(User item, int position) {
        // Only the user is forwarded; the position is ignored. The presenter publishes the choice
        // and closes the screen.
        presenter.handleChooseContactAction(item);
    }

    public static ChooseContactFragment newInstance() {
        return new ChooseContactFragment();
    }
}
