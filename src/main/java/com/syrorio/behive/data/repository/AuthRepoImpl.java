/*
 * Implements AuthRepo on top of AuthApi and turns each HTTP response into an RxJava result. A
 * success flag selects the payload. A failure becomes a typed exception when the server's error
 * message is recognised and a generic one otherwise. Login and sign-up both yield a (refresh
 * token, access token) pair. forgotPassword makes a second API call, and which one depends on the
 * first call's outcome.
 */
package com.syrorio.behive.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.syrorio.behive.data.api.AuthApi;
import com.syrorio.behive.data.model.exception.CompanyCheckException;
import com.syrorio.behive.data.model.exception.EmailValidationError;
import com.syrorio.behive.data.model.exception.PasswordValidationError;
import com.syrorio.behive.data.model.exception.UserCheckException;
import com.syrorio.behive.data.model.req.AuthReq;
import com.syrorio.behive.data.model.res.AuthRes;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.util.CollectionUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AuthRepoImpl implements AuthRepo {

    private AuthApi authApi;

    @Inject
    public AuthRepoImpl(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public Completable verifyEmail(@NonNull String email) {
        return Completable.complete();
    }

    @Override
    public Single<Pair<String, String>> login(@NonNull String username, @NonNull String password) {
        // flatMap lets the lambda throw a checked Exception, and RxJava forwards that exception as
        // onError.
        return authApi.signIn(AuthReq.newInstance(username, password)).flatMap(res -> {
            if (res.isSuccess())
                return Single.just(new Pair<>(res.data.refreshToken, res.data.accessToken));
            else {
                // getErrors maps the known server messages to exceptions. A null result means the
                // message was not recognised, so the generic "login error" is emitted instead.
                Exception error = getErrors(res);
                if (error != null)
                    throw error;
                return Single.error(new RuntimeException("login error"));
            }
        });
    }

    @Override
    public Completable forgotPassword(@NonNull String email) {
        // The first call's outcome decides which follow-up endpoint is hit, so exactly one extra
        // request runs every time.
        return authApi.forgotPassword(email).flatMapCompletable(response -> {
            if (!response.isSuccess()) {
                // This branch always ends in an error. It is a typed error when the error
                // response's message is known, otherwise a RuntimeException.
                return authApi.forgotPasswordError(email).flatMapCompletable(res -> {
                    Exception error = getErrors(res);
                    if (error != null)
                        throw error;
                    throw new RuntimeException("get current user error");
                });
            } else {
                // The success endpoint's response body is discarded, and only whether it completes
                // or fails matters.
                return authApi.forgotPasswordSuccess(email).toCompletable();
            }
        });
    }

    @Override
    public Single<Boolean> checkUsername(String username) {
        // A successful response emits the payload's boolean unchanged. An unsuccessful one errors
        // with a bare Throwable that carries no message.
        return authApi.checkUsername(username).flatMap(res -> {
            if (res.isSuccess())
                return Single.just(res.data.result);
            else
                return Single.error(new Throwable());
        });
    }

    @Override
    public Completable resendCode() {
        return Completable.complete();
    }

    @Override
    public Single<Pair<String, String>> signUp(@NonNull String username, @NonNull String password) {
        // Unlike login, a failed sign-up never inspects the error message. It errors with the bare
        // Throwable created here.
        return authApi.signUp(AuthReq.newInstance(username, password))
                .flatMap(res -> getTokenPairSingle(res, new Throwable()));
    }

    @Override
    public Completable checkCompanyName(String companyName) {
        // There are three outcomes. A successful response with a true result completes, a
        // successful one with a false result fails with CompanyCheckException, and an unsuccessful
        // one fails with a bare Throwable.
        return authApi.checkCompanyName(companyName).flatMapCompletable(res -> {
            if (res.isSuccess()) {
                if (res.data.result)
                    return Completable.complete();
                else
                    return Completable.error(new CompanyCheckException("Hive Name Already Exists"));
            } else
                return Completable.error(new Throwable());
        });
    }

    /**
     * The caller creates the Throwable up front, and it is used only when the response is
     * unsuccessful.
     */
    private Single<Pair<String, String>> getTokenPairSingle(AuthRes res, Throwable error) {
        return res.isSuccess() ? Single.just(new Pair<>(res.data.refreshToken, res.data.accessToken)) : Single.error(error);
    }

    @Override
    public Single<String> verifyCompanyPin(String pin) {
        // The result is turned into text with String.valueOf whatever its type, so a result of 42
        // is emitted as "42".
        return authApi.verifyCompanyPin(pin).map(res -> {
            if (!res.isSuccess())
                throw new CompanyCheckException("incorrect hive code");
            else return String.valueOf(res.data.result);
        });
    }

    @Nullable
    private Exception getError(BaseResponse response) {
        if (CollectionUtils.isNotEmpty(response.errorList)) {
            switch (response.errorList.get(0).message) {
                case "RequestPasswordResetModel.UsernameDoesntExist":
                    return new UserCheckException("Username does not exists");
                case "RequestPasswordResetModel.EmailConfirmed":
                    return new EmailValidationError();
            }
        }
        return null;
    }

    /**
     * The whole error message must match exactly. Any other text, including the same words in
     * different casing, returns null and leaves the caller to pick a fallback.
     */
    private Exception getErrors(AuthRes res) {
        switch (res.error.message) {
            case "RequestPasswordResetModel.UsernameDoesntExist":
                return new UserCheckException("Username does not exists");
            case "Invalid username password combination":
                return new PasswordValidationError("");
            case "RequestPasswordResetModel.EmailConfirmed":
                return new EmailValidationError();
        }
        return null;
    }
}
