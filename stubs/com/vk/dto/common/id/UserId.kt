/*
 * A stand-in for com.vk.dto.common.id.UserId of the VK generated API (com.vk:android-sdk-core), not
 * the real library, which no registry serves. Only what VkVideoHelper uses: the id prints as its
 * number.
 */
package com.vk.dto.common.id

data class UserId(val value: Long) {
    override fun toString() = value.toString()
}
