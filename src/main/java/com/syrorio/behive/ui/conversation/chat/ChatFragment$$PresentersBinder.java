/*
 * Lets the Moxy MVP library fill the fragment's presenter field. getPresenterFields returns one
 * descriptor for a local ChatPresenter field named presenter with no tag; the library calls
 * providePresenter on it to build the instance and then bind to assign it.
 */
package com.syrorio.behive.ui.conversation.chat;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment$$PresentersBinder extends PresenterBinder<ChatFragment> {

    @Override
    public List<PresenterField<ChatFragment>> getPresenterFields() {
        List<PresenterField<ChatFragment>> list = new ArrayList<PresenterField<ChatFragment>>(1);

        presenterBinder presenterBinder = new presenterBinder();
        list.add(presenterBinder);

        return list;
    }

    public class presenterBinder extends PresenterField<ChatFragment> {

        public presenterBinder() {
            super("presenter",
                    PresenterType.LOCAL,
                    null,
                    ChatPresenter.class
            );
        }

        @Override
        public void bind(ChatFragment target, MvpPresenter presenter) {
            target.presenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatFragment delegated) {
            // Delegates to the fragment's @ProvidePresenter method, so the instance is built by
            // the fragment's dependency component.
            return delegated.provideChatPresenter();
        }

    }

}
