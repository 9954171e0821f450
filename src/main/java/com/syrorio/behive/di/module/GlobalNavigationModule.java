/*
 * Creates one Cicerone per module instance and exposes its Router and NavigatorHolder, along with
 * the app's GlobalNavigator bound as the Navigator interface. All three bindings carry the
 * globalNavigation qualifier and the singleton scope. Because the router and the holder come from
 * the same Cicerone, commands sent through the router reach whichever navigator is currently set
 * in the holder.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.common.navigator.GlobalNavigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

@Module
public class GlobalNavigationModule {

    private Cicerone<Router> cicerone;

    /**
     * The Cicerone is created in the constructor, so a second module instance would produce a
     * router and holder that are not connected to the first pair.
     */
    public GlobalNavigationModule() {
        this.cicerone = Cicerone.create();
    }

    @Provides
    @Singleton
    @Named("globalNavigation")
    Router provideRouter(){
        return cicerone.getRouter();
    }

    @Provides
    @Singleton
    @Named("globalNavigation")
    NavigatorHolder provideNavigatorHolder(){
        return cicerone.getNavigatorHolder();
    }

    @Provides
    @Singleton
    @Named("globalNavigation")
    Navigator provideGlobalNavigator(GlobalNavigator globalNavigator){
        return globalNavigator;
    }

}
