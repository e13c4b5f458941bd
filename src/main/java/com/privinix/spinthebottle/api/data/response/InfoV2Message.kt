/*
 * Game message of type "info_v2". Every field except ts is nullable, so any of them may be absent.
 */
package com.privinix.spinthebottle.api.data.response

data class InfoV2Message (
        val ts: Long,
        val expires_at: Long?,
        val flavor: List<String>?,
        val image: String?,
        val gold_changed: Int?,
        val token_changed: Int?,
        val title: String?,
        val body: String?,
        val action: Action?,
        val cancel: Cancel?
) : BaseGameMessage("info_v2") {

    /**
     * Pairs an action title with a url, and either may be null.
     */
    data class Action(
            val title: String?,
            val url: String?
    )

    data class Cancel(
            val title: String?
    )

}
