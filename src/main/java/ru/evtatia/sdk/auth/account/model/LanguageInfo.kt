/*
 * Parcelable language setting; Gson leaves value null when the key is missing or holds an unknown
 * code.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageInfo(
    @SerializedName("value") val value: Language?,
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable
