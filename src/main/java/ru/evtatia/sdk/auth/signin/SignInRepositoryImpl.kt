package ru.evtatia.sdk.auth.signin

import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.signInApi.SignInApi
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

class SignInRepositoryImpl(private val api: SignInApi) : SignInRepository {
    override suspend fun accept(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<Unit> {
        // execute wraps the call, so a thrown api error becomes a Result rather than escaping.
        return execute {
            api.accept(signinQrProcessId)
            // The api response is not inspected; reaching this line means success.
            ru.evtatia.sdk.auth.Result.Success(Unit)
        }
    }

    override suspend fun check(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<SigninQrCheckResponse> {
        return execute {
            // The check response is passed through unchanged as the success value.
            ru.evtatia.sdk.auth.Result.Success(api.check(signinQrProcessId))
        }
    }

    override suspend fun decline(signinQrProcessId: String): ru.evtatia.sdk.auth.Result<Unit> {
        return execute {
            // Mirrors accept: only completing without an exception counts as success.
            api.decline(signinQrProcessId)
            ru.evtatia.sdk.auth.Result.Success(Unit)
        }
    }
}
