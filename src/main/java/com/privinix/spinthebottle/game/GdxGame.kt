/*
 * Runs the libGDX table scene: it builds a layered actor tree, then draws the table background,
 * the scene and particles each frame, and sends touches to clickable actors. Public methods that
 * add or change actors pass their work to the rendering thread. They use Gdx.app.postRunnable or
 * the launchRendering and withRendering helpers, and some re-enter themselves with an
 * isPostRunning or posted flag. Bottles, gifts, frames, stones and gestures are requested by name
 * through resourcesManager and attached to their actors once loaded. resize and updateInsets set
 * the table geometry (widthPx, heightPx, paddingsPx, tableScale), which drawing, alignment and
 * touch mapping then read. create must run before most other calls, because it fills the lateinit
 * buttons, arrows, pools and hint labels.
 */
package com.privinix.spinthebottle.game

import android.content.Context
import android.graphics.Rect
import android.util.Log
import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.InputAdapter
import com.badlogic.gdx.assets.AssetsManager
import com.badlogic.gdx.backends.android.AndroidApplicationBase
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.graphics.profiling.GLProfiler
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool
import com.privinix.spinthebottle.game.assets.DynamicTextures
import com.privinix.spinthebottle.game.assets.PlayerDecor
import com.privinix.spinthebottle.game.assets.Vec2
import com.privinix.spinthebottle.game.assets.createPlayerTexture
import com.privinix.spinthebottle.game.scene.AnswerKind
import com.privinix.spinthebottle.game.scene.GdxAnswerArrow
import com.privinix.spinthebottle.game.scene.GdxArrowsGroup
import com.privinix.spinthebottle.game.scene.GdxBoostAnswerButton
import com.privinix.spinthebottle.game.scene.GdxChooseBooster
import com.privinix.spinthebottle.game.scene.GdxSpineActor
import com.privinix.spinthebottle.game.scene.appear
import com.privinix.spinthebottle.game.scene.disappear
import com.privinix.spinthebottle.game.scene.walk
import com.privinix.spinthebottle.graphics.TextTexture
import com.privinix.spinthebottle.graphics.TextTextureData
import com.privinix.spinthebottle.kotlinx.GdxDispatcher
import com.privinix.spinthebottle.kotlinx.color
import com.privinix.spinthebottle.kotlinx.launchRendering
import com.privinix.spinthebottle.kotlinx.withRendering
import com.privinix.spinthebottle.loader.AssetsDownloader
import com.privinix.spinthebottle.loader.ResourcesManager
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.BOTTLE
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.FRAME
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.GESTURE
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.GIFT
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.RAW_SPINE
import com.privinix.spinthebottle.loader.ResourcesManager.Companion.ResourceType.STONE
import com.privinix.spinthebottle.model.PhysicalModel
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonRenderer
import com.esotericsoftware.spine.SkeletonRendererDebug
import kotlinx.coroutines.Job

/**
 * maxScale is the texture scale given to players, text and boosters, and it is also tableScale's
 * starting value until updateInsets replaces it. translate turns text keys into the strings shown
 * by hint labels, the small roll and lucky banners. photosRequestFix is only passed on to
 * createPlayerTexture.
 */
class GdxGame(
    internal val maxScale: Float,
    internal val assetManager: AssetsManager,
    private val assetsDownloader: AssetsDownloader,
    private val photosRequestFix: (String) -> String,
    internal val resourcesManager: ResourcesManager,
    private val translate: (String) -> String,
    val gdxTicker: GdxTicker
) : ApplicationAdapter() {

    /**
     * The four answer buttons are created in create. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonYes: GdxAnswerButton private set
    internal lateinit var buttonNo: GdxAnswerButton
    /**
     * The two boost buttons sit at x 0, centred between Yes and No and a little lower (y 75 versus
     * 49.6 in a y-down space).
     */
    internal lateinit var buttonPassion: GdxBoostAnswerButton
    internal lateinit var buttonSlap: GdxBoostAnswerButton

    /**
     * Replaced only on the rendering thread: createBottle removes the previous actor first, and
     * reset sets this to null. getTouchTargets offers it for touches only while isEnabled is true.
     */
    var bottle: GdxBottle? = null
        private set

    lateinit var tutorialShade: GdxTutorialShade
        private set

    /**
     * Filled by loadTextures in create. render skips the table background and the New Year decor
     * when the table texture is absent.
     */
    internal val dynamicTextures = DynamicTextures()

    /**
     * The setter turns on scene2d debug outlines for the whole tree and gives every Spine actor
     * the shared skeletonRendererDebug. It then requests a frame so the change shows even when
     * rendering is on demand.
     */
    var debug: Boolean = false
        set(value) {
            scene.setDebug(value, true)
            scene.walk {
                (this as? GdxSpineActor)?.apply { debugRenderer = skeletonRendererDebug }
            }
            // render reads this flag to log frame deltas and to draw the green debug outlines
            // after everything else.
            field = value
            Gdx.graphics?.requestRendering()
        }

    /**
     * While true, render does not draw the New Year decor, even if isNewYear is set.
     */
    var isTutorial: Boolean = false

    /**
     * Together with isTutorial being false, this makes render draw drawNYDecor on top of the table
     * background in screen pixels.
     */
    var isNewYear: Boolean = false

    /**
     * Guards create: a repeated call only requests a frame and reinstalls the input processor, and
     * does not build a second set of actors.
     */
    private var created = false

    /**
     * Packed Android ARGB colour int. render splits it into four channels divided by 255 for
     * glClearColor.
     */
    private var clearColor = 0

    private lateinit var batch: PolygonSpriteBatch
    private lateinit var debugRenderer: ShapeRenderer
    private lateinit var skeletonRendererDebug: SkeletonRendererDebug
    private val skeletonRenderer = SkeletonRenderer()
    private var glProfiler: GLProfiler? = null
    private val statsBuilder = StringBuilder()
    private lateinit var camera: OrthographicCamera
    /**
     * Pixels per table unit; the table is 375 units square. Example: a 1080 px table gives 1080 /
     * 375 = 2.88.
     */
    private var tableScale: Float = maxScale
    /**
     * Assigning this rebuilds textures only for players whose blocked state flips. The new list is
     * passed so each texture reflects it, and the field is written last so the filter can still
     * compare against the old list.
     */
    var blockedUids: Array<String> = emptyArray()
        set(value) {
            val players = (layerPlayers.children + layerBringPlayers.children).filterIsInstance<GdxPlayer>()
            // uids whose blocked state changes: present in exactly one of the old and new lists
            (blockedUids + value).distinct()
                .filter { blockedUids.contains(it) xor value.contains(it) }
                .let { uids -> players.filter { it.uid in uids } }
                .forEach {
                    // Example: old [a, b] and new [b, c] give distinct [a, b, c], and the xor
                    // keeps a and c. Each rebuild uses 4 tries and timeout 10_000, whereas
                    // createPlayer defaults to 2 tries.
                    createPlayerTexture(assetsDownloader, photosRequestFix, it, maxScale, value, 4, 10_000L)
                }
            field = value
        }

    /**
     * onTable gets the screen coordinates of a touch that ends without any clickable accepting it.
     * onKiss, onRefuse, onPassion and onSlap are invoked by buttonYes, buttonNo, buttonPassion and
     * buttonSlap.
     */
    var onTable: ((Int, Int) -> Unit)? by mainWrapped()
    var onKiss: ((Int, Int) -> Unit)? by mainWrapped()
    var onRefuse: ((Int, Int) -> Unit)? by mainWrapped()
    var onPassion: ((Int, Int) -> Unit)? by mainWrapped()
    var onSlap: ((Int, Int) -> Unit)? by mainWrapped()

    private val particlesManager = ParticlesManager(assetManager)

    /**
     * create adds the layers in this order: players, bottle, brought players, flying gifts, UI.
     * Later layers draw on top, and because touchDown walks the targets in reverse, actors drawn
     * later are asked first.
     */
    private val scene = Group()
    private val layerPlayers = Group()
    private val layerBottle = Group()
    /**
     * Holds players moved above the bottle by bringPlayer, and also the boosters that the two
     * pools create.
     */
    private val layerBringPlayers = Group()
    internal val layerFlyGifts = Group().apply { touchable = Touchable.disabled }
    internal val layerUI = Group()

    /**
     * Set by resize, only from positive sizes. Both stay 0 until the first resize.
     */
    private var widthPx = 0
    private var heightPx = 0
    /**
     * Resource paddings plus the current insets. Only left and top are filled, and every geometry
     * calculation reads only those two.
     */
    private val paddingsPx = Rect()
    var insetsPx = Rect()
    /**
     * One label per WaitHint that has a hint text. A WaitHint without a label just hides them all
     * in updateWaitMessage.
     */
    private lateinit var waitHints: Map<WaitHint, Actor>

    private val debugFont: BitmapFont by lazy {
        BitmapFont(true).apply { setColor(Color.YELLOW) }
    }
    private val debugFontLayout: GlyphLayout by lazy { GlyphLayout() }
    private lateinit var arrowsUpGroup: GdxArrowsGroup
    private lateinit var arrowRefuseUp: GdxAnswerArrow
    private lateinit var arrowKissUp: GdxAnswerArrow
    private lateinit var arrowsDownGroup: GdxArrowsGroup
    private lateinit var arrowRefuseDown: GdxAnswerArrow
    private lateinit var arrowKissDown: GdxAnswerArrow
    private lateinit var smallRoll: GdxSmallRoll
    /**
     * Casts Gdx.app to the Android backend, so this works only under AndroidApplicationBase and
     * throws ClassCastException otherwise.
     */
    private val context: Context
        get() = (Gdx.app as AndroidApplicationBase).context

    /**
     * Tracks one touch at a time. The first pointer down owns the gesture until that same pointer
     * lifts, and other pointers are consumed but ignored.
     */
    private val inputProcessor = object : InputAdapter() {

        var isTouched: Boolean = false
        var downPointer: Int = 0
        var touchable: IGdxClickable? = null
        var downLine = 0
        var upLine = 0
        var leftLine = 0
        var rightLine = 0

        override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
            // A second finger while one is already down returns true without changing the owner or
            // the target.
            if (isTouched) return true
            downPointer = pointer
            isTouched = true
            Gdx.app.log("GAME TOUCHED DOWN", "$screenX; $screenY")
            val (gameX, gameY) = screenToGameCoordinates(screenX, screenY)
            // Targets are listed bottom to top, so reversing them asks the topmost first. The
            // first whose onTouchStart returns true becomes the target.
            val touchables = getTouchTargets()
            touchable = touchables.asReversed().firstOrNull { it.onTouchStart(gameX, gameY) }
            return true
        }

        override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
            if (isTouched && pointer == downPointer) {
                val (gameX, gameY) = screenToGameCoordinates(screenX, screenY)
                // The target may give up the touch during a drag. The later touchUp then finds no
                // target and reports the tap to onTable.
                if (touchable?.onTouchCancel(gameX, gameY) == true) {
                    Gdx.app.log("GAME TOUCH CANCELED", "$screenX; $screenY")
                    touchable = null
                }
                Gdx.app.log("GAME DRAGGED", "$screenX; $screenY")
            }
            return true
        }

        override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
            if (isTouched && pointer == downPointer) {
                val (gameX, gameY) = screenToGameCoordinates(screenX, screenY)
                // If there is no target, or onClick returns anything but true, the tap counts as a
                // table tap and gets raw screen coordinates.
                if (touchable?.onClick(gameX, gameY, screenX, screenY) != true) {
                    onTable?.invoke(screenX, screenY)
                }
                isTouched = false
                touchable = null
                Gdx.app.log("GAME TOUCHED UP", "$screenX; $screenY")
            }
            return true
        }

        // Maps screen pixels to table coordinates with the origin at the table centre
        private fun screenToGameCoordinates(x: Int, y: Int): Vec2 {
            // The expression reduces to (x - (widthPx + left) / 2) / tableScale, with the centre
            // matching alignToTable(Align.center). Example: widthPx 1080, left 0, tableScale 2.88:
            // x 540 gives 0 and x 1080 gives 187.5, the table's right edge.
            val gameX = (x - paddingsPx.left - tableScale * 375f / 2f - (widthPx - paddingsPx.left - tableScale * 375f) / 2f) / tableScale
            val gameY = (y - paddingsPx.top - tableScale * 375f / 2f - (heightPx - paddingsPx.top - tableScale * 375f) / 2f) / tableScale
            return Vec2(gameX, gameY)
        }

        private fun GdxAnswerArrow.switch(state: Int) {
            when (state % 4) {
                0 -> {
                    boost()
                    isVisible = true
                }
                1 -> reset()
                2 -> if (isVisible) {
                    launchRendering { this@switch.disappear() }
                }
                else -> {
                    reset()
                    isVisible = false
                }
            }
        }

        private fun Actor.toggleVisibility() {
            isVisible = !isVisible
            if (color.a == 0f && isVisible) {
                color.a = 1f
            }
            if ((scaleX == 0f || scaleY == 0f) && isVisible) {
                setScale(1f)
            }
            if (!isTouchable) {
                this.touchable = Touchable.enabled
            }
        }

        override fun keyUp(keycode: Int): Boolean = false
    }


    /**
     * Posted to the rendering thread. It clears players, bottle, gifts and particle effects, then
     * toDefault hides the UI. layerUI itself is kept, so buttons, arrows and hint labels survive
     * for the next round.
     */
    fun reset() = Gdx.app.postRunnable {
        bottle = null
        layerPlayers.clear()
        layerBringPlayers.clear()
        layerBottle.clear()
        layerFlyGifts.clear()
        particlesManager.clear()
        toDefault()
    }


    /**
     * Removal is posted, so the gift stays drawn until the next runnable pass on the rendering
     * thread.
     */
    fun destroyGift(gift: Actor) {
        Gdx.app.postRunnable { gift.remove() }
    }

    /**
     * The player is returned at once but attached to layerPlayers and decorated only later, on the
     * rendering thread. Its texture build starts immediately with the current blockedUids, tries
     * and timeout.
     */
    fun createPlayer(
        uid: String, photoUrl: String?, name: String, serial: Int, age: Int, kisses: Int,
        decor: PlayerDecor = PlayerDecor(), isSelf: Boolean, tries: Int = 2, timeout: Long = 10_000,
    ): GdxPlayer {
        val player = GdxPlayer(dynamicTextures, gdxTicker, uid, photoUrl, name, serial, age, kisses, maxScale)
        Gdx.app.postRunnable {
            layerPlayers.addActor(player)
            updatePlayerDecor(player, decor, isSelf)
        }
        createPlayerTexture(assetsDownloader, photosRequestFix, player, maxScale, blockedUids, tries, timeout)
        return player
    }

    /**
     * The player may be in either layer, depending on bringPlayer and unbringPlayer, so both are
     * tried.
     */
    fun destroyPlayer(player: GdxPlayer) = Gdx.app.postRunnable {
        layerPlayers.removeActor(player)
        layerBringPlayers.removeActor(player)
        player.remove()
    }

    fun destroyPlayers() {
        Gdx.app.postRunnable {
            layerPlayers.clear()
            layerBringPlayers.clearChildren()
        }
    }

    /**
     * With isPostRunning true, it re-enters itself on the rendering thread with false. It moves
     * the player only if it was in layerPlayers, so a second call does nothing.
     */
    fun bringPlayer(player: GdxPlayer, isPostRunning: Boolean = true) {
        if (isPostRunning) {
            Gdx.app.postRunnable { bringPlayer(player, false) }
        } else {
            if (layerPlayers.removeActor(player)) {
                layerBringPlayers.addActor(player)
            }
        }
    }

    /**
     * Mirror of bringPlayer: it moves the player back only if it was in layerBringPlayers.
     */
    fun unbringPlayer(player: GdxPlayer, isPostRunning: Boolean = true) {
        if (isPostRunning) {
            Gdx.app.postRunnable { unbringPlayer(player, false) }
        } else {
            if (layerBringPlayers.removeActor(player)) {
                layerPlayers.addActor(player)
            }
        }
    }

    /**
     * Each button is made visible even when hiding, so the fade-out can play. The touchable action
     * runs first in each sequence, so taps are blocked or allowed before the 0.1 s fade rather
     * than after it.
     */
    suspend fun animateResponseButtonsVisibility(isVisible: Boolean) {
        withRendering {
            val buttons = arrayOf<Actor>(buttonYes, buttonNo, buttonPassion, buttonSlap)
            for (button in buttons) {
                button.isVisible = true
                if (isVisible) {
                    button.addAction(Actions.sequence(Actions.touchable(Touchable.enabled), Actions.fadeIn(0.1f)))
                } else {
                    button.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.fadeOut(0.1f)))
                }
            }
        }
    }

    suspend fun setResponseButtonsVisibility(isVisible: Boolean) {
        withRendering {
            if (isVisible) {
                // Showing resets both arrow groups before enabling them, so a new question starts
                // without the previous answer's arrows.
                arrowsUpGroup.reset()
                arrowsDownGroup.reset()
                arrowsUpGroup.setEnabled(true)
                arrowsDownGroup.setEnabled(true)
            } else {
                arrowsUpGroup.setEnabled(false)
                arrowsDownGroup.setEnabled(false)
            }
            // Yes and No come back at the full size and alpha that toDefault and a fade-out take.
            if (isVisible) buttonYes.appear() else buttonYes.disappear()
            if (isVisible) buttonNo.appear() else buttonNo.disappear()
            // The boost buttons come only after the answer (showBoostButton); here they only go,
            // so their hit areas, centred over Yes and No, take no tap meant for an answer.
            buttonPassion.isVisible = false
            buttonSlap.isVisible = false
        }
    }

    /**
     * Picks the smaller screen side as the table size, minus the left and top paddings on tablets.
     * Example: a 1080x1920 phone gives 1080. A tablet with 2048x1536 and top padding 100 gives
     * min(2048 - left, 1436).
     */
    private fun getTableSizePx(): Int {
        val dimens = context.resources
        val padding = dimens.getDimensionPixelSize(R.dimen.table_padding_left)
        val paddingTop = dimens.getDimensionPixelSize(R.dimen.table_padding_top)
        val isTablet = dimens.getBoolean(R.bool.isTablet)
        val sizeX = widthPx - if (isTablet) padding else 0
        val sizeY = heightPx - if (isTablet) paddingTop else 0
        return minOf(sizeX, sizeY)
    }

    /**
     * Depends on widthPx and heightPx from the last resize; resize calls this again with the
     * stored insets. The table size ignores insets, while paddingsPx adds them, so insets move the
     * table but do not shrink it.
     */
    fun updateInsets(newInsetsPx: Rect) {
        insetsPx = newInsetsPx

        val dimens = context.resources
        val paddingLeft = dimens.getDimensionPixelSize(R.dimen.table_padding_left)
        val paddingTop = dimens.getDimensionPixelSize(R.dimen.table_padding_top)
        val tableSize = getTableSizePx()

        paddingsPx.left = paddingLeft + newInsetsPx.left
        paddingsPx.top = paddingTop + newInsetsPx.top

        // Example: a 1080 px table gives 2.88 pixels per unit, which touch mapping, alignToTable
        // and the scene projection all use.
        tableScale = tableSize / 375f

        // tutorialShade is created in create, and this check keeps an earlier call from touching
        // it before then.
        if (::tutorialShade.isInitialized) {
            tutorialShade.setSize(
                (widthPx + insetsPx.left + paddingsPx.left) / tableScale,
                (heightPx + insetsPx.top + paddingsPx.top) / tableScale
            )
            tutorialShade.setPosition(
                -insetsPx.left / tableScale / 2 - paddingsPx.left / tableScale / 2,
                -insetsPx.top / tableScale / 2 - paddingsPx.top / tableScale / 2
            )
        }
    }

    override fun create() {
        if (created) {
            Gdx.graphics?.requestRendering()
        } else {
            // Set up before anything below it calls launchRendering.
            GdxDispatcher.initiate()
            created = true
            batch = PolygonSpriteBatch()
            // A y-down camera matches screen touch coordinates. This is why every texture in this
            // file is drawn with flipY true.
            camera = OrthographicCamera().apply { setToOrtho(true) }
            debugRenderer = ShapeRenderer()
            skeletonRendererDebug = SkeletonRendererDebug(debugRenderer)

            particlesManager.loadAllEffects()

            val res = context.resources
            dynamicTextures.loadTextures(translate, res, maxScale)
            clearColor = res.color(com.privinix.spinthebottle.res.R.color.table_background)

            tutorialShade = GdxTutorialShade(maxScale)

            // Positions are in table units from the table centre, with negative y upward. Yes sits
            // right of centre and No at -81.4 to the left.
            buttonYes = GdxAnswerButton(dynamicTextures, "texture.answer_yes", 9,"texture.answer_yes_light") { x, y ->
                onKiss?.invoke(x, y)
            }.apply {
                setPosition(4.5999985f, 49.6f)
            }
            buttonNo = GdxAnswerButton(dynamicTextures, "texture.answer_no", 17) { x, y ->
                onRefuse?.invoke(x, y)
            }.apply {
                setPosition(-81.4f, 49.6f)
            }
            buttonPassion = GdxBoostAnswerButton(res, maxScale, dynamicTextures, "texture.answer_passion") { x, y ->
                onPassion?.invoke(x, y)
            }.apply {
                setPosition(0f, 75.6f)
            }
            buttonSlap = GdxBoostAnswerButton(res, maxScale, dynamicTextures, "texture.answer_slap") { x, y ->
                onSlap?.invoke(x, y)
            }.apply {
                setPosition(0f, 75f)
            }
            // Yes and No stay hidden until setResponseButtonsVisibility shows them. toDefault at
            // the end of create hides and zero-scales all four buttons anyway.
            buttonYes.isVisible = false
            buttonNo.isVisible = false


            arrowKissUp = GdxAnswerArrow(skeletonRenderer)
            arrowRefuseUp = GdxAnswerArrow(skeletonRenderer)
            arrowKissDown = GdxAnswerArrow(skeletonRenderer)
            arrowRefuseDown = GdxAnswerArrow(skeletonRenderer)

            // The four arrow skeletons load with priority Int.MAX_VALUE, far above the 1 and 2
            // used for other loads here. Each callback attaches the skeleton data to its arrow
            // when ready.
            launchRendering {
                resourcesManager.load(RAW_SPINE, "s_ui_arrow_kiss_up", Int.MAX_VALUE) { _, filename ->
                    arrowKissUp.setSkeletonData(assetManager.get<SkeletonData>(filename))
                }
                resourcesManager.load(RAW_SPINE, "s_ui_arrow_refuse_up", Int.MAX_VALUE) { _, filename ->
                    arrowRefuseUp.setSkeletonData(assetManager.get<SkeletonData>(filename))
                }
                resourcesManager.load(RAW_SPINE, "s_ui_arrow_kiss_down", Int.MAX_VALUE) { _, filename ->
                    arrowKissDown.setSkeletonData(assetManager.get<SkeletonData>(filename))
                }
                resourcesManager.load(RAW_SPINE, "s_ui_arrow_refuse_down", Int.MAX_VALUE) { _, filename ->
                    arrowRefuseDown.setSkeletonData(assetManager.get<SkeletonData>(filename))
                }
            }

            // The up group sits above the table centre (y -50 in the y-down space) and the down
            // group below it (y 39).
            arrowsUpGroup = GdxArrowsGroup(arrowKissUp, arrowRefuseUp).apply {
                setPosition(1.6f, -50f)
            }
            arrowsDownGroup = GdxArrowsGroup(arrowKissDown, arrowRefuseDown).apply {
                setPosition(-1.4f, 39f)
            }

            smallRoll = GdxSmallRoll(dynamicTextures, R.drawable.ui_small_roll_arrow, maxScale).apply {
                isVisible = false
            }

            // Each pool creates a booster lazily on the first obtain. The booster is attached to
            // layerBringPlayers on the rendering side, mirrored toward the side where it plays and
            // given its skeleton.
            kissFireBoosterPool = object : Pool<GdxChooseBooster>() {
                override fun newObject(): GdxChooseBooster {
                    // The pool passes itself to each booster. The kiss booster plays on the right
                    // at x 80, scaled to 0.8.
                    return GdxChooseBooster(skeletonRenderer, this, arrayOf(1, 5, 45, 50)).also {
                        launchRendering {
                            layerBringPlayers.addActor(it)
                            it.setScaleX(0.8f)
                            it.setPosition(80f, -8f)
                            loadKissFireSkeleton(it)
                        }
                    }
                }
            }

            refuseSlapBoosterPool = object : Pool<GdxChooseBooster>() {
                override fun newObject(): GdxChooseBooster {
                    return GdxChooseBooster(skeletonRenderer, this, arrayOf(1, 7, 27, 32)).also {
                        launchRendering {
                            layerBringPlayers.addActor(it)
                            // The negative x scale mirrors the slap booster so it faces the other
                            // way, placed at x -80.
                            it.setScale(-0.8f, 0.8f)
                            it.setPosition(-80f, -8f)
                            loadRefuseSlapSkeleton(it)
                        }
                    }
                }
            }

            // This order sets both the drawing order and the reference point that
            // setTutorialShadeAboveBottle uses around layerBottle.
            scene.addActor(layerPlayers)
            scene.addActor(layerBottle)
            scene.addActor(layerBringPlayers)
            scene.addActor(layerFlyGifts)
            scene.addActor(layerUI)

            layerUI.addActor(smallRoll)
            layerUI.addActor(arrowsUpGroup)
            layerUI.addActor(arrowsDownGroup)
            layerUI.addActor(buttonYes)
            layerUI.addActor(buttonNo)
            layerUI.addActor(buttonPassion)
            layerUI.addActor(buttonSlap)
            // Labels are made only for hints with text. They are added to layerUI hidden, and
            // updateWaitMessage shows one at a time.
            waitHints = WaitHint.values().filter { it.hint != null }.associateWith {
                createHintLabel(it.hint!!)
            }
            waitHints.forEach { (_, label) ->
                layerUI.addActor(label)
                label.isVisible = false
            }

            // Puts every UI actor into its hidden starting state, then requests the first frame.
            toDefault()
            Gdx.graphics?.requestRendering()
        }
        // Runs on every create, including repeats, so a recreated view gets the same processor
        // with its touch state.
        Gdx.input?.inputProcessor = inputProcessor
    }

    /**
     * Assigned in create. Until then playChooseBooster's obtain throws, and its catch logs the
     * error.
     */
    private lateinit var kissFireBoosterPool: Pool<GdxChooseBooster>
    private lateinit var refuseSlapBoosterPool: Pool<GdxChooseBooster>

    /**
     * Each frame: advance actions, clear, draw the background and decor in screen pixels, draw the
     * scene in table units, draw particles with a full-table scale, then draw the debug outlines.
     */
    override fun render() {
        Gdx.graphics?.run {
            val delta = deltaTime
            if (debug) {
                Gdx.app.log("DELTA", "$delta")
            }
            // Actions run before drawing, so fades and moves started this frame already show.
            scene.act(delta)

            Gdx.gl.run {
                // Splits the packed ARGB int into 0..1 floats. Example: 0xFF336699 gives red 0.2,
                // green 0.4, blue 0.6, alpha 1.
                glClearColor(
                    android.graphics.Color.red(clearColor) / 255f,
                    android.graphics.Color.green(clearColor) / 255f,
                    android.graphics.Color.blue(clearColor) / 255f,
                    android.graphics.Color.alpha(clearColor) / 255f
                )
                glClear(GL20.GL_COLOR_BUFFER_BIT)
            }

            // Without the table texture the whole background pass, New Year decor included, is
            // skipped, but the scene still draws.
            dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.table)?.let { texture ->
                batch.projectionMatrix.set(camera.combined)
                batch.begin()
                val center = alignToTable(Align.center)
                val halfWidth = texture.width / 2f
                val halfHeight = texture.height / 2f
                // scale the background so it covers the screen on every side of the table centre
                val factor = maxOf(
                    center.x * 1f / halfWidth,
                    (widthPx - center.x) * 1f / halfWidth,
                    center.y * 1f / halfHeight,
                    (heightPx - center.y) * 1f / halfHeight,
                )
                // Example: 750x750 texture, centre (540, 960), screen 1080x1920: the factors are
                // 1.44, 1.44, 2.56, 2.56, so 2.56 wins. The texture is drawn 1920 px square at
                // (-420, 0), covering the screen. texture.width / 2 is integer division.
                val tablePosition = center.run {
                    Vector2(x - texture.width / 2 * factor, y - texture.height / 2 * factor)
                }
                batch.draw(
                    texture,
                    tablePosition.x,
                    tablePosition.y,
                    texture.width * factor,
                    texture.height * factor,
                    0,
                    0,
                    texture.width,
                    texture.height,
                    false,
                    true
                )
                if (isNewYear && !isTutorial) {
                    drawNYDecor(batch)
                }
                batch.end()
            }


            particlesManager.update(delta)

            // From here the batch draws in table units centred on the table, the same space that
            // screenToGameCoordinates produces.
            batch.projectionMatrix.setup()

            batch.begin()
            scene.draw(batch, 1f)
            batch.end()

            // Particles use a projection scaled by the shorter screen side over 375, with no
            // translation to the table centre and no padding offset.
            scaleToFullTable()

            batch.begin()
            particlesManager.draw(batch)
            batch.end()

            if (debug) {
                // The debug outlines use the same table projection as the scene, so they line up
                // with the actors.
                debugRenderer.projectionMatrix?.setup()
                debugRenderer.color = Color.GREEN
                debugRenderer.begin(ShapeRenderer.ShapeType.Line)
                scene.drawDebug(debugRenderer)
                debugRenderer.end()
            }
        }
    }

    /**
     * Starts the effect directly, with no posting, on whatever thread calls it.
     */
    fun startEffect(gdxEffect: ParticlesManager.GdxEffect) {
        particlesManager.start(gdxEffect)
    }


    /**
     * Zero sizes are ignored, so the last good geometry stays in place. Otherwise the camera,
     * debug matrices, paddings and tableScale are all rebuilt for the new surface.
     */
    override fun resize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            widthPx = width
            heightPx = height
            camera.setToOrtho(true, width.toFloat(), height.toFloat())
            debugRenderer.updateMatrices()
            updateInsets(insetsPx)
            Gdx.graphics?.requestRendering()
        }
    }

    override fun pause() {
        // Input is detached while paused and reattached on resume. create installs the processor
        // for each new view.
        Gdx.input?.inputProcessor = null
    }

    override fun resume() {
        Gdx.input?.inputProcessor = inputProcessor
        Gdx.graphics?.requestRendering()
    }

    /**
     * Releases the sprite batch and the shape renderer, which also backs skeletonRendererDebug.
     */
    override fun dispose() {
        batch.dispose()
        debugRenderer.dispose()
    }

    private fun getStatus(sb: StringBuilder) {
        sb.apply {
            setLength(0)
            append("FPS: ").append(Gdx.graphics?.framesPerSecond).append("\n")
        }
    }

    /**
     * The order is players, bottle, brought players, then No, Yes, Passion, Slap. touchDown
     * reverses it, so the buttons are asked first. Disabled buttons and children that are not
     * IGdxClickable are left out.
     */
    private fun getTouchTargets(): List<IGdxClickable> {
        val targets = layerPlayers.children.toMutableList()
        bottle?.run { if (isEnabled) targets.add(this) }
        targets.addAll(layerBringPlayers.children)
        if (buttonNo.isEnabled) targets.add(buttonNo)
        if (buttonYes.isEnabled) targets.add(buttonYes)
        if (buttonPassion.isEnabled) targets.add(buttonPassion)
        if (buttonSlap.isEnabled) targets.add(buttonSlap)
        return targets.filterIsInstance<IGdxClickable>()
    }

    private fun scaleToFullTable() {
        batch.projectionMatrix.set(camera.combined)
            .also {
                // This local shadows the field. Example: 1080x1920 gives 2.88, whatever the
                // paddings or tablet layout.
                val tableScale = minOf(widthPx, heightPx) / 375f
                it.scale(tableScale, tableScale, 1f)
            }
    }

    /**
     * Translating first and then scaling maps a table point p to centre + p * tableScale. Example:
     * (187.5, 0) with scale 2.88 and centre (540, 960) lands at (1080, 960).
     */
    private fun Matrix4.setup() {
        val position = alignToTable(Align.center)
        set(camera.combined)
            .also {
                it.translate(position.x, position.y, 0f)
                it.scale(tableScale, tableScale, 1f)
            }
    }

    /**
     * Must run on the rendering thread; create calls it directly and reset from a posted runnable.
     * It hides every layerUI child, including the small roll, arrows, hints and any lucky banners.
     */
    private fun toDefault() {
        layerUI.children.forEach { it.isVisible = false }
        scene.removeActor(tutorialShade)
        // This call posts again, so the spins text is applied on a later runnable pass, not inside
        // this one.
        updateSmallRollText("game:spins")
        buttonYes.stopPulsating()
        arrayOf<Actor>(buttonNo, buttonYes, buttonSlap, buttonPassion).forEach {
            it.isVisible = false
            // Zero scale and zero alpha give later appear or fadeIn calls a starting state to grow
            // and fade from.
            it.setScale(0f)
            it.color.a = 0f
        }
        arrayOf(arrowKissDown, arrowRefuseDown, arrowKissUp, arrowRefuseUp).forEach {
            it.isVisible = false
            it.reset()
        }
        // posted is true because this code is already on the rendering thread, so the hints are
        // hidden at once.
        updateWaitMessage(WaitHint.NONE, true)
    }

    /**
     * With isEmptySpaceAligned true, left, right, top and bottom give the table edges; with false
     * they give the padded screen edges. Example: 1080x1920, no padding, tableScale 2.88: centre
     * (540, 960); top-left true gives (0, 420); bottom-right false gives (1080, 1920).
     */
    private fun alignToTable(align: Int, isEmptySpaceAligned: Boolean = true): Vector2 {
        val tableSize = tableScale * 375f / 2f
        val paddingLeft = paddingsPx.left
        val paddingTop = paddingsPx.top
        val screenWidth = widthPx - paddingLeft
        val screenHeight = heightPx - paddingTop
        val innerWidth = screenWidth - tableSize * 2
        val innerHeight = screenHeight - tableSize * 2
        val position = Vector2(
            if (align and Align.center > 0) paddingLeft + innerWidth / 2 + tableSize
            else if (align and Align.left > 0) paddingLeft + if (isEmptySpaceAligned) innerWidth / 2 else 0f
            else if (align and Align.right > 0) paddingLeft + (if (isEmptySpaceAligned) innerWidth / 2 else innerWidth) + tableSize * 2
            else 0f,
            if (align and Align.center > 0) paddingTop + innerHeight / 2 + tableSize
            else if (align and Align.top > 0) paddingTop + if (isEmptySpaceAligned) innerHeight / 2 else 0f
            else if (align and Align.bottom > 0) paddingTop + (if (isEmptySpaceAligned) innerHeight / 2 else innerHeight) + tableSize * 2
            else 0f
        )
        return position
    }

    /**
     * The text is translated before being rendered into a texture, and a shadow is added at the
     * given scale.
     */
    private fun createHintLabel(text: String, fontScale: Float = maxScale): GdxText {
        val data = TextTextureData(
            text = translate(text),
            textSize = 15.8f,
            shadowRadius = 1f,
            shadowColor = -1358954496,
            scale = fontScale
        )
        val texture = TextTexture(data)
        return GdxText(texture)
    }

    /**
     * Takes a booster from the matching pool, which creates one through newObject when none is
     * free, and hands it to the player. Any failure is logged and swallowed, and other answer
     * kinds do nothing.
     */
    fun playChooseBooster(gdxPlayer: GdxPlayer, answerKind: AnswerKind) {
        when (answerKind) {
            AnswerKind.PASSION -> try {
                gdxPlayer.playBooster(kissFireBoosterPool.obtain())
            } catch (e: Throwable) {
                Log.e("GdxGame", e.toString())
            }
            AnswerKind.SLAP -> try {
                gdxPlayer.playBooster(refuseSlapBoosterPool.obtain())
            } catch (e: Throwable) {
                Log.e("GdxGame", e.toString())
            }
            else -> {}
        }
    }

    /**
     * Sets the answer on the lower arrows and plays the booster on the first brought-in child left
     * of centre (x < 0). setUpperAnswer does the same with x > 0. The child is cast to GdxPlayer.
     */
    fun setDownAnswer(answerKind: AnswerKind): Job = launchRendering {
            arrowsDownGroup.setAnswer(answerKind)
            layerBringPlayers.children.firstOrNull { it.x < 0 }?.let {
                playChooseBooster(it as GdxPlayer, answerKind)
            }
        }

    fun setUpperAnswer(answerKind: AnswerKind): Job = launchRendering {
            arrowsUpGroup.setAnswer(answerKind)
            layerBringPlayers.children.firstOrNull { it.x > 0 }?.let {
                playChooseBooster(it as GdxPlayer, answerKind)
            }
        }

    /**
     * The bottle is returned at once and swapped in on the rendering thread. Its four textures
     * arrive later and are matched by name: "<imageName>.base", ".normal", ".luminosity" and
     * ".shadow". Other names from the load are ignored.
     */
    fun createBottle(bottleType: String, imageName: String, props: GdxBottle.BottleProps, onClick: (Int, Int) -> Unit): GdxBottle {
        val currentBottle = GdxBottle(bottleType, props, onClick)
        Gdx.app.postRunnable {
            bottle?.remove()
            bottle = currentBottle
            layerBottle.addActor(currentBottle)
            Gdx.app.debug("bottle", "new bottle ${bottle?.name}, loading deps")
        }
        val base = "$imageName.base"
        val normal = "$imageName.normal"
        val luminosity = "$imageName.luminosity"
        val shadow = "$imageName.shadow"

        launchRendering {
            resourcesManager.load(BOTTLE, bottleType, 2) { name, filename ->
                val texture = assetManager.get<Texture>(filename)
                when (name) {
                    base -> {
                        currentBottle.setBaseTexture(texture)
                    }
                    normal -> {
                        currentBottle.setNormalTexture(texture)
                    }
                    luminosity -> {
                        currentBottle.setLuminosityTexture(texture)
                    }
                    shadow -> {
                        currentBottle.setShadowTexture(texture)
                    }
                }
            }
        }
        // The bottle's shader is queued in the asset manager on the rendering thread, apart from
        // the texture loads above.
        Gdx.app.postRunnable { assetManager.load(currentBottle.shaderDescriptor) }

        return currentBottle
    }


    /**
     * Default scale 0 keeps the gift invisible until the caller scales or animates it. The texture
     * appears when the GIFT load calls back.
     */
    fun flyGift(name: String, width: Float, height: Float, x: Float = 0f, y: Float = 0f, scale: Float = 0f, originX: Float = 0f, originY: Float = 0f, layer: Int = 0): GdxGift {
        val gift = GdxGift(layer)
        launchRendering {
            layerFlyGifts.addActor(gift)
            gift.setOrigin(originX, originY)
            gift.setPosition(x, y)
            gift.setScale(scale)
            gift.setSize(width, height)
            resourcesManager.load(GIFT, name, 1) { _, filename ->
                gift.texture = assetManager[filename]
            }
        }
        return gift
    }

    /**
     * Like flyGift, but for a Spine gift: only position and scale are set here, and the skeleton
     * data arrives with the load.
     */
    fun flySpineGift(spineName: String, x: Float = 0f, y: Float = 0f, scale: Float = 0f, layer: Int = 0): GdxSpineGift {
        val gift = GdxSpineGift(skeletonRenderer, layerOrder = layer)
        launchRendering {
            layerFlyGifts.addActor(gift)
            gift.setPosition(x, y)
            gift.setScale(scale)
            resourcesManager.load(GIFT, spineName, 1) { _, filename ->
                gift.setSkeletonData(assetManager.get<SkeletonData>(filename))
            }
        }
        return gift
    }

    /**
     * The gift is attached straight to the player at the given size; the texture follows when
     * loaded.
     */
    fun stickGift(player: GdxPlayer, giftName: String, width: Float, height: Float, layer: Int = 0): GdxGift {
        val gift = GdxGift(layer)
        launchRendering {
            layerFlyGifts.removeActor(gift)
            player.addGift(gift)
            gift.setSize(width, height)
            resourcesManager.load(GIFT, giftName, 1) { _, filename ->
                gift.texture = assetManager[filename]
            }
        }
        return gift
    }

    /**
     * Moves an existing gift, such as one from flyGift, off the fly layer onto the player. It sets
     * the final transform and loads the texture again by giftImage.
     */
    fun stickGift(
        gift: GdxGift, player: GdxPlayer, giftImage: String,
        w: Float, h: Float, x: Float, y: Float, rotation: Float, scale: Float, originX: Float, originY: Float
    ) {
        launchRendering {
            layerFlyGifts.removeActor(gift)
            player.addGift(gift)
            gift.setSize(w, h)
            gift.setPosition(x, y)
            gift.setRotation(rotation)
            gift.setScale(scale)
            gift.setOriginX(originX)
            gift.setOriginY(originY)
            resourcesManager.load(GIFT, giftImage, 1) { _, filename ->
                gift.texture = assetManager[filename]
            }
        }
    }

    /**
     * The gift goes onto the player with no size or position set here; the skeleton arrives with
     * the load.
     */
    fun stickSpineGift(player: GdxPlayer, spineName: String, layer: Int = 0): GdxSpineGift {
        val gift = GdxSpineGift(skeletonRenderer, true, layer)
        launchRendering {
            layerFlyGifts.removeActor(gift)
            player.addGift(gift)
            resourcesManager.load(GIFT, spineName, 1) { _, filename ->
                gift.setSkeletonData(assetManager.get<SkeletonData>(filename))
            }
        }
        return gift
    }

    /**
     * Posted rather than launched. Unlike the other overloads, this one loads nothing, so the gift
     * keeps whatever skeleton it already has.
     */
    fun stickSpineGift(
        gift: GdxSpineGift, player: GdxPlayer,
        x: Float, y: Float, rotation: Float, scale: Float, originX: Float, originY: Float
    ) {
        Gdx.app.postRunnable {
            layerFlyGifts.removeActor(gift)
            player.addGift(gift)
            gift.setPosition(x, y)
            gift.setRotation(rotation)
            gift.setScale(scale)
            gift.setOrigin(originX, originY)
        }
    }

    /**
     * Re-enters itself on the rendering thread, then only toggles the roll's visibility.
     */
    fun updateSmallRoll(visible: Boolean, isPostRunning: Boolean = true) {
        if (isPostRunning) {
            Gdx.app.postRunnable { updateSmallRoll(visible, false) }
        } else {
            smallRoll.isVisible = visible
        }
    }

    /**
     * Places the arrow and the text independently, each with its own rotation, and sets visibility
     * in the same rendering-thread pass.
     */
    fun updateSmallRoll(
        visible: Boolean, arrowX: Float, arrowY: Float, arrowRotation: Float, textX: Float, textY: Float, textRotation: Float = 0f,
        isPostRunning: Boolean = true
    ) {
        if (isPostRunning) {
            Gdx.app.postRunnable {
                updateSmallRoll(visible, arrowX, arrowY, arrowRotation, textX, textY, textRotation, false)
            }
        } else {
            smallRoll.isVisible = visible
            smallRoll.arrow.setPosition(arrowX, arrowY)
            smallRoll.arrow.rotation = arrowRotation
            smallRoll.text.setPosition(textX, textY)
            smallRoll.text.rotation = textRotation
        }
    }

    fun updateSmallRollText(key: String, isPostRunning: Boolean = true) {
        if (isPostRunning) {
            Gdx.app.postRunnable { updateSmallRollText(key, false) }
        } else {
            // The key is translated and trimmed before it becomes the text texture's content.
            smallRoll.text.texture.text = translate(key).trim()
        }
    }

    suspend fun showBoostButton(isPassion: Boolean, boostCount: Int) {
        // Calls the top-level showBoostButton with this game inside withRendering.
        withRendering { showBoostButton(isPassion, this@GdxGame, boostCount) }
    }

    suspend fun hideBoostButtons() {
        withRendering {
            buttonPassion.disappear()
            buttonSlap.disappear()
        }
    }

    /**
     * The shade is first removed, then reinserted just after or just before layerBottle. After it,
     * it covers the bottle but stays under brought players; before it, it covers players but not
     * the bottle.
     */
    fun setTutorialShadeAboveBottle(isAbove: Boolean) {
        Gdx.app.postRunnable {
            tutorialShade.remove()
            if (isAbove) {
                scene.addActorAfter(layerBottle, tutorialShade)
            } else {
                scene.addActorBefore(layerBottle, tutorialShade)
            }
        }
    }

    fun spawnLuckyHeart() {
        Gdx.app.postRunnable {
            // An absent heart texture raises the exception inside the posted runnable, not at this
            // call.
            val texture = dynamicTextures[R.drawable.ui_lucky_banner_heart] ?: throw Exception("No lucky heart banner texture")
            layerUI.addActor(
                GdxLuckyBanner(
                    texture, TextTexture(
                        TextTextureData(
                            translate("table:lucky_bonus:title"),
                            10f,
                            shadowRadius = 2f,
                            shadowYOffset = 1f,
                            scale = maxScale
                        )
                    )
                )
            )
        }
    }

    suspend fun spawnLuckyToken(toPlayer: GdxPlayer, amount: Int) {
        withRendering {
            // The token banner and the incoming token are spawned in the same withRendering block,
            // banner first.
            val texture = dynamicTextures[R.drawable.ui_lucky_banner_token] ?: throw Exception("No lucky token banner texture")
            layerUI.addActor(
                GdxLuckyBanner(
                    texture, TextTexture(
                        TextTextureData(
                            translate("table:lucky_bonus:title"),
                            10f,
                            shadowRadius = 2f,
                            shadowYOffset = 1f,
                            scale = maxScale
                        )
                    )
                )
            )
            spawnIncomingToken(toPlayer, amount)
        }
    }

    suspend fun spawnIncomingToken(toPlayer: GdxPlayer, amount: Int) {
        // The argument order (amount, game, player) selects the top-level function rather than
        // this member.
        withRendering { spawnIncomingToken(amount, this@GdxGame, toPlayer) }
    }

    /**
     * Here posted false means "not yet on the rendering thread", so the method re-enters itself
     * with true.
     */
    fun updateWaitMessage(wait: WaitHint, posted: Boolean = false) {
        if (!posted) {
            Gdx.app.postRunnable { updateWaitMessage(wait, true) }
        } else {
            waitHints.forEach { it.value.isVisible = false }
            // All labels are hidden first, so at most one is shown. A hint without a label leaves
            // them all hidden.
            waitHints[wait]?.run { isVisible = true }
        }
    }

    /**
     * The gesture actor is returned at once. Its skeleton data is set from the GESTURE load
     * callback, and the player is told to play it with the given shade.
     */
    fun playGesture(player: GdxPlayer, gestureName: String, shade: Array<Float>): GdxGesture {
        val gesture = GdxGesture(skeletonRenderer)
        launchRendering {
            resourcesManager.load(GESTURE, gestureName, 1) { _, filename ->
                gesture.setSkeletonData(assetManager.get<SkeletonData>(filename))
            }
            player.playGesture(gesture, shade)
        }
        return gesture
    }

    fun updatePlayerDecor(player: GdxPlayer, decor: PlayerDecor, isSelf: Boolean, isPostRunning: Boolean = true) {
        if (isPostRunning) {
            Gdx.app.postRunnable { updatePlayerDecor(player, decor, isSelf, false) }
        } else {
            // The player's own decor loads with priority 2, everyone else's with 1.
            val priority = if (isSelf) 2 else 1
            if (decor.frameName != null) {
                // Each call makes a new frame actor and replaces the player's frame; a null
                // frameName removes it.
                val gift = GdxSpineGift(skeletonRenderer, decor.sticked)
                launchRendering {
                    resourcesManager.load(FRAME, decor.frameName, priority) { _, filename ->
                        gift.setSkeletonData(assetManager.get<SkeletonData>(filename))
                    }
                }
                player.setFrame(gift)
            } else {
                player.setFrame(null)
            }
            if (decor.stoneName != null) {
                val stoneLeft = GdxGift()
                val stoneRight = GdxGift()
                val width = decor.stoneSize.width().toFloat()
                val height = decor.stoneSize.height().toFloat()
                launchRendering {
                    resourcesManager.load(STONE, decor.stoneName, priority) { _, filename ->
                        stoneLeft.texture = assetManager.get<Texture>(filename)
                        stoneRight.texture = assetManager.get<Texture>(filename)
                    }
                }
                stoneLeft.setSize(width, height)
                stoneRight.setSize(width, height)
                // The left stone ends at x 0 and the right one starts there, both centred
                // vertically. Example: size 20x10 puts them at (-20, -5) and (0, -5). Sizes are
                // set now, and the shared texture comes later.
                stoneLeft.setPosition(-width, -height / 2f)
                stoneRight.setPosition(0f, -height / 2f)
                player.setStones(stoneLeft, stoneRight)
            } else {
                player.setStones(null, null)
            }
        }
    }

    /**
     * Draws with the caller's batch, which must already be begun with screen-pixel projection, as
     * in render. Each piece is drawn only if its texture exists, sized from
     * PhysicalModel.TableNYDecor times tableScale.
     */
    fun drawNYDecor(batch: Batch) {
        val top = dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.ny_top_left)
        val topRight = dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.ny_top_right)
        val bottomLeft = dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.ny_bottom_left)
        val bottomRight = dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.ny_bottom_right)
        val table = dynamicTextures.get(com.privinix.spinthebottle.res.R.drawable.ny_central)
        val central = alignToTable(Align.center)
        // The central piece is centred on the table centre from alignToTable.
        table?.let { batch.draw(
            it,
            central.x - (PhysicalModel.TableNYDecor.CENTER.width * tableScale) / 2,
            central.y - (PhysicalModel.TableNYDecor.CENTER.height * tableScale) / 2,
            PhysicalModel.TableNYDecor.CENTER.width * tableScale,
            PhysicalModel.TableNYDecor.CENTER.height * tableScale,
            0,
            0,
            it.width,
            it.height,
            false,
            true
        ) }
        bottomLeft?.let { texture ->
            val bottom = alignToTable(Align.bottomLeft, false)
            val width = PhysicalModel.TableNYDecor.BOTTOM_LEFT.width * tableScale
            val height = PhysicalModel.TableNYDecor.BOTTOM_LEFT.height * tableScale
            batch.draw(
                texture,
                bottom.x,
                bottom.y - height,
                width,
                height,
                0,
                0,
                texture.width,
                texture.height,
                false,
                true
            )
        }
        top?.let { texture ->
            val top = alignToTable(Align.topLeft, false)
            val width = PhysicalModel.TableNYDecor.TOP_LEFT.width * tableScale
            val height = PhysicalModel.TableNYDecor.TOP_LEFT.height * tableScale
            // Drawn with its top-left at the padded screen's top-left corner.
            batch.draw(texture, top.x, top.y, width, height, 0, 0, texture.width, texture.height, false, true)
        }
        topRight?.let { texture ->
            val top = alignToTable(Align.topRight, false)
            val width = PhysicalModel.TableNYDecor.TOP_RIGHT.width * tableScale
            val height = PhysicalModel.TableNYDecor.TOP_RIGHT.height * tableScale
            // Shifted left by its width, so its right edge meets the screen's right edge.
            batch.draw(
                texture,
                top.x - width,
                top.y,
                width, height,
                0,
                0,
                texture.width,
                texture.height,
                false,
                true
            )
        }
        bottomRight?.let { texture ->
            val bottom = alignToTable(Align.bottomRight, false)
            val width = PhysicalModel.TableNYDecor.BOTTOM_RIGHT.width * tableScale
            val height = PhysicalModel.TableNYDecor.BOTTOM_RIGHT.height * tableScale
            // Shifted by both width and height, so it ends exactly at the bottom-right screen
            // corner.
            batch.draw(
                texture,
                bottom.x - width,
                bottom.y - height,
                width, height,
                0,
                0,
                texture.width,
                texture.height,
                false,
                true
            )
        }
    }

    fun isEffectLoaded(gdxEffect: ParticlesManager.GdxEffect): Boolean = particlesManager.isEffectLoaded(gdxEffect)

    /**
     * Both kickout calls go straight to the player on the caller's thread, with no posting.
     */
    fun playKickoutKick(player: GdxPlayer, kickoutTs: Long) {
        player.playKickoutKick(kickoutTs)
    }

    fun playKickoutSave(player: GdxPlayer) {
        player.playKickoutSave()
    }
}
