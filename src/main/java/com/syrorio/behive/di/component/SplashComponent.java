/*
 * Declares the Dagger subcomponent for the splash screen, supplying its presenter and injecting
 * SplashActivity. ComponentManager caches it until clearSplashComponent.
 */
package com.syrorio.behive.di.component;

import com.syrorio.behive.di.module.SplashModule;
import com.syrorio.behive.di.scope.PerSplash;
import com.syrorio.behive.ui.splash.SplashActivity;
import com.syrorio.behive.ui.splash.SplashPresenter;

import dagger.Subcomponent;

@PerSplash
@Subcomponent(modules = {SplashModule.class})
public interface SplashComponent {

    SplashPresenter provideSplashPresenter();
    void inject(SplashActivity activity);
}
