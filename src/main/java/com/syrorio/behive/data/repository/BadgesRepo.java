/*
 * Reads per-branch badge data from the API, either as a single count or as the ids behind it. The
 * ids are split into private chats, workspace chats, tasks and join requests and copied into the
 * clean Badges model.
 */
package com.syrorio.behive.data.repository;

import com.syrorio.behive.data.api.BadgesApi;
import com.syrorio.behive.data.model.clean.badges.Badges;
import com.syrorio.behive.data.model.res.BadgesRes;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BadgesRepo {

    private BadgesApi badgesApi;

    @Inject
    public BadgesRepo(BadgesApi badgesApi) {
        this.badgesApi = badgesApi;
    }

    public Single<Integer> getBadgesCount(int branchId) {
        // The count arrives wrapped in a count object, so its value is unwrapped from there.
        return badgesApi.getBadgesCount(branchId).map(res -> res.getCount().getValue());
    }

    public Single<Badges> getBadges(int branchId) {
        return badgesApi.getBadges(branchId).map(res -> mapToBadges(res.getBadges()));
    }

    /**
     * Moves the four id collections across one to one. No filtering or counting happens here.
     */
    private Badges mapToBadges(BadgesRes res) {
        Badges badges = new Badges();
        badges.setPrivateChatIds(res.getPrivateChatIds());
        badges.setWorkspaceChatIds(res.getWorkspaceChatIds());
        badges.setTaskIds(res.getTaskIds());
        badges.setJoinRequestIds(res.getJoinRequestIds());
        return badges;
    }

}
