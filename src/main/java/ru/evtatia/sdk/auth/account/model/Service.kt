/*
 * Parcelable service entry read from JSON, holding its type, a non-null title and a logo URL
 * string.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    @SerializedName("type") val type: ServiceType,
    @SerializedName("title") val title: String,
    @SerializedName("logoUrl") val logoUrl: String
) : Parcelable
