/*
 * Choice dialog listing friends' games. Each successful prepare installs a new GamesAdapter on the
 * list and subscribes to game data streams: friend_games lists go to the adapter, a join or leave
 * by a user in the current list re-requests friends' games, and a kick of the own user is
 * forwarded to the adapter. All subscriptions sit in one CompositeSubscription that clear()
 * empties. Closing the dialog while on the waiting screen shows the queue popup again.
 */
package com.privinix.spinthebottle.model.popup

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.GamesAdapter
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.data.request.GetFriendsGamesRequest
import com.privinix.spinthebottle.api.data.response.AvailableGames
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.databinding.PopupChoiceBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.infomodel.QueueModel
import com.privinix.spinthebottle.social.network.NoneNetwork
import com.privinix.spinthebottle.utils.resetDecorations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class GamesDialogModel(val bottle: Bottle) : ChoiceDialogModel(bottle.popupModel) {
    val utils = bottle.utils
    val assets = bottle.assets
    val resources = bottle.resources
    override var title: CharSequence = assets.getText("hint:change_room:allow")

    override val popup: PopupModel.Popup = PopupModel.Popup.GAMES

    /**
     * Built once, with the dialog header delimiter colour, and added to the list again on every
     * prepare.
     */
    private val scrolledTopShadowDecoration = ScrolledTopShadowDecoration(
        utils.getColor(R.color.dialog_header_delimiter_v2)
    )

    private val subscriptions = CompositeSubscription()

    /**
     * Latest friend_games list. It stays null until the first emission, and refreshGamesIfFamiliar
     * does nothing while it is null.
     */
    private var availableGames: AvailableGames? = null

    /**
     * Sends a request only for users found among the current friends and fellows. With friends [A]
     * and fellows [B], an event for B sends GetFriendsGamesRequest, while an event for C sends
     * nothing.
     */
    private fun refreshGamesIfFamiliar(userId: String) {
        availableGames?.let { games ->
            val friendsIds: MutableList<String> =
                (games.friends + games.fellows)
                    .map { it.user.id }
                    .toMutableList()

            if (friendsIds.contains(userId)) {
                // The friend id lookup and the send run off the main thread, on the IO dispatcher.
                scope.launch(Dispatchers.IO) {
                    val socialNetwork = bottle.social.network

                    // With a NoneNetwork, no request is sent.
                    if (socialNetwork is NoneNetwork) return@launch
                    val socialIds = socialNetwork.getFriendsIds()
                    bottle.api.send(GetFriendsGamesRequest(socialIds))
                }
            }
        }
    }

    /**
     * Replaced on each successful prepare. The old adapter is cleaned before replacement, and the
     * current one is cleaned on cancel and on close.
     */
    private var gameAdapter: GamesAdapter? = null

    override fun cancel() {
        super.cancel()
        gameAdapter?.clean()
    }

    override fun clear() {
        super.clear()

        // CompositeSubscription.clear unsubscribes everything but leaves the composite usable, so
        // subscriptions added on a later prepare still work.
        subscriptions.clear()
    }

    override fun close() {
        super.close()
        gameAdapter?.clean()

        if (bottle.navigationModel.screen == NavigationModel.Screen.WAITING) {
            // Shows the queue popup again, so it returns when this dialog closes on the waiting
            // screen.
            QueueModel(bottle).show(false)
        }
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.WAITING || screen == NavigationModel.Screen.GAME
    }

    override fun hasDarkerBackground(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    /**
     * Set by a game_leave event and consumed by the next friend_games emission, so only that one
     * list update animates the timers.
     */
    private var animateTimerAppearance = false

    override fun onPrepareSuccess(bind: PopupChoiceBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Turns off RecyclerView's default change animations for this list.
        bind.list.itemAnimator = null
        initializeLayoutManager(bind)

        gameAdapter?.clean()
        gameAdapter = GamesAdapter(bottle, scope).also {
            bind.list.adapter = it
        }

        with(bind.list) {
            resetDecorations()
            addItemDecoration(scrolledTopShadowDecoration)
            addItemDecoration(BottomSpaceDecoration())
        }

        val gameData = bottle.gameData
        val bottleState = bottle.bottleState
        val ownInfo = bottle.ownInfo

        // The subscription ends once stopSubscriptionObservable emits. An error is logged and ends
        // this stream.
        gameData.observeData<AvailableGames>("friend_games", true)
            .takeUntil(bottleState.stopSubscriptionObservable)
            .subscribe({ games ->
                availableGames = games

                gameAdapter?.setGames(games, animateTimerAppearance)
                animateTimerAppearance = false
                // After setGames, the whole list is rebound.
                gameAdapter?.notifyDataSetChanged()
            }, { error -> Log.e("GamesDialogModel", "Failed to set new available games", error) })
            .let { subscriptions.add(it) }

        gameData.observeDataNotEmpty<GameJoinMessage>("game_join", false)
            .subscribe { joinMsg ->
                refreshGamesIfFamiliar(joinMsg.user.id)
            }
            .let { subscriptions.add(it) }

        gameData.observeDataNotEmpty<GameLeaveMessage>("game_leave", false)
            .subscribe { leaveMsg ->
                animateTimerAppearance = true
                // The flag is set before the refresh request, so the list that comes back animates
                // its timer appearance.
                refreshGamesIfFamiliar(leaveMsg.user.id)
            }
            .let { subscriptions.add(it) }

        gameData.observeDataNotEmpty<KickoutKickCompletedMessage>("user_kicked", false)
            .subscribe({ kickInfo ->
                if (kickInfo != null && ownInfo.isOwnId(kickInfo.kickedUser.id)) {
                    gameAdapter?.onKickoutForOwnUser(kickInfo)
                }
            }, { error -> Log.e("GamesDialogModel", "Failed to set kick info", error) })
            .let { subscriptions.add(it) }
    }
}
