/*
 * Public ApiException subclass that exposes the broken ViolatedRule so callers can branch on it.
 */
package ru.evtatia.sdk.signInApi.error

class RuleViolationException(val rule: ViolatedRule): ApiException()
