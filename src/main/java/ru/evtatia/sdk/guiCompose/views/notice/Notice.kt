package ru.evtatia.sdk.guiCompose.views.notice

/**
 * A short message a screen shows at its bottom edge: an alert (error) or a success.
 */
data class Notice(
    val type: Type,
    val message: String,
) {
    enum class Type { ALERT, SUCCESS }

    companion object {
        fun alert(message: String) = Notice(Type.ALERT, message)

        fun success(message: String) = Notice(Type.SUCCESS, message)
    }
}
