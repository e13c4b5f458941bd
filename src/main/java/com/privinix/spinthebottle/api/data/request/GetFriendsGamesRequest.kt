/*
 * Request with type get_friend_games whose friend_ids list is capped when the object is built.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class GetFriendsGamesRequest(friendIds: List<String>) : BaseData(TYPE) {

    companion object {
        const val TYPE = "get_friend_games"
        /**
         * Upper bound on friend ids carried in one request.
         */
        private const val MAX_FRIENDS = 100
    }

    /**
     * A list of 150 ids keeps its first 100 in order, while a list of 100 or fewer is used as
     * given.
     */
    val friend_ids = if (friendIds.size > MAX_FRIENDS) {
        friendIds.take(MAX_FRIENDS)
    } else {
        friendIds
    }
}
