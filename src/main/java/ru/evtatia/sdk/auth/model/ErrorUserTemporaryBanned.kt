/*
 * Process error holding the time a temporary ban ends, read by Gson from bannedUntil and
 * parcelable.
 */
package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime

@Parcelize
internal data class ErrorUserTemporaryBanned(
    @SerializedName("bannedUntil")
    val bannedUntil: OffsetDateTime
) : ProcessError()
