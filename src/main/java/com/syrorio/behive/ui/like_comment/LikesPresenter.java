/*
 * Presents the list of users who liked a chat message. On the first view attach it subscribes to
 * two bus streams that add or remove a single like, then loads the full likers list for the stored
 * message id. All of this work runs on the io scheduler and reaches the view on the main thread
 * through its view state. Each subscription is added to the compositeDisposable inherited from the
 * base presenter.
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
public class LikesPresenter extends MvpBasePresenter<LikesView> {

    private ChatInteractor chatInteractor;
    /**
     * Set by initMessageId. It must be in place before the first view attach, because
     * onFirstViewAttach calls getFirstPage, which passes it straight to getMessageLikers.
     */
    private String chatMessageId;


    @Inject
    LikesPresenter(ChatInteractor chatInteractor) {
        this.chatInteractor = chatInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        compositeDisposable.add(
            bus.getNewLikedMessageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        message -> addLike(message),
                        throwable -> handleError(throwable)
                )
        );

        compositeDisposable.add(
                bus.getNewUnLikedMessageObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                message -> removeLike(message),
                                throwable -> handleError(throwable)
                        )
        );

        // Called with show set to true, so the view first gets progress and an empty list, and
        // only then gets the fetched likers.
        getFirstPage(true);
    }

    private void addLike(AddLikedMessage message) {
        getViewState().addLike(message.getLike());
    }

    private void removeLike(RemoveLikedMessage message) {
        getViewState().removeLike(message.getLike());
    }

    @Override
    public void attachView(LikesView view) {
        super.attachView(view);

    }

    /**
     * With show false the list already on screen stays until the fetched result replaces it. In
     * either case hideProgress runs after success or error through doAfterTerminate.
     */
    public void getFirstPage(boolean show) {
        if(show) {
            getViewState().showProgress();
            getViewState().showLikeslist(new ArrayList<>(), true);
        }

        Disposable disposable = chatInteractor.getMessageLikers(chatMessageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> getViewState().hideProgress()
                )
                .subscribe(
                        users -> getViewState().showLikeslist(users,false),
                        throwable -> handleError(throwable)
                );

        compositeDisposable.add(disposable);
    }

    public void initMessageId(String  chatMessageId){
        this.chatMessageId=chatMessageId;
    }

    public User getCurrentUser(){
        return userInteractor.getCurrentUser();
    }
}
