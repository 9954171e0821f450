/*
 * Loads, caches, adds, removes and bulk-saves a user's favorites, where each favorite points at
 * either a workspace or a user chat. Favorite calls go through FavoriteApi, and ChatApi is used
 * only to resolve a user's chat id before adding that user. FavoriteStorage is the shared cache:
 * reads return the stored list when one exists, and every successful write updates it. Each server
 * favorite is turned into a Favorite and then filled with exactly one extra lookup, for a user or
 * for a workspace, chosen by its type. The 10-item limit and the bulk-save builders read the
 * cached list, so they depend on a list having been loaded into storage first.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.ChatApi;
import com.syrorio.behive.data.api.FavoriteApi;
import com.syrorio.behive.data.model.clean.favorite.FavType;
import com.syrorio.behive.data.model.clean.favorite.Favorite;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.clean.workspace.Workspace;
import com.syrorio.behive.data.model.exception.FavoriteLimitError;
import com.syrorio.behive.data.model.req.FavoriteReq;
import com.syrorio.behive.data.model.req.SaveFavoriteItemReq;
import com.syrorio.behive.data.model.res.FavoriteRes;
import com.syrorio.behive.data.model.res.SingleUserRes;
import com.syrorio.behive.data.model.res.SingleWorkspaceRes;
import com.syrorio.behive.data.model.wraper.Optional;
import com.syrorio.behive.data.storage.FavoriteStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FavoriteRepo {

    /**
     * The two API clients and the storage are set once by the constructor and shared by every call
     * on this single instance.
     */
    private FavoriteApi favoriteApi;
    private ChatApi chatApi;
    private FavoriteStorage favoriteStorage;

    @Inject
    public FavoriteRepo(FavoriteApi favoriteApi,
                        ChatApi chatApi,
                        FavoriteStorage favoriteStorage) {
        this.chatApi = chatApi;
        this.favoriteApi = favoriteApi;
        this.favoriteStorage = favoriteStorage;
    }

    public Single<List<Favorite>> getFavoriteList(int senderId) {
        // When storage already holds favorites, they are returned with no network call, and
        // senderId is then not used at all.
        if (favoriteStorage.hasFavoriteInLocal()) {
            return Single.just(favoriteStorage.getFavoriteList());
        }

        // Each favorite is built in its own chain, so the lambdas below share only that favorite.
        return this.favoriteApi.getFavorites(senderId)
                .map(baseResponse -> {
                    // Any unsuccessful response fails the whole Single with a RuntimeException, so
                    // a partial list is never stored.
                    if (baseResponse.isSuccess()) {
                        return baseResponse.data;
                    } else {
                        throw new RuntimeException("get favorite list error");
                    }
                })
                .toObservable()
                //split single favorite response items
                .flatMapIterable(favoriteRes -> favoriteRes)
                //map single favorite item response to our internal data model
                .flatMapSingle(favoriteRes -> {
                    // Each mapped favorite is WORKSPACE or USER, so exactly one of the two lookups
                    // below reaches the network and the other emits an empty Optional.
                    Favorite favorite = mapToFavoriteModel(favoriteRes);
                    // flatMapSingle merges the lookups as they finish, so the final list can come
                    // out in a different order from the server response. An error in any single
                    // lookup fails the whole list.
                    return getUserIfNeed(favorite)
                            //fill user if necessary
                            .flatMap(optionalUser -> {
                                if (!optionalUser.isEmpty()) {
                                    favorite.setUser(optionalUser.get());
                                }
                                return getWorkspaceIfNeed(favorite);
                            })
                            //fill workspace if necessary
                            .map(optionalWorkspace -> {
                                if (!optionalWorkspace.isEmpty()) {
                                    favorite.setWorkspace(optionalWorkspace.get());
                                }
                                return favorite;
                            });
                })
                .filter(f -> f.getUser() != null || f.getWorkspace() != null)//filter favorites which are empty (neither user nor workspace)
                .toList()
                .map(favList -> {
                    // A copy is stored, so later changes to the emitted list do not reach the
                    // cached one.
                    favoriteStorage.setFavoriteList(new ArrayList<>(favList));
                    return favList;
                });
    }

    //get Workspace By ChatId if necessary
    private Single<Optional<Workspace>> getWorkspaceIfNeed(Favorite favorite) {
        // USER favorites need no workspace. A typed empty Optional keeps the chain's element type
        // as Workspace.
        if (favorite.getType().equals(FavType.USER)) {
            return Single.just(new Optional<>((Workspace) null));//this is intended cast for the sake of type saving
        }
        return getWorkspaceByChatId(favorite.getChatId());
    }

    //get User By ChatId if necessary
    private Single<Optional<User>> getUserIfNeed(Favorite favorite) {
        // WORKSPACE favorites need no user, so this emits an empty Optional and skips the lookup.
        if (favorite.getType().equals(FavType.WORKSPACE)) {
            return Single.just(new Optional<>((User) null));//this is intended cast for the sake of type saving
        }
        return getUserByChatId(favorite.getChatId());
    }

    public Single<Optional<Workspace>> getWorkspaceByChatId(int chatId) {
        return favoriteApi.getWorkspaceByChatId(chatId)
                .map(this::mapWorkspace);
    }

    public Single<Optional<User>> getUserByChatId(int chatId) {
        return favoriteApi.getUserByChatId(chatId)
                .map(this::mapToUser);
    }

    private Optional<Workspace> mapWorkspace(SingleWorkspaceRes singleWorkspaceRes) {
        // A response with no data becomes an empty Optional rather than an error, and the filter
        // in the list pipelines later drops that favorite.
        if (singleWorkspaceRes.data == null) {
            return new Optional<>((Workspace) null);//this is intended cast for the sake of type saving
        }
        Workspace workspace =
                new Workspace(singleWorkspaceRes.data.workspaceId,
                        singleWorkspaceRes.data.name,
                        singleWorkspaceRes.data.initials);
        workspace.setMembersCount(singleWorkspaceRes.data.membersCount);
        workspace.setChatId(singleWorkspaceRes.data.chatId);
        workspace.setEmergency(singleWorkspaceRes.data.isEmergency);
        workspace.setMuted(singleWorkspaceRes.data.isMuted);
        workspace.setImageUrl(singleWorkspaceRes.data.imageUrl);
        return new Optional<>(workspace);
    }

    private Optional<User> mapToUser(SingleUserRes singleUserRes) {
        // Missing user data becomes an empty Optional, so the favorite is filtered out instead of
        // failing the list.
        if (singleUserRes.data == null) {
            return new Optional<>((User) null);//this is intended cast for the sake of type saving
        }
        User user = new User.UserBuilder()
                .setUserId(singleUserRes.data.userId)
                .setFirstName(singleUserRes.data.firstName)
                .setLastName(singleUserRes.data.lastName)
                .setEmail(singleUserRes.data.email)
                .setPhoneNumber(singleUserRes.data.phoneNumber)
                .setAvatarUrl(singleUserRes.data.imageUrl)
                .build();
        return new Optional<>(user);

    }

    private Favorite mapToFavoriteModel(FavoriteRes favoriteRes) {
        Favorite favorite = new Favorite(favoriteRes.chatId, favoriteRes.index);
        // Only type 1 means WORKSPACE, and every other value falls to USER. For example, types 0
        // and 2 both become USER favorites.
        if (favoriteRes.type == 1) {
            favorite.setFavType(FavType.WORKSPACE);
        } else {
            favorite.setFavType(FavType.USER);
        }
        return favorite;
    }

    public Completable removeFavorite(Favorite favorite) {
        // Chat ids of zero or below are rejected before any request is sent.
        if (favorite.getChatId() <= 0) {
            return Completable.error(new Throwable("invalid favorite chatId " + favorite.getChatId()));
        }
        FavoriteReq req = FavoriteReq.newInstance(favorite.getChatId(), null);
        return this.favoriteApi.removeFavorite(req)
                .map(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return baseResponse;
                    } else {
                        throw new RuntimeException("remove favorite error");
                    }
                })
                .doAfterSuccess(baseResponse -> this.removeFavoriteFromStorage(favorite))
                .toCompletable();
    }

    private void removeFavoriteFromStorage(Favorite favorite) {
        this.favoriteStorage.removeFavorite(favorite);
    }

    public Single<Favorite> addFavorite(Workspace workspace, Integer roleId) {
        if (workspace.getChatId() <= 0) {
            return Single.error(new Throwable("invalid favorite chatId " + workspace.getChatId()));
        }
        // The cap is checked against the cached list, and the check is skipped when no list is
        // cached. For example, 10 cached favorites make this fail with FavoriteLimitError before
        // any request is sent.
        if (favoriteStorage.getFavoriteList() != null && favoriteStorage.getFavoriteList().size() >= 10) {
            return Single.error(new FavoriteLimitError("Favorites cannot be more than 10"));
        }
        FavoriteReq request = FavoriteReq.newInstance(workspace.getChatId(), roleId);

        return this.favoriteApi.addFavorite(request)
                .map(favoriteRes -> {
                    if (favoriteRes.isSuccess()) {
                        return favoriteRes;
                    } else {
                        throw new RuntimeException("add favorite error");
                    }
                })
                .doAfterSuccess(favoriteRes -> {
                    // The stored copy gets the caller's workspace attached. The Favorite emitted
                    // below is mapped again from the same response, so it is a different object
                    // with no workspace set here.
                    Favorite favorite = mapToFavoriteModel(favoriteRes.data);
                    favorite.setWorkspace(workspace);
                    this.favoriteStorage.addFavorite(favorite);
                })
                .map(favoriteRes -> mapToFavoriteModel(favoriteRes.data));
    }

    public Single<Favorite> addFavorite(int userChatId, User user) {
        // As in the workspace overload, a non-positive chat id or a full cached list fails early,
        // with no network call.
        if (userChatId <= 0) {
            return Single.error(new Throwable("invalid favorite chatId " + userChatId));
        }
        if (favoriteStorage.getFavoriteList() != null && favoriteStorage.getFavoriteList().size() >= 10) {
            return Single.error(new FavoriteLimitError("Favorites cannot be more than 10"));
        }
        // The real chat id comes from ChatApi using the user's id. zipWith waits for both sources,
        // so a failure in either the chat-id call or the list load fails the add.
        return this.chatApi.getChatId(userChatId, user.getUserId())
                .zipWith(getFavoriteList(userChatId), (response, favorites) -> response)//getFavoriteList is zipped in so all favorites get loaded into the cache
                .map(getChatIdRes -> {
                    if (getChatIdRes.isSuccess()) {
                        return getChatIdRes;
                    } else {
                        throw new RuntimeException("get chat id error");
                    }
                })
                .flatMap(getChatIdRes -> {
                    // The favorite is added under the chat id returned by the server, not under
                    // userChatId, and with no role id.
                    FavoriteReq request = FavoriteReq.newInstance(getChatIdRes.data.getChatId(), null);
                    return this.favoriteApi.addFavorite(request);
                })
                .map(favoriteRes -> {
                    if (favoriteRes.isSuccess()) {
                        return favoriteRes;
                    } else {
                        throw new RuntimeException("add favorite error");
                    }
                })
                .doAfterSuccess(favoriteRes -> {
                    Favorite favorite = mapToFavoriteModel(favoriteRes.data);
                    // Only the stored copy carries the user. The emitted Favorite is a fresh
                    // mapping of the response.
                    favorite.setUser(user);
                    this.favoriteStorage.addFavorite(favorite);
                })
                .map(addFavoriteRes -> mapToFavoriteModel(addFavoriteRes.data));
    }

    public void resetFavorites() {
        // After this the stored list is null, so the null checks in both addFavorite overloads
        // skip the 10-item limit until a list is stored again.
        favoriteStorage.setFavoriteList(null);
    }

    /**
     * Builds the full desired favorite set for a user selection, where userDtoList is the wanted
     * users, and sends it. The cached list must be non-null, and userDtoList is changed in place.
     */
    public Single<List<Favorite>> saveUserFavorites(int chatId,
                                                    List<User> userDtoList) {
        List<SaveFavoriteItemReq> saveFavoriteItemReqList = new ArrayList<>();
        SaveFavoriteItemReq saveFavoriteItemReq;

        List<Favorite> favoriteList = favoriteStorage.getFavoriteList();


        //handle updates on already Favorite workspaces
        for (int i = 0; i < favoriteList.size(); i++) {
            saveFavoriteItemReq = new SaveFavoriteItemReq();
            // Existing workspace favorites are always kept, identified by their chat id.
            if (favoriteList.get(i).getType() == FavType.WORKSPACE) {
                saveFavoriteItemReq.chatId = favoriteList.get(i).getChatId();
                saveFavoriteItemReqList.add(saveFavoriteItemReq);

            } else if (favoriteList.get(i).getType() == FavType.USER) {
                User user = favoriteList.get(i).getUser();
                // Matching relies on User.equals. A kept user is removed from userDtoList, so the
                // next loop sends only users that were not favorites yet.
                int index = userDtoList.indexOf(user);
                if (index != -1) {
                    saveFavoriteItemReq.userId = user.getUserId();
                    saveFavoriteItemReqList.add(saveFavoriteItemReq);
                    // Example: cached [W(chat 5), U(a), U(b)] with userDtoList [b, c] keeps chat 5
                    // and b here. The next loop adds c, so the request is [chat 5, b, c] and a is
                    // dropped.
                    userDtoList.remove(index);
                }
            }
        }

        //handle newly generated favorites
        for (int i = 0; i < userDtoList.size(); i++) {
            saveFavoriteItemReq = new SaveFavoriteItemReq();
            saveFavoriteItemReq.userId = userDtoList.get(i).getUserId();
            saveFavoriteItemReqList.add(saveFavoriteItemReq);
        }

        return saveFavoritesList(chatId, saveFavoriteItemReqList);

    }

    /**
     * Mirror of saveUserFavorites for a workspace selection. Existing user favorites are always
     * kept, and existing workspaces are kept only if present in workspaceDtoList, which is changed
     * in place.
     */
    public Single<List<Favorite>> saveWorkspaceFavorites(int chatId, List<Workspace> workspaceDtoList) {

        List<SaveFavoriteItemReq> saveFavoriteItemReqList = new ArrayList<>();
        SaveFavoriteItemReq saveFavoriteItemReq;

        List<Favorite> favoriteList = favoriteStorage.getFavoriteList();


        //handle updates on already Favorite workspaces
        for (int i = 0; i < favoriteList.size(); i++) {
            saveFavoriteItemReq = new SaveFavoriteItemReq();
            if (favoriteList.get(i).getType() == FavType.WORKSPACE) {
                Workspace workspace = favoriteList.get(i).getWorkspace();
                // Matching uses Workspace.equals. A kept workspace is removed, so it is not added
                // twice by the loop below.
                int index = workspaceDtoList.indexOf(workspace);
                if (index != -1) {
                    saveFavoriteItemReq.chatId = workspace.getChatId();
                    workspaceDtoList.remove(index);
                    saveFavoriteItemReqList.add(saveFavoriteItemReq);
                }
            } else if (favoriteList.get(i).getType() == FavType.USER) {
                // Assumes every USER favorite in the cache has its user set, which the list
                // pipelines guarantee through their filter.
                saveFavoriteItemReq.userId = favoriteList.get(i).getUser().getUserId();
                saveFavoriteItemReqList.add(saveFavoriteItemReq);
            }
        }

        //handle newly generated favorites
        for (int i = 0; i < workspaceDtoList.size(); i++) {
            saveFavoriteItemReq = new SaveFavoriteItemReq();
            saveFavoriteItemReq.chatId = workspaceDtoList.get(i).getChatId();
            saveFavoriteItemReqList.add(saveFavoriteItemReq);
        }


        return saveFavoritesList(chatId, saveFavoriteItemReqList);
    }

    /**
     * Sends the given list as-is, in its order, with workspaces identified by chat id and users by
     * user id. A favorite of neither type produces an empty request item.
     */
    public Single<List<Favorite>> saveFavorites(int chatId, List<Favorite> favoriteList) {
        List<SaveFavoriteItemReq> favoritesList = new ArrayList<>();

        for (int i = 0; i < favoriteList.size(); i++) {
            SaveFavoriteItemReq saveFavoriteItemReq = new SaveFavoriteItemReq();
            if (favoriteList.get(i).getType() == FavType.WORKSPACE) {
                saveFavoriteItemReq.chatId = favoriteList.get(i).getChatId();
            } else if (favoriteList.get(i).getType() == FavType.USER) {
                saveFavoriteItemReq.userId = favoriteList.get(i).getUser().getUserId();
            }
            favoritesList.add(saveFavoriteItemReq);
        }


        return saveFavoritesList(chatId, favoritesList)
                .doAfterSuccess(updatedFavorites -> favoriteStorage.updateFavoriteList(updatedFavorites));

    }

    /**
     * Sends the full favorite set for id and rebuilds favorites from the server's reply, using the
     * same fill-and-filter pipeline as getFavoriteList. The stored list is replaced with the
     * result.
     */
    public Single<List<Favorite>> saveFavoritesList(int id, List<SaveFavoriteItemReq> favoritesList) {

        return this.favoriteApi.saveFavorites(id, favoritesList)
                .map(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return baseResponse.data;
                    } else {
                        throw new RuntimeException("get favorite list error");
                    }
                })
                .toObservable()
                //split single favorite response items
                .flatMapIterable(favoriteRes -> favoriteRes)
                //map single favorite item response to our internal data model
                .flatMapSingle(favoriteRes -> {
                    Favorite favorite = mapToFavoriteModel(favoriteRes);
                    return getUserIfNeed(favorite)
                            //fill user if necessary
                            .flatMap(optionalUser -> {
                                if (!optionalUser.isEmpty()) {
                                    favorite.setUser(optionalUser.get());
                                }
                                return getWorkspaceIfNeed(favorite);
                            })
                            //fill workspace if necessary
                            .map(optionalWorkspace -> {
                                if (!optionalWorkspace.isEmpty()) {
                                    favorite.setWorkspace(optionalWorkspace.get());
                                }
                                return favorite;
                            });
                })
                .filter(f -> f.getUser() != null || f.getWorkspace() != null)//filter favorites which are empty (neither user nor workspace)
                .toList()
                .map(favList -> {
                    favoriteStorage.setFavoriteList(new ArrayList<>(favList));
                    return favList;
                });
    }

    public Boolean hasReachedTheFavouriteMaxLimit() {
        // Uses the same limit of 10 as the add methods, but calls size() directly, so it expects a
        // stored list.
        return favoriteStorage.getFavoriteList().size() >= 10;
    }


}
