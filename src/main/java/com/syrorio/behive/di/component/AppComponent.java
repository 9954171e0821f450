/*
 * Declares the root Dagger graph, marked @Singleton, combining the app, network, user, global
 * navigation and paging modules. The plus methods create child subcomponents that can use every
 * binding of these modules. The inject methods fill @Inject members of objects Android creates
 * itself, such as the App, activities and services.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.App;
import com.syrorio.behive.common.base.BaseActivity;
import com.syrorio.behive.common.paging.PagingAudioService;
import com.syrorio.behive.data.notification.handler.MessageHandler;
import com.syrorio.behive.data.services.RedirectService;
import com.syrorio.behive.di.module.AppModule;
import com.syrorio.behive.di.module.AuthModule;
import com.syrorio.behive.di.module.CommunicationModule;
import com.syrorio.behive.di.module.GlobalNavigationModule;
import com.syrorio.behive.di.module.MainTabsModule;
import com.syrorio.behive.di.module.NetworkModule;
import com.syrorio.behive.di.module.PagingModule;
import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.module.UserModule;
import com.syrorio.behive.di.module.WorkspaceModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, UserModule.class, GlobalNavigationModule.class, PagingModule.class})
public interface AppComponent {

    // Each call builds a new SplashComponent; ComponentManager caches the result so screens share
    // one.
    SplashComponent plus(SplashModule module);

    AuthComponent plus(AuthModule module);

    MainTabsComponent plus(MainTabsModule module);

    BranchComponent plus(WorkspaceModule module);

    CommunicationComponent plus(CommunicationModule module);

    void inject(App application);

    // Dagger fills members declared on BaseActivity and its supertypes; fields declared only in a
    // subclass are not injected through this method.
    void inject(BaseActivity baseActivity);

    void inject(PagingAudioService pagingAudioService);

    void inject(MessageHandler messageHandler);

    void inject(RedirectService redirectService);

}
