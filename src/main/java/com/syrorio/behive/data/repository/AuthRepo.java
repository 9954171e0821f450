/*
 * Declares the authentication operations, from login and sign-up to the username, hive name and
 * hive PIN checks, each returning an RxJava Single or Completable.
 */
package com.syrorio.behive.data.repository;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Singleton;

@Singleton
public interface AuthRepo {
    Completable verifyEmail(@NonNull String email);

    /**
     * In the implementation the pair is (refresh token, access token).
     */
    Single<Pair<String, String>> login(@NonNull String username, @NonNull String password);

    Completable forgotPassword(@NonNull String email);

    Single<Boolean> checkUsername(String username);

    Completable resendCode();

    Single<Pair<String, String>> signUp(@NonNull String username, @NonNull String password);

    Completable checkCompanyName(String companyName);

    Single<String> verifyCompanyPin(String pin);
}
