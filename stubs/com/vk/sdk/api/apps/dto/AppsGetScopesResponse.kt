/*
 * Stand-in for the apps.getScopes DTOs of the VK SDK's generated API (com.vk:android-sdk-api, which no
 * registry here serves): not the real library. Only the members the game reads.
 */
package com.vk.sdk.api.apps.dto

data class AppsGetScopesResponse(val count: Int, val items: List<AppsScope?>)

/**
 * One permission scope; a name the game does not know reads as null.
 */
data class AppsScope(val name: Name?, val title: String?) {
    enum class Name(val value: String) {
        FRIENDS("friends"), PHOTOS("photos"), VIDEO("video"), AUDIO("audio"), WALL("wall"),
        GROUPS("groups"), EMAIL("email"), STORIES("stories"), MESSAGES("messages");

        companion object {
            fun fromValue(value: String?): Name? = entries.firstOrNull { it.value == value }
        }
    }
}
