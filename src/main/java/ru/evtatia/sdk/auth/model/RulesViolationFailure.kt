package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Rules Violation
 *
 * @param rule rule violation type
 */
@Keep
@Parcelize
internal data class RulesViolationFailure(val rule: RuleViolationType) : Failure()
