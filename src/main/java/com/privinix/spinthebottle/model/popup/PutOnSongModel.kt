/*
 * Shows a confirmation popup for a MediaInfo: the layout binds to this model, onConfirm hands the
 * choice to data and closes, and the close button closes without confirming. While shown it runs a
 * song check on the report view, which clear stops. It is dropped when navigation leaves the game
 * screen.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.databinding.PopupPutOnSongBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.Stoppable
import com.privinix.spinthebottle.utils.Utils

import kotlinx.coroutines.CoroutineScope

class PutOnSongModel(
    bottle: Bottle,
    val data: MediaInfo
) : BindingPopupViewModel<PopupPutOnSongBinding>(bottle.popupModel) {
    override val layoutRes: Int = R.layout.popup_put_on_song
    override val layoutId: Int = R.id.put_on_song_popup
    override val popup: PopupModel.Popup = PopupModel.Popup.PUT_ON_SONG

    private val utils: Utils = bottle.utils
    /**
     * Stays null until onPrepareSuccess starts the check, so the ?. in clear skips stop for a
     * popup cleared before it was prepared.
     */
    private var checkRunning: Stoppable? = null

    override fun clear() {
        checkRunning?.stop()
    }

    fun onConfirm() {
        // data.onConfirm runs before close is called.
        data.onConfirm()
        close()
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupPutOnSongBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Lets the layout's expressions reach this model, such as onConfirm.
        bind.model = this
        bind.closeButton.setOnClickListener { close() }
        bind.invalidateAll()
        // The handle is kept so clear can stop the check.
        checkRunning = utils.checkRunningSong(bind.report)
    }
}
