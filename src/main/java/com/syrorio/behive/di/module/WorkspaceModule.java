/*
 * Empty Dagger module that contributes no bindings to a component.
 */
package com.syrorio.behive.di.module;

@dagger.Module
public class WorkspaceModule {}
