/*
 * Reuses the AddWorkspaceFragment list screen as a multi-select picker for favourite workspaces.
 * newInstance packs the request key, page title, preselected workspaces and favourite limit into
 * the arguments Bundle. The presenter comes from the main-tabs DI component through
 * provideAddFavoriteWorkspacePresenter, which the presenter binder calls. onCreate injects the
 * fragment's own fields from that same component.
 */
package com.syrorio.behive.ui.managemembers.add_favorite_workspace;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.common.ItemSelectionAdapter;
import com.syrorio.behive.ui.common.ItemSelectionDataAdapter;
import com.syrorio.behive.ui.managemembers.addworkspaces.AddWorkspaceFragment;

import java.util.ArrayList;
import java.util.List;

public class AddFavoriteWorkspaceFragment extends AddWorkspaceFragment {

    /**
     * Simple class name, usable as a fragment transaction tag.
     */
    public static final String TAG = AddFavoriteWorkspaceFragment.class.getSimpleName();

    @InjectPresenter
    AddFavoriteWorkspacePresenter presenter;

    @ProvidePresenter
    AddFavoriteWorkspacePresenter provideAddFavoriteWorkspacePresenter() {
        return ComponentManager.getInstance().getMainTabsComponent().provideAddFavoriteWorkspacePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so nothing the superclass does inside onCreate can
        // see these injected fields yet.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }

    @Override
    public ItemSelectionAdapter<Workspace> createAdapter(List<Workspace> items,
                                                            boolean isMultipleSelection, ItemSelectionDataAdapter<Workspace> dataAdapter) {
        // Returns the plain ItemSelectionAdapter, passing the items, selection mode and data
        // adapter through unchanged.
        return new ItemSelectionAdapter<>(items, isMultipleSelection, dataAdapter);
    }

    /**
     * Factory method
     *
     * @param requestKey       request code key
     * @param title            page title
     * @param selectedSpaces   workspaces that should be selected in list
     * @param limitedFavorite  limit of favorite workspaces
     * @return instance of AddFavoriteWorkspaceFragment
     */
    public static Fragment newInstance(int requestKey, String title,
                                       ArrayList<Workspace> selectedSpaces, int limitedFavorite) {
        Bundle args = new Bundle();
        // These literal keys are the only link to the code that reads the arguments, so renaming
        // one here alone silently drops that value.
        args.putInt("request_code_key", requestKey);
        // Selection is always multiple, the full workspace list is hidden, and the emergency
        // workspace is shown, whatever the caller passes.
        args.putBoolean("multiple_selection_enabled", true);
        args.putBoolean("show_all_workspaces", false);
        args.putBoolean("arg_show_emergency_workspace", true);
        args.putString("arg_page_title", title);
        // Stored as a parcelable list, so every Workspace must survive parcelling; a null list is
        // stored as null.
        args.putParcelableArrayList("workspaces_id_key", selectedSpaces);
        // The limit is stored as given, with no range check here.
        args.putInt("arg_limited_favorite", limitedFavorite);

        AddFavoriteWorkspaceFragment addWorkspaceFragment = new AddFavoriteWorkspaceFragment();
        addWorkspaceFragment.setArguments(args);
        return addWorkspaceFragment;
    }
}
