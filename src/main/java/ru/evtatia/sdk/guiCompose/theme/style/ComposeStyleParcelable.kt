/*
 * Reads back a ULong stored as a decimal string; a null string throws IllegalStateException.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel

internal fun Parcel.readULong(): ULong = checkNotNull(readString()).toULong()
