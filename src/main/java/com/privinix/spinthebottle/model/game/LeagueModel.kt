/*
 * Holds one league's state for data binding. Assigning leagueInfo replaces the whole snapshot and
 * ends with one notifyChange, while the other setters and the user-list methods change single
 * parts and notify only their own property. Users are re-sorted by score after every list change,
 * so array positions serve as ranks. A one-second repeating task on the bottle's executor
 * re-announces finishMs until that time has passed. After each list method the model checks that
 * selfId is still present.
 */
package com.privinix.spinthebottle.model.game

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.LeagueUser
import com.privinix.spinthebottle.api.data.response.LeagueInfoMessage
import com.privinix.spinthebottle.utils.notifiable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LeagueModel(
        val bottle: Bottle,
        val selfId: String = ""
) : BaseObservable() {

    private val executor by lazy { bottle.executorService }
    private val timeUtils by lazy { bottle.timeUtils }
    private val utils by lazy { bottle.utils }

    /**
     * Only the latest countdown task is kept, and each reschedule cancels it before starting a new
     * one.
     */
    private var scheduledTimer: ScheduledFuture<out Any?>? = null

    @get:Bindable
    var finishMs: Long
        get() = _finishMs
        set(value) {
            // Only the backing field is written here; the restarted timer fires at once and sends
            // the change notice.
            _finishMs = value
            rescheduleFinishTimer()
        }

    private var _finishMs = 0L
    private var _league = 0
    private var _startMs = 0L
    private var _limit: String? = null
    private var _limitNotify = false
    var leagueInfo = LeagueInfoMessage(0, 0, 0, LeagueState.UNDEFINED, 0L, 0L, 0, 0, 0, 0)
        set (value) {
            field = value
            // Most values go straight into backing fields, skipping their own notices; the
            // notifyChange at the end refreshes every binding.
            _leagueState = value.league_state
            _league = value.league
            _startMs = value.start_ms
            _finishMs = value.finish_ms
            // The incoming array is copied, so sorting in place leaves the message's own array
            // untouched.
            _users = value.users.copyOf()
            sortUsers()
            limit = value.limit
            kissesLim = value.kisses_lim
            kissesScore = value.kisses
            rescheduleFinishTimer()
            notifyChange()
        }

    @get:Bindable
    val hasLosers: Boolean
        get() = leagueInfo.move_down > 0

    @get:Bindable
    val hasMiders: Boolean
        get() = leagueInfo.users_max - leagueInfo.move_up - leagueInfo.move_down > 0

    @get:Bindable
    val hasWinners: Boolean
        get() = leagueInfo.move_up > 0

    @get:Bindable
    var league: Int
        get() = _league
        set(value) {
            _league = value
            notifyPropertyChanged(BR.league)
        }

    private var _leagueState = LeagueState.UNDEFINED
    @get:Bindable
    var leagueState: LeagueState
        get() = _leagueState
        set(value) {
            _leagueState = value
            notifyPropertyChanged(BR.leagueState)
        }

    private var _users: Array<LeagueUser> = emptyArray()
    @get:Bindable
    var leagueUsers: Array<LeagueUser>
        get() = _users
        set(value) {
            _users = value
            notifyPropertyChanged(BR.leagueUsers)
        }

    @get:Bindable
    var limit: String?
        get() = if (leagueState != LeagueState.RUNNING) null else _limit
        set(value) {
            if (value == _limit) return
            // Flags a tightening of the limit: null to any value, or gift or kiss to all. Any
            // other change, such as all to gift, clears the flag.
            limitNotify = _limit == null && value != null ||
                    _limit == "gift" && value == "all" ||
                    _limit == "kiss" && value == "all"
            _limit = value
            notifyPropertyChanged(BR.limit)
        }

    @get:Bindable
    var kissesLim by notifiable(0, BR.kissesLim)
    @get:Bindable
    var kissesScore by notifiable(0, BR.kissesScore)

    @get:Bindable
    var limitNotify: Boolean
        get() = if (leagueState != LeagueState.RUNNING) false else _limitNotify
        set(value) {
            if (_limitNotify == value) return
            _limitNotify = value
            notifyPropertyChanged(BR.limitNotify)
        }

    /**
     * Zero-based position just above the relegation zone; 20 max users with move_down 5 gives 14.
     */
    val standoffBottom: Int
        get() = leagueInfo.users_max - leagueInfo.move_down - 1
    /**
     * Zero-based position of the first place below the promotion zone; move_up 3 gives 3.
     */
    val standoffTop: Int
        get() = leagueInfo.move_up

    @get:Bindable
    var startMs: Long
        get() = _startMs
        set(value) {
            _startMs = value
            notifyPropertyChanged(BR.startMs)
        }

    @get:Bindable
    var score by notifiable(0, BR.score)

    // Ticks every second until the finish time has passed
    private fun rescheduleFinishTimer() {
        // cancel(false) lets a tick that is already running finish.
        scheduledTimer?.cancel(false)
        scheduledTimer = executor.scheduleAtFixedRate({
            // Both branches notify, so the first tick past the finish time still pushes the final
            // value before the task stops itself.
            if (finishMs >= timeUtils.time) {
                notifyPropertyChanged(BR.finishMs)
            } else {
                notifyPropertyChanged(BR.finishMs)
                scheduledTimer?.cancel(false)
            }
        }, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Orders by score descending, then by id descending on ties; scores 7, 7, 3 with ids a, b, c
     * end up as b, a, c.
     */
    private fun sortUsers() = _users.sortWith(Comparator { u0, u1 ->
        (u1.score - u0.score)
                .takeIf { it != 0 } ?: u1.id.compareTo(u0.id)
    })

    fun addLeagueUsers(users: Array<LeagueUser>) {
        _users += users
        sortUsers()
        notifyPropertyChanged(BR.leagueUsers)
        // If selfId no longer appears in the list, utils.trackLeagueModelSelfErase is called with
        // this model.
        _users.firstOrNull { it.id == selfId } ?: run { utils.trackLeagueModelSelfErase(this) }
    }

    /**
     * Returns the zero-based rank in the sorted list, or -1 when uid is absent.
     */
    fun getUserPosition(uid: String): Int {
        _users.forEachIndexed { index, leagueUser ->
            if (leagueUser.id == uid) return index
        }
        return -1
    }

    fun resetLeagueUsers(users: Array<LeagueUser>) {
        _users = users.copyOf()
        sortUsers()
        // The own score comes from the incoming array, so score stays unchanged when selfId is
        // missing.
        users.firstOrNull { it.id == selfId }?.let { score = it.score }
        notifyPropertyChanged(BR.leagueUsers)
        _users.firstOrNull { it.id == selfId } ?: run { utils.trackLeagueModelSelfErase(this) }
    }

    fun updateScore(uid: String, score: Int) {
        // Changes the matching user object in place. An unknown uid changes nothing, but the list
        // is still re-sorted and notified.
        _users.firstOrNull { it.id == uid }?.apply {
            this.score = score
        }
        sortUsers()
        notifyPropertyChanged(BR.leagueUsers)
        _users.firstOrNull { it.id == selfId } ?: run { utils.trackLeagueModelSelfErase(this) }
    }

}
