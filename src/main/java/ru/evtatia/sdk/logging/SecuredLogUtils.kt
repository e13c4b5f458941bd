package ru.evtatia.sdk.logging

/**
 * Скрывает защищённые данные в тексте лога: номера карт (кроме последних четырёх цифр) и значения
 * токенов, паролей и заголовка Authorization.
 */
internal object SecuredLogUtils {

    private const val MASK = "***"

    private val cardNumber = Regex("""\b\d{12,15}(\d{4})\b""")

    private val secretValue = Regex(
        """((?:token|password|authorization|secret)[A-Za-z_]*"?\s*[:=]\s*"?)(?:[A-Za-z][A-Za-z0-9_-]*\s+)?[^\s",}&]+""",
        RegexOption.IGNORE_CASE
    )

    fun prepareSecureLog(message: String): String =
        message
            .replace(cardNumber) { MASK + it.groupValues[1] }
            .replace(secretValue) { it.groupValues[1] + MASK }
}
