package ru.evtatia.sdk.two_fa.exception

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Why a second-factor step failed; parcelable, so a screen keeps it in its saved state.
 */
@Parcelize
data class Failure(val description: String? = null) : Parcelable
