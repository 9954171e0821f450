// Stand-in for the Intercom SDK (io.intercom.android.sdk.UserAttributes): attributes sent with
// Intercom.updateUser.
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only name, email, phone and custom attributes can be set here, while the Intercom SDK's builder
 * also has setters such as withUserId.
 */
public class UserAttributes {

    private final Map<String, Object> standard;
    private final Map<String, Object> custom;

    private UserAttributes(Builder builder) {
        standard = Collections.unmodifiableMap(new LinkedHashMap<>(builder.standard));
        custom = Collections.unmodifiableMap(new LinkedHashMap<>(builder.custom));
    }

    Map<String, Object> getStandard() {
        return standard;
    }

    Map<String, Object> getCustom() {
        return custom;
    }

    public static class Builder {
        private final Map<String, Object> standard = new HashMap<>();
        private final Map<String, Object> custom = new HashMap<>();

        public Builder withName(String name) {
            standard.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            standard.put("email", email);
            return this;
        }

        public Builder withPhone(String phone) {
            standard.put("phone", phone);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            custom.put(key, value);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
