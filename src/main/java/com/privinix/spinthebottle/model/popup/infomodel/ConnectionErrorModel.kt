/*
 * Maps a SocketError to one of three error kinds and shows a popup for that kind that cannot be
 * closed by tapping outside. Its texts come from loaded assets once those are initialized, or from
 * bundled Android strings otherwise, and the no-network kind always uses the bundled strings. The
 * action retries: for no network it first rechecks connectivity, then either reconnects the API or
 * reruns resource initialization; for the other kinds it reconnects directly. Cancel logs out.
 * Connection errors other than no-network are reported to the events logger once the view is
 * prepared.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import android.util.Log
import androidx.annotation.DrawableRes

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.SocketError
import com.privinix.spinthebottle.databinding.PopupInfoBinding
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.checkNetworkAvailable

import kotlinx.coroutines.CoroutineScope

class ConnectionErrorModel(
    val bottle: Bottle,
    private val socketError: SocketError
) : InfoModel(bottle, PopupModel.Popup.CONNECTION_ERROR) {

    private val gameData = bottle.gameData
    private val assets = bottle.assets
    private val api = bottle.api
    private val res = bottle.resources
    private val social = bottle.social

    /**
     * Computed once from the given error; every text, image and action branch below depends on it.
     */
    private val errorType = SocketErrorType.from(socketError)

    override val closeOnClickOutside: Boolean = false

    /**
     * The text getters are evaluated on each read, so they switch from bundled strings to asset
     * texts as soon as assets become initialized.
     */
    override val actionText: CharSequence
        get() = when(errorType) {
            SocketErrorType.NO_NETWORK_AVAILABLE_ERROR -> res.getString(R.string.update)
            else -> if (assets.isInitialized) assets.getText(errorType.actionTextKey) else res.getString(R.string.update)
        }

    override val infoText: CharSequence
        get() = when (errorType) {
            SocketErrorType.NO_NETWORK_AVAILABLE_ERROR -> res.getString(R.string.no_network_available_error_desc)
            else -> if (assets.isInitialized) assets.getText(errorType.descKey) else res.getString(R.string.error_desc)
        }

    override val infoTitle: String
        get() = when (errorType) {
            SocketErrorType.NO_NETWORK_AVAILABLE_ERROR -> res.getString(R.string.no_network_available_error_title)
            else -> if (assets.isInitialized) assets.getText(errorType.titleKey) else res.getString(R.string.error)
        }

    /**
     * Empty when the kind has no cancel key; all three entries in the enum pass one.
     */
    override val cancelText: String = errorType.cancelTextKey?.let { assets.getText(it) }.orEmpty()

    override val imageRes: Int? = errorType.imageId

    override fun onAction() {
        Log.d("ConnectionErrorModel", "action with $errorType")
        when (errorType) {
            SocketErrorType.NO_NETWORK_AVAILABLE_ERROR -> {
                // When the network is still unavailable nothing happens and the popup stays open,
                // so the user can press the button again.
                if (checkNetworkAvailable(bottle)) {
                    gameData.clearData(13)
                    // Reconnects only when assets are loaded and the social session is logged in;
                    // otherwise resource initialization is relaunched through launchMain.
                    if (assets.isInitialized && social.isLoggedIn()) {
                        api.reconnect()
                    } else launchMain {
                        bottle.resourcesInit()
                    }
                    close()
                }
            }

            else -> {
                // Here the popup is closed before the reconnect, whereas the no-network path
                // closes only after starting its retry.
                gameData.clearData(13)
                close()
                api.reconnect()
            }
        }
    }

    override fun onCancel() {
        bottle.logout()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.WAITING

    override fun onPrepareSuccess(bind: PopupInfoBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // No-network errors are not tracked; the other two kinds send the socket error message to
        // the events logger.
        if (errorType != SocketErrorType.NO_NETWORK_AVAILABLE_ERROR) {
            bottle.eventsLogger.trackConnectionError(socketError.message)
        }
    }

    /**
     * actionTextKey and cancelTextKey default to the server-error button and to no cancel button,
     * but every entry passes both keys explicitly.
     */
    enum class SocketErrorType(
        val titleKey: String,
        val descKey: String,
        @DrawableRes val imageId: Int?,
        val actionTextKey: String = "html:dlg:server_error:btn", val cancelTextKey: String? = null
    ) {
        CONNECTION_ERROR(
            "html:dlg:server_error:title",
            "dlg:connection_error:desc",
            R.drawable.ic_error_no_connection,
            "html:dlg:server_error:btn", "android:settings:logout"
        ),
        NO_NETWORK_AVAILABLE_ERROR(
            "dlg:no_network_available_error:title",
            "dlg:no_network_available_error:desc",
            R.drawable.ic_error_no_network_available,
            "html:dlg:server_error:btn", "android:settings:logout"
        ),
        DUPLICATE_SESSION_ERROR(
            "dlg:other_client_shutdown:title",
            "dlg:other_client_shutdown:desc",
            R.drawable.ic_error_duplicate_session,
            "html:dlg:server_error:btn", "android:settings:logout"
        );

        companion object {
            /**
             * The when has no else and covers the three SocketError subtypes, so adding another
             * subtype requires a mapping here before it compiles.
             */
            fun from(err: SocketError): SocketErrorType = when(err) {
                is SocketError.ServerConnectionError -> CONNECTION_ERROR
                is SocketError.DuplicateSessionError -> DUPLICATE_SESSION_ERROR
                is SocketError.NetworkUnavailableError -> NO_NETWORK_AVAILABLE_ERROR
            }
        }
    }
}
