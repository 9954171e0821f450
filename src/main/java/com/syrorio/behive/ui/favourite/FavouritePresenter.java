/*
 * Keeps an editable working list of the user's favourite workspaces and users for the favourites
 * screen, and drives the view from it. On first attach it subscribes to bus events for picker
 * results and deletions, then loads the saved favourites into tempFavorites, which the later
 * methods read or edit. Picker results replace the workspace part or the user part of that list,
 * and removals act on it directly. saveFavorites sends the list to the interactor, stores what
 * comes back and broadcasts it on the bus. Bus results and load results are observed on the
 * Android main thread.
 */
package com.syrorio.behive.ui.favourite;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.data.model.dto.WorkspaceListDto;
import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.UserInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class FavouritePresenter extends MvpBasePresenter<FavouriteView> {

    private RxBus bus;
    private UserInteractor userInteractor;
    /**
     * Working copy holding both workspace and user favourites; it stays null until the first load
     * succeeds, and both picker handlers drop their results until then.
     */
    private List<Favorite> tempFavorites;

    /**
     * Package-private and set only by the constructor; it receives the list only after a
     * successful save.
     */
    FavoriteStorage favoriteStorage;

    /**
     * Dagger builds the presenter through FavouritePresenter_Factory, which calls this constructor
     * first and then fills the base presenter's fields.
     */
    @Inject
    FavouritePresenter(RxBus bus, UserInteractor userInteractor, FavoriteStorage storage) {
        super();

        this.bus = bus;
        this.userInteractor = userInteractor;
        this.favoriteStorage = storage;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Each bus stream is subscribed on the io scheduler and observed on the main thread, so
        // the handlers can call the view and edit tempFavorites directly.
        Disposable addWorkspaceListDisposable = bus.getAddWorkspaceListObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::handleWorkspaceAdd, this::handleError);

        Disposable addMembersListDisposable = bus.getAddMembersListObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::handleMembersAdd, this::handleError);

        Disposable deleteWorkspaceDisposable = bus.getDeleteWorkspaceMessageObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        (message) -> {
                            getViewState().deleteWorkspace(message.getWorkspace());
                        },
                        this::handleError
                );

        // Losing a role in a workspace removes that workspace from the view in the same way as
        // deleting it.
        Disposable deletedUserWorkspaceDisposable = bus.getDeletedUserWorkspaceRoleMessageObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        (message) -> {
                            getViewState().deleteWorkspace(message.getWorkspace());
                        },
                        this::handleError

                );

        Disposable removeFromBranchDisposable = bus.getRemovedBranchRoleObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(
                        (message) -> {
                            String userId = message.getUserId();

                            // Only other users are removed from the view; a removed branch role
                            // for the current user is ignored here.
                            if (!userId.equals(userInteractor.getCurrentUserId())) {
                                getViewState().deleteUser(userId);
                            }
                        },
                        this::handleError
                );

        // All five subscriptions, and the load and save calls further down, are collected in the
        // base class's compositeDisposable.
        compositeDisposable.add(addWorkspaceListDisposable);
        compositeDisposable.add(addMembersListDisposable);
        compositeDisposable.add(deleteWorkspaceDisposable);
        compositeDisposable.add(removeFromBranchDisposable);
        compositeDisposable.add(deletedUserWorkspaceDisposable);


        // Progress is shown before the load, and doAfterTerminate hides it after either success or
        // error.
        getViewState().showProgress();

        compositeDisposable.add(userInteractor.getFavoriteList().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doAfterTerminate(() -> {
                    getViewState().hideProgress();
                }).
                subscribe(
                        (favorites) -> {
                            // A new ArrayList gives a mutable copy, which the handlers below
                            // change with add, remove and an iterator.
                            tempFavorites = new ArrayList<>(favorites);
                            showFavoriteList();
                        },
                        this::handleError
                ));

    }

    /**
     * Returns a new list of the workspace entries in list order, or an empty list if nothing has
     * loaded yet.
     */
    ArrayList<Workspace> getFavoriteWorkspaces() {
        ArrayList<Workspace> workspaces = new ArrayList<>();

        if (tempFavorites != null) {
            for (Favorite favorite : tempFavorites) {
                if (favorite.getType().equals(FavType.WORKSPACE)) {
                    workspaces.add(favorite.getWorkspace());
                }
            }
        }

        return workspaces;
    }

    /**
     * Same filter as getFavoriteWorkspaces, but for user entries.
     */
    ArrayList<User> getFavoriteUsers() {
        ArrayList<User> favoriteUsers = new ArrayList<>();

        if (tempFavorites != null) {
            for (Favorite favorite : tempFavorites) {
                if (favorite.getType().equals(FavType.USER)) {
                    favoriteUsers.add(favorite.getUser());
                }
            }
        }

        return favoriteUsers;
    }

    // Workspace slots left out of 10 favourites, after the non-workspace ones
    int limitedFavoriteWorkspace() {

        int favoriteWorkspaces = getFavoriteWorkspacesSize();
        // Example: 7 favourites of which 3 are workspaces gives 10 - 7 + 3 = 6 workspace slots.
        return 10 - tempFavorites.size() + favoriteWorkspaces;
    }

    void handleFavoriteRemoved(Favorite favorite) {
        // Matches by Favorite's equals; if nothing matches, nothing changes, and the view is not
        // refreshed here.
        tempFavorites.remove(favorite);
    }

    private void handleMembersAdd(MembersListDto pickerDto) {
        // Ignore lists sent with another request code
        if (pickerDto.sendCode != FavouriteFragment.CONTACTS_ADD_REQUEST_CODE) return;
        // Until the saved list has loaded there is nothing to merge into, so the picker result is
        // dropped.
        if (tempFavorites == null) return;

        // Keeps user favourites that are still picked and drops the rest, removing kept users from
        // pickerDto.list so the loop below appends only new ones. Example: favourites A and B with
        // picks B and C keep B, then add C. This changes the list inside the bus message.
        Iterator<Favorite> iterator = tempFavorites.iterator();

        while (iterator.hasNext()) {
            Favorite favorite = iterator.next();

            if (favorite.getType() == FavType.USER) {

                if (!pickerDto.list.contains(favorite.getUser())) {
                    iterator.remove();
                } else {
                    pickerDto.list.remove(favorite.getUser());
                }
            }
        }

        // New user favourites go at the end, after every surviving entry.
        for (User user : pickerDto.list) {
            Favorite favorite = new Favorite();
            favorite.setFavType(FavType.USER);
            favorite.setUser(user);

            tempFavorites.add(favorite);
        }

        showFavoriteList();
    }

    private void handleWorkspaceAdd(WorkspaceListDto pickerDto) {
        // Ignore lists sent with another request code
        if (pickerDto.sendCode != FavouriteFragment.WORKSPACE_ADD_REQUEST_CODE) return;
        if (tempFavorites == null) return;

        // Unlike handleMembersAdd, the picked list is not trimmed here; repeats are skipped below
        // by contains, which relies on Favorite's equals.
        Iterator<Favorite> iterator = tempFavorites.iterator();

        while (iterator.hasNext()) {
            Favorite favorite = iterator.next();

            if (favorite.getType() == FavType.WORKSPACE && !pickerDto.list.contains(favorite.getWorkspace())) {
                iterator.remove();
            }
        }

        for (Workspace workspace : pickerDto.list) {
            // Each picked workspace is wrapped in a new Favorite built from its chat id and 0.
            Favorite favorite = new Favorite(workspace.getChatId(), 0);
            favorite.setFavType(FavType.WORKSPACE);
            favorite.setWorkspace(workspace);

            if (!tempFavorites.contains(favorite)) {
                tempFavorites.add(favorite);
            }
        }

        showFavoriteList();
    }

    /**
     * Counts workspace entries and expects tempFavorites to be loaded.
     */
    private int getFavoriteWorkspacesSize() {
        int size = 0;

        for (Favorite favorite : tempFavorites) {
            if (favorite.getType() == FavType.WORKSPACE) {
                size++;
            }
        }

        return size;
    }

    private void showFavoriteList() {
        // An empty list only shows the placeholder and does not send the list to the view.
        if (tempFavorites.size() == 0) {
            getViewState().showPlaceHolderText();
        } else {
            getViewState().hidePlaceHolderText();
            getViewState().showFavouriteList(tempFavorites);
        }
    }

    void saveFavorites() {
        // Saves the whole working list, including any picker edits made since the load.
        getViewState().showProgress();

        compositeDisposable.add(
                userInteractor.saveFavorite(tempFavorites).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doAfterTerminate(() -> {
                    getViewState().hideProgress();
                }).
                subscribe(
                        favorites -> {
                            // On success the view goes back first, then the returned list is
                            // stored, broadcast on the bus and passed to backToShowPttMenu. On
                            // error none of these run, the working list is kept, and progress is
                            // still hidden.
                            getViewState().onBackClick();
                            favoriteStorage.setFavoriteList(favorites);
                            bus.sendFavoritesListUpdate(favorites);
                            getViewState().backToShowPttMenu(favorites);
                        },
                        this::handleError)
        );

    }

}
