package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Texts of the QR sign-in screens that the host app may give; null keeps the screen's own. */
@Parcelize
data class QrAuthConfig(
    val infoTitle: String? = null,
    val successTitle: String? = null,
) : Parcelable
