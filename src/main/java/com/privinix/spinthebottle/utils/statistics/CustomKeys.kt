/*
 * Compile-time string constants for key-value reporting, covering last request and response,
 * lifecycle state, locale, phase, screen, social network and socket status.
 */
package com.privinix.spinthebottle.utils.statistics

class CustomKeys {
    companion object {
        const val LAST_REQUEST = "last_request"
        const val LAST_RESPONSE = "last_response"
        const val LIFECYCLE_STATE = "lifecycle_state"
        const val LOCALE = "locale"
        const val PHASE = "phase"
        const val SCREEN = "screen"
        const val SOCIAL_NETWORK = "social_network"
        const val SOCKET_STATUS = "socket_status"
    }
}
