/*
 * A stand-in for the apps.getScopes data of the VK generated API (com.vk:android-sdk-api), not the
 * real library, which no registry serves. Only what VkVideoHelper reads: each scope's name.
 */
package com.vk.sdk.api.apps.dto

data class AppsGetScopesResponse(val count: Int, val items: List<AppsScope>)

data class AppsScope(val name: Name?, val title: String? = null) {
    enum class Name(val value: String) {
        FRIENDS("friends"), PHOTOS("photos"), VIDEO("video"), PAGES("pages"), STATUS("status"),
        NOTES("notes"), WALL("wall"), DOCS("docs"), GROUPS("groups"), STATS("stats"), MARKET("market");

        companion object {
            fun from(value: String?) = entries.find { it.value == value }
        }
    }
}
