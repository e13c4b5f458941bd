/*
 * Models an enrollment request as a sealed type whose type tag is set by each subclass, with Gson
 * serializing it through EnrollmentRequestSerializer.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.enrollment.serializer.EnrollmentRequestSerializer

@JsonAdapter(EnrollmentRequestSerializer::class)
sealed class EnrollmentRequest(@SerializedName("type") val type: Type) {

    /**
     * SerializedName sets each constant's JSON spelling, so LOGIN_OAUTH maps to "LoginOauth" and
     * IDENTIFIER to "Identifier".
     */
    enum class Type {
        @SerializedName("LoginOauth")
        LOGIN_OAUTH,
        @SerializedName("Identifier")
        IDENTIFIER
    }
}
