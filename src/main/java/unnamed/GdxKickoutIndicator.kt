/*
 * Plays a kick-out indicator on a scene2d group. A boot sprite swings and strikes, a flash pops
 * and the parent actor shakes, and then a countdown badge fades in and ticks down to a deadline; a
 * save instead slides the countdown away and shows a shield. setupTextures must run before any
 * timer path, because the countdown text is created there. Each animation is a chain of scene2d
 * actions, and every entry point first resets the sprites it drives to a fixed pose. The live
 * countdown is a coroutine collecting the ticker's time state, and tickerJob holds it.
 */
package unnamed

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.Actions.delay
import com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn
import com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut
import com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy
import com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel
import com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy
import com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo
import com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence
import com.badlogic.gdx.scenes.scene2d.actions.Actions.visible
import com.badlogic.gdx.utils.Align
import com.privinix.spinthebottle.game.GdxText
import com.privinix.spinthebottle.game.GdxTicker
import com.privinix.spinthebottle.game.GroupRequestingRendering
import com.privinix.spinthebottle.game.scene.GdxImage
import com.privinix.spinthebottle.graphics.TextTextureData
import com.privinix.spinthebottle.kotlinx.GdxDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.math.ceil

class GdxKickoutIndicator(
    private val scale: Float,
    private val gdxTicker: GdxTicker
) : GroupRequestingRendering() {

    /**
     * The running countdown collection, or null. It is cancelled before a countdown is shown again
     * and after the timer finishes hiding.
     */
    private var tickerJob: Job? = null

    private val bootImage = GdxImage(null, 32f, 20f)
    private val flashImage = GdxImage(null, 35f, 36f)
    private val shieldImage = GdxImage(null, 21f, 25f)
    private val timerGroup: GroupRequestingRendering = GroupRequestingRendering()
    private val timerImage = GdxImage(null, 43f, 17f)
    /**
     * Assigned only in initTimerText, so it stays uninitialized until setupTextures runs.
     */
    private lateinit var timerText: GdxText

    /**
     * Runs the countdown collector on GdxDispatcher; remove cancels the whole scope, which ends
     * any running countdown.
     */
    private val glScope = CoroutineScope(GdxDispatcher)

    /**
     * Child order sets draw order: the flash is drawn behind the boot, and the shield and timer
     * are drawn on top. Each sprite then gets its hidden starting pose.
     */
    init {
        addActor(flashImage)
        addActor(bootImage)
        timerGroup.addActor(timerImage)
        addActor(shieldImage)
        addActor(timerGroup)
        resetToInitial(KickoutActorType.BOOT)
        resetToInitial(KickoutActorType.FLASH)
        resetToInitial(KickoutActorType.TIMER)
        resetToInitial(KickoutActorType.SHIELD)
    }

    // Only touchable while the countdown timer is shown
    override fun isTouchable() = timerGroup.isVisible

    fun setupTextures(
        bootTexture: Texture,
        flashTexture: Texture,
        timerTexture: Texture,
        shieldTexture: Texture
    ) {
        bootImage.setupTexture(bootTexture)
        flashImage.setupTexture(flashTexture)
        shieldImage.setupTexture(shieldTexture)
        timerImage.setupTexture(timerTexture)

        initTimerText()
    }

    /**
     * Restarts the kick from scratch: it cancels any countdown and resets every sprite, including
     * actions still queued on them.
     */
    fun onKick(kickoutTs: Long) {
        tickerJob?.cancel()
        tickerJob = null
        resetToInitial(KickoutActorType.BOOT)
        resetToInitial(KickoutActorType.FLASH)
        resetToInitial(KickoutActorType.TIMER)
        resetToInitial(KickoutActorType.SHIELD)
        // The boot grows in, then winds back (rotation +25, +8) and strikes (-63), then flies off.
        // The rotations sum to zero (25+8-63+30) and so do the moves (x -11-2+24-11, y -3-2+4+1),
        // so the boot ends at its start pose. About 1.2 s pass before the strike callback runs.
        bootImage.addAction(sequence(
            visible(true),
            parallel(
                fadeIn(0.165f),
                scaleTo(1.1f, 1.1f, 0.165f)
            ),
            scaleTo(0.9f, 0.9f, 0.1f),
            delay(0.235f),
            parallel(
                rotateBy(25f, 0.365f),
                moveBy(-11f, -3f, 0.365f)
            ),
            parallel(
                rotateBy(8f, 0.165f),
                moveBy(-2f, -2f, 0.165f)
            ),
            parallel(
                rotateBy(-63f, 0.135f),
                moveBy(24f, 4f, 0.135f)
            ),
            Actions.run {
                // The flash pops to full scale and fades back out within 0.2 s of the strike.
                flashImage.addAction(sequence(
                    visible(true),
                    parallel(
                        scaleTo(1f, 1f, 0.1f),
                        fadeIn(0.1f)
                    ),
                    parallel(
                        scaleTo(0.55f, 0.55f, 0.1f),
                        fadeOut(0.1f)
                    ),
                    visible(false)
                ))
                // Shakes the parent actor sideways; the offsets 2.5, -3 and 0.5 cancel out, so the
                // parent returns to where it was.
                parent.addAction(sequence(
                    moveBy(2.5f, 0f, 0.1f),
                    moveBy(-3f, 0f, 0.135f),
                    moveBy(0.5f, 0f, 0.135f)
                ))
            },
            parallel(
                parallel(
                    rotateBy(30f, 0.30f),
                    moveBy(-11f, 1f, 0.30f)
                ),
                sequence(
                    delay(0.2f),
                    fadeOut(0.3f)
                )
            ),
            visible(false),
            Actions.run {
                // Starts only after the boot has faded out, about 1.67 s after onKick. It lives in
                // bootImage's queue, so resetting BOOT before then drops it.
                showKickoutTimer(kickoutTs)
            }
        ))
    }

    /**
     * Resetting BOOT here also drops a countdown still queued by an unfinished onKick.
     */
    fun onSave() {
        resetToInitial(KickoutActorType.BOOT)
        resetToInitial(KickoutActorType.FLASH)
        resetToInitial(KickoutActorType.SHIELD)
        // The ticker keeps running while the timer fades; it is cancelled only when this hide
        // finishes.
        hideTimerAnimated()
        // The shield pops in, holds for 2.7 s, then pops and shrinks away, about 3.4 s in all.
        shieldImage.addAction(sequence(
            visible(true),
            parallel(
                fadeIn(0.2f),
                scaleTo(1.25f, 1.25f, 0.2f)
            ),
            scaleTo(1f, 1f, 0.165f),
            sequence(
                delay(2.7f),
                scaleTo(1.25f, 1.25f, 0.165f),
                parallel(
                    scaleTo(0.7f, 0.7f, 0.2f),
                    fadeOut(0.2f)
                )
            ),
            visible(false)
        ))
    }

    /**
     * Returns one sprite to its starting pose: actions cleared, alpha 0, scaled down, hidden, and
     * centred at a fixed offset from the parent's centre.
     */
    private fun resetToInitial(type: KickoutActorType) {
        when (type) {
            KickoutActorType.CONTAINER -> {
                setSize(timerImage.width, timerImage.height)
                setPosition(0f, 0f, Align.center)
            }
            KickoutActorType.BOOT -> {
                bootImage.clearActions()
                bootImage.color.a = 0f
                bootImage.setScale(0.9f)
                bootImage.setPosition(
                    -20f + bootImage.parent.width / 2,
                    25f + bootImage.parent.height / 2,
                    Align.center
                )
                bootImage.isVisible = false
            }
            KickoutActorType.FLASH -> {
                flashImage.clearActions()
                flashImage.setPosition(
                    -1f + flashImage.parent.width / 2,
                    24f + flashImage.parent.height / 2,
                    Align.center
                )
                flashImage.setScale(0.55f)
                flashImage.color.a = 0f
                flashImage.isVisible = false
            }
            KickoutActorType.TIMER -> {
                timerGroup.clearActions()
                timerGroup.setSize(timerImage.width, timerImage.height)
                timerGroup.setPosition(
                    -14f + timerGroup.parent.width / 2,
                    24f + timerGroup.parent.height / 2,
                    Align.center
                )
                timerGroup.color.a = 0f
                timerGroup.setScale(0.75f)
                // Makes the scale pop and the per-second pulse grow around the badge's centre, not
                // its corner.
                timerGroup.setOrigin(Align.center)
                timerGroup.isVisible = false
                timerImage.setPosition(
                    timerGroup.width / 2,
                    timerGroup.height / 2,
                    Align.center
                )
                // This guard is needed because the constructor resets TIMER before setupTextures
                // has created the text.
                if (::timerText.isInitialized) {
                    timerText.setColor(Color.WHITE)
                }
            }
            KickoutActorType.SHIELD -> {
                shieldImage.clearActions()
                shieldImage.setPosition(
                    -27f + shieldImage.parent.width / 2,
                    25f + shieldImage.parent.height / 2,
                    Align.center
                )
                shieldImage.color.a = 0f
                shieldImage.setScale(0.7f)
                shieldImage.isVisible = false
            }
        }
    }

    /**
     * Creates the countdown text and places it at 60% of the badge width, then adds it to the
     * timer group so that it moves, scales and fades with the badge.
     */
    private fun initTimerText() {
        timerText = GdxText(
            TextTextureData(
                text = "0",
                textSize = 14f,
                textColor = -1,
                scale = scale,
                textStrokeWidth = 6f
            )
        )
        timerText.setPosition(
            timerImage.width * 0.6f,
            timerImage.height / 2
        )
        timerGroup.addActor(timerText)
    }

    /**
     * With animated false, the badge appears at once, as when the indicator must show a countdown
     * that is already running.
     */
    fun showKickoutTimer(kickoutTs: Long, animated: Boolean = true) {
        tickerJob?.cancel()
        tickerJob = null
        resetToInitial(KickoutActorType.TIMER)
        // Rounds the remaining milliseconds up to whole seconds. For example, 4300 ms left gives
        // ceil(4.3) = 5, and a deadline already past gives a value that setTimerSeconds clamps to
        // 0.
        setTimerSeconds(ceil((kickoutTs - gdxTicker.getCurrentTime()) / 1000f).toLong())
        if (animated) {
            timerGroup.addAction(sequence(
                delay(0.76f),
                Actions.run {
                    // Recomputes the value after the 0.76 s delay, so the badge does not fade in
                    // showing a stale second.
                    setTimerSeconds(ceil((kickoutTs - gdxTicker.getCurrentTime()) / 1000f).toLong())
                },
                visible(true),
                parallel(
                    scaleTo(1.12f, 1.12f, 0.2f),
                    fadeIn(0.2f)
                ),
                scaleTo(1.0f, 1.0f, 0.135f),
                Actions.run {
                    // Ticking starts only once the pop-in has settled.
                    startTimer(kickoutTs)
                }
            ))
        } else {
            // Skips the pop-in and sets the end state of the animated path directly.
            timerGroup.color.a = 1f
            timerGroup.setScale(1f, 1f)
            timerGroup.isVisible = true
            startTimer(kickoutTs)
        }
    }

    /**
     * Slides the badge 23 units right while it fades. The TIMER reset at the end moves it back,
     * which is why the move need not be undone here.
     */
    private fun hideTimerAnimated() {
        timerGroup.addAction(sequence(
            parallel(
                fadeOut(0.2f),
                moveBy(23f, 0f, 0.2f)
            ),
            visible(false),
            Actions.run {
                tickerJob?.cancel()
                tickerJob = null
                resetToInitial(KickoutActorType.TIMER)
            }
        ))
    }

    private fun setTimerSeconds(sec: Long) {
        // Clamps the value at zero, so a passed deadline shows 0 and never a negative number.
        timerText.text = sec.coerceAtLeast(0L).toString()
    }

    private fun startTimer(kickoutTs: Long) {
        // distinctUntilChanged means the body runs once per change of whole second, not once per
        // time update, so each pulse fires once a second. The ceil rounding makes 0 appear only
        // when the deadline is reached.
        tickerJob = gdxTicker.currentTimeState
            .map { ceil((kickoutTs - it) / 1000f).toLong().coerceAtLeast(0L) }
            .distinctUntilChanged()
            .onEach { sec ->
                setTimerSeconds(sec)
                // The sec == 0 case is checked first, so the red pulse branch below in effect
                // covers 1 to 10 seconds.
                if (sec == 0L) {
                    hideTimerAnimated()
                } else if (sec in 0..10) {
                    // The text stays red until the next TIMER reset sets it back to white.
                    timerText.setColor(Color.RED)
                    timerGroup.addAction(sequence(
                        scaleTo(1.12f, 1.12f, 0.135f),
                        scaleTo(1.0f, 1.0f, 0.135f)
                    ))
                }
            }
            .launchIn(glScope)
    }

    override fun clear() {
        super.clear()
    }

    /**
     * Cancelling the scope stops any countdown before the children are detached. The text's
     * texture is disposed here, so this indicator cannot be shown again afterwards.
     */
    override fun remove(): Boolean {
        glScope.cancel()
        tickerJob = null
        bootImage.remove()
        flashImage.remove()
        shieldImage.remove()
        timerImage.remove()
        timerText.texture.dispose()
        timerText.remove()
        timerGroup.remove()
        return super.remove()
    }

    enum class KickoutActorType {
        CONTAINER, BOOT, FLASH, TIMER, SHIELD
    }
}
