/*
 * Sealed parcelable root for failures, so a when over its subclasses can be exhaustive.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcelable

sealed class Failure : Parcelable
