/*
 * Stand-in for AudioArtist of the VK SDK's generated API (com.vk:android-sdk-api, which no registry here
 * serves): not the real library. An artist prints as its name.
 */
package com.vk.sdk.api.audio.dto

data class AudioArtist(val name: String, val id: String? = null) {
    override fun toString(): String = name
}
