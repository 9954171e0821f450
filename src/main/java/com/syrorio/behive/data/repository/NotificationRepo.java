/*
 * Registers and unregisters this device for push notifications and records the result in the app's
 * default SharedPreferences. Registration reads a stored Firebase token, then sends two
 * registration requests one after the other. Success sets a "not_disturb_key" flag to true, and
 * deletion sets it to false.
 */
package com.syrorio.behive.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.syrorio.behive.data.api.NotificationApi;
import com.syrorio.behive.data.model.req.DeleteNotificationReq;
import com.syrorio.behive.data.model.req.NotificationRegisterReq;
import com.syrorio.behive.data.model.res.BaseResponse;
import com.syrorio.behive.util.DeviceUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationRepo {

    private NotificationApi api;
    private Context context;

    @Inject
    public NotificationRepo(Context context,
                            NotificationApi api) {
        this.context = context;
        this.api = api;
    }

    public Completable sendRegistrationToServer() {
        // With no token saved under "FirebaseToken", this fails at once and sends no request.
        String refreshToken = getFirebaseRefreshToken();
        if (refreshToken == null) {
            return Completable.error(new Throwable());
        }
        final NotificationRegisterReq req = new NotificationRegisterReq();
        req.setDeviceId(DeviceUtils.getDeviceId(this.context));
        req.setToken(refreshToken);
        req.setNotificationType(1);
        req.setPlatform("gcm");
        // The same request object is sent twice, first with notification type 1 and then with type
        // 2. The second call runs only after the first reports success, and either failure ends
        // the chain with a RuntimeException.
        return this.api.registerNotifications(req)
                .map(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return baseResponse;
                    }
                    throw new RuntimeException();
                })
                .flatMap(regRes -> {
                    req.setNotificationType(2);
                    return api.registerNotifications(req);
                })
                .map(baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        return baseResponse;
                    }
                    throw new RuntimeException();
                })
                .map(baseResponse -> {
                    // The flag is written only after both registrations succeed. apply() saves to
                    // disk asynchronously, so the call does not block.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                    edit.putBoolean("not_disturb_key", true);
                    edit.apply();
                    return baseResponse;
                })
                .toCompletable();

    }

    private String getFirebaseRefreshToken() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String refreshToken = sharedPreferences.getString("FirebaseToken", null);
        return refreshToken;
    }

    public Single<BaseResponse> deleteNotifications() {
        // The device is identified by the same DeviceUtils id that is used for registration.
        final DeleteNotificationReq req = new DeleteNotificationReq(DeviceUtils.getDeviceId(this.context));
        return this.api.deleteNotifications(req)
                .map(baseResponse -> {
                    // The flag is set to false for any response the API emits, since isSuccess is
                    // not checked in this chain.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                    edit.putBoolean("not_disturb_key", false);
                    edit.apply();
                    return baseResponse;
                });
    }
}
