/*
 * A stand-in for com.vk.sdk.api.audio.dto.AudioArtist of the VK generated API (com.vk:android-sdk-api),
 * not the real library, which no registry serves. Only what VkVideoHelper uses.
 */
package com.vk.sdk.api.audio.dto

data class AudioArtist(val name: String)
