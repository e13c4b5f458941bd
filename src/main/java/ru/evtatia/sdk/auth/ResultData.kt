package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the account screens hand back to the host app when they close. */
@Parcelize
data class ResultData(
    var userHasEmail: Boolean = false,
    var marketingNewsLetterByEmailAccepted: Boolean = false,
) : Parcelable
