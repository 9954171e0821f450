/*
 * Holds the token string from a token response. Equality, hash code and text form depend on that
 * token alone, with null handled on both sides.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

public class TwilioTokenRes {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TwilioTokenRes that = (TwilioTokenRes) o;
        // Two instances with null tokens are equal; a null token never equals a non-null one,
        // which keeps this consistent with hashCode.
        return token != null ? token.equals(that.token) : that.token == null;
    }

    @Override
    public int hashCode() {
        // A null token hashes to 0, matching the null case in equals.
        return token != null ? token.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The token is printed in full inside quotes, e.g. TwilioTokenRes{token='abc'}.
        return new StringBuffer("TwilioTokenRes{")
        .append("token='").append(token).append('\'')
        .append('}')
        .toString();
    }
}
