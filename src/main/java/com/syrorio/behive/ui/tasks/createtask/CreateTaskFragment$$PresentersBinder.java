/*
 * Hands the Moxy delegate of CreateTaskFragment a single PresenterField describing its presenter
 * field. The fragment's provideCreateTaskPresenter builds the instance, and bind then writes that
 * instance back into the fragment's presenter field.
 */
package com.syrorio.behive.ui.tasks.createtask;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskFragment$$PresentersBinder extends PresenterBinder<CreateTaskFragment> {

	@Override
	public List<PresenterField<CreateTaskFragment>> getPresenterFields() {
		List<PresenterField<CreateTaskFragment>> list = new ArrayList<PresenterField<CreateTaskFragment>>(1);

		presenterBinder presenterBinder = new presenterBinder();
		list.add(presenterBinder);

		return list;
	}

	/**
	 * Binder for presenter {@link CreateTaskFragment#presenter}
	 */
	public class presenterBinder extends PresenterField<CreateTaskFragment> {
		public presenterBinder() {
			// The first argument must match the fragment's field name. LOCAL scope ties the
			// presenter to this one fragment rather than sharing it across screens.
			super("presenter", PresenterType.LOCAL, null, CreateTaskPresenter.class);
		}

		@Override
		public void bind(CreateTaskFragment target, MvpPresenter presenter) {
			target.presenter = (CreateTaskPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CreateTaskFragment delegated) {
			return delegated.provideCreateTaskPresenter();
		}
	}

}
