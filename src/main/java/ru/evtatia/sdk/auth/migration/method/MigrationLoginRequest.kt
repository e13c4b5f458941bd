/*
 * Login-step migration request that carries loginProcessId and uid, with the inherited type fixed
 * to LOGIN.
 */
package ru.evtatia.sdk.auth.migration.method

import com.google.gson.annotations.SerializedName

internal data class MigrationLoginRequest(
    @SerializedName("loginProcessId") val loginProcessId: String,
    @SerializedName("uid") val uid: String
) : MigrationRequest(MigrationRequest.Type.LOGIN)
