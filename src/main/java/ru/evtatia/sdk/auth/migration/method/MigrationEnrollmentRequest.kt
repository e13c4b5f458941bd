/*
 * Enrollment request body serialized with the keys "enrollmentProcessId" and "uid", and tagged
 * ENROLLMENT through the MigrationRequest constructor argument.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName

internal data class MigrationEnrollmentRequest(
    @SerializedName("enrollmentProcessId") val enrollmentProcessId: String,
    @SerializedName("uid") val uid: String
) : MigrationRequest(MigrationRequest.Type.ENROLLMENT)
