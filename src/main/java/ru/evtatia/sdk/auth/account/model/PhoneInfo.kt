/*
 * Parcelable phone info read by Gson: the title is nullable, unlike modifiable, which is a plain
 * Boolean.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable
