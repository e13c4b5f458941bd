package ru.evtatia.sdk.auth.model

/**
 * Rules Violation
 *
 * @param rule rule violation type
 */
internal data class RulesViolationErrorResponse(val rule: RuleViolationType?) : ErrorResponse()
