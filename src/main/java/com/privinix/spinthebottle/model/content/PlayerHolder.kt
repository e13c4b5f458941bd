/*
 * Tracks who is targeted. In single mode that is one player, and the list holds just that player;
 * in multi mode it is a list built by toggling players or by adding all boys or girls at the
 * table. Every list change is pushed through playersEmitter and every player change through
 * playerEmitter, and the observe methods replay the current value first. postInit ties the holder
 * to content changes and to game join and leave messages, so the list follows people arriving and
 * leaving. The player, mode, allBoys and allGirls setters call into each other, so setting one can
 * reset the others.
 */
package com.privinix.spinthebottle.model.content

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.GameLeaveMessage
import com.privinix.spinthebottle.model.game.PlayerModel
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.emittable
import rx.Observable
import kotlin.properties.Delegates

class PlayerHolder(val bottle: Bottle) : BaseObservable() {

    /**
     * Each call registers one more content callback and two more subscriptions.
     */
    fun postInit() {
        bottle.contentModel.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(content: androidx.databinding.Observable?, prop: Int) {
                // When content becomes null on either property id, the selection is dropped and
                // mode is forced back to single.
                if (prop == 65 || prop == 0) {
                    if (bottle.contentModel.content == null) {
                        player = null
                        mode = SINGLE_MODE
                    }
                }
            }
        })

        bottle.gameData.observeData<GameLeaveMessage>("game_leave").subscribe {
            // Leavers are matched by id. When nobody is left, selection falls back to the own
            // player, or to null if there is no seat model with the own id.
            _players.removeAll { player -> player.id == it?.user?.id }
            playersEmitter.emit(players)
            if (players.isEmpty()) {
                selectSelf()
            }
        }

        bottle.gameData.observeData<GameJoinMessage>("game_join").subscribe {
            // Joiners are added only in multi mode and only when the matching all-boys or
            // all-girls flag is set, so a hand-picked list does not grow by itself.
            if (mode == MULTI_MODE) {
                it?.user?.let { player ->
                    if (allBoys && player.male || allGirls && !player.male) {
                        _players.addNoDuplication(player)
                        playersEmitter.emit(players)
                    }
                }
            }
        }
    }

    /**
     * A non-null player replaces the whole list and forces single mode. Inside this callback
     * player already holds newValue, so the mode setter keeps exactly that player. Clearing the
     * player in single mode removes the old one by equality. Both emitters fire in every case,
     * even when the value is unchanged, and only BR.name is notified.
     */
    var player: Player? by Delegates.observable<Player?>(null) { _, oldValue, newValue ->
        if (newValue != null)  {
            _players.clear()
            _players.addNoDuplication(newValue)
            mode = SINGLE_MODE
            notifyPropertyChanged(BR.name)
        } else if (mode == SINGLE_MODE) {
            _players.removeAll { it == oldValue }
        }
        playerEmitter.emit(newValue)
        playersEmitter.emit(players)
    }

    private val _players: MutableList<Player> = mutableListOf()
    private val playerEmitter = MetaEmitter<Player?>()
    private val playersEmitter = MetaEmitter<List<Player>>()

    /**
     * Returns a copy, so later changes to the backing list do not show up in lists already handed
     * out or emitted.
     */
    val players get() = _players.toList()

    private val playerObservable = playerEmitter.emittable()
    private val playersObservable = playersEmitter.emittable()

    /**
     * Duplicates are judged by id here, while contains, -= and removeAll elsewhere compare by
     * Player equality.
     */
    private fun MutableList<Player>.addNoDuplication(player: Player) {
        firstOrNull { it.id == player.id } ?: add(player)
    }

    val id: String
        @Bindable get() = player?.id ?: ""

    val male: Boolean
        /**
         * Defaults to true when no player is set.
         */
        @Bindable get() = player?.male ?: true

    val name: String
        @Bindable get() = player?.name ?: ""

    @get:Bindable
    var allBoys = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allBoys)
        }

    @get:Bindable
    var allGirls = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.allGirls)
        }

    /**
     * Players in non-empty seats other than the own user. Entries may be null, and callers filter
     * those out.
     */
    private fun getReceivers() = bottle.playerModels
        .filter { !it.isEmpty && !it.isIdEquals(bottle.ownInfo.id) }
        .map(PlayerModel::player)

    fun holds(userId: String) = player?.id == userId

    fun isEmpty() = _players.isEmpty()

    /**
     * startWith gives each new subscriber the current value before any later emissions.
     */
    fun observePlayer(): Observable<Player?> = playerObservable.startWith(player)

    fun observePlayers(): Observable<List<Player>> = playersObservable.startWith(players)

    /**
     * Re-emits the current player without changing it.
     */
    fun refresh() {
        playerEmitter.emit(player)
    }

    /**
     * @see MULTI_MODE
     * @see SINGLE_MODE
     */
    @get:Bindable
    var mode = SINGLE_MODE
        set(value) {
            // Only a switch from multi to single changes the list. The list collapses to the
            // current player, or empties if there is none, in which case content is closed too,
            // and both all-flags are reset. Setting the same mode still notifies BR.mode.
            if (field == MULTI_MODE && value == SINGLE_MODE) {
                player?.let { _players.addNoDuplication(it) }
                _players.removeAll {
                    it != player
                }
                playersEmitter.emit(players)
                if (player == null) bottle.contentModel.content = null
                allBoys = false
                allGirls = false
            }
            field = value
            notifyPropertyChanged(BR.mode)
        }

    fun selectSelf() {
        // Setting player through the property also replaces the list and forces single mode.
        val model = bottle.playerModels.firstOrNull { bottle.ownInfo.isOwnId(it.id) }
        player = model?.player
    }

    fun selectBoys() {
        // Adds every male receiver but does not set allBoys itself.
        getReceivers().filter { it?.male == true }.forEach { _players.addNoDuplication(it!!) }
        playersEmitter.emit(players)
    }

    fun selectGirls() {
        getReceivers().filter { it?.male == false }.forEach { _players.addNoDuplication(it!!) }
        playersEmitter.emit(players)
    }

    fun togglePlayer(player: Player) {
        // Removing a player clears the all-flag for their sex. Adding one sets that flag once
        // every receiver of the same sex is in the list. Example: with boys A and B at the table
        // and A selected, toggling B makes the list contain both, so allBoys becomes true.
        if (_players.contains(player)) {
            _players -= player
            if (player.male && allBoys) {
                allBoys = false
            } else if (!player.male && allGirls) {
                allGirls = false
            }
        } else {
            _players.addNoDuplication(player)
            val receivers = getReceivers().filter { it != null && it.male == player.male }
            if (_players.containsAll(receivers)) {
                if (player.male) allBoys = true
                else allGirls = true
            }
        }
        playersEmitter.emit(players)
    }

    companion object {
        const val SINGLE_MODE = 0
        const val MULTI_MODE = 1
    }
}
