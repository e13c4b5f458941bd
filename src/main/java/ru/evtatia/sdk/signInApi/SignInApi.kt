package ru.evtatia.sdk.signInApi

import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

/**
 * Every call is suspending; callers need a coroutine scope, and one signinQrProcessId ties check,
 * accept and decline together.
 */
public interface SignInApi {

    /**
     * Check QR signin result status.
     * @param signinQrProcessId - id for check QR status
     * @return result of QR code check
     */
    public suspend fun check(
        signinQrProcessId: String
    ): SigninQrCheckResponse

    /**
     * Accept QR signin from another device.
     * @param signinQrProcessId - id for check QR status
     */
    public suspend fun accept(
        signinQrProcessId: String
    )

    /**
     * Decline QR signin from another device.
     * @param signinQrProcessId - id for check QR status
     */
    public suspend fun decline(
        signinQrProcessId: String
    )
}
