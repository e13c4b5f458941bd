package ru.evtatia.sdk.auth.auxAuthorization.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A permission an aux token is asked for, by its [name] as the auth server knows it. */
@Parcelize
data class AuxTokenScope(val name: String) : Parcelable
