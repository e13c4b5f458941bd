/*
 * Rule violation kinds that Gson maps from the server's PascalCase names through SerializedName.
 */
package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

internal enum class RuleViolationType {
    @SerializedName("InvalidAccessCode")
    INVALID_ACCESS_CODE,

    @SerializedName("AuthorizationRevoked")
    AUTHORIZATION_REVOKED,

    @SerializedName("UnsupportedSocialAccount")
    UNSUPPORTED_SOCIAL_ACCOUNT,

    @SerializedName("ProcessExpired")
    PROCESS_EXPIRED,

    /**
     * INVALID_STEP and PROCESS_EXPIRED are also the targets of ViolatedRule.toRuleViolationType.
     */
    @SerializedName("InvalidStep")
    INVALID_STEP
}
