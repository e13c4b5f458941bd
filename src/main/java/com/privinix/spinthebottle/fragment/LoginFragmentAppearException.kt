/*
 * Exception type internal to this module, deriving from IllegalStateException.
 */
package com.privinix.spinthebottle.fragment

internal class LoginFragmentAppearException : IllegalStateException()
