package ru.evtatia.sdk.auth.migration.method

import h9.b_2

/**
 * Always tagged ENROLLMENT through the base constructor; both ids are required, non-null strings.
 */
internal data class MigrationEnrollmentRequest(
    @b_2("enrollmentProcessId") val enrollmentProcessId: String,
    @b_2("uid") val uid: String
) : MigrationRequest(MigrationRequest.Type.ENROLLMENT)
