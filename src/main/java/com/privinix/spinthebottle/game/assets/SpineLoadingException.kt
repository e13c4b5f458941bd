/*
 * Wraps a Spine loading failure message together with its underlying cause.
 */
package com.privinix.spinthebottle.game.assets

class SpineLoadingException(message: String, cause: Exception) : Exception(message, cause)
