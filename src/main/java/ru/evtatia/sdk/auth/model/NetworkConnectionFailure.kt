package ru.evtatia.sdk.auth.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Network connection failure
 *
 * @param description information about the error
 */
@Keep
@Parcelize
internal data class NetworkConnectionFailure(val description: String? = null) : Failure()
