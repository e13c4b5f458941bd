package ru.evtatia.sdk.auth.model

import android.os.Parcelable

/**
 * Sealed so every failure kind is declared in this package and parcelable.
 */
internal sealed class Failure : Parcelable
