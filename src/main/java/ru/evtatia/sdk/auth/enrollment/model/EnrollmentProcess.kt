package ru.evtatia.sdk.auth.enrollment.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process

/** The enrollment process, with the fields every process has. */
data class EnrollmentProcess(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
) : Process
