package com.privinix.spinthebottle.utils

private const val IMAGE_EXT = ".webp"
private const val ACHIEVEMENT_NAME_FORMAT = "achievement:%s:name"
private const val ACHIEVEMENT_NAME_LEVEL_FORMAT = "achievement:%s:name:%d"
private const val ACHIEVEMENT_TERMS_FORMAT = "achievement:%s:terms"

/**
 * The dollar sign is escaped, so this is the literal text ${name} and Kotlin does not interpolate
 * it.
 */
const val TEMPLATE_NAME_FORMAT = "\${name}"
private const val SCHEDULED_TEXT_FORMAT = "scheduled:%s:text"
private const val SCHEDULED_TITLE_FORMAT = "scheduled:%s:title"
