/*
 * An exception with the fixed message "Infinite recursion" and no extra fields.
 */
package com.privinix.spinthebottle.utils

class InfiniteRecursionException : Exception("Infinite recursion")
