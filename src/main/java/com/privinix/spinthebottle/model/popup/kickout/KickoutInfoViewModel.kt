/*
 * Shows a popup telling the user that another user kicked them out of a game, with the kicker's
 * avatar, a description and a live countdown until they may return. When the base class reports
 * the view as ready in onPrepareSuccess, the code fills the description and loads the avatar. It
 * then builds a prefix from the return text and an icon, and starts a ticker in the view's
 * coroutine scope that rewrites the timer text on each tick. The ticker Job is the only mutable
 * state. clean cancels it, and clean runs before a new ticker starts and again on cancel and
 * close.
 */
package com.privinix.spinthebottle.model.popup.kickout

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickedUserInfo
import com.privinix.spinthebottle.databinding.PopupBaseBinding
import com.privinix.spinthebottle.databinding.PopupKickoutInfoBinding
import com.privinix.spinthebottle.model.popup.BasePopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel.Popup
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.dpToPx
import com.privinix.spinthebottle.utils.fromHtmlCompact
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.tickerFlow
import com.privinix.spinthebottle.utils.image.TagTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class KickoutInfoViewModel(
    private val bottle: Bottle,
    private val kickedUserInfo: KickoutKickedUserInfo,
    private val gameId: Int
) : BasePopupViewModel<PopupKickoutInfoBinding>(bottle.popupModel) {

    companion object {
        // word joiner character, prevents a line break at this position
        const val FORBIDDEN_TEXT_BREAK = '\u2060'
        /**
         * This is shown once the unkick time has passed.
         */
        const val TIME_EXPIRED = "00:00"
    }

    /**
     * Holds the running countdown, or null when none is active.
     */
    private var ticker: Job? = null

    private fun clean() {
        ticker?.cancel()
        ticker = null
    }

    /**
     * The text is formatted with the kicker's display name from gameModel, the game id and the
     * gender flag, then parsed as HTML. The kicker's name is highlighted in a mutable copy.
     */
    private fun getKickoutInfoDescription() : SpannableStringBuilder {
        val kickerUser = kickedUserInfo.kickerUser

        val descriptionText = bottle.assets.getFormatString("kickout:info:desc",
            bottle.gameModel.getUserName(kickerUser.id, kickerUser.name), gameId, kickerUser.male)
            .fromHtmlCompact()
        return SpannableStringBuilder(descriptionText).apply {
            bottle.userLinkUtils.highlightUser(this, kickerUser)
        }
    }

    /**
     * Each tick recomputes the remaining time from unkickTs and the current clock rather than
     * counting down, so the display follows timeUtils.time. The launched Job is returned so the
     * caller can store and cancel it.
     */
    private fun startTicker(kickedUserInfo: KickoutKickedUserInfo, scope: CoroutineScope, spanned: Spanned) = tickerFlow(1000, 0).flowOn(
        Dispatchers.Default).onEach {
        // For example, with unkickTs 1060 and time 1000, timeLeft is 60, which
        // TimeUtils.toTimerDigital formats and appends in bold after the prefix.
        val timeLeft = kickedUserInfo.unkickTs - bottle.timeUtils.time
        if (timeLeft > 0) {
            val text = spanned + TimeUtils.toTimerDigital(timeLeft).bold()
            contentBinding.textviewTimer.setText(text)
        } else {
            val text = spanned + TIME_EXPIRED.bold()
            contentBinding.textviewTimer.setText(text)
            ticker?.cancel()
            ticker = null
        }
    }.launchIn(scope)

    /**
     * This is left empty because the content views are filled by code in onPrepareSuccess.
     */
    override fun bindModel(binding: PopupKickoutInfoBinding) {}

    override fun cancel() {
        super.cancel()
        // The countdown stops whichever way the popup is dismissed.
        clean()
    }

    override fun close() {
        super.close()
        clean()
    }

    override val leftButtonListener = { close() }

    override val popup: Popup get() = Popup.KICKOUT_INFO
    override val title: CharSequence get() = bottle.assets.getText("kickout:info:header")
    override val buttonLeftText: String = bottle.assets.getText("kickout:help:btn_ok")

    override val contentLayoutRes: Int get() = R.layout.popup_kickout_info
    override val popupWidthDp = 292

    override fun onPrepareSuccess(bind: PopupBaseBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        // This drops any ticker from an earlier prepare, so two tickers never write the same view.
        clean()
        contentBinding.textviewDescription.text = getKickoutInfoDescription()

        with(kickedUserInfo.kickerUser) {
            // A null photo_url is passed as an empty string, together with a placeholder drawable.
            bottle.profileUtils.loadPhoto(contentBinding.imageviewKickerAvatar, photo_url
                ?: "", id, R.drawable.profile_photo_placeholder,
                TagTransformation("kickout_info"), null)
        }

        // Tapping the avatar opens the kicker's game profile.
        contentBinding.imageviewKickerAvatar.setOnClickListener {
            bottle.profileUtils.openGameProfile(kickedUserInfo.kickerUser.id, true)
        }

        val icon = bottle.utils.createIconSpan(R.drawable.ic_kickout_timout, 1F,
            leftPadding = 0.dpToPx(bind.root.context),
            rightPadding = 5.dpToPx(bind.root.context),
            topPadding = 2.dpToPx(bind.root.context))

        // The word joiner after the icon keeps it on the same line as the timer digits that the
        // ticker appends.
        val spanned =
            SpannedString.valueOf(bottle.assets.getFormatString("kickout:info:return")) + icon + FORBIDDEN_TEXT_BREAK
        // Launching in viewScope also ties the countdown to the view's lifetime, on top of the
        // explicit cancellation.
        ticker = startTicker(kickedUserInfo, viewScope, spanned)
    }
}
