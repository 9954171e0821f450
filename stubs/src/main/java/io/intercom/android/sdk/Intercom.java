// Stand-in for the Intercom support chat SDK (io.intercom.android.sdk.Intercom). There is no
// Intercom service here: the client keeps the registered user, its hash and attributes in memory
// until logout(), and displayConversationsList() opens ConversationsActivity, a plain screen
// with the user's (empty) conversation list.
//
// The application calls Intercom.initialize(this, apiKey, appId) in Application.onCreate;
// displayConversationsList() needs it.
package io.intercom.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.intercom.android.sdk.identity.Registration;

import java.util.LinkedHashMap;
import java.util.Map;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private Context context;
    private String userId;
    private String userHash;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();

    private Intercom() {
    }

    /** A new Application (as a host may make per run) starts with no user. */
    public static void initialize(Application application, String apiKey, String appId) {
        Context applicationContext = application.getApplicationContext();
        synchronized (CLIENT) {
            if (CLIENT.context != applicationContext) {
                CLIENT.logout();
                CLIENT.context = applicationContext;
            }
        }
    }

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    /** Attributes are merged into the ones sent before. */
    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.getStandard());
        customAttributes.putAll(userAttributes.getCustom());
    }

    public void displayConversationsList() {
        Context appContext;
        synchronized (this) {
            appContext = context;
        }
        if (appContext == null) {
            throw new IllegalStateException("Intercom is not initialized: call Intercom.initialize "
                    + "in Application.onCreate");
        }
        appContext.startActivity(new Intent(appContext, ConversationsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public synchronized void logout() {
        userId = null;
        userHash = null;
        attributes.clear();
        customAttributes.clear();
    }

    /** The registered user's name, else its user id; null when nobody is registered. */
    synchronized String getDisplayName() {
        Object name = attributes.get("name");
        if (name != null) {
            return String.valueOf(name);
        }
        return userId;
    }
}
