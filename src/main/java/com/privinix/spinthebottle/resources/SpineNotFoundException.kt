/*
 * Recorded by SimpleSpineLoader when getSpineName cannot resolve an id.
 */
package com.privinix.spinthebottle.resources

internal class SpineNotFoundException(message: String) : Exception(message)
