/*
 * One shared IllegalArgumentException instance with a fixed message about String or
 * SpannableString.
 */
package com.privinix.spinthebottle.utils

object CannotBeSpanned
    : IllegalArgumentException("Argument should be string or SpannableString")
