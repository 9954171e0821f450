/*
 * A member-picking screen that reuses AddMembersFragment and only swaps in its own presenter and
 * argument bundle. The Moxy binder fills presenter by calling provideAddFavoriteMemberPresenter,
 * which takes it from the main tabs Dagger component. onCreate then asks the same component to
 * inject the fragment's other dependencies. Both newInstance overloads pack the member list,
 * request code and page title under string keys and always turn multiple selection on.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_member;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.workspace.addmembers.AddMembersFragment;

import java.util.ArrayList;

public class AddFavoriteMemberFragment extends AddMembersFragment {

    public static final String TAG = AddFavoriteMemberFragment.class.getSimpleName();

    @InjectPresenter
    AddFavoriteMemberPresenter presenter;

    @ProvidePresenter
    AddFavoriteMemberPresenter provideAddFavoriteMemberPresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideAddFavoriteMemberPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the component sets the inherited UserInteractor and
        // NetworkStatusChecker through Dagger member injection.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    /**
     * Same bundle as the shorter overload plus "arg_limited_favorite", the cap on favorites;
     * passing 5, for example, stores 5 under that key.
     */
    public static Fragment newInstance(final int requestCode, final String pageTitle, ArrayList<User> members, int favoriteMembersLimit) {
        AddFavoriteMemberFragment fragment = new AddFavoriteMemberFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("member_id_key", members);
        args.putInt("request_code_key", requestCode);
        args.putString("arg_page_title", pageTitle);
        args.putBoolean("multiple_selection_enabled", true);
        args.putInt("arg_limited_favorite", favoriteMembersLimit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "arg_limited_favorite" absent from the bundle.
     */
    public static Fragment newInstance(final int requestCode, final String pageTitle, ArrayList<User> members) {
        AddFavoriteMemberFragment fragment = new AddFavoriteMemberFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("member_id_key", members);
        args.putInt("request_code_key", requestCode);
        args.putString("arg_page_title", pageTitle);
        args.putBoolean("multiple_selection_enabled", true);
        fragment.setArguments(args);
        return fragment;
    }

}
