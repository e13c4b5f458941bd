/*
 * Stand-in for com.vk.dto.common.id.UserId of the VK SDK's generated API (com.vk:android-sdk-core, which
 * no registry here serves): not the real library. A user or group id; it prints as the number.
 */
package com.vk.dto.common.id

data class UserId(val value: Long) {
    override fun toString(): String = value.toString()
}
