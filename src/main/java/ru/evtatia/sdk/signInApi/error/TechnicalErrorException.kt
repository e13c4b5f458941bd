/*
 * Public ApiException subclass that carries a free-text description of a technical failure.
 */
package ru.evtatia.sdk.signInApi.error

class TechnicalErrorException(val description: String): ApiException()
