/*
 * Holds the email entry screen's state; Content, the only variant, carries progress, email,
 * validity, offers checkbox and optional error.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

sealed interface EmailEnterUiState {

    data class Content(
        val isProgress: Boolean,
        val email: String = "",
        val emailIsValid: Boolean = false,
        val offersIsChecked: Boolean = false,
        val error: String? = null,
    ): EmailEnterUiState

}
