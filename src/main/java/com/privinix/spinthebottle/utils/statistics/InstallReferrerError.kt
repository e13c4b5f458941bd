/*
 * Exception type that carries only the given error message.
 */
package com.privinix.spinthebottle.utils.statistics

class InstallReferrerError(errorMessage: String) : Exception(errorMessage)
