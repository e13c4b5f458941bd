package ru.evtatia.sdk.auth.signin

import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

/**
 * Operations on a QR sign-in process, each addressed by its process id and returning Result
 * instead of throwing.
 */
interface SignInRepository {
   suspend fun accept(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<Unit>
   suspend fun decline(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<Unit>
   suspend fun check(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<SigninQrCheckResponse>
}
