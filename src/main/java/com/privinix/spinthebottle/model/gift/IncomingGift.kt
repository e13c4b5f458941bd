/*
 * Models one gift on the game table, either flying from sender to receiver or already resting on
 * its owner, and drives the libGDX actor that draws it. Images, spine and sounds come from the
 * gift store data, and each list is indexed by a random number modulo its size. flyUp animates the
 * gift for five seconds through PlayerEvaluator, then swaps in the stick image, attaches the gift
 * to the receiver and hands the actor to GdxGame. The transform is stored in fields and pushed to
 * the actor on the libGDX thread, so setGdx can attach the actor later and replay the stored pose.
 */
package com.privinix.spinthebottle.model.gift

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Actor
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.game.GdxGift
import com.privinix.spinthebottle.game.GdxSpineGift
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.game.PlayerEvaluator
import com.privinix.spinthebottle.model.game.PlayerModel
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils

abstract class IncomingGift {

    private val bottle: Bottle

    /**
     * These are resolved on first use; the private constructor reads assets only after bottle has
     * been assigned.
     */
    private val assets: Assets by lazy { bottle.assets }
    private val utils: Utils by lazy { bottle.utils }
    private val giftsModel: GiftsModel by lazy { bottle.giftsModel }
    private val soundManager: SoundManager by lazy { bottle.soundManager }

    /**
     * Defaults to 0. It is the angle passed to PlayerEvaluator and the final rotation used by
     * stick and finishGift.
     */
    protected open val targetAngle: Float = 0F

    /**
     * Fades alpha from 1 to 0; it runs only when fade() is called.
     */
    private val alfaAnimator: ValueAnimator
    private var giftPosAnimator: ValueAnimator? = null

    val giftType: String
    val giftData: GiftStoreData?

    val senderModel: PlayerModel?
    val receiverModel: PlayerModel

    var gdxGift: Actor? = null
        private set
    private var gdxGame: GdxGame? = null

    var message: BaseGiftMessage? = null
        private set

    lateinit var giftImage: String

    var spine: String? = null

    /**
     * Resting offset relative to the player, used both as the flight's end point and by stick().
     */
    abstract val virtualOffset: PointF

    private var playerEvaluator: PlayerEvaluator? = null

    private var location: Location

    enum class Location {
        GIFT_SPACE,
        PLAYER
    }

    private constructor(bottle: Bottle, giftType: String, senderModel: PlayerModel?, receiverModel: PlayerModel) {
        this.bottle = bottle
        this.giftType = giftType
        this.senderModel = senderModel
        this.receiverModel = receiverModel
        location = Location.GIFT_SPACE

        // Each frame stores alpha and posts the change to the libGDX thread, because the actor is
        // only touched there.
        alfaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alfaAnimator.setInterpolator(DecelerateInterpolator(1f))
        alfaAnimator.addUpdateListener { animator ->
            alpha = animator.animatedValue as Float
            Gdx.app.postRunnable { gdxGift?.color?.a = alpha }

        }
        // Null for an unknown type, unlike getGift, which throws.
        giftData = assets.gifts[giftType]

    }

    /**
     * A gift that is in flight: it starts with the fly image and requires the message, which flyUp
     * later dereferences with !!.
     */
    constructor(bottle: Bottle, giftMessage: BaseGiftMessage, sender: PlayerModel, receiver: PlayerModel) : this(bottle, giftMessage.giftType, sender, receiver) {
        giftImage = getFlyImage(giftMessage)
        spine = getSpine(giftMessage)
        message = giftMessage
    }

    abstract fun addToPlayer(playerModel: PlayerModel)

    /**
     * A gift that is already owned: message stays null, so flyUp must not be called on it, and the
     * receiver's stored random values pick the image and spine.
     */
    constructor(bottle: Bottle, giftType: String, receiver: PlayerModel) : this(bottle, giftType, null, receiver) {
        giftImage = getAvaGiftImage(giftType, receiver.player)
        spine = getAvaGiftSpine(giftType, receiver.player)
        location = Location.PLAYER
    }

    private fun getAvaGiftImage(giftType: String, giftOwner: Player?): String {
        val gift = getGift(giftType)
        return if (gift.stickImages.size > 1)
            // With 3 stick images and ava_gift_random 7, this picks index 7 % 3 = 1; a null owner
            // uses index 0.
            gift.stickImages[(giftOwner?.ava_gift_random ?: 0) % gift.stickImages.size]
        else
            gift.stickImages[0]
    }

    private fun getAvaGiftSpine(giftType: String, giftOwner: Player?): String? {
        val gift = getGift(giftType)
        return getSpine(gift,giftOwner?.getGiftRandom(gift.category) ?: 0)
    }

    private fun getGift(key: String): GiftStoreData {
        // Throws with the key as its message when the store has no such gift.
        return assets.gifts[key] ?: throw IllegalArgumentException(key)
    }

    private fun getStickImage(giftMessage: BaseGiftMessage): String {
        val gift = getGift(giftMessage.giftType)
        return if (gift.stickImages.size > 1)
            gift.stickImages[giftMessage.random % gift.stickImages.size]
        else
            gift.stickImages[0]
    }

    private fun getFlyImage(giftMessage: BaseGiftMessage): String {
        val gift = getGift(giftMessage.giftType)
        return if (gift.flyImages.size > 1)
            gift.flyImages[giftMessage.random % gift.flyImages.size]
        else
            gift.flyImages[0]
    }

    private fun getStartSound(giftMessage: BaseGiftMessage): String {
        val gift = getGift(giftMessage.giftType)
        return if (gift.startSounds.size > 1)
            gift.startSounds[giftMessage.random % gift.startSounds.size]
        else
            gift.startSounds[0]
    }

    private fun getFinishSound(giftMessage: BaseGiftMessage): String {
        val gift = getGift(giftMessage.giftType)
        // There is no single-element branch here, but for size 1 the modulo yields 0 anyway.
        return gift.finishSounds[giftMessage.random % gift.finishSounds.size]
    }

    fun deactivate() {
        // Cancelling a started animator also fires onAnimationEnd, where the canceled flag
        // destroys the actor.
        giftPosAnimator?.takeIf { it.isStarted }?.run {
            cancel()
        }
    }

    fun fade(duration: Long, delay: Long) {
        alfaAnimator.setDuration(duration).setStartDelay(delay)
        alfaAnimator.start()
    }

    fun flyUp() {
        val virtualOffset = virtualOffset
        // Interpolates from senderModel to receiverModel. Each frame it yields x, y, scale and
        // rotation at indices 0, 1, 2 and 3.
        playerEvaluator = PlayerEvaluator(virtualOffset, targetAngle)
        val size = utils.getGiftSize(giftImage)
        val storeGift = assets.gifts[giftType]
        val spined = storeGift?.spine != null
        giftPosAnimator = ValueAnimator.ofObject(playerEvaluator, senderModel, receiverModel)
                .setDuration(5000L)
        giftPosAnimator?.addUpdateListener { animation ->
            val v = animation.animatedValue as FloatArray
            // For image gifts, the position is shifted by the image rect's left and top, and the
            // origin is set to the negated values. Spine gifts use the raw position.
            update(if (spined) v[0] else v[0] + size.left, if (spined) v[1] else v[1] + size.top,
                    v[3], v[2], -size.left, -size.top)
        }
        giftPosAnimator?.interpolator = DecelerateInterpolator(1f)
        giftPosAnimator?.addListener(object : Animator.AnimatorListener {
            // Set by onAnimationCancel so that onAnimationEnd can skip the landing logic.
            var isCanceled = false
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                isCanceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isCanceled) {
                    gdxGame?.let { game -> gdxGift?.let { game.destroyGift(it) } }
                    return
                }
                location = Location.PLAYER
                // The flying image is replaced with the stick image chosen by the same message
                // random.
                giftImage = getStickImage(message!!)
                // The gift is attached only when this receiver is the one named in the message.
                if (receiverModel.isIdEquals(message!!.receiver.id))
                    addToPlayer(receiverModel)
                bottle.effectsHelper.tryStartEffectsBy(senderModel)
                giftsModel.incomingGifts.remove(this@IncomingGift)
                val ttl = 5000L
                val tableSpineUrl = spine
                // If the spine declares finishSec, it is converted to ms, so 6.5 s gives 6500 and
                // the sound argument becomes 1500. Otherwise the value is 5000 and the argument is
                // 0.
                val startSoundTime =
                        if (tableSpineUrl != null) (assets.spines[tableSpineUrl]?.finishSec?.times(1000))?.toLong()
                                ?: ttl else ttl
                soundManager.playSound(getFinishSound(message!!), startSoundTime - 5000L)
                val size = utils.getGiftSize(giftImage)
                // Mirrors stick(): image gifts are offset by the rect's left and top.
                val l = if (spined.not()) virtualOffset.x + size.left else virtualOffset.x
                val k = if (spined) virtualOffset.y else virtualOffset.y + size.top
                finishGift(l,k,targetAngle,1f,-size.left, -size.top)
            }

        })
        giftPosAnimator?.start()
        soundManager.playSound(getStartSound(message!!))
    }

    private fun finishGift(x: Float, y: Float, rotation: Float, scale: Float, originX: Float, originY: Float) {
        val player = receiverModel.gdxPlayer
        if (player != null) {
            // A table spine URL selects the spine actor path. Otherwise the plain image is stuck
            // with its measured size, and with no player actor the gift actor is destroyed.
            val tableSpineUrl = spine?.let { AssetUtils.getTableSpineUrl(assets, PhysicalModel.size, it) }
            if (tableSpineUrl != null)
                // The cast assumes setGdx received a GdxSpineGift whenever the gift resolves to a
                // table spine.
                gdxGame?.stickSpineGift(gdxGift as GdxSpineGift, player, x, y, rotation, scale, originX, originY)
            else {
                val size = utils.getGiftSize(giftImage)
                gdxGame?.stickGift(gdxGift as GdxGift, player, giftImage,size.width(),size.height(), x, y,rotation,scale,originX,originY)
            }
        } else
            gdxGift?.let { gdxGame?.destroyGift(it) }
    }

    /**
     * Returns 0 for gifts built without a message.
     */
    val gold get() = message?.gold ?: 0

    private var scale = 1f
    private var rotation = 0f
    private var vX : Float = 0f
    private var vY : Float = 0f


    /**
     * The actor may arrive after flyUp or stick have already run, so the last stored transform is
     * applied again.
     */
    fun setGdx(gdxGame: GdxGame?, gdxGift: Actor?) {
        this.gdxGame = gdxGame
        this.gdxGift = gdxGift
        val size = utils.getGiftSize(giftImage)
        update(vX, vY , rotation ,scale, -size.left, -size.top)
    }

    private var alpha = 1f

    /**
     * Only the stored fields change when no actor is attached yet. The runnable reads vX and vY
     * when it runs, so it uses the latest position, but it uses the scale, rotation and origin
     * passed to this call.
     */
    private fun update(x: Float, y: Float, rotation : Float, scale: Float, originX: Float, originY: Float, stick : Boolean = false) {
        this.scale = scale
        this.rotation = rotation
        this.vX = x
        this.vY = y
        gdxGift?.apply {
            Gdx.app.postRunnable {
                setScale(scale)
                setRotation(rotation)
                setPosition(vX,vY)
                setOrigin(originX,originY)
                receiverModel.gdxPlayer
            }
        }
    }

    val isFadeStarted: Boolean
        get() = alfaAnimator.isStarted

    /**
     * Places the gift directly at its resting pose at targetAngle and scale 1, with the same
     * spine/image offset rule as the flight.
     */
    protected fun stick() {
        var spined = false
        val g = assets.gifts[giftType]
        if (g?.spine != null)
            spined = true
        val v = utils.getGiftSize(giftImage)
        val virtualOffs = virtualOffset
        val x = virtualOffs.x
        update(if (spined) x else x + v.left
                , if (spined) virtualOffs.y else virtualOffs.y + v.top
                , targetAngle, 1F, -v.left, -v.top)
    }

    private fun getSpine(giftMessage: BaseGiftMessage): String? {
        return getSpine(getGift(giftMessage.giftType),giftMessage.random)
    }

    private fun getSpine(giftStoreData: GiftStoreData, random: Int): String? {
        return giftStoreData?.run {
            // Returns null when the gift has no spine list, otherwise the entry at random modulo
            // the list size.
            spine?.get(random % spine.size)
        }
    }

}
