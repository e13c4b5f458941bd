package ru.evtatia.sdk.auth.account.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.account.phoneChange.deserializer.ChangePhoneProcessDeserializer
import ru.evtatia.sdk.auth.model.ProcessError

/** The phone change process; ChangePhoneProcessDeserializer picks the step by its "step" field. */
@JsonAdapter(ChangePhoneProcessDeserializer::class)
sealed class ChangePhoneProcess : Process

/** Step: confirm the current phone. */
data class ChangePhoneConfirmPhone(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
) : ChangePhoneProcess()

/** Step: enter the new phone. */
data class ChangePhoneSetPhone(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
) : ChangePhoneProcess()

/** The phone is changed. */
data class ChangePhoneSuccess(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
) : ChangePhoneProcess()

/** The process ended with [error]. */
data class ChangePhoneFailure(
    @SerializedName("id") override val id: String,
    @SerializedName("expireAt") override val expireAt: OffsetDateTime,
    @SerializedName("addToBackStack") override val addToBackStack: Boolean,
    @SerializedName("error") val error: ProcessError,
) : ChangePhoneProcess()
