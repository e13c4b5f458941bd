/*
 * Binds each migration method's sealed answer type to a deserializer that chooses between that
 * type's two subtypes. Each class only passes two Class objects to ErrorOrSuccessDeserializer, the
 * error subtype first and the success subtype second, and adds nothing else. None of them takes a
 * constructor parameter, so a type's @JsonAdapter annotation is enough for Gson to create its
 * deserializer. A new method's answer needs its own class here, in the same order.
 */
package ru.evtatia.sdk.auth.migration.deserializer

import ru.evtatia.sdk.auth.deserializer.ErrorOrSuccessDeserializer
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationAcquireAuthorizationSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneResponse
import ru.evtatia.sdk.auth.migration.method.MigrationConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetEmailSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneErrorResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneSuccessResponse
import ru.evtatia.sdk.auth.migration.method.MigrationSuccessResponse

/*
 * The answers of this API's methods: each is its error form when the JSON has an "error" key,
 * else its success form.
 */

internal class AcquireAuthorizationResponseDeserializer : ErrorOrSuccessDeserializer<MigrationAcquireAuthorizationResponse>(
    MigrationAcquireAuthorizationErrorResponse::class.java,
    MigrationAcquireAuthorizationSuccessResponse::class.java,
)

/**
 * The resend answers are sealed types of their own, separate from the confirm answers, so each has
 * its own deserializer.
 */
internal class MigrationConfirmEmailResendResponseDeserializer : ErrorOrSuccessDeserializer<MigrationConfirmEmailResendResponse>(
    MigrationConfirmEmailResendErrorResponse::class.java,
    MigrationConfirmEmailResendSuccessResponse::class.java,
)

/**
 * Reads the answer to confirming the email into its error or success subtype.
 */
internal class MigrationConfirmEmailResponseDeserializer : ErrorOrSuccessDeserializer<MigrationConfirmEmailResponse>(
    MigrationConfirmEmailErrorResponse::class.java,
    MigrationConfirmEmailSuccessResponse::class.java,
)

/**
 * Reads the answer to resending the phone confirmation into its error or success subtype.
 */
internal class MigrationConfirmPhoneResendResponseDeserializer : ErrorOrSuccessDeserializer<MigrationConfirmPhoneResendResponse>(
    MigrationConfirmPhoneResendErrorResponse::class.java,
    MigrationConfirmPhoneResendSuccessResponse::class.java,
)

/**
 * Reads MigrationConfirmPhoneResponse; swapping the two arguments would read an error answer as
 * the success type.
 */
internal class MigrationConfrimPhoneResponseDeserializer : ErrorOrSuccessDeserializer<MigrationConfirmPhoneResponse>(
    MigrationConfirmPhoneErrorResponse::class.java,
    MigrationConfirmPhoneSuccessResponse::class.java,
)

/**
 * For the general migration answer, {"error": {...}} becomes MigrationErrorResponse holding a
 * ProcessError, and {"process": {...}} becomes MigrationSuccessResponse holding a
 * MigrationProcess.
 */
internal class MigrationResponseDeserializer : ErrorOrSuccessDeserializer<MigrationResponse>(
    MigrationErrorResponse::class.java,
    MigrationSuccessResponse::class.java,
)

/**
 * Reads the answer to setting the email into its error or success subtype.
 */
internal class MigrationSetEmailResponseDeserializer : ErrorOrSuccessDeserializer<MigrationSetEmailResponse>(
    MigrationSetEmailErrorResponse::class.java,
    MigrationSetEmailSuccessResponse::class.java,
)

/**
 * Reads the answer to setting the password into its error or success subtype.
 */
internal class MigrationSetPasswordResponseDeserializer : ErrorOrSuccessDeserializer<MigrationSetPasswordResponse>(
    MigrationSetPasswordErrorResponse::class.java,
    MigrationSetPasswordSuccessResponse::class.java,
)

/**
 * Reads the answer to setting the phone into its error or success subtype.
 */
internal class MigrationSetPhoneResponseDeserializer : ErrorOrSuccessDeserializer<MigrationSetPhoneResponse>(
    MigrationSetPhoneErrorResponse::class.java,
    MigrationSetPhoneSuccessResponse::class.java,
)
