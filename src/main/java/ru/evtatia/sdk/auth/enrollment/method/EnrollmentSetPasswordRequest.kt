/*
 * A Gson request body whose single string field is written under the JSON key "value".
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName

internal data class EnrollmentSetPasswordRequest(
        @SerializedName("value")
        val value: String
)
