/*
 * Declares a Dagger module that contributes no bindings to the components that include it.
 */
package com.syrorio.behive.di.module;

import dagger.Module;

@Module
public class CommunicationModule {
}
