package com.privinix.spinthebottle.adapter

/**
 * Prefix of chat icon asset names.
 */
private const val UI_CHAT_ICON_PREFIX = "ui_chat_icon_"
