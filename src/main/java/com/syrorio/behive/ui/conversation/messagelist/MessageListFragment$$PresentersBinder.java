/*
 * Tells Moxy how to create and attach the presenter of MessageListFragment. getPresenterFields
 * returns a single field descriptor whose providePresenter asks the fragment for the presenter and
 * whose bind writes it into the fragment's presenter field.
 */
package com.syrorio.behive.ui.conversation.messagelist;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment$$PresentersBinder extends PresenterBinder<MessageListFragment> {
	@Override
	public List<PresenterField<MessageListFragment>> getPresenterFields() {
		List<PresenterField<MessageListFragment>> presenters = new ArrayList<>();

		presenters.add(new presenterBinder());

		return presenters;
	}

	public class presenterBinder extends PresenterField<MessageListFragment> {
		public presenterBinder() {
			super("presenter", PresenterType.LOCAL, null, MessageListPresenter.class);
		}

		@Override
		public void bind(MessageListFragment target, MvpPresenter presenter) {
			// A direct assignment, so the fragment's presenter field must stay accessible from
			// this package.
			target.presenter = (MessageListPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MessageListFragment delegate) {
			return delegate.provideMessageListPresenter();
		}
	}

}
