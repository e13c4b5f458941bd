/*
 * Picks one auth type option from the offered array: the option matching the default kind when
 * that kind is supported, otherwise the supported option whose kind sorts first. The class is also
 * callable as a function, and invoke just forwards to selectAuthType.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.AuthTypeKind
import ru.evtatia.sdk.kassa.payments.model.AuthTypeOption

class AuthTypeSelector : (AuthTypeKind, Array<AuthTypeOption>) -> AuthTypeOption {
    override fun invoke(defaultAuthType: AuthTypeKind, authTypeStates: Array<AuthTypeOption>): AuthTypeOption =
        selectAuthType(defaultAuthType, authTypeStates)

    private val supportedAuthTypes = SupportedAuthTypes()

    fun selectAuthType(
        defaultAuthType: AuthTypeKind,
        authTypeStates: Array<AuthTypeOption>
    ): AuthTypeOption =
        defaultAuthType.takeIf { supportedAuthTypes.types.contains(it) }
            ?.let { authTypeStates }
            ?.firstOrNull { authType -> authType.kind() == defaultAuthType }
            ?: authTypeStates
                .asSequence()
                .filter(::isSupportedAuthType)
                .sortedWith(::compareAuthTypes)
                .first()


    private fun isSupportedAuthType(authType: AuthTypeOption): Boolean =
        supportedAuthTypes.types.contains(authType.kind())

    private fun compareAuthTypes(n1: AuthTypeOption, n2: AuthTypeOption): Int {
        val authType1 = n1.kind()
        val authType2 = n2.kind()

        require(authType1 in supportedAuthTypes.types)
        require(authType2 in supportedAuthTypes.types)

        return when {
            authType1 == authType2 -> 0
            else -> authType1.compareTo(authType2)
        }
    }
}
