/*
 * Cancellation-type exception signalling that no account with an email exists.
 */
package com.privinix.spinthebottle.store

import java.util.concurrent.CancellationException

internal class NoEmailAccount : CancellationException("No accounts with email")
