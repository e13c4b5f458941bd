/*
 * Builds one player's seat on the table as a scene2d group: a photo with a selection, selected or
 * chat-highlight ring, a gesture shade, and a kisses badge; child groups for frame, stones, gifts,
 * drinks, hats and the kickout indicator. Setters and calls that change the scene graph post their
 * work to the render thread with Gdx.app.postRunnable. Tap callbacks are re-posted to the Android
 * main looper. onClick and onTouchStart hit-test fixed rectangles around the player's x and y,
 * which mark the photo's center. Gesture-shade alpha is written by FloatActions and read each
 * frame in onDraw, and remove() frees the photo's texture and bitmap.
 */
package com.privinix.spinthebottle.game

import android.os.Handler
import android.os.Looper
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction
import com.badlogic.gdx.utils.Align
import com.privinix.spinthebottle.game.actions.ToAlphaAction
import com.privinix.spinthebottle.game.assets.DynamicTextures
import com.privinix.spinthebottle.game.assets.getNamePaint
import com.privinix.spinthebottle.game.assets.getNameWithAge
import com.privinix.spinthebottle.game.scene.GdxChooseBooster
import com.privinix.spinthebottle.game.scene.GdxImage
import com.privinix.spinthebottle.graphics.PlayerTextureData
import com.privinix.spinthebottle.graphics.TextTextureData
import kotlin.properties.Delegates
import unnamed.GdxKickoutIndicator

/**
 * The constructor's kisses value seeds the observable kisses property. scale is passed to the
 * kickout indicator and to the kisses text.
 */
class GdxPlayer @JvmOverloads constructor(
        private val dynamicTextures: DynamicTextures,
        gdxTicker: GdxTicker,
        val uid: String,
        val photoUrl: String?,
        val userName: String,
        val serial: Int,
        val age: Int,
        kisses: Int,
        val scale: Float
) : GroupRequestingRendering(), IGdxClickable {
    /**
     * Holds the batch tint while the gesture shade is drawn with its own alpha, so onDraw can
     * restore it afterwards.
     */
    private val backupColor = Color()

    /**
     * Gifts, drinks and hats each get their own group; the add order in init draws hats above
     * drinks above gifts. addGift routes actors into these groups.
     */
    private val giftsGroup = Group()
    private val drinksGroup = Group()
    private val hatsGroup = Group()

    /**
     * Holds the kiss icon and the lazily created count text, placed at a fixed offset from the
     * player's origin.
     */
    private val kissesGroup = GroupRequestingRendering()
    private val kissesIcon = GdxImage(null, KISSES_RECT.width(), KISSES_RECT.height())
    var kissesScale by Delegates.observable(1f) { _, _, value ->
        Gdx.app.postRunnable { kissesGroup.setScale(value) }
    }
    /**
     * Zero or a negative count hides the badge; the text is refreshed on the render thread,
     * because it builds a texture.
     */
    var kisses by Delegates.observable(kisses) { _, _, value ->
        Gdx.app.postRunnable {
            kissesGroup.isVisible = value > 0
            setupKissesTexture(value)
        }
    }
    /**
     * Stays null until the first setupKissesTexture call creates it; after that only its text
     * changes.
     */
    private var kissesCount: GdxText? = null

    /**
     * Built at scale 1 and used only to measure the name and read font metrics for stone placement
     * and photo height.
     */
    private val namePaint = getNamePaint(1f)

    private val frameGroup = Group()
    private val stoneLeftGroup = Group()
    private val stoneRightGroup = Group()

    /**
     * Assigned from outside; onDraw draws it flipped vertically, and remove() disposes it.
     */
    var photoTexture: Texture? = null
    private val boosterShadow = GdxImage(null, 64f, 64f)

    private var kickoutIndicator = GdxKickoutIndicator(scale, gdxTicker)

    // Click callbacks are delivered on the Android main thread
    var onPhotoClick: (() -> Unit)? = null
        set(value) {
            // The stored field is always a wrapper, even when null is assigned. After any
            // assignment the callback is non-null and only posts a no-op, so onClick still returns
            // true for that area.
            field = {
                Handler(Looper.getMainLooper()).post { value?.invoke() }
            }
        }

    var onNameClick: (() -> Unit)? = null
        set(value) {
            field = {
                Handler(Looper.getMainLooper()).post { value?.invoke() }
            }
        }

    var onKickoutIndicatorClick: (() -> Unit)? = null
        set(value) {
            field = {
                Handler(Looper.getMainLooper()).post { value?.invoke() }
            }
        }

    /**
     * A change asks for a frame, because onDraw reads these flags. The safe call skips the request
     * when Gdx.graphics is null.
     */
    var selectable: Boolean by Delegates.observable(false) { _, _, _ ->
        Gdx.graphics?.requestRendering()
    }

    var selected: Boolean by Delegates.observable(false) { _, _, _ ->
        Gdx.graphics?.requestRendering()
    }

    var highlighted: Boolean by Delegates.observable(false) { _, _, _ ->
        Gdx.graphics?.requestRendering()
    }

    override val isEnabled = true

    /**
     * These two actions drive gestureShadowAlpha between 0 and 1, and onDraw reads it to tint the
     * shade texture.
     */
    private var gestureShadeFadeIn: FloatAction? = null
    private var gestureShadeFadeOut: Action? = null
    private var gestureShadowAlpha = 0f

    val nameWithAge: String

    init {
        kissesGroup.setPosition(30f, -22.4f)
        kissesGroup.addActor(kissesIcon)
        kissesGroup.isVisible = kisses > 0
        // Children draw in add order, so the frame sits lowest and the kickout indicator is on
        // top.
        this.addActor(frameGroup)
        this.addActor(stoneLeftGroup)
        this.addActor(stoneRightGroup)
        this.addActor(giftsGroup)
        this.addActor(drinksGroup)
        this.addActor(hatsGroup)
        // Centers the booster shadow on the player's origin, where playBooster later shows it.
        boosterShadow.setPosition(0f, 0f, Align.center)
        this.addActor(kissesGroup)
        this.addActor(kickoutIndicator)

        nameWithAge = getNameWithAge(userName, serial, age, namePaint, 70f)

        val width = namePaint.measureText(nameWithAge)
        val metrics = namePaint.fontMetrics
        // Stones sit on both sides of the name line below the photo
        val nameY = (metrics.descent + 64f - metrics.ascent) / 2f + (metrics.ascent - metrics.top)
        stoneLeftGroup.setPosition(-width / 2f - 2f, nameY)
        stoneRightGroup.setPosition(width / 2f + 2f, nameY)

        // Texture lookups run on the render thread. Each !! throws if dynamicTextures has no
        // kickout texture at that moment.
        Gdx.app.postRunnable {
            setupKissesTexture(kisses)
            kissesIcon.setupTexture(dynamicTextures[R.drawable.ui_profile_kiss])
            kickoutIndicator.setupTextures(
                    dynamicTextures[R.drawable.ic_kickout_table_boot]!!,
                    dynamicTextures[R.drawable.ic_kickout_table_flash]!!,
                    dynamicTextures[R.drawable.bg_kickout_table_timer]!!,
                    dynamicTextures[R.drawable.ic_kickout_table_shield]!!
            )
        }
    }

    /**
     * Must run on the render thread. It creates the text once, sized at 0.55 of the badge height
     * and scale * 1.06, then only swaps the string.
     */
    private fun setupKissesTexture(kisses: Int) {
        if (kissesCount == null) {
            val data = TextTextureData(
                    text = "$kisses",
                    textSize = KISSES_RECT.height() * 0.55f,
                    shadowRadius = 1f,
                    shadowColor = Int.MIN_VALUE,
                    scale = scale * 1.06f
            )
            kissesCount = GdxText(data, true).also {
                it.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
                kissesGroup.addActor(it)
            }
        }
        kissesCount?.text = "$kisses"
    }

    /**
     * Actors that are not GiftLayer, or whose layerOrder is not one of the three constants, are
     * silently dropped.
     */
    fun addGift(actor: Actor) {
        if (actor is GiftLayer) {
            when (actor.layerOrder) {
                AVA_GIFTS_LAYER -> giftsGroup.addActor(actor)
                DRINK_LAYER -> drinksGroup.addActor(actor)
                HAT_LAYER -> hatsGroup.addActor(actor)
            }
        }
    }

    /**
     * Turns on debug drawing for every child as well as for the group itself.
     */
    override fun debug(): Actor {
        children.forEach(Actor::debug)
        return super.debug()
    }

    override fun drawDebugBounds(shapes: ShapeRenderer) {
        if (!debug) return
        shapes.set(ShapeRenderer.ShapeType.Line)
        if (stage != null) shapes.color = stage.debugColor
        // Outlines a 66 by 72 box from (x - 33, y - 32), with origin (33, 32), so scale and
        // rotation pivot on the player's center.
        shapes.rect(x - 33f, y - 32f,
                33f, 32f,
                66f, 72f,
                scaleX, scaleY, rotation)
    }

    /**
     * Example: a tap at (x - 10, y + 20) lies in both the kickout and the photo rectangle. Because
     * kickout is tested first, it fires onKickoutIndicatorClick when the indicator is touchable,
     * and onPhotoClick otherwise. The name strip covers y + 32 to y + 41 across 70 units.
     */
    override fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean {
        Gdx.app.log("Player Click", "$clickX; $clickY")
        val photoRect = Rectangle(x - 32f,
                y - 32f,
                64f,
                64f)

        val nameRect = Rectangle(x - 35f,
                y + 32f,
                70f,
                9f)
        val kickoutRect = Rectangle(x - 32f,
                y + 32f - 17f,
                43f, 17f)
        return when {
            kickoutRect.contains(clickX, clickY) && kickoutIndicator.isTouchable -> {
                Gdx.app.log("PlayerKickoutIndicatorTap", uid)
                onKickoutIndicatorClick?.invoke()
                // This return leaves onClick directly with true, the same value the branch would
                // yield.
                return true
            }
            photoRect.contains(clickX, clickY) -> {
                Gdx.app.log("PlayerPhotoTap", uid)
                onPhotoClick?.invoke()
                return true
            }
            nameRect.contains(clickX, clickY) -> {
                Gdx.app.log("PlayerNameTap", uid)
                onNameClick?.invoke()
                return true
            }
            else -> false
        }
    }

    /**
     * Reports true only when the point is outside both the photo and the name. This is the
     * negation of onTouchStart.
     */
    override fun onTouchCancel(touchX: Float, touchY: Float) = !onTouchStart(touchX, touchY)

    /**
     * The kickout rectangle (x - 32 to x + 11, y + 15 to y + 32) lies inside the photo rectangle,
     * so it needs no separate test here.
     */
    override fun onTouchStart(touchX: Float, touchY: Float): Boolean {
        val photoRect = Rectangle(x - 32f, y - 32f,
                64f, 64f)
        val nameRect = Rectangle(x - 35f, y + 32f,
                70f, 9f)
        return photoRect.contains(touchX, touchY) || nameRect.contains(touchX, touchY)
    }

    override fun onDraw(batch: Batch, parentAlpha: Float) {
        val selectorTexture = dynamicTextures[R.drawable.table_user_selectable]
        val selectedTexture = dynamicTextures[R.drawable.table_user_selected]
        val chatIndicatorTexture = dynamicTextures[R.drawable.table_user_chat_highlight]
        val shadeTexture = dynamicTextures[R.drawable.table_user_view_shadow]

        val metrics = namePaint.fontMetrics
        // The photo is 70 wide and taller than 64 by the font's top-to-bottom span plus 0.5. It
        // reaches past the photo square by that amount.
        photoTexture?.let { texture ->
            batch.draw(texture, x - 35f, y - 32f,
                    35f, 32f,
                    70f, 64f - metrics.top + metrics.bottom + 0.5f,
                    scaleX, scaleY, rotation,
                    0, 0, texture.width, texture.height,
                    false, true)
        }

        // At most one ring is drawn, in this priority: selectable ring, selected ring, chat
        // highlight. The selectable ring is 64 + 2 * 2.1 = 68.2 square, centered on the photo.
        if (selectable && !selected && selectorTexture != null) {
            batch.draw(selectorTexture, x - 32f - 2.1f,
                    y - 32f - 2.1f,
                    34.1f, 34.1f,
                    68.2f, 68.2f,
                    scaleX, scaleY, rotation,
                    0, 0, selectorTexture.width, selectorTexture.height,
                    false, true)
        } else if (selectable && selected && selectedTexture != null) {
            batch.draw(selectedTexture, x - 32f,
                    y - 32f,
                    32f, 32f,
                    64f, 64f,
                    scaleX, scaleY, rotation,
                    0, 0, selectedTexture.width, selectedTexture.height,
                    false, true)
        } else if (highlighted && chatIndicatorTexture != null) {
            // 64 + 2 * 4.1 = 72.2, so the chat highlight stands 4.1 beyond each photo edge.
            batch.draw(chatIndicatorTexture, x - 32f - 4.1f,
                    y - 32f - 4.1f,
                    36.1f, 36.1f,
                    72.2f, 72.2f,
                    scaleX, scaleY, rotation,
                    0, 0, chatIndicatorTexture.width, chatIndicatorTexture.height,
                    false, true)
        }

        // The shade keeps the batch's RGB but takes gestureShadowAlpha as alpha. The saved tint is
        // restored so later draws are not faded.
        if (gestureShadowAlpha > 0f && shadeTexture != null) {
            backupColor.set(batch.color)
            val newColor = Color(batch.color)
            newColor.a = gestureShadowAlpha
            batch.color = newColor
            batch.draw(shadeTexture, x - 32f, y - 32f,
                    32f, 32f,
                    64f, 64f,
                    scaleX, scaleY, rotation,
                    0, 0, shadeTexture.width, shadeTexture.height,
                    false, true)
            batch.color = backupColor
        }
        super.onDraw(batch, parentAlpha)
    }

    /**
     * Re-adding moves the shadow and the booster to the end of giftsGroup. clearActions stops any
     * earlier fade.
     */
    fun playBooster(booster: GdxChooseBooster) {
        giftsGroup.addActor(boosterShadow)
        giftsGroup.addActor(booster)
        if (boosterShadow.drawable == null)
            boosterShadow.setupTexture(dynamicTextures[R.drawable.img_booster_shadow])

        boosterShadow.clearActions()
        boosterShadow.color.a = 0f
        // Example: shade [0, 0.3, 1.0, 1.4] traces to a 0.3 s fade-in, a 1.0 s hold and a 0.4 s
        // fade-out. The shadow is then removed from giftsGroup.
        boosterShadow.addAction(
                Actions.sequence(
                        ToAlphaAction(1f, booster.shade[1] - booster.shade[0]),
                        DelayAction(booster.shade[2]),
                        ToAlphaAction(0f, booster.shade[3] - booster.shade[2]),
                        RemoveActorAction()
                )
        )
    }

    /**
     * Any earlier GdxGesture in giftsGroup is removed, so only one shows at a time.
     */
    fun playGesture(gesture: GdxGesture, shade: Array<Float>) {
        giftsGroup.children.filterIsInstance<GdxGesture>().forEach(Actor::remove)
        giftsGroup.addActor(gesture)
        // A new fade-in starts only when the shade is below full and no fade-in is running,
        // meaning none exists or the last one is complete. It starts from the current alpha.
        if (gestureShadowAlpha < 1f && (gestureShadeFadeIn?.isComplete != false)) {
            gestureShadeFadeIn = object : FloatAction(
                    gestureShadowAlpha, 1f, shade[1] - shade[0]
            ) {
                override fun update(percent: Float) {
                    super.update(percent)
                    gestureShadowAlpha = value
                }
            }.also(this::addAction)
        }
        // Each call replaces the pending fade-out, so repeated gestures push back the fade.
        // Example: shade [0, 0.2, 1.5, 2.0] starts fading 1.5 s after this call and lasts 0.5 s,
        // always starting from 1.
        removeAction(gestureShadeFadeOut)
        gestureShadeFadeOut = Actions.delay(shade[2], object : FloatAction(1f, 0f, shade[3] - shade[2]) {
            override fun update(percent: Float) {
                super.update(percent)
                gestureShadowAlpha = value
            }
        }).also(this::addAction)
    }

    /**
     * Kickout indicator calls are posted to the render thread.
     */
    fun playKickoutKick(kickoutTs: Long) = Gdx.app.postRunnable {
        kickoutIndicator.onKick(kickoutTs)
    }

    fun playKickoutSave() = Gdx.app.postRunnable {
        kickoutIndicator.onSave()
    }

    override fun remove(): Boolean {
        val photoTexture = photoTexture
        // The avatar bitmap is recycled only when texture data exists and isDefault is not true.
        // The texture itself is disposed in every case where it is set.
        val data = photoTexture?.textureData as PlayerTextureData?
        if (data?.isDefault != true && data != null) {
            data.avatar?.recycle()
        }
        photoTexture?.dispose()
        kickoutIndicator.remove()
        return super.remove()
    }

    /**
     * Passing null leaves the frame slot empty; otherwise the frame goes first in frameGroup,
     * behind any later children.
     */
    fun setFrame(frame: Actor?) {
        frameGroup.clear()
        frame ?: return
        frameGroup.addActorAt(0, frame)
    }

    /**
     * Each side is cleared and refilled on its own; a null side stays empty.
     */
    fun setStones(left: Actor?, right: Actor?) {
        with(stoneLeftGroup) {
            clear()
            left?.let(::addActor)
        }
        with(stoneRightGroup) {
            clear()
            right?.let(::addActor)
        }
    }

    fun showKickoutTimer(kickoutTs: Long) {
        Gdx.app.postRunnable {
            kickoutIndicator.showKickoutTimer(kickoutTs, false)
        }
    }

    /**
     * Matched against GiftLayer.layerOrder in addGift to pick the target group.
     */
    companion object {
        const val AVA_GIFTS_LAYER = 0
        const val DRINK_LAYER = 1
        const val HAT_LAYER = 2
    }
}
