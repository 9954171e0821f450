// Stand-in for the Intercom SDK (io.intercom.android.sdk.identity.Registration): the identity of
// a user registered with Intercom.registerIdentifiedUser.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
