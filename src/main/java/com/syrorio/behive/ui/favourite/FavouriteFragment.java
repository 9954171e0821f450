/*
 * Shows favourite contacts and workspaces in a two-column grid and passes user actions to
 * FavouritePresenter, which drives the screen back through the FavouriteView callbacks. The
 * presenter comes from the component manager's main-tabs component, and the MVP library attaches
 * it. onViewCreated installs an empty adapter, and showFavouriteList later swaps in the loaded
 * list. Adding opens a bottom sheet that routes to the add-contacts or add-workspaces screen
 * through the hosting MainTabsActivity's navigator. When the adapter empties, the grid is swapped
 * for a placeholder with an add button. Every back path unlocks the activity's drawer before going
 * back.
 */
package com.syrorio.behive.ui.favourite;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.syrorio.behive.R;
import com.syrorio.behive.common.base.BaseFragment;
import com.syrorio.behive.common.baseadapter.BaseAdapter;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.di.ComponentManager;
import com.syrorio.behive.ui.favourite.adapter.FavoriteAdapter;
import com.syrorio.behive.ui.maintabs.MainTabsActivity;
import com.syrorio.behive.ui.maintabs.MainTabsView;
import com.cocosw.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends BaseFragment implements FavouriteView, BaseAdapter.OnItemClickListener<Favorite>, BaseAdapter.OnItemDeleteListener<Favorite>, FavoriteAdapter.OnUserFavoriteActionItemClick {

    public static final String TAG = "FavouriteFragment";
    /**
     * Request codes handed to the navigator when it opens the contact picker and the workspace
     * picker.
     */
    public static final int CONTACTS_ADD_REQUEST_CODE = 44;
    public static final int WORKSPACE_ADD_REQUEST_CODE = 55;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.no_favorites_tv)
    TextView noFavoritesTv;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.add_progress)
    ProgressBar addProgress;

    @BindView(R.id.save_btn)
    TextView save;

    @BindView(R.id.add_favorites)
    Button addFavorite;

    @BindView(R.id.empty_favorite_icon)
    ImageView emptyFavoriteIcon;

    @InjectPresenter
    FavouritePresenter presenter;

    /**
     * Created once and kept for the fragment's lifetime, so it outlives a recreated view.
     */
    private FavoriteAdapter adapter;
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing.
     */
    private AlertDialog selectItemsDialog;

    public static FavouriteFragment newInstance() {
        return new FavouriteFragment();
    }

    @ProvidePresenter
    FavouritePresenter provideWorkspacePresenter() {
        // Called by the presenter binder's providePresenter; the main-tabs component supplies the
        // instance.
        return ComponentManager.getInstance().getMainTabsComponent().provideFavouritePresenter();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the injected members are ready by the time onViewCreated
        // calls setupAdapter.
        ComponentManager.getInstance().getMainTabsComponent().inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with an empty list; real data arrives later through showFavouriteList.
        setupAdapter(new ArrayList<>());
    }

    /**
     * The first call creates the adapter; a recreated view gets the same adapter attached with
     * its list kept, with its layout manager and dividers. Other calls only swap the list, so the
     * grid setup happens once per view.
     */
    private void setupAdapter(@NonNull List<Favorite> favoriteList) {
        if (adapter == null) {
            adapter = new FavoriteAdapter(favoriteList, this, this);
            adapter.setItemDeleteListener(this);
            adapter.setHasStableIds(true);
        } else if (recyclerView.getAdapter() != null) {
            // Only swaps the list when this view already shows the adapter; on a fresh view the
            // branch below attaches it instead.
            adapter.newList(favoriteList);
        }
        // Layout manager and dividers are added only while the view has no adapter, because a
        // second call would stack another pair of divider decorations.
        if (recyclerView.getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            setHorizontalAndVerticalDividers();

        }
        // Save is disabled only when the adapter holds exactly one item and the presenter's stored
        // favourite list is empty. For example, 1 item and 0 stored gives disabled; 3 items, or 1
        // item with 2 stored, gives enabled.
        if ((adapter.getItemCount() - 1) == 0 && presenter.favoriteStorage.getFavoriteList().size() == 0) {
            save.setEnabled(false);
            save.setTextColor(getResources().getColor(R.color.intercom_border_color));
        } else {
            save.setEnabled(true);
            save.setTextColor(getResources().getColor(R.color.initial_color));
        }
    }


    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFavouriteList(List<Favorite> favorites) {
        setupAdapter(favorites);
    }

    @Override
    public void addFavourite(Favorite favorite) {
        // The placeholder is hidden first so that the grid is visible when the new item lands; the
        // add spinner is cleared afterwards.
        hidePlaceHolderText();
        adapter.addItem(favorite);
        addProgress.setVisibility(View.GONE);
    }

    @Override
    public void deleteFavorite(Favorite favorite) {
        adapter.removeItem(favorite);
    }

    @Override
    public void hidePlaceHolderText() {
        noFavoritesTv.setVisibility(View.GONE);
        addFavorite.setVisibility(View.GONE);
        emptyFavoriteIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaceHolderText() {
        noFavoritesTv.setVisibility(View.VISIBLE);
        addFavorite.setVisibility(View.VISIBLE);
        emptyFavoriteIcon.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void backToShowPttMenu(List<Favorite> favorites) {
        if (getActivity() != null) {
            ((MainTabsView) ((MainTabsActivity) getActivity()).presenter.getViewState()).setPttFavorites(favorites);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void deleteWorkspace(Workspace workspace) {
        adapter.removeFavouriteWorkspace(workspace.getWorkspaceId());
    }

    @Override
    public void deleteUser(String userId) {
        adapter.removeFavouriteUser(userId);
    }

    @Override
    public void onBackClick() {
        // Shares its steps with onBackClicked; the drawer must be unlocked before the fragment is
        // popped.
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
            getActivity().onBackPressed();
        }
    }


    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            ((MainTabsActivity) getActivity()).unlockDrawer();
        }
        // The drawer is unlocked either way, while whether the press is consumed is left to the
        // base fragment.
        return super.onBackPressed();
    }

    @Override
    public void onItemClicked(Favorite item, int position) {
    }

    @Override
    public void onItemDeleted(Favorite item, int position) {
        // The presenter handles the removal first; the placeholder check below then looks at the
        // adapter's state afterwards.
        presenter.handleFavoriteRemoved(item);

        if (adapter.isEmpty()) {
            showPlaceHolderText();
        }
    }

    @OnClick(R.id.add_favorites)
    void onPlusClicked() {
        new BottomSheet.Builder(getActivity()).sheet(R.menu.list).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // contacts and workspaces share a limit of 10 favorites
                switch (menuItem.getItemId()) {
                    case R.id.contacts:
                        ((MainTabsActivity) getActivity()).getNavigator().openAddMembersScreen(CONTACTS_ADD_REQUEST_CODE, getString(R.string.choose_contacts), ((MainTabsActivity) getActivity()).presenter.getFavoriteUsers(), (10 - presenter.getFavoriteWorkspaces().size()));
                        break;
                    case R.id.workspaces:
                        ((MainTabsActivity) getActivity()).getNavigator().openAddFavoriteWorkspaceScreen(WORKSPACE_ADD_REQUEST_CODE, getString(R.string.choose_workspaces), ((MainTabsActivity) getActivity()).presenter.getFavoriteWorkspaces(), (10 - presenter.getFavoriteUsers().size()));
                        break;
                }
                return true;
            }
        }).show();
    }

    @OnClick(R.id.save_btn)
    void onSaveClick() {

        // The progress bar is hidden right after the save request is issued, without waiting for
        // it to finish.
        presenter.saveFavorites();
        hideProgress();
    }

    private void setHorizontalAndVerticalDividers() {
        Drawable horizontalDivider = getResources().getDrawable(R.drawable.horizontal_divider);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.alerter_activity_horizontal_margin);
        // Row dividers are inset left and right by the horizontal margin so that they stop short
        // of the grid edges.
        InsetDrawable insetDrawable = new InsetDrawable(horizontalDivider, horizontalSpacing, 0, horizontalSpacing, 0);
        // A VERTICAL decoration draws lines between rows, which is why the horizontal drawable
        // goes here.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        horizontalDecoration.setDrawable(insetDrawable);
        recyclerView.addItemDecoration(horizontalDecoration);

        Drawable verticalDivider = getResources().getDrawable(R.drawable.vertical_divider);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.alerter_activity_vertical_margin);
        InsetDrawable insetDrawable1 = new InsetDrawable(verticalDivider, 0, verticalSpacing, 0, verticalSpacing);
        // A HORIZONTAL decoration draws lines between the two columns, inset top and bottom by the
        // vertical margin.
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.HORIZONTAL);
        verticalDecoration.setDrawable(insetDrawable1);
        recyclerView.addItemDecoration(verticalDecoration);
    }

    private void createAndShowSelectItemsAlert() {
        final CharSequence[] items = {"Contacts", "Workspaces"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The tapped index, 0 for Contacts and 1 for Workspaces, is passed to
        // navigateAddMemberOrWorkspace along with true.
        builder.setItems(items, (dialogInterface, i) -> {
            if (getActivity() != null && getActivity() instanceof MainTabsActivity) {
                ((MainTabsActivity) getActivity()).navigateAddMemberOrWorkspace(i, true);
            }
        });

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        selectItemsDialog = builder.create();
        selectItemsDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectItemsDialog != null) {
            selectItemsDialog.dismiss();
        }
    }

    public void showAddFavoriteProgress() {
        // Multiplying by white keeps the drawable's own colours; the spinner stays visible until
        // addFavourite hides it.
        addProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE,
                android.graphics.PorterDuff.Mode.MULTIPLY);
        addProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAddFavoriteClick() {
        if (getActivity() != null) {
            // Does the same as onPlusClicked, but only when an activity is attached, and it takes
            // the current favourite users from this fragment's presenter.
            new BottomSheet.Builder(getActivity()).sheet(R.menu.list).listener(menuItem -> {

                switch (menuItem.getItemId()) {
                    case R.id.contacts:
                        ((MainTabsActivity) getActivity()).getNavigator().openAddMembersScreen(CONTACTS_ADD_REQUEST_CODE, getString(R.string.choose_contacts), presenter.getFavoriteUsers(), (10 - presenter.getFavoriteWorkspaces().size()));
                        break;
                    case R.id.workspaces:
                        ((MainTabsActivity) getActivity()).getNavigator().openAddFavoriteWorkspaceScreen(WORKSPACE_ADD_REQUEST_CODE, getString(R.string.choose_workspaces), presenter.getFavoriteWorkspaces(), (10 - presenter.getFavoriteUsers().size()));
                        break;
                }
                return true;
            }).show();
        }
    }

    @Override
    public void onDeleteFavoriteItem(Favorite favorite) {
        // Removes the item from the adapter only; unlike onItemDeleted, the presenter is not
        // called here.
        deleteFavorite(favorite);

        if (adapter.isEmpty()) {
            showPlaceHolderText();
        }
    }

}
