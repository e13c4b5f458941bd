/*
 * An exception type with no message, cause or extra fields.
 */
package com.privinix.spinthebottle.graphics

class UnpreparedPixmapException : Exception()
