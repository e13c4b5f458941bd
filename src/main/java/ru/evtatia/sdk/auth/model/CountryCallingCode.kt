package ru.evtatia.sdk.auth.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A country a phone number may belong to: its calling [code] ("+7"), [iso] code and [name]. */
@Parcelize
data class CountryCallingCode(
    @SerializedName("code") val code: String,
    @SerializedName("iso") val iso: String,
    @SerializedName("name") val name: String,
) : Parcelable
