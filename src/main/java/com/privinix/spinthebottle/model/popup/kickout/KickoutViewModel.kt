/*
 * Drives a popup that lets the user kick out or save a player, or handle a kick or defence aimed
 * at themselves. Texts, button labels, colours and handlers are chosen from whether the target is
 * the own user, whether the action is a kick, VIP status and whether subscriptions can be bought.
 * When the view is prepared, onPrepareSuccess loads the avatar and collects kickoutInfoState. A
 * null nextFreeTs plays the free-action animation (animateFreeProgress); a set one runs the
 * countdown (startTimer). The right button pays for purchasable and sends a kick or save request,
 * or routes to the VIP, bank or toast paths. Both cancel and close call clean, which stops the
 * countdown and unsubscribes the Rx subscriptions kept in subscribers.
 */
package com.privinix.spinthebottle.model.popup.kickout

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.KickoutInfo
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.request.kickout.KickoutKickRequest
import com.privinix.spinthebottle.api.data.request.kickout.KickoutSaveRequest
import com.privinix.spinthebottle.api.data.response.UpdateVipMessage
import com.privinix.spinthebottle.databinding.PopupBaseBinding
import com.privinix.spinthebottle.databinding.PopupKickoutBinding
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BankPopupModel
import com.privinix.spinthebottle.model.popup.BasePopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.model.popup.VipModel
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.animation.FloatEvaluator
import com.privinix.spinthebottle.utils.animation.Timeline
import com.privinix.spinthebottle.utils.image.TagTransformation
import com.privinix.spinthebottle.utils.fromHtmlCompact
import com.privinix.spinthebottle.utils.dpToPx
import com.privinix.spinthebottle.utils.scale
import com.privinix.spinthebottle.utils.notifiable
import com.privinix.spinthebottle.utils.notifyPropertiesChanged
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.tickerFlow
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rx.Subscription

class KickoutViewModel(
    private val bottle: Bottle,
    private val userId: String,
    private val isKick: Boolean,
    private val referrer: String,
    private val purchasable: Purchasable
) : BasePopupViewModel<PopupKickoutBinding>(bottle.popupModel) {

    private val assets = bottle.assets
    /**
     * Construction requires ownInfo.kickoutModel to be set, because the !! throws otherwise; the
     * state is then read live by the getters and collected in onPrepareSuccess.
     */
    private val kickoutInfoState = bottle.ownInfo.kickoutModel!!.kickoutInfoState
    private val isSelfPlayer: Boolean = bottle.ownInfo.isOwnId(userId)
    /**
     * selfKick means the own user is the kick target and selfSave means the own user is defending
     * themselves; the two are mutually exclusive.
     */
    private val selfKick: Boolean = isSelfPlayer && isKick
    private val selfSave: Boolean = isSelfPlayer && !isKick

    /**
     * The avatar is hidden only when the own user is being kicked.
     */
    val showAvatar: Boolean = !isSelfPlayer || selfSave
    val isKickAvatarIcon: Boolean = isKick

    val subscribers: MutableList<Subscription> = mutableListOf()

    private val canBuyVip: Boolean
        get() = bottle.storeManager.isSubscriptionsSupported

    /**
     * Saving yourself needs no VIP; every other action requires VIP.
     */
    private val canUseKickOrSave: Boolean
        get() = selfSave || isVip

    /**
     * A null nextFreeTs means a free action is available now; the value is read from the state on
     * each access.
     */
    private val hasFreeAction: Boolean
        get() = kickoutInfoState.value.nextFreeTs == null

    override val title: CharSequence
        get() = assets.getText("kickout:header")

    private val paidInfoText: Spannable
        get() {
            // For a heartPrice of 5, text2 is the two-char heart emoji plus "5". The icon span
            // replaces only index 0, and bold runs from index 1, covering the variation selector
            // and the digits.
            val spannable = SpannableStringBuilder()

            val text1 = assets.getText("kickout:price")
            val text2 = "\u2764\uFE0F${purchasable.heartPrice}"
            val spannableString = SpannableString(text2)
            val heartImage = bottle.utils.createIconSpan(
                R.drawable.ui_store_heart,
                0.71f,
                0f,
                4.dpToPx(bottle),
                2.dpToPx(bottle)
            )
            val bold = StyleSpan(Typeface.BOLD)

            spannableString.setSpan(heartImage, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                bold,
                1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannable.append(text1).append(spannableString)

            return spannable
        }

    private val player: Player?
        get() = bottle.playerModels.findPlayer(userId)

    private val isVip: Boolean
        get() = bottle.ownInfo.isVip()

    override val contentLayoutRes: Int
        get() = R.layout.popup_kickout

    override fun bindModel(binding: PopupKickoutBinding) {
        binding.model = this
    }

    private var tickerJob: Job? = null

    private var progressAnimationJob: Job? = null

    /**
     * Sets progressFree to 0 and fills it to maxProgressFree over the first tween. The tweenAfter
     * stages then pulse the check icon's scale through 1, 1.18, 0.6, 1.28 and back to 1. The
     * indicator is switched off in the first pulse stage and on again in the 0.6 to 1.28 stage.
     * The if guards write each flag once per stage rather than on every frame.
     */
    internal fun animateFreeProgress(scope: CoroutineScope) {
        val imageviewCheck = contentBinding.imageviewCheck
        progressFree = 0f
        val evaluator = FloatEvaluator()
        progressAnimationJob = Timeline()
            .tween(0, 400, 0f, maxProgressFree, evaluator) { progressFree = it.value }
            .tweenAfter(134, 1f, 1.18f, evaluator) {
                imageviewCheck.scale = it.value
                if (isKickoutFreeIndicatorEnabled) {
                    isKickoutFreeIndicatorEnabled = false
                }
            }
            .tweenAfter(134, 1.18f, 0.6f, evaluator) { imageviewCheck.scale = it.value }
            .tweenAfter(268, 0.6f, 1.28f, evaluator) {
                imageviewCheck.scale = it.value
                if (!isKickoutFreeIndicatorEnabled) {
                    isKickoutFreeIndicatorEnabled = true
                }
            }
            .tweenAfter(134, 1.28f, 1f, evaluator) { imageviewCheck.scale = it.value }
            .startAsJob(scope.coroutineContext)

        // A cancelled animation snaps progress and scale back to their rest values. In every case
        // priceInfoText is refreshed, since whether the action is free may have changed meanwhile.
        progressAnimationJob?.invokeOnCompletion {
            if (it is CancellationException) {
                progressFree = 0f
                imageviewCheck.scale = 1f
            }

            notifyPropertyChanged(BR.priceInfoText)
        }
    }

    internal fun resetProgressAnimation() {
        progressAnimationJob?.cancel()
        progressAnimationJob = null
    }

    internal fun resetTimer() {
        tickerJob?.cancel()
        tickerJob = null
    }

    /**
     * Null timestamps become 0. Progress rises toward maxProgressPaid as the deadline nears. For
     * example, with lastFreeTs 1000, nextFreeTs 61000 and time 31000, msLeft is 30000, giving 1 -
     * 30000/60000 = 0.5.
     */
    internal fun startTimer(kickoutInfo: KickoutInfo, scope: CoroutineScope) {
        resetTimer()

        val nextFreeTs = kickoutInfo.nextFreeTs ?: 0L
        val lastFreeTs = kickoutInfo.lastFreeTs ?: 0L
        val getMsLeft = {
            nextFreeTs - bottle.timeUtils.time
        }
        val getCurrentProgress: (Long) -> Float = { msLeft: Long ->
            (maxProgressPaid * msLeft / (nextFreeTs - lastFreeTs).toFloat()).let { maxProgressPaid - it }
        }

        // The initial progress is set directly, so the bar is correct before the first tick.
        val initialMsLeft = getMsLeft()
        if (initialMsLeft > 0) {
            progressPaid = getCurrentProgress(initialMsLeft)

            // The animator smooths the bar between ticks: each tick it animates linearly from the
            // current progressPaid to the new value over 500 ms.
            val animator = ValueAnimator.ofFloat().apply {
                duration = 500
                interpolator = LinearInterpolator()
                addUpdateListener { progressPaid = it.animatedValue as Float }
            }

            // only the ticker runs on the background dispatcher, updates are applied in the caller's scope
            tickerJob = tickerFlow(1000, 0)
                .flowOn(Dispatchers.Default)
                .onEach {
                    getMsLeft().let {
                        if (it > 0) {
                            val newProgress = getCurrentProgress(it)
                            animator.setFloatValues(progressPaid, newProgress)
                            animator.start()

                            freeKickTimerText = TimeUtils.toTimerDigital(it)
                        } else {
                            // Once time runs out the job cancels itself, so onCompletion sees a
                            // cancellation and resets the text and the bar.
                            tickerJob?.cancel()
                            tickerJob = null
                        }
                    }
                }
                .onCompletion {
                    // Both self-cancellation and resetTimer reach this branch: the timer text is
                    // cleared and the bar is shown full. The animator is stopped on any completion
                    // so it cannot keep writing progressPaid.
                    if (it is CancellationException) {
                        freeKickTimerText = ""
                        progressPaid = maxProgressPaid
                    }

                    animator.cancel()
                }
                .launchIn(scope)
        } else {
            // The deadline has already passed, so no ticker is started and the finished state is
            // shown at once.
            freeKickTimerText = ""
            progressPaid = maxProgressPaid
        }
    }

    /**
     * Stops the countdown and unsubscribes every Rx subscription collected so far; close, cancel
     * and onPrepareSuccess call it.
     */
    private fun clean() {
        tickerJob?.cancel()
        tickerJob = null

        subscribers.forEach { it.unsubscribe() }
    }

    override val popup
        get() = PopupModel.Popup.KICKOUT

    override val buttonLeftText: String
        get() = assets.getText("kickout:btn_cancel")

    override val buttonRightText: String
        get() {
            // Without permission to act, the label invites buying VIP when subscriptions are
            // supported and is a plain OK otherwise. With permission, it depends on self or other
            // target and kick or save; a self kick only gets OK.
            val key = if (!canUseKickOrSave) {
                if (canBuyVip) {
                    "kickout:btn_know"
                } else {
                    "kickout:btn_ok"
                }
            } else {
                if (isSelfPlayer && isKick) {
                    "kickout:btn_ok"
                } else if (isSelfPlayer) {
                    "kickout:btn_defend"
                } else if (isKick) {
                    "kickout:btn_kick"
                } else {
                    "kickout:btn_save"
                }
            }

            return assets.getText(key)
        }

    @DrawableRes
    override val headerActionRes: Int? = R.drawable.ic_help_white

    override val headerActionListener: () -> Unit = {
        KickoutHelpViewModel(bottle).show()
    }

    override val leftButtonEnabledColorRes: Int
        get() = R.color.white

    override val leftButtonEnabledTextColor: Int
        get() = R.color.base_popup_button

    override val leftButtonRippleColor: Int
        get() = R.color.base_popup_button_ripple

    /**
     * Returns null exactly in the cases where buttonRightText resolves to kickout:btn_ok. These
     * are a self kick with VIP or without a way to buy it, and another player's popup when the
     * user is not VIP and cannot buy it. In every other case it returns close.
     */
    override val leftButtonListener: (() -> Unit)?
        get() {
            val l = this::close

            return if (isSelfPlayer) {
                if (isKick && (isVip || !canBuyVip)) {
                    null
                } else {
                    l
                }
            } else {
                if (isVip || canBuyVip) {
                    l
                } else {
                    null
                }
            }
        }

    override val leftButtonStrokeWidthDp: Int
        get() = 1

    override val popupWidthDp: Int
        get() = 292

    override val rightButtonEnabledColorRes: Int
        get() {
            // The VIP colours are used under the same condition that gives the kickout:btn_know
            // label.
            return if (!canUseKickOrSave && canBuyVip) {
                R.color.kickout_popup_button_vip
            } else super.rightButtonEnabledColorRes
        }

    override val rightButtonRippleColor: Int
        get() {
            return if (!canUseKickOrSave && canBuyVip) {
                R.color.kickout_popup_button_vip_dark
            } else super.rightButtonRippleColor
        }

    /**
     * stringResNoAction is computed first but used only on the kick/save path. A missing player
     * gives toast1. Saving someone without kickout_ts gives toast4 for yourself or toast3 for
     * others, and kicking someone who already has kickout_ts gives toast2.
     */
    override val rightButtonListener: () -> Unit = {
        val player = player

        val stringResNoAction = when {
            player == null -> "kickout:toast1"
            (player.kickout_ts == null && !isKick) -> {
                when {
                    isSelfPlayer -> "kickout:toast4"
                    else -> "kickout:toast3"
                }
            }
            (player.kickout_ts != null && isKick) -> "kickout:toast2"
            else -> null
        }

        if (!canUseKickOrSave) {
            // handle okay
            if (!canBuyVip) {
                close()
            } else {
                VipModel(bottle).show()
            }
        } else {
            // handle kickout and save
            if (selfKick) {
                // handle kickout okay
                close()
            } else {
                if (stringResNoAction == null) {
                    // Payment comes before the request. On success the kick or save request is
                    // sent and both the profile and kickout popups are dropped. Any other payment
                    // status opens the bank popup instead.
                    if (bottle.ownInfo.payFor(purchasable) == OwnUserInfo.PaymentStatus.PAYMENT_OK) {
                        val request = if (isKick) {
                            KickoutKickRequest(userId, purchasable.heartPrice)
                        } else {
                            KickoutSaveRequest(userId, purchasable.heartPrice, referrer)
                        }

                        bottle.api.send(request)

                        popupModel.dropPopups(PopupModel.Popup.PROFILE, PopupModel.Popup.KICKOUT)
                    } else {
                        BankPopupModel(bottle).showIfAvailable(true)
                    }
                } else {
                    // The action is pointless for the current player state, so the user is told
                    // why and the popup closes without charging.
                    Toast.makeText(bottle.safeToastWrap, assets.getText(stringResNoAction), Toast.LENGTH_SHORT).show()

                    close()
                }
            }
        }
    }

    /**
     * Both flags start true when no next free time is set at construction; onPrepareSuccess
     * updates them afterwards.
     */
    var isKickoutFreeIndicatorEnabled: Boolean by notifiable(kickoutInfoState.value.nextFreeTs == null, BR.kickoutFreeIndicatorEnabled)
    var isKickoutFreeProgressVisible: Boolean by notifiable(kickoutInfoState.value.nextFreeTs == null, BR.kickoutFreeProgressVisible)

    val priceInfoText: Spannable
        get() {
            // Branch order matters: a free action takes precedence over the paid price text, and
            // the two VIP texts are only reached when the user cannot act.
            val text: CharSequence = when {
                canUseKickOrSave && hasFreeAction -> {
                    assets.getText("kickout:free")
                }
                canUseKickOrSave -> {
                    paidInfoText
                }
                canBuyVip -> {
                    assets.getText("kickout:vip1").fromHtmlCompact()
                }
                else -> {
                    assets.getText("kickout:vip2").fromHtmlCompact()
                }
            }

            // Converts whatever CharSequence was chosen into the Spannable type the binding
            // expects.
            return SpannableString.valueOf(SpannableString(text))
        }

    var maxProgressFree: Float by notifiable(1f, BR.maxProgressFree)
    /**
     * Declared after maxProgressFree so it starts full (1f); reordering these lines would read the
     * delegate before it is initialised.
     */
    var progressFree: Float by notifiable(maxProgressFree, BR.progressFree)

    var maxProgressPaid: Float by notifiable(1f, BR.maxProgressPaid)
    var progressPaid: Float by notifiable(0f, BR.progressPaid)

    /**
     * Computed once at construction from the player found at that moment. It is an empty string
     * when the player is not found, and the user's name is highlighted through userLinkUtils.
     */
    val descriptionText: CharSequence = player?.let { player ->
        val text = when {
            isSelfPlayer -> {
                assets.getText(
                    if (isKick) "kickout:desc"
                    else "kickout:defend"
                )
            }
            isKick -> {
                assets.getFormatString(
                    "kickout:kick",
                    bottle.gameModel.getUserName(userId, player.name),
                    30,
                    15,
                    player.male
                ).fromHtmlCompact()
            }
            else -> {
                assets.getFormatString(
                    "kickout:save",
                    bottle.gameModel.getUserName(userId, player.name),
                    player.male
                ).fromHtmlCompact()
            }
        }

        SpannableStringBuilder(text)
            .apply { bottle.userLinkUtils.highlightUser(this, player) }
    } ?: ""

    val kickHintText: String = assets.getText("kickout:warning")

    val showKickHint: Boolean
        get() = isKick && !isSelfPlayer

    var freeKickTimerText: String by notifiable("", BR.freeKickTimerText)

    override fun onPrepareSuccess(bind: PopupBaseBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        // Clears any ticker and subscriptions from an earlier preparation, so repeated calls do
        // not stack listeners.
        clean()

        bottle.profileUtils.loadPhoto(
            contentBinding.imageviewKickerAvatar,
            player?.photo_url.orEmpty(),
            userId,
            R.drawable.profile_photo_placeholder,
            TagTransformation("kickout"),
            null
        )

        viewScope.launch {
            // The switch to the free state happens only on the transition from not visible, so
            // repeated null emissions do not replay the animation. Because the flag starts true
            // when nextFreeTs was already null at construction, the first emission then skips the
            // animation too. Each non-null emission stops the free animation and restarts the
            // countdown from the new timestamps.
            kickoutInfoState.collect { kickoutInfo ->
                if (kickoutInfo.nextFreeTs == null) {
                    if (!isKickoutFreeProgressVisible) {
                        isKickoutFreeProgressVisible = true
                        resetTimer()
                        animateFreeProgress(viewScope)
                    }
                } else {
                    resetProgressAnimation()
                    isKickoutFreeProgressVisible = false
                    isKickoutFreeIndicatorEnabled = false
                    startTimer(kickoutInfo, viewScope)
                }
            }
        }

        // VIP status changes canUseKickOrSave and canBuyVip-dependent outputs, so every bound
        // property derived from isVip is re-notified. Only messages for the own user trigger this.
        // The subscription is stored so clean can release it.
        bottle.gameData.observeDataNotEmpty<UpdateVipMessage>("update_vip", false)
            .subscribe {
                if (bottle.ownInfo.isOwnId(it.user_id)) {
                    notifyPropertiesChanged(BR.priceInfoText, BR.buttonRightText, BR.rightButtonEnabledColorRes, BR.rightButtonRippleColor, BR.leftButtonListener)
                }
            }
            .let { subscribers.add(it) }
    }

    /**
     * Cancelling or closing both release the countdown and subscriptions through clean after the
     * base handling.
     */
    override fun cancel() {
        super.cancel()
        clean()
    }

    override fun close() {
        super.close()
        clean()
    }

    companion object {

        const val TIME_EXPIRED = "00:00"
    }
}
