/*
 * A Gson request body with one origin field under the key "origin". It extends EnrollmentRequest
 * with the fixed type Type.IDENTIFIER.
 */
package ru.evtatia.sdk.auth.enrollment.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.Origin

internal data class EnrollmentIdentifierRequest(
        @SerializedName("origin")
        val origin: Origin
) : EnrollmentRequest(Type.IDENTIFIER)
