/*
 * Maps each ViolatedRule to its same-named RuleViolationType; with no else branch, any new
 * ViolatedRule entry needs a case here.
 */
@file:JvmName("RuleViolationTypeKt")

package ru.evtatia.sdk.auth.model

import ru.evtatia.sdk.signInApi.error.ViolatedRule

internal fun ViolatedRule.toRuleViolationType(): RuleViolationType {
    return when (this) {
        ViolatedRule.PROCESS_EXPIRED -> RuleViolationType.PROCESS_EXPIRED
        ViolatedRule.INVALID_STEP -> RuleViolationType.INVALID_STEP
    }
}
