/*
 * Declares a Dagger module that contributes no bindings to any component.
 */
package com.syrorio.behive.di.module;

import dagger.Module;

@Module
public class MainTabsModule {
}
