/*
 * Provides a Router and a NavigatorHolder, both named authNavigation and both taken from one
 * Cicerone, so commands sent through the router reach whatever navigator is attached to the
 * holder.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.di.scope.PerAuth;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Dagger module that provides the needed navigation components.
 */
@Module
public class MainWizardNavigationModule {

    /**
     * Built along with the module, so one module instance gives one router and holder pair.
     */
    private Cicerone<Router> cicerone = Cicerone.create();

    @PerAuth
    @Provides
    @Named("authNavigation")
    Router provideRouter() {
        return cicerone.getRouter();
    }

    @PerAuth
    @Provides
    @Named("authNavigation")
    NavigatorHolder provideNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
