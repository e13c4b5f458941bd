/*
 * Holds one table seat: the seated Player record, its position, scale and rotation in virtual
 * coordinates, and the gifts attached to it, and mirrors these to a libGDX GdxPlayer and to
 * data-bound heart properties. setup() fills the seat, replays the record's stored gifts and then
 * hands everything to the GdxPlayer; unsetup() cancels the animators and returns the seat to its
 * home position. Android animators update fields here and pass transform changes to libGDX through
 * Gdx.app.postRunnable. Selection, highlight and selectability are recomputed from playerHolder
 * and contentModel callbacks registered in init.
 */
package com.privinix.spinthebottle.model.game

import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import com.badlogic.gdx.Gdx
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.assets.GiftStoreData.StickPoint
import com.privinix.spinthebottle.game.GdxPlayer
import com.privinix.spinthebottle.game.scene.AnswerKind
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.model.gift.IncomingAvaGift
import com.privinix.spinthebottle.model.gift.IncomingDrinkGift
import com.privinix.spinthebottle.model.gift.IncomingGift
import com.privinix.spinthebottle.model.gift.IncomingHatGift
import com.privinix.spinthebottle.utils.AssetUtils

/**
 * seat indexes PhysicalModel.VirtualCoordinates, so it must be a valid ordinal of that enum or
 * construction throws.
 */
class PlayerModel(val bottle: Bottle, val seat: Int) : BaseObservable() {

    /**
     * Driven from 1 to 0 by the heart alpha animator while a gold heart floats over another
     * player's photo.
     */
    @Bindable
    var heartAlpha = 0f

    /**
     * Written only in appendGift, once per gold gift shown over another player.
     */
    @Bindable
    var heartTranslationX = 0f
        private set

    @Bindable
    var heartTranslationY = 0f

    val id: String
        get() = player?.id ?: ""

    var gdxPlayer: GdxPlayer? = null
        private set

    /**
     * More than ten drinks counts as drunk: a drink_count of 11 is drunk, 10 is not, and an empty
     * seat counts as 0.
     */
    val isDrunk get() = (player?.drink_count ?: 0) > 10

    val isEmpty: Boolean
        get() = player == null

    var player: Player? = null
        private set

    var serialNumber = 0

    private val assets by lazy { bottle.assets }
    private val playerHolder by lazy { bottle.playerHolder }
    /**
     * Main-looper handler used by fadeGift to drop a gift once its fade delay and duration have
     * passed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val ownInfo by lazy { bottle.ownInfo }
    private val physicalModel by lazy { bottle.physicalModel }
    private val utils by lazy { bottle.utils }
    private val storeHeart by lazy { bottle.storeHeart }
    private val contentModel by lazy { bottle.contentModel }
    private val profileUtils by lazy { bottle.profileUtils }
    private val chatModel by lazy { bottle.chatModel }

    private val gdxGame by lazy { bottle.gdxGame }

    /**
     * The three heart values are computed on the first gold gift; zero means they have not been
     * computed yet.
     */
    private var heartFloatDistance = 0f

    private var heartTranslationXBase = 0f

    private var heartTranslationYBase = 0f

    // An empty seat counts as male
    val isMale get() = isEmpty || player!!.male

    /**
     * Whether this player's id is in playerHolder.players; kept so gdxPlayer.selected is written
     * only when it changes.
     */
    private var isSelected = false

    private var rotation = 0f

    /**
     * Home position of the seat until moveAnimator moves it; setup and unsetup reset it.
     */
    var virtualX: Float = PhysicalModel.VirtualCoordinates.values()[seat].x
        private set
    var virtualY = PhysicalModel.VirtualCoordinates.values()[seat].photoY()
        private set

    var scale = 1f

    private var kissesScale = 1f
    val gifts = ArrayList<IncomingGift>()
    private val shakeAnimator = AnimatorSet()
    private val kissesPulsationAnimator = AnimatorSet()
    /**
     * Its start and end values are set for each gold gift in appendGift before heartFloatAnimator
     * starts.
     */
    private val heartMoveAnimator = ValueAnimator.ofFloat().setDuration(2000)
    private val heartFloatAnimator = AnimatorSet()
    /**
     * Interpolates x, y and scale together for moveAnimator.
     */
    private val moveEvaluator: TypeEvaluator<PlayerMove>
    val moveAnimator: ValueAnimator

    init {
        // Factor 1 gives a plain ease-out curve, shared by every animator below.
        val accelerateDecelerateInterpolator = DecelerateInterpolator(1f)

        // Stores the angle, refreshes the rotation binding and posts applyRotation, which reads
        // rotation when it runs and so applies the latest value.
        val rotationListener = ValueAnimator.AnimatorUpdateListener {
            rotation = it.animatedValue as Float
            notifyPropertyChanged(BR.rotation)
            Gdx.app.postRunnable { applyRotation(this@PlayerModel) }
        }

        // Unlike rotation and transform, the kisses scale is written to gdxPlayer directly, not
        // posted.
        val kissesScaleListener = ValueAnimator.AnimatorUpdateListener {
            kissesScale = it.animatedValue as Float
            gdxPlayer?.kissesScale = kissesScale
        }

        //region setup shake animation
        val shakeUpAnimator = ValueAnimator.ofFloat(0f, 10f).setDuration(100).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener(rotationListener)
        }
        val shakeDownAnimator = ValueAnimator.ofFloat(10f, 0f).setDuration(100).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener(rotationListener)
        }

        // One shake: rotation 0 to 10 and back, 100 ms each way.
        shakeAnimator.playSequentially(shakeUpAnimator, shakeDownAnimator)
        //endregion

        //region setup kisses pulsation animation
        val pulsateUpAnimator = ValueAnimator.ofFloat(1f, 1.2f).setDuration(150).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener(kissesScaleListener)
        }
        val pulsateMiddleAnimator = ValueAnimator.ofFloat(1.2f, 0.9f).setDuration(200).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener(kissesScaleListener)
        }
        val pulsateDownAnimator = ValueAnimator.ofFloat(0.9f, 1f).setDuration(150).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener(kissesScaleListener)
        }

        // The kisses counter pulses 1 → 1.2 → 0.9 → 1 over 500 ms in total.
        kissesPulsationAnimator.playSequentially(pulsateUpAnimator, pulsateMiddleAnimator, pulsateDownAnimator)
        //endregion setup kisses pulsation animation

        //region setup heart presentation animation
        heartMoveAnimator.apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener {
                heartTranslationY = it.animatedValue as Float
                notifyPropertyChanged(BR.heartTranslationY)
            }
        }

        val heartAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(2000).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener {
                heartAlpha = it.animatedValue as Float
                notifyPropertyChanged(BR.heartAlpha)
            }
        }

        // The heart rises and fades out together over 2000 ms.
        heartFloatAnimator.playTogether(heartMoveAnimator, heartAlphaAnimator)
        //endregion setup heart presentation animation

        val playerMove = PlayerMove()
        // Computes start + (end − start) · fraction in the single PlayerMove created above; for
        // start (0, 0, 1), end (10, 20, 1.2) and fraction 0.5 it gives (5, 10, 1.1).
        moveEvaluator = TypeEvaluator<PlayerMove> { fraction, startValue, endValue ->
            playerMove.set(endValue).minus(startValue).times(fraction).plus(startValue)
        }

        //region setup move animation
        moveAnimator = ValueAnimator.ofObject(moveEvaluator).apply {
            interpolator = accelerateDecelerateInterpolator
            addUpdateListener {
                // x, y and scale are copied into locals before posting because the shared
                // PlayerMove is overwritten on the next frame.
                val move = it.animatedValue as PlayerMove
                val x = move.x
                val y = move.y
                val scale = move.scale
                virtualX = x
                virtualY = y
                this@PlayerModel.scale = scale
                Gdx.app.postRunnable { applyTransform(this@PlayerModel, x, y, scale) }
            }
        }
        //endregion
        playerHolder.observePlayers().subscribe { findOutSelected(it) }
        playerHolder.observePlayer().subscribe { gdxPlayer?.highlighted = isHighlighted }
        // Only mode changes matter here: isSelectable needs mode 1, and selection is rechecked
        // against the current list.
        playerHolder.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (propertyId != BR.mode) return
                gdxPlayer?.selectable = isSelectable
                findOutSelected(playerHolder.players)
            }
        })
        // lastMove holds the previous move value, so the highlight is cleared only when move
        // changes away from 0, for example 0 → 0.3 but not 0.3 → 0.6.
        contentModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            private var lastMove = 0f
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (propertyId == BR.move && lastMove == 0f) {
                    gdxPlayer?.selectable = false
                    gdxPlayer?.highlighted = false
                }
                lastMove = contentModel.move
            }
        })
    }

    /**
     * The gift is added before the scan so it is kept, and gift != incGift stops it from fading
     * itself. Older, not yet fading gifts on the same stick point are faded over 2000 ms: drink
     * and hat after 5000 ms, face items after 13000 ms if the category differs and 5000 ms if not,
     * ava, slug and bows after 13000 ms.
     */
    private fun appendGift(incGift: IncomingGift) {
        gifts.add(incGift)
        // A gift without giftData stays in the list but fades nothing, adds no kisses and shows no
        // heart.
        val giftData = incGift.giftData ?: return
        val stickPoint = giftData.stickPoint
        val category = giftData.category
        val iterator = gifts.iterator()
        while (iterator.hasNext()) {
            val gift = iterator.next()
            // A gift without giftData is skipped, so later gifts are still checked.
            val otherData = gift.giftData ?: continue
            if (gift != incGift && otherData.stickPoint == stickPoint && !gift.isFadeStarted) {
                when (stickPoint) {
                    StickPoint.DRINK, StickPoint.HAT -> fadeGift(gift, 2000, 5000)
                    StickPoint.EARS, StickPoint.GLASSES, StickPoint.MASK, StickPoint.MUSTACHE ->
                        if (otherData.category != category)
                            fadeGift(gift, 2000, 13000)
                        else
                            fadeGift(gift, 2000, 5000)
                    StickPoint.AVA, StickPoint.SLUG, StickPoint.BOW, StickPoint.DOUBLE_BOW -> fadeGift(gift, 2000, 13000)
                }
            }
        }
        if (giftData.kiss > 0) {
            increaseKisses(giftData.kiss)
        }
        val gold = incGift.gold
        if (gold > 0) {
            val randomOffset = incGift.virtualOffset
            val realOffset = PointF(
                PhysicalModel.getRealSize(randomOffset.x),
                PhysicalModel.getRealSize(randomOffset.y)
            )
            // The own player's heart goes to storeHeart at the seat's real coordinates plus the
            // offset scaled by the current scale; other players get the floating heart bound to
            // this model.
            if (ownInfo.isOwnId(id)) {
                val enumCoordinates = PhysicalModel.VirtualCoordinates.values()[seat]
                val x = PhysicalModel.getRealCoordinate(enumCoordinates.x) + realOffset.x * scale
                val y = PhysicalModel.getRealCoordinate(enumCoordinates.y) + realOffset.y * scale
                storeHeart.createIncomingHeart(gold, x, y)
            } else {
                // Cancelling first restarts the float from the new gift's offset instead of
                // letting the old run continue.
                if (heartFloatAnimator.isRunning) heartFloatAnimator.cancel()

                // Centres the heart drawable in a 66 × 64 virtual-unit box converted to real size,
                // and sets the float height to 100 virtual units.
                if (heartTranslationXBase == 0f || heartFloatDistance == 0f) {
                    heartFloatDistance = PhysicalModel.getRealSize(100f).toFloat()
                    val distanceX = PhysicalModel.getRealSize(66f) - utils.getDrawable(R.drawable.ui_store_heart).intrinsicWidth
                    heartTranslationXBase = distanceX / 2f
                    val distanceY = PhysicalModel.getRealSize(64f) - utils.getDrawable(R.drawable.ui_store_heart).intrinsicHeight
                    heartTranslationYBase = distanceY / 2f
                }
                heartTranslationX = heartTranslationXBase + realOffset.x
                notifyPropertyChanged(BR.heartTranslationX)
                // The heart moves up by heartFloatDistance from its base plus the random offset.
                heartMoveAnimator.setFloatValues(heartTranslationYBase + realOffset.y, heartTranslationYBase + realOffset.y - heartFloatDistance)
                heartFloatAnimator.start()
            }
        }
    }

    /**
     * Null entries are skipped. On a match, selected is set once and the method returns; with no
     * match, a previous selection is cleared.
     */
    private fun findOutSelected(players: List<Player?>) {
        for (player in players) {
            if (!isIdEquals(player?.id ?: continue)) continue

            if (isSelected) return
            isSelected = true
            gdxPlayer?.selected = true
            return
        }
        if (isSelected) {
            isSelected = false
            gdxPlayer?.selected = false
        }
    }

    /**
     * Does nothing for an empty seat; otherwise updates the record, the gdx counter and its pulse,
     * and the own user's running total.
     */
    private fun increaseKisses(kisses: Int) {
        if (!isEmpty) {
            player!!.kisses += kisses
            gdxPlayer?.kisses = gdxPlayer?.kisses!! + kisses
            kissesPulsationAnimator.start()
            if (ownInfo.isOwnId(id)) {
                ownInfo.totalKisses += kisses
            }
        }
    }

    /**
     * True when this seat holds the one player chosen in playerHolder.
     */
    private val isHighlighted: Boolean
        get() {
            val selectedPlayer = playerHolder.player
            return selectedPlayer?.id == id
        }

    /**
     * Copies the current transform and click handlers to the new GdxPlayer, then attaches gifts
     * that were appended before gdxPlayer was set.
     */
    private fun setupGdx(gdxPlayer: GdxPlayer) {
        this.gdxPlayer = gdxPlayer
        //region update gdx player data
        gdxPlayer.setPosition(virtualX, virtualY)
        gdxPlayer.setScale(scale)
        gdxPlayer.rotation = rotation
        gdxPlayer.onPhotoClick = { onClick() }
        // Opens chat with this player and closes the content panel.
        gdxPlayer.onNameClick = {
            chatModel.receiver = player
            contentModel.content = null
        }
        gdxPlayer.onKickoutIndicatorClick = {
            val userId = player?.id
            if (userId != null) ownInfo.kickoutModel?.showKickoutDialog(userId, "table")
        }
        gdxPlayer.selectable = isSelectable
        gdxPlayer.highlighted = isHighlighted
        gifts.forEach(::setupGdxGifts)
        //endregion
    }

    /**
     * Does nothing until a gdxPlayer exists, so setupGdx attaches these gifts later. The type code
     * is 1 for drink, 2 for hat and 0 otherwise; spine gifts use the spine, others use an image
     * sized by utils.
     */
    private fun setupGdxGifts(incGift: IncomingGift) {
        val gdxPlayer = gdxPlayer ?: return
        if (incGift.giftData == null) return
        val spine = incGift.spine
        val giftType = when (incGift.giftData!!.stickPoint) {
            StickPoint.DRINK -> 1
            StickPoint.HAT -> 2
            else -> 0
        }
        if (spine != null) {
            incGift.setGdx(gdxGame, gdxGame.stickSpineGift(gdxPlayer, spine, giftType))
        } else {
            val giftSize = utils.getGiftSize(incGift.giftImage)
            incGift.setGdx(gdxGame, gdxGame.stickGift(gdxPlayer, incGift.giftImage, giftSize.width(), giftSize.height(), giftType))
        }
    }

    /**
     * Only a YES answer adds a kiss; every other kind is ignored.
     */
    fun acceptAnswer(answerKind: AnswerKind) {
        when (answerKind) {
            AnswerKind.YES -> increaseKisses(1)
            else -> {}
        }
    }

    /**
     * The list entry and its gdx gift are removed only after duration + delay, for example 2000 +
     * 13000 = 15000 ms, so the fade can finish first.
     */
    fun fadeGift(gift: IncomingGift, duration: Long, delay: Long) {
        gift.fade(duration, delay)
        handler.postDelayed({
            gifts.remove(gift)
            val gdxGift = gift.gdxGift ?: return@postDelayed
            gdxGame.destroyGift(gdxGift)
        }, duration + delay)
    }

    /**
     * serialNumber separates players shown with the same name: name N with serialNumber 2 gives
     * "N[2]", while 0 leaves the plain name.
     */
    val name: String?
        get() = if (player == null) null else if (serialNumber > 0) player!!.name + "[" + serialNumber + "]" else player!!.name

    /**
     * An empty seat never matches, not even a null argument.
     */
    fun isIdEquals(id: String?): Boolean {
        val playerId = player?.id
        return playerId != null && playerId == id
    }

    /**
     * Selectable only when the seat holds another user, playerHolder is in mode 1, the gifts panel
     * is open and move is 0.
     */
    val isSelectable: Boolean
        get() = if (player == null
                || ownInfo.isOwnId(player!!.id)
                || playerHolder.mode != 1
                || contentModel.content != ContentModel.Content.GIFTS
                || contentModel.move != 0f
        ) {
            false
        } else {
            true
        }

    /**
     * Click order: toggle in the selection while selectable; a second click on the highlighted
     * player opens the profile; otherwise highlight the player and open gestures for the own user
     * or gifts for others.
     */
    fun onClick() {
        if (isEmpty) return
        if (isSelectable) {
            playerHolder.togglePlayer(player!!)
            return
        }
        if (isHighlighted) {
            profileUtils.openGameProfile(player!!.id)
            return
        }
        playerHolder.player = player
        if (ownInfo.isOwnId(player!!.id))
            contentModel.content = ContentModel.Content.GESTURES
        else
            contentModel.content = ContentModel.Content.GIFTS
    }

    /**
     * Sets up a 500 ms move from the current transform back to the seat home at scale 1; the
     * caller starts moveAnimator. The evaluator is set after the values so that the new values are
     * interpolated by it.
     */
    fun prepareComebackAnimation() {
        val coordinates = PhysicalModel.VirtualCoordinates.values()[seat]
        moveAnimator.setDuration(500)
        moveAnimator.setObjectValues(
                PlayerMove(virtualX, virtualY, scale),
                PlayerMove(coordinates.x, coordinates.photoY(), 1f))
        moveAnimator.setEvaluator(moveEvaluator)
    }

    /**
     * Sets up a 1000 ms move to x −47.5 or 46.5, y −0.5 − 4 = −4.5, and scale 1.06; the caller
     * starts it.
     */
    fun prepareEntranceAnimation(isLeft: Boolean) {
        moveAnimator.setDuration(1000)
        val x = if (isLeft) -47.5f else 46.5f
        val y = photoShiftY(-0.5f)
        moveAnimator.setObjectValues(
                PlayerMove(virtualX, virtualY, scale),
                PlayerMove(x, y, 1.06f))
        moveAnimator.setEvaluator(moveEvaluator)
    }

    /**
     * Ignored for an empty seat; otherwise records the gift type and applies the gift through
     * appendGift.
     */
    fun setAvaGift(avaGift: IncomingGift) {
        player?.let {
            it.ava_gift = avaGift.giftType
            appendGift(avaGift)
        }
    }

    /**
     * A negative count from the message is stored as 0, so −3 becomes 0.
     */
    fun setDrink(drinkGift: IncomingDrinkGift) {
        player?.let {
            it.drink = drinkGift.giftType
            val message = drinkGift.message
            if (message != null) {
                it.drink_count = message.count
                if (it.drink_count < 0) it.drink_count = 0
            }
            appendGift(drinkGift)
        }
    }

    fun setHat(hatGift: IncomingGift) {
        player?.let {
            it.hat = hatGift.giftType
            appendGift(hatGift)
        }
    }

    /**
     * Fills the seat, resets its position, replays the record's stored gifts, then attaches the
     * GdxPlayer and refreshes every binding. Gifts that fail verifyGift are skipped.
     */
    fun setup(player: Player, serialNumber: Int, gdxPlayer: GdxPlayer) {
        this.player = player
        this.serialNumber = serialNumber

        val coordinates = PhysicalModel.VirtualCoordinates.entries[seat]
        virtualX = coordinates.x
        virtualY = coordinates.photoY()

        gifts.clear()

        // The record's kisses already count its stored gifts, so re-adding them must not add more.
        val kisses = player.kisses
        val totalKisses = ownInfo.totalKisses
        player.ava_gift?.let {
            val gift = if (AssetUtils.verifyGift(assets, it)) it else null
            if (gift != null) setAvaGift(IncomingAvaGift(bottle, gift, this))
        }
        player.hat?.let {
            val gift = if (AssetUtils.verifyGift(assets, it)) it else null
            if (gift != null) setHat(IncomingHatGift(bottle, gift, this))
        }
        player.drink?.let {
            val gift = if (AssetUtils.verifyGift(assets, it)) it else null
            if (gift != null) setDrink(IncomingDrinkGift(bottle, gift, this))
        }
        player.kisses = kisses
        // Only the own user's gifts change the total; setting it again would notify every binding.
        if (ownInfo.totalKisses != totalKisses) ownInfo.totalKisses = totalKisses

        setupGdx(gdxPlayer)
        notifyChange()
    }

    /**
     * Starting the set again while it runs restarts the shake from the beginning.
     */
    fun shake() {
        shakeAnimator.start()
    }

    /**
     * Animators are cancelled before the reset so that no update listener writes the old transform
     * back afterwards.
     */
    fun unsetup() {
        moveAnimator.cancel()
        shakeAnimator.cancel()
        kissesPulsationAnimator.cancel()
        heartFloatAnimator.cancel()
        heartMoveAnimator.cancel()
        player = null
        gdxPlayer = null
        serialNumber = 0
        gifts.clear()

        val coordinates = PhysicalModel.VirtualCoordinates.values()[seat]
        virtualX = coordinates.x
        virtualY = coordinates.photoY()
        scale = 1f
        rotation = 0f
        notifyChange()
    }

    companion object {

        /**
         * Moves a photo y value down by 4 virtual units.
         */
        private val photoShiftY = { y: Float ->
            y - 4f
        }

        /**
         * Runs on the libGDX thread; it does nothing if unsetup cleared gdxPlayer before the
         * runnable ran.
         */
        private fun applyTransform(model: PlayerModel, x: Float, y: Float, scale: Float) {
            model.gdxPlayer?.let {
                it.x = x
                it.y = y
                it.setScale(scale)
            }
        }

        private fun applyRotation(model: PlayerModel) {
            model.gdxPlayer?.let {
                it.rotation = model.rotation
            }
        }
    }
}
