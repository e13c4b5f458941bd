/*
 * Parcelable password setting that carries only the modifiable flag and has no title.
 */
package ru.evtatia.sdk.auth.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordInfo(
    @SerializedName("modifiable") val modifiable: Boolean
) : Parcelable
