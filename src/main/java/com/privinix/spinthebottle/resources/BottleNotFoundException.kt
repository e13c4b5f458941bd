/*
 * Recorded by BottleLoader when a bottle id has no store data.
 */
package com.privinix.spinthebottle.resources

internal class BottleNotFoundException(message: String) : Exception(message)
