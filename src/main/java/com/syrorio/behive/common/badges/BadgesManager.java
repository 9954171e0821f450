package com.syrorio.behive.common.badges;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.rxbus.message.NewChatMessage;
import com.syrorio.behive.data.model.clean.badges.Badges;
import com.syrorio.behive.data.model.clean.company.Company;
import com.syrorio.behive.data.repository.BadgesRepo;
import com.syrorio.behive.data.repository.CompanyRepo;
import com.syrorio.behive.domain.UserInteractor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Keeps the unread badges of the current hive (private chats, workspace chats, tasks and join
 * requests) and the badge count of every hive of the user. Both are loaded from the server and
 * kept in step locally: a new chat message from someone else marks its chat, opening a chat, task
 * or request clears it. Everything is changed and emitted on the main thread.
 */
@Singleton
public class BadgesManager {

    private static final String TAG = "BadgesManager";

    private static final int CHAT_TYPE_WORKSPACE = 1;
    private static final int CHAT_TYPE_PRIVATE = 2;

    private final Context context;
    private final BadgesRepo badgesRepo;
    private final CompanyRepo companyRepo;
    private final UserInteractor userInteractor;

    /**
     * Starts with empty badges, so getBadges never returns null.
     */
    private final BehaviorSubject<Badges> badgesSubject = BehaviorSubject.createDefault(new Badges());
    /**
     * Emits the ids of the hives whose count changed.
     */
    private final BehaviorSubject<Set<Integer>> branchBadgesSubject = BehaviorSubject.create();
    private final Map<Integer, Integer> branchBadgesCounts = new ConcurrentHashMap<>();

    private Disposable badgesDisposable;
    private Disposable branchBadgesDisposable;

    @Inject
    @SuppressLint("CheckResult")
    public BadgesManager(Context context, BadgesRepo badgesRepo, CompanyRepo companyRepo,
                         UserInteractor userInteractor, RxBus bus) {
        this.context = context;
        this.badgesRepo = badgesRepo;
        this.companyRepo = companyRepo;
        this.userInteractor = userInteractor;

        // The badges belong to the current hive, so they are reloaded when it changes. New tasks
        // and join requests are counted by the server; a new message marks its chat at once.
        bus.getBranchChangedMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> update(), this::handleError);
        bus.getAddTaskMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> update(), this::handleError);
        bus.getAddJoinRequestMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> update(), this::handleError);
        bus.getNewChatMessageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleNewChatMessage, this::handleError);
    }

    /**
     * Reloads the badges of the current hive and the counts of all hives.
     */
    public void update() {
        int branchId = userInteractor.getCurrentBranchId();
        if (branchId != -1) {
            if (badgesDisposable != null) {
                badgesDisposable.dispose();
            }
            badgesDisposable = badgesRepo.getBadges(branchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(badges -> {
                        // A hive switch during the request makes the answer stale.
                        if (branchId == userInteractor.getCurrentBranchId()) {
                            badgesSubject.onNext(badges);
                        }
                    }, this::handleError);
        }
        updateBranchBadges();
    }

    public Badges getBadges() {
        return badgesSubject.getValue();
    }

    public Observable<Badges> getBadgesObservable() {
        return badgesSubject;
    }

    public Observable<Set<Integer>> getBranchBadgesObservable() {
        return branchBadgesSubject;
    }

    /**
     * The last count loaded for the hive, or the count that came with the hive list before that.
     */
    public int getBranchBadgesCount(int branchId) {
        Integer count = branchBadgesCounts.get(branchId);
        if (count != null) {
            return count;
        }
        List<Company> companies = companyRepo.getCompanyListFromStorage();
        if (companies != null) {
            for (Company company : companies) {
                if (company.getBranchId() == branchId) {
                    return company.getBadgesTotalCount();
                }
            }
        }
        return 0;
    }

    /**
     * Reloads the badge count of every hive in the stored hive list, then emits their ids.
     */
    public void updateBranchBadges() {
        List<Company> companies = companyRepo.getCompanyListFromStorage();
        if (companies == null || companies.isEmpty()) {
            return;
        }
        List<Integer> branchIds = new ArrayList<>();
        for (Company company : companies) {
            branchIds.add(company.getBranchId());
        }
        if (branchBadgesDisposable != null) {
            branchBadgesDisposable.dispose();
        }
        branchBadgesDisposable = Observable.fromIterable(branchIds)
                .flatMapMaybe(branchId -> badgesRepo.getBadgesCount(branchId)
                        .map(count -> new int[]{branchId, count})
                        .toMaybe()
                        .doOnError(this::handleError)
                        .onErrorComplete())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(counts -> {
                    Set<Integer> updated = new HashSet<>();
                    for (int[] count : counts) {
                        branchBadgesCounts.put(count[0], count[1]);
                        updated.add(count[0]);
                    }
                    branchBadgesSubject.onNext(updated);
                }, this::handleError);
    }

    public void markChatAsSeen(int chatId) {
        Badges badges = getBadges();
        boolean removed = badges.getPrivateChatIds().remove(chatId);
        removed |= badges.getWorkspaceChatIds().remove(chatId);
        onBadgeChanged(removed, -1);
    }

    public void markTaskAsSeen(int taskId) {
        onBadgeChanged(getBadges().getTaskIds().remove(taskId), -1);
    }

    public void markRequestAsSeen(int requestId) {
        onBadgeChanged(getBadges().getJoinRequestIds().remove(requestId), -1);
    }

    /**
     * Shows the count on the launcher icon, where the launcher supports it.
     */
    public void setNotificationBadgeCount(int count) {
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }

    public void removeShortcutBadges() {
        ShortcutBadger.removeCount(context);
    }

    /**
     * A message from someone else in the current hive marks its chat; one in another hive only
     * refreshes the hive counts.
     */
    private void handleNewChatMessage(NewChatMessage message) {
        JsonElement[] arguments = message.getMessage().getArguments();
        if (arguments == null || arguments.length == 0 || !arguments[0].isJsonObject()) {
            return;
        }
        JsonObject object = arguments[0].getAsJsonObject();
        if (!object.has("chatId") || !object.has("chatType")) {
            return;
        }
        String senderId = object.has("userId") && !object.get("userId").isJsonNull()
                ? object.get("userId").getAsString() : null;
        if (senderId != null && senderId.equals(userInteractor.getCurrentUserId())) {
            return;
        }
        if (object.has("branchId") && !object.get("branchId").isJsonNull()
                && object.get("branchId").getAsInt() != userInteractor.getCurrentBranchId()) {
            updateBranchBadges();
            return;
        }
        int chatId = object.get("chatId").getAsInt();
        int chatType = object.get("chatType").getAsInt();
        boolean added = false;
        if (chatType == CHAT_TYPE_PRIVATE) {
            added = getBadges().getPrivateChatIds().add(chatId);
        } else if (chatType == CHAT_TYPE_WORKSPACE) {
            added = getBadges().getWorkspaceChatIds().add(chatId);
        }
        onBadgeChanged(added, 1);
    }

    /**
     * After a local change: re-emits the badges and moves the current hive's count by delta.
     */
    private void onBadgeChanged(boolean changed, int delta) {
        if (!changed) {
            return;
        }
        badgesSubject.onNext(getBadges());
        int branchId = userInteractor.getCurrentBranchId();
        if (branchId != -1) {
            branchBadgesCounts.put(branchId, Math.max(0, getBranchBadgesCount(branchId) + delta));
            branchBadgesSubject.onNext(Collections.singleton(branchId));
        }
    }

    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
    }
}
