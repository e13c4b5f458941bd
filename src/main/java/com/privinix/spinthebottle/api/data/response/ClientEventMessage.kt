/*
 * Builds a client_event message whose payload is a string map, with the event kind stored under
 * its "type" key. Callers pass one of the companion's string constants as the kind, optionally
 * with extra string fields. The passed map is copied before the kind is added, so the caller's map
 * is left unchanged.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

/** Client-side event; the event type is stored under the "type" key of [event] */
class ClientEventMessage(eventType: String, event: Map<String, String>) : BaseData(TYPE) {

    /**
     * Starts from an empty map, so the resulting event holds only the type entry.
     */
    constructor(eventType: String) : this(eventType, mapOf())

    /**
     * The type key is written last, so it replaces any "type" entry in the passed map:
     * ("welcome_yes", {type=x, a=b}) gives {type=welcome_yes, a=b}.
     */
    val event: Map<String, String> = event.toMutableMap().apply { this["type"] = eventType }

    /**
     * Typed form of an event, where product_id and message default to null.
     */
    data class Event(
            val type: String,
            val product_id: String? = null,
            val message: String? = null
    )

    companion object {
        /**
         * Passed to BaseData as the message type, which is separate from the event kind inside the
         * map.
         */
        const val TYPE = "client_event"
        const val WELCOME_DIALOG = "welcome_dialog"
        const val WELCOME_YES = "welcome_yes"
        const val WELCOME_NO = "welcome_no"
        const val GAME_EFFECT_EVENT = "game_effect"

        /**
         * Tutorial events:
         * - prompt shown
         * - user action
         * - tutorial closed
         */
        
        const val TUTORIAL_1_SPIN_PROMPT = "tutorial_1_spin_prompt"
        const val TUTORIAL_1_SPIN_CLICK = "tutorial_1_spin_click"

        const val TUTORIAL_2_CHOICE_PROMPT = "tutorial_2_choice_prompt"
        const val TUTORIAL_2_CHOICE_KISS = "tutorial_2_choice_kiss"
        const val TUTORIAL_2_CHOICE_REFUSE = "tutorial_2_choice_refuse"

        const val TUTORIAL_3_GIFT_PROMPT = "tutorial_3_gift_prompt"
        const val TUTORIAL_3_GIFT_CLICK = "tutorial_3_gift_click"
        const val TUTORIAL_3_PHOTO_PROMPT = "tutorial_3_photo_prompt"
        const val TUTORIAL_3_PHOTO_CLICK = "tutorial_3_photo_click"

        const val TUTORIAL_4_CHAT_PROMPT = "tutorial_4_chat_prompt"
        const val TUTORIAL_4_CHAT_SEND = "tutorial_4_chat_send"
        const val TUTORIAL_4_CHAT_FOCUS = "tutorial_4_chat_focus"

        const val TUTORIAL_5_GOTO_PROMPT = "tutorial_5_goto_prompt"
        const val TUTORIAL_5_GOTO_CLICK = "tutorial_5_goto_click"

        const val TUTORIAL_CLOSE = "tutorial_close"

        /**
         * Request, ok and fail kinds, first for a silent attempt, then for an active one.
         */
        const val GG_AUTH_SILENT_REQUEST = "gg_auth_silent_request"
        const val GG_AUTH_SILENT_OK = "gg_auth_silent_ok"
        const val GG_AUTH_SILENT_FAIL = "gg_auth_silent_fail"

        const val GG_AUTH_ACTIVE_REQUEST = "gg_auth_active_request"
        const val GG_AUTH_ACTIVE_OK = "gg_auth_active_ok"
        const val GG_AUTH_ACTIVE_FAIL = "gg_auth_active_fail"
    }
}
