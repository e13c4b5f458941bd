/*
 * Keeps the popups now on screen as a stack in _popups, whose last element is the topmost, plus a
 * first-in-first-out popupsQueue of popups waiting for that stack to empty. enqueuePopup waits its
 * turn, while forcePopup and bringUpPopup push straight onto the top. finishPopup, dropPopups and
 * screen changes remove entries and then promote the head of the queue once the stack is empty.
 * Every change ends with notifyChange so bound views refresh from the popups snapshot, and
 * postInit must be called before screen changes remove anything.
 */
package com.privinix.spinthebottle.model.popup

import androidx.databinding.BaseObservable

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.NavigationModel

class PopupModel(val bottle: Bottle) : BaseObservable() {
    private val navigation: NavigationModel by lazy { bottle.navigationModel }

    /**
     * Only add behaves differently from a plain list: each popup pushed through it gets onShow
     * after insertion, while set, clear, removeAll and iterator removal go around it and never
     * call onShow.
     */
    private val _popups = object : ArrayList<BindingPopupViewModel<*>>() {
        override fun add(element: BindingPopupViewModel<*>): Boolean {
            val result = super.add(element)
            element.onShow()
            return result
        }

        override fun removeAt(index: Int): BindingPopupViewModel<*> {
            return super.removeAt(index)
        }

        override fun remove(element: BindingPopupViewModel<*>): Boolean {
            return super.remove(element)
        }
    }
    /**
     * Returns a copy, so callers cannot change the stack, and iterating the copy is unaffected by
     * later pushes or removals.
     */
    val popups: List<BindingPopupViewModel<*>> get() = _popups.toList()
    private val popupsQueue = ArrayList<BindingPopupViewModel<*>>()
    /**
     * Holds the screen being left on the next navigation event; removeOnLeavingScreen is asked
     * about this value, not the new screen.
     */
    private var prevScreen = NavigationModel.Screen.NONE

    enum class Popup {
        ACHIEVEMENT_INFO, DAILY_BONUS, CONNECTION_ERROR,
        INITIALIZATION_ERROR, BAN, INACTIVITY,
        SESSION_EXPIRED, HEARTS_BOUGHT, QUEUE,
        SETTINGS, MISCELLANEOUS, STORE,
        GAMES, GENDER, TOPS, GOOGLE_PLAY_PURCHASES_UNAVAILABLE,
        NEW_ACHIEVEMENT, SCHEDULED, CHAT_ACTIONS, REPORT_ISSUE,
        VIP, PUT_ON_SONG, PUT_ON_VIDEO,
        OK_AUTH_POPUP, INFO, EMOJI,
        WELCOME, PROFILE_COMPLAINTS, HAREM_PURCHASE,
        REPORT_PHOTO, GOLD_MUSIC_REVERT, VK_SECURITY_MUSIC_REVERT,
        RATE, FEEDBACK, REPORT_USER, NEW_GIFT,
        YOUTUBE_LEGAL, TOPS_HELP, VIP_BOUGHT, LEAGUE, LEAGUE_IDLE,
        LEAGUE_WELCOME, LEAGUE_STARTED, LEAGUE_REWARD,
        LEAGUE_WIN_LOSE, LEAGUE_HELP, LOCKED_ITEM,
        LEAGUE_LADDER, LEAGUE_REWARD_PREVIEW,
        LEAGUE_REWARD_INFO, LEAGUE_LIMITS, PROFILE, KICKOUT_INFO,
        KICKOUT, KICKOUT_HELP, GESTURE_UNLOCKED, NEW_MUSIC_TIMEOUT,
        MUSIC, MUSIC_FULL, FAVOURITES_FULL, TOKENS_STORE, GESTURE_LOCKED,
        DECOR_SELECTION, BOOSTER_INFO, BOOSTERS_HELP, BOOSTERS,
        BOTTLE_PASS_INFO, BOTTLE_PASS_PREMIUM, BOTTLE_PASS,
        CONTACT_US, APPGALLERY_INFO, RECOMMENDED_APP_UPDATE, REQUIRED_APP_UPDATE,
        ERROR, WARNING, AUTHORIZATION_CLARIFYING,
        EXISTING_ACCOUNT, NOTIFICATION_PERMISSION, VIDEO_ISSUE,
        INBOX_MESSAGE, AGE_RESTRICTION,
    }

    fun isEmpty() = _popups.isEmpty()

    @JvmOverloads
    fun finishPopup(popup: Popup? = null, data: Any? = Unit) {
        // With nothing shown there is nothing to finish, and last() below would throw.
        if (_popups.isEmpty()) return

        // The default data of Unit matches any popup of that type; any other value must be that
        // exact instance. finishPopup(INFO) drops the topmost INFO, finishPopup(INFO, vm) drops
        // only vm, and with no match the call returns without notifying.
        val removedPopup = if (popup != null) {
            _popups.findLast { it.popup == popup && (data is Unit || data === it) } ?: return
        } else _popups.last()
        _popups.remove(removedPopup)
        // Queued popups surface only once the stack is fully empty, one at a time, and go through
        // add so they get onShow.
        if (_popups.isEmpty() && popupsQueue.isNotEmpty())
            _popups.add(popupsQueue.removeAt(0))
        notifyChange()
    }

    fun dropPopups(vararg popups: Popup) {
        val droppedQueue = popupsQueue.filter { it.popup in popups }
        val droppedPopups = _popups.filter { it.popup in popups }
        popupsQueue.removeAll(droppedQueue)
        _popups.removeAll(droppedPopups)
        (droppedQueue + droppedPopups).forEach { it.cancel() }
        if (_popups.isEmpty() && popupsQueue.isNotEmpty())
            _popups.add(popupsQueue.removeAt(0))
        notifyChange()
    }

    fun cancelPopups() {
        // The snapshot is taken before clearing so every popup, queued or shown, can still be
        // cancelled.
        val allPopups = popupsQueue + _popups
        popupsQueue.clear()
        _popups.clear()
        allPopups.forEach { it.cancel() }
        notifyChange()
    }

    fun enqueuePopup(data: BindingPopupViewModel<*>) {
        // Shown at once only when nothing is on screen; otherwise it waits behind earlier queued
        // popups.
        if (_popups.isEmpty()) {
            _popups.add(data)
            notifyChange()
        } else popupsQueue.add(data)
    }

    fun shiftPopup(data: BindingPopupViewModel<*>) {
        // Replaces the topmost popup without calling onShow and without cancelling the old one; at
        // least one popup must be shown, since lastIndex is -1 on an empty stack.
        _popups[_popups.lastIndex] = data
        notifyChange()
    }

    fun forcePopup(data: BindingPopupViewModel<*>) {
        // Stacks on top even while other popups are showing, skipping the queue.
        _popups.add(data)
        notifyChange()
    }

    fun bringUpPopup(popup: Popup): BindingPopupViewModel<*>? {
        // Moves the first matching popup to the top; re-adding goes through add, so onShow runs
        // again. Returns null and changes nothing if that popup isn't shown.
        val popupData = _popups.firstOrNull { it.popup == popup } ?: return null
        _popups.remove(popupData)
        _popups.add(popupData)
        notifyChange()
        return popupData
    }

    /**
     * Only the topmost popup counts here; isOpened checks the whole stack and popupNotPresent also
     * checks the queue.
     */
    fun lastShownPopupIs(popup: Popup) = _popups.lastOrNull()?.popup == popup
    fun isOpened(popup: Popup) = _popups.any { it.popup == popup }

    fun popupNotPresent(popup: Popup): Boolean {
        val allPopups = _popups + popupsQueue
        return allPopups.none { it.popup == popup }
    }

    fun missClick() {
        // Only the topmost popup reacts to a click outside, and only if its closeOnClickOutside is
        // set.
        val last = _popups.lastOrNull() ?: return
        if (last.closeOnClickOutside)
            last.close()
    }

    fun postInit() {
        navigation.observeScreen()
            .subscribe { screen ->
                // drops popups that don't survive leaving the previous screen
                fun MutableIterator<BindingPopupViewModel<*>>.removeLeavingScreen() {
                    while (hasNext()) {
                        val popupModel = next()
                        if (popupModel.removeOnLeavingScreen(prevScreen)) {
                            popupModel.cancel()
                            remove()
                        }
                    }
                }
                // The queue is filtered before the stack so a queued popup dropped here is never
                // promoted below.
                popupsQueue.iterator().removeLeavingScreen()
                _popups.iterator().removeLeavingScreen()
                if (_popups.isEmpty() && popupsQueue.isNotEmpty())
                    _popups.add(popupsQueue.removeAt(0))
                // Updated only after filtering, so the next event tests against this screen; on
                // the first event prevScreen is NONE.
                prevScreen = screen
                notifyChange()
            }
    }
}
