/*
 * Tells the user that the last DJ's song still blocks choosing new music and counts down the
 * seconds left. On prepare it formats the message once, then starts a refresher that reposts
 * itself on the text view, updating the seconds until new music is allowed. At that point it drops
 * this popup. clear() stops the refresher so that no post runs after the popup is gone.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.databinding.PopupInfoBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Stoppable
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class NewMusicTimeoutModel(val bottle: Bottle) :
        InfoModel(bottle, PopupModel.Popup.NEW_MUSIC_TIMEOUT) {
    private val gameModel = bottle.gameModel
    private val assets = bottle.assets
    @get:Bindable
    override var infoText = ""
        private set
    override val infoTitle = assets.getText("dlg:music:title")
    override val actionText = assets.getText("dlg:music:favourites_overflow:btn")

    private var timeoutChecker: Stoppable? = null

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.GAME

    override fun onPrepareSuccess(bind: PopupInfoBinding, viewScope: CoroutineScope) {
        // With no last DJ, no text is formatted and no refresher starts.
        val dj = bottle.mediaUtils.lastDJ ?: return

        // songChangeTime is in milliseconds and is rounded to the nearest second, so 2600 gives 3
        // and 2400 gives 2.
        val time = (bottle.mediaUtils.songChangeTime.toFloat() / 1000).roundToInt()
        val dudeName = gameModel.getUserName(dj.id, dj.name)
        infoText = bottle.assets.getFormatString("dlg:music_busy:msg", dudeName, dj.male,
                time, time)

        // Refreshes the remaining seconds until a new song may be chosen
        timeoutChecker = object : Stoppable {
            // stop() sets this, so a run that is already under way does not post itself again.
            var stopped = false
            override fun run() {
                // Dropping the popup ends the cycle, because this branch never reposts.
                if (bottle.mediaUtils.isNewMusicAllowed()) {
                    popupModel.dropPopups(PopupModel.Popup.NEW_MUSIC_TIMEOUT)
                } else {
                    val songChangeTime = bottle.mediaUtils.songChangeTime
                    val seconds = (songChangeTime.toFloat() / 1000).roundToInt()
                    infoText = bottle.assets.getFormatString("dlg:music_busy:msg", dudeName,
                            dj.male, seconds, seconds)
                    // infoText has a private setter that sends no change notice, so the binding is
                    // told about the update here.
                    notifyPropertyChanged(BR.infoText)
                    if (!stopped) {
                        // Waits until the rounded seconds next change, e.g. 2600 ms waits 101 ms, so
                        // the next refresh lands just past a half-second boundary.
                        bind.text.postDelayed(this, (songChangeTime + 500L) % 1000L + 1L)
                    }
                }
            }

            override fun stop() {
                bind.text.removeCallbacks(this)
                stopped = true
            }
        }.apply { run() }
        // Called after the first run so that the base's invalidateAll binds the text that was just
        // formatted.
        super.onPrepareSuccess(bind, viewScope)

    }

    /**
     * Stopping removes any pending post from the text view and blocks reposting.
     */
    override fun clear() {
        timeoutChecker?.stop()
    }
}
