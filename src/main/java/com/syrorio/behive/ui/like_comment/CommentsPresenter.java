/*
 * Loads the comments of one chat message into CommentsView, posts new comments, and appends
 * comments that arrive on the shared event bus. initMessageId has to run before the first view
 * attaches, because onFirstViewAttach immediately calls getFirstPage, which reads chatMessageId.
 * Each subscription is observed on the Android main thread before it touches the view state, and
 * each is added to compositeDisposable.
 */
package com.syrorio.behive.ui.like_comment;

import com.arellomobile.mvp.InjectViewState;
import com.syrorio.behive.common.base.MvpBasePresenter;
import com.syrorio.behive.data.model.clean.user.User;
import com.syrorio.behive.domain.ChatInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@InjectViewState
public class CommentsPresenter extends MvpBasePresenter<CommentsView> {

    private ChatInteractor chatInteractor;
    /**
     * Null until initMessageId sets it; sendComment ignores it and uses its own argument instead.
     */
    private String chatMessageId;

    @Inject
    CommentsPresenter(ChatInteractor chatInteractor) {
        this.chatInteractor = chatInteractor;
    }


    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Subscribed only on first attach; each AddCommentMessage from the bus is forwarded to the
        // view through addComment, and bus errors go to handleError.
        compositeDisposable.add(bus.getNewCommentMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> addComment(message), error -> handleError(error))
        );

        getFirstPage(true);
    }

    private void addComment(AddCommentMessage message) {
        getViewState().addComment(message.getComment());
    }

    /**
     * Only hides progress when the call ends; the server response is discarded and errors go to
     * handleError.
     */
    void sendComment(String chatMessageId, String comment) {
        Disposable disposable = chatInteractor
                .addComment(chatMessageId, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(getViewState()::hideProgress)
                .subscribe(baseResponse -> {

                }, error -> handleError(error));
        compositeDisposable.add(disposable);
    }

    /**
     * With isRefreshing true the view shows progress and gets an empty list with the flag true
     * before loading; the loaded list is then passed with the flag false. hideProgress runs after
     * success or error, even when isRefreshing was false.
     */
    public void getFirstPage(boolean isRefreshing) {
        if (isRefreshing) {
            getViewState().showProgress();
            getViewState().showCommentsList(new ArrayList<>(), true);
        }

        Disposable disposable = chatInteractor
                .getComments(chatMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(getViewState()::hideProgress)
                .subscribe(list -> getViewState().showCommentsList(list, false),
                        error -> handleError(error));
        compositeDisposable.add(disposable);
    }

    public void initMessageId(String currentChatMessageId) {
        this.chatMessageId = currentChatMessageId;
    }

    /**
     * Delegates to the userInteractor that the base class receives through member injection.
     */
    public User getCurrentUser() {
        return userInteractor.getCurrentUser();
    }
}
