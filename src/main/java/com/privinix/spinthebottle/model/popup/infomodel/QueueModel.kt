/*
 * Shows the user's place for a game, using the stored game_queue message. The action replaces this
 * popup with the games dialog. The body is rebuilt on every read, so each binding refresh shows
 * the current queue data. The popup cannot be closed by an outside click and is removed on leaving
 * the waiting screen.
 */
package com.privinix.spinthebottle.model.popup.infomodel

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.response.GameQueueMessage
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.GamesDialogModel
import com.privinix.spinthebottle.model.popup.PopupModel

internal class QueueModel(val bottle: Bottle) : InfoModel(bottle, PopupModel.Popup.QUEUE) {
    override val closeOnClickOutside = false
    private val assets = bottle.assets
    private val gameData = bottle.gameData
    private val ownInfo = bottle.ownInfo
    override val infoTitle = assets.getText("dlg:loading:title")
    override val actionText = assets.getText("dlg:loading:btn")
    override val infoText: CharSequence
        get() = buildInfoText()

    /**
     * Closes this popup first, then opens the games dialog with show(false).
     */
    override fun onAction() {
        close()
        GamesDialogModel(bottle).show(false)
    }

    override fun hasDarkerBackground(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.GAME

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) =
            screen == NavigationModel.Screen.WAITING

    /**
     * Begins with the no-place text for the message's game id. If queue_position is 0, it adds a
     * no-queue line keyed by the user's gender flag; otherwise it adds the position, so position 3
     * appends place_queue formatted with 3. With no stored message the body is empty.
     */
    private fun buildInfoText(): CharSequence = (gameData.getData("game_queue") as GameQueueMessage?)
            ?.let { message ->
                val res = StringBuilder()

                res.append(assets.getFormatString("dlg:loading:no_place", message.game_id))

                if (message.queue_position == 0) {
                    res.append(assets.getFormatString("dlg:loading:place_no_queue",
                            ownInfo.isMale))
                } else {
                    res.append(assets.getFormatString("dlg:loading:place_queue",
                            message.queue_position))
                }

                res.toString()
            } ?: ""
}
