/*
 * Dagger members injector for AboutCompanyFragment whose only work is the UserInteractor field
 * inherited from BaseFragment. injectMembers takes a value from the provider on each call and
 * passes it to BaseFragment_MembersInjector. The fragment's own @BindView and @InjectPresenter
 * fields are filled by AboutCompanyFragment_ViewBinding and the Moxy binder, not here.
 */
package com.syrorio.behive.ui.company.about;

import com.syrorio.behive.common.base.BaseFragment_MembersInjector;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCompanyFragment_MembersInjector implements MembersInjector<AboutCompanyFragment> {
    private final Provider<UserInteractor> userInteractorProvider;

    public AboutCompanyFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<AboutCompanyFragment> create(Provider<UserInteractor> userInteractorProvider) {
        return new AboutCompanyFragment_MembersInjector(userInteractorProvider);
    }

    @Override
    public void injectMembers(AboutCompanyFragment instance) {
        BaseFragment_MembersInjector.injectUserInteractor(instance, this.userInteractorProvider.get());
    }
}
