package ru.evtatia.sdk.auth.account.phoneChange.model

import com.google.gson.annotations.SerializedName

/** The "step" of a phone change process; a value not listed here reads as null. */
enum class Step {
    @SerializedName("ConfirmPhone") CONFIRM_PHONE,
    @SerializedName("SetPhone") SET_PHONE,
    @SerializedName("Success") SUCCESS,
    @SerializedName("Failure") FAILURE,
}
