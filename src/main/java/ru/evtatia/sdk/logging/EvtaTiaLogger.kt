package ru.evtatia.sdk.logging

import android.util.Log

object EvtaTiaLogger {

    /**
     * While false, every logging call does nothing, including masking.
     */
    private var isDebug: Boolean = false

    /** Включить скрытие защищённых данных в логах */
    private var enableSecureLogs: Boolean = true

    /**
     * A null message goes to Log as null without masking; tr is passed through as is.
     */
    fun e(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.e(tag, message?.prepareSecureLog(), tr)
        }
    }

    fun i(tag: String, message: String) {
        logIfDebug {
            Log.i(tag, message.prepareSecureLog())
        }
    }

    fun w(tag: String, message: String?, tr: Throwable?) {
        logIfDebug {
            Log.w(tag, message?.prepareSecureLog(), tr)
        }
    }

    /**
     * The lambda runs only in debug mode, so prepareSecureLog is never evaluated and costs nothing
     * while logging is off.
     */
    private fun logIfDebug(block: () -> Unit) {
        if (isDebug) {
            block()
        }
    }

    /**
     * Преобразует строку лога в строку с защищёнными данными
     *
     * @receiver Текст, который хотим очистить
     * @return Текст с преобразованными защищёнными данными
     */
    private fun String.prepareSecureLog() =
        if (enableSecureLogs) SecuredLogUtils.prepareSecureLog(this) else this
}
