/*
 * Dagger module that binds the UserRepo interface to UserRepoImpl, keeping one instance per
 * singleton component.
 */
package com.syrorio.behive.di.module;

import com.syrorio.behive.data.repository.UserRepo;
import com.syrorio.behive.data.repository.UserRepoImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserModule {
  @Provides
  @Singleton
  public UserRepo provideUserRepo(UserRepoImpl userRepo) {
    return userRepo;
  }
}
