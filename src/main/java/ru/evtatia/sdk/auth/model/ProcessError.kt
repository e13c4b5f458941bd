package ru.evtatia.sdk.auth.model

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An error that occurred during operation execution
 */
@Keep
sealed class ProcessError : Parcelable
