/*
 * Presents the user's private chat threads: it fetches pages of 20 from ChatInteractor, keeps only
 * chats that have a last message, and pushes them to the view state with progress, pagination-end
 * and online-user updates. On the first attach it subscribes to RxBus and BadgesManager streams;
 * new private-chat messages and reconnects reload the first page, while badge changes, contact
 * choices and tab reselection trigger view actions. The searchQuery and isFirstLoad fields are
 * shared by every reload path. After each successful first-page load the presenter registers
 * itself as a RealTimeUpdateManager listener; onDestroy unregisters it and disposes the
 * subscriptions.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import android.annotation.SuppressLint;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.badges.BadgesManager;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.signalr.RealTimeUpdateManager;
import com.syrorio.behive.data.model.clean.badges.Badges;
import com.syrorio.behive.data.model.clean.chat.ChatItem;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.data.model.dto.MembersListDto;
import com.syrorio.behive.domain.ChatInteractor;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@InjectViewState
public class MessageListPresenter extends MvpBasePresenter<MessageListView> implements RealTimeUpdateManager.StatusUpdateListener {

    /**
     * Page size for every request and the end-of-list test: a raw page with fewer than 20 items
     * calls paginationFinished.
     */
    public static final int CONTACTS_PAGE_SIZE = 20;
	/**
	 * Stays true until the first attachView has requested its page; reloads triggered later by the
	 * bus read false, so they replace the list without the progress and empty-list reset.
	 */
	private boolean isFirstLoad = true;

	/**
	 * Null until searchThreads sets it; it is passed as-is to every page request, so one query
	 * filters both first and later pages.
	 */
	private String searchQuery;
	private ChatInteractor chatInteractor;
	private RxBus bus;
	private RealTimeUpdateManager usersStatusManager;
	private BadgesManager badgesManager;

	@Inject
	public MessageListPresenter(ChatInteractor chatInteractor, BadgesManager badgesManager, RxBus bus, RealTimeUpdateManager usersStatusManager) {
		this.bus = bus;
		this.chatInteractor = chatInteractor;
		this.usersStatusManager = usersStatusManager;
		this.badgesManager = badgesManager;
	}

    @SuppressLint("CheckResult")
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

	    // Only a dto with sendCode 11 leads anywhere, and handleChooseContactAction checks for it;
	    // the three local disposables are added to compositeDisposable at the end of this method.
	    Disposable disposable = bus.getAddMembersListObservable().subscribeOn(Schedulers.io())
			    .observeOn(AndroidSchedulers.mainThread())
			    .subscribe(dto -> handleChooseContactAction(dto), this::handleError);

	    Disposable disposable1 = badgesManager.getBadgesObservable()
			    .observeOn(AndroidSchedulers.mainThread())
			    .subscribe((Badges badges) -> {
				    getViewState().updateHighlights();
			    }, this::handleError);

	    Disposable disposable2 = bus.getReslectedFramentObservable()
			    .subscribeOn(Schedulers.io())
			    .observeOn(AndroidSchedulers.mainThread())
			    .subscribe(fragment -> {
			        // Only a reselection of the fragment tagged MessageListFragment.TAG reaches
			        // the view; reselections of other tabs are ignored.
			        if (fragment != null && fragment.getTag().equals(MessageListFragment.TAG)) {
                        getViewState().fragmentReselected(fragment);
                    }
			    }, this::handleError);

		// Reload the list when a new message arrives in a private chat (chatType 2)
		compositeDisposable.add(bus.getNewChatMessageObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(m -> {
					// The chat type is read from the first argument's JSON object; other types,
					// such as group chats, leave the list unchanged.
					JsonObject jsonObject = m.getMessage().getArguments()[0].getAsJsonObject();
					int type = jsonObject.get("chatType").getAsInt();
					if (type == 2) {
						getFirstPage(isFirstLoad);
					}
				}, this::handleError));

		compositeDisposable.add(bus.getSignalRConnectionStateChangeMessageObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(event -> {
					// Each switch to connected reloads page 1; a disconnect event does nothing.
					if (event.isConnected())
						getFirstPage(isFirstLoad);
				}, this::handleError));

	    // Adding these lets onDestroy's clear dispose of all five subscriptions.
	    compositeDisposable.add(  disposable );
	    compositeDisposable.add(  disposable1 );
	    compositeDisposable.add(  disposable2 );
    }

	@Override
	public void attachView(MessageListView view) {
		super.attachView(view);
		// getFirstPage must read isFirstLoad before it is cleared on the next line; if the two
		// lines were swapped, the first attach would skip the progress display.
		getFirstPage(isFirstLoad);
		isFirstLoad = false;
	}

    @Override
	public void onDestroy() {
		// This removes the listener that getFirstPage adds after a successful load; clear then
		// disposes of every bus and badge subscription.
		usersStatusManager.removeStatusUpdateListener(this);
		compositeDisposable.clear();
	}

	@SuppressLint("CheckResult")
	public void getFirstPage(boolean firstLoad) {
		// On a first load the view gets a spinner, its placeholder text is hidden, and it is shown
		// an empty list before any request starts.
		if (firstLoad) {
			getViewState().showProgress();
			getViewState().hidePlaceHolderText("");
			getViewState().showChatItemList(new ArrayList<>(), true, true);
		}
		// Resetting before the request makes the view's paging count from page 1 again, matching
		// the page 1 requested below.
		getViewState().resetPage();
		chatInteractor.getPrivateChatList(searchQuery,1, CONTACTS_PAGE_SIZE).toObservable()
				.flatMapIterable(chatItems -> {
					// The size test runs on the raw page, before the filter, so a full page of 20
					// counts as full even if some items are dropped. The lambda runs on the io
					// thread, so paginationFinished is posted to the main thread.
					if (chatItems.size() < CONTACTS_PAGE_SIZE) {
						AndroidSchedulers.mainThread().scheduleDirect(() -> getViewState().paginationFinished());
					}
					return chatItems;
				})
				.filter(chatItem -> chatItem.getLastMessage() != null)
				.toList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(() -> getViewState().hideProgress())
				.subscribe(chatItems -> {
					if (firstLoad) {
						getViewState().showChatItemList(chatItems, false, false);
					} else {
						getViewState().showChatItemList(chatItems, true, false);
					}
                    getViewState().setOnlineUsersList(usersStatusManager.getOnlineUserListStorage().getOnlineUsers());
					// The listener is added only after a successful load, so online-status updates
					// start once the list is shown.
					usersStatusManager.addStatusUpdateListener(this);
				}, this::handleError);
	}

	@SuppressLint("CheckResult")
	void handleDeleteThreadAction(ChatItem item) {
		// The spinner is hidden on success, or through this class's handleError on failure.
		getViewState().showProgress();
		chatInteractor.deleteChat(item)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						response -> {
							getViewState().hideProgress();
							badgesManager.update();
							// The item is removed from the view only after the server call
							// succeeds; on failure the list keeps it.
							getViewState().deleteChatItem(item);
						},
						this::handleError
				);
	}

	@Override
	protected void handleError(Throwable e) {
		// After the base handling the spinner is hidden, so every failing pipeline here ends with
		// no progress showing.
		super.handleError(e);
		getViewState().hideProgress();
	}

	private void handleChooseContactAction(MembersListDto dto) {
		// The same bus stream carries other send codes; only code 11 opens a chat, with the first
		// user of the list, which must not be empty.
		if (dto.sendCode != 11) {
			return;
		}
		User user = dto.list.get(0);
		getViewState().showChatScreen(user);
	}

    @SuppressLint("CheckResult")
    public void getMessagesByPage(int page) {
        chatInteractor.getPrivateChatList(searchQuery,page, CONTACTS_PAGE_SIZE).toObservable()
                .flatMapIterable(chatItems -> {
                    if (chatItems.size() < CONTACTS_PAGE_SIZE) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> getViewState().paginationFinished());
                    }
                    return chatItems;
                })
                .filter(chatItem -> chatItem.getLastMessage() != null)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(chatItems ->
                        getViewState().addChatItemList(chatItems)
                        , this::handleError);
    }

	@Override
	public void onUserAvailabilityChanged(String userId, boolean online) {
        // Both arguments are ignored: the view gets the whole current online-user list again.
        getViewState().setOnlineUsersList(usersStatusManager.getOnlineUserListStorage().getOnlineUsers());
	}

    public void searchThreads(String searchQuery) {
	    // The query is stored before the reload so that this page and later getMessagesByPage
	    // calls use it; passing false reloads without a spinner.
	    this.searchQuery = searchQuery;
        getFirstPage(false);
    }
	public boolean isQueryEmpty() {
		// Null and "" both count as no search.
		return searchQuery == null || searchQuery.isEmpty();
	}
}
