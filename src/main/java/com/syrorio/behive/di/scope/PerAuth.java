/*
 * Runtime-retained Dagger scope annotation; AuthInteractor is bound to it.
 */
package com.syrorio.behive.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerAuth {}
