/*
 * A no-argument function that calls the given fragment's finishWithCancel.
 */
package ru.evtatia.sdk.auth.auxToken

internal class FinishWithCancelReference(private val receiver: AuxTokenIssueFragment) :
    () -> Unit by (receiver::finishWithCancel)
