/*
 * Field-less singleton process error; @Keep stops code shrinking from removing it.
 */
package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal object NotNeedMigration : ProcessError()
