/*
 * Maps each concrete process model to its ProcessType constant using runtime type checks.
 */
package ru.evtatia.sdk.auth

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.account.model.ChangeEmailProcess
import ru.evtatia.sdk.auth.account.model.ChangePasswordProcess
import ru.evtatia.sdk.auth.account.model.ChangePhoneProcess
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.login.model.LoginProcess
import ru.evtatia.sdk.auth.migration.model.MigrationProcess
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.passwordRecovery.model.PasswordRecoveryProcess

/**
 * A process of the auth server (enrollment, login, a change of the account's data ...): its id, when
 * it expires, and whether the screen of its step goes onto the back stack.
 */
interface Process {
    val id: String
    val expireAt: OffsetDateTime
    val addToBackStack: Boolean
}

/**
 * Only the seven listed subclasses are handled; any other Process subtype throws
 * IllegalArgumentException, so adding a new kind of process means adding a branch here.
 */
internal fun Process.toProcessType(): ProcessType = when (this) {
    is EnrollmentProcess -> ProcessType.ENROLLMENT
    is MigrationProcess -> ProcessType.MIGRATION
    is LoginProcess -> ProcessType.LOGIN
    is ChangeEmailProcess -> ProcessType.CHANGE_EMAIL
    is ChangePhoneProcess -> ProcessType.CHANGE_PHONE
    is ChangePasswordProcess -> ProcessType.CHANGE_PASSWORD
    is PasswordRecoveryProcess -> ProcessType.PASSWORD_RECOVERY
    else -> throw IllegalArgumentException("no type for process $this")
}
