/*
 * Field-less singleton failure; @Keep keeps it when code is shrunk.
 */
package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal object SberIdFailure : Failure()
