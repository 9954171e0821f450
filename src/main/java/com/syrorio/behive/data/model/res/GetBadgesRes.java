/*
 * Wraps one company's unread badge data under the envelope's data key; getBadges returns null when
 * that key is absent or null.
 */
package com.syrorio.behive.data.model.res;

import com.google.gson.annotations.SerializedName;

/**
 * The unread items of one company.
 */
public class GetBadgesRes extends BaseResponse {
    @SerializedName("data")
    private BadgesRes badges;

    public BadgesRes getBadges() {
        return badges;
    }

    public void setBadges(BadgesRes badges) {
        this.badges = badges;
    }
}
