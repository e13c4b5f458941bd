package com.privinix.spinthebottle.api.data

/**
 * What Play Age Signals reported for a restricted user; sent to analytics as JSON.
 */
data class AgeRestrictionData(
    val userStatus: String?,
    val ageUpper: Int?,
    val ageLower: Int?,
    val installId: String?,
) {
    /**
     * The user status codes of Play Age Signals.
     */
    enum class UserStatus(val code: Int) {
        VERIFIED(0),
        SUPERVISED(1),
        SUPERVISED_APPROVAL_PENDING(2),
        SUPERVISED_APPROVAL_DENIED(3),
        UNKNOWN(4),
        DECLARED(5);

        companion object {
            fun fromInt(code: Int?): UserStatus? = entries.firstOrNull { it.code == code }
        }
    }
}
