/*
 * Runs a scripted spin-the-bottle walkthrough on the libGDX table. The user is led through
 * spinning, answering a kiss, clicking the opponent's photo, sending a gift, chatting and leaving
 * for a real table. The bindable step value marks the current stage, and each stage method sets
 * it. Scene changes are posted to the GDX thread, binding properties are updated on the main
 * thread, and each stage is reported through sendEvent and eventsLogger. Timed transitions run as
 * coroutines in tutorialScope, which startTutorial creates and reset cancels. Looping animators
 * shake the pointers while a stage waits for input.
 */
package com.privinix.spinthebottle.model.game

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.Log

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Player
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.request.GoToRandomRequest
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.TutorialMessage
import com.privinix.spinthebottle.api.data.response.ClientEventMessage
import com.privinix.spinthebottle.api.data.response.DrinkGiftMessage
import com.privinix.spinthebottle.api.data.response.InactivityShutdownMessage
import com.privinix.spinthebottle.game.assets.PlayerDecor
import com.privinix.spinthebottle.game.scene.AnswerKind
import com.privinix.spinthebottle.kotlinx.withRendering
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.math.DecelerateInterpolation
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.gift.IncomingDrinkGift
import com.privinix.spinthebottle.notification.PermissionManager
import com.privinix.spinthebottle.sound.GameSound
import com.privinix.spinthebottle.utils.statistics.IEventsLogger

import kotlin.math.atan2
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rx.Subscription

/**
 * All collaborators are read lazily from bottle, so they only need to exist by the time the
 * tutorial first touches them.
 */
class TutorialModel(val bottle: Bottle) : BaseObservable() {
	companion object {
		const val STEPS_COUNT = 5
		/**
		 * Steps are floats so the gift step (3.5) sits between photo selection (3) and chat (4).
		 * They are compared by exact equality in when blocks.
		 */
		const val TURN_OFFER = 1f
		const val KISS_OFFER = 2f
		const val USER_SELECTION_OFFER = 3f
		const val SEND_GIFT_OFFER = 3.5f
		const val SEND_MESSAGE_OFFER = 4f
		const val CHANGE_TABLE_OFFER = 5f

		/**
		 * Drink type of the gift the opponent sends the viewer in userSelectionOffer.
		 */
		const val OPPONENT_GIFT = "sexonthebeach"
		val storeGifts: Array<String> = arrayOf(
			"crown1",
			"air_kiss",
			"gem",
			"strawberry",
			"tomato",
			"flower",
			"milk",
			"teddybear",
			"icecream",
			"champagne",
			"wine",
			"vanilla",
			"bosscap",
			"tequilashot",
			"weddingring1"
		)
	}

	/**
	 * If true, we should perform auto login process at the end of tutorial.
	 */
	private var autoLoginOnFinish = false

	/**
	 * Created in startTutorial. Calling reset, sendMessage or sendGiftResponse before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var tutorialScope: CoroutineScope

	private val api by lazy { bottle.api }

	internal val gdxGame by lazy { bottle.gdxGame }

	private val gameData by lazy { bottle.gameData }

	private val navigation by lazy { bottle.navigationModel }

	internal val giftsModel by lazy { bottle.giftsModel }

	internal val gdxApp by lazy { bottle.gdxApp }

	private val ownInfo: OwnUserInfo by lazy { bottle.ownInfo }

	private val utils by lazy { bottle.utils }

	private val assets by lazy { bottle.assets }

	private val soundManager by lazy { bottle.soundManager }

	internal val eventsLogger by lazy { bottle.eventsLogger }

	/**
	 * Twelve seats filled in init. After startTutorial, index 0 holds the viewer and index 7 the
	 * opponent, and every stage relies on these two indices.
	 */
	internal val players = PlayerModels()

	/**
	 * The views bind to this value, and pointerShakeAnimator's listener branches on it. Set it
	 * before restarting the animator so the right pointer shakes.
	 */
	@get:Bindable
	var step = 0f
		set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.step)
		}

	/**
	 * Re-read when sendMessageOffer fires notifyPropertyChanged. The text is gendered by the
	 * opponent at seat 7.
	 */
	@Suppress("unused")
	val chatPointerText: String
		get() = assets.getFormatString("tutorial:chat:pointer", players[7].isMale)

	private var kissQuestion = ""

	/**
	 * Each pointer rotation is a resource base angle plus the shake offset of 0 to 4 supplied by
	 * pointerShakeAnimator.
	 */
	@get:Bindable
	var giftPointerRotation = 0f
		set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.giftPointerRotation)
		}

	@get:Bindable
	var giftPointerTextRotation = 0f
		set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.giftPointerTextRotation)
		}

	@get:Bindable
	var finishPointerRotation = 0f
		set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.finishPointerRotation)
		}

	@get:Bindable
	var finishPointerTextRotation = 0f
		set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.finishPointerTextRotation)
		}

	/**
	 * Starts at the resource angle, then swings between that angle and -10 while chatHintAnimator
	 * runs.
	 */
	@get:Bindable
	var chatHintRotation = bottle.resources.getInteger(R.integer.tutorial_chat_pointer_text_rotaion).toFloat()
		private set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.chatHintRotation)
		}

	@get:Bindable
	var chatHintY = 0f
		private set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.chatHintY)
		}

	/**
	 * Cleared on each startTutorial. After adding to it, messagesAddListener is invoked so the
	 * chat view can refresh.
	 */
	val messages: MutableList<ChatMessage> = ArrayList()

	var messagesAddListener: (() -> Unit)? = null

	internal val pointerShakeAnimator: ValueAnimator
	internal val chatHintAnimator: AnimatorSet

	/**
	 * Android overlay flag. The in-scene gdxGame.tutorialShade is a separate object, and the stage
	 * methods toggle the two together.
	 */
	@get:Bindable
	var isShadeVisible = false
		internal set(value) {
			field = value
			notifyPropertyChanged(com.privinix.spinthebottle.BR.shadeVisible)
		}

	private var inactivitySubscription: Subscription? = null

	init {
		for (i in 0 until 12) {
			players.add(PlayerModel(bottle, i))
		}
		// Oscillates 0→4→0 every 250 ms until cancelled. Only the three listed steps use the
		// value; in any other step the updates are ignored.
		pointerShakeAnimator = ValueAnimator.ofFloat(0f, 4f).apply {
			duration = 125
			repeatMode = ValueAnimator.REVERSE
			repeatCount = ValueAnimator.INFINITE
			addUpdateListener { animation ->
				val float = animation.animatedValue as Float
				when (step) {
					// Seat 7's small-roll arrow and text positions, wobbled by the offset. For
					// example, an offset of 2.5 tilts the text to 19.5 degrees.
					USER_SELECTION_OFFER -> {
						val arrow = PhysicalModel.SmallRollArrow.values()
						val text = PhysicalModel.SmallRollText.values()
						gdxGame.updateSmallRoll(
							true,
							arrow[7].x, arrow[7].y, arrow[7].rotation + float,
							text[7].x, text[7].y, float + 17f
						)
					}
					SEND_GIFT_OFFER -> {
						giftPointerRotation = bottle.resources.getInteger(R.integer.tutorial_gifts_pointer_rotation) + float
						giftPointerTextRotation = bottle.resources.getInteger(R.integer.tutorial_gifts_pointer_text_rotaion) + float
					}
					CHANGE_TABLE_OFFER -> {
						finishPointerRotation = bottle.resources.getInteger(R.integer.tutorial_finish_pointer_rotaion) + float
						finishPointerTextRotation = bottle.resources.getInteger(R.integer.tutorial_finish_pointer_text_rotaion) + float
					}
				}
			}
		}
		// The bob height is 4 dp converted to pixels; at density 2 it moves 0 to -8 px.
		val indicatorYMovement = ValueAnimator.ofFloat(0f, -4f * bottle.resources.displayMetrics.density).apply {
			duration = 125
			repeatMode = ValueAnimator.REVERSE
			repeatCount = ValueAnimator.INFINITE
			addUpdateListener { animation ->
				chatHintY = animation.animatedValue as Float
			}
		}
		val indicatorRotationMovement = ValueAnimator.ofFloat(bottle.resources.getInteger(R.integer.tutorial_chat_pointer_text_rotaion).toFloat(), -10f).apply {
			duration = 125
			repeatMode = ValueAnimator.REVERSE
			repeatCount = ValueAnimator.INFINITE
			addUpdateListener { animation ->
				chatHintRotation = animation.animatedValue as Float
			}
		}
		// Both run with the same 125 ms reversing loop, so the chat hint's bob and tilt stay in
		// phase.
		chatHintAnimator = AnimatorSet().apply {
			playTogether(indicatorYMovement, indicatorRotationMovement)
		}
	}

	/**
	 * When "tutorial" data arrives, a user who has not passed the tutorial starts it without
	 * auto-login; anyone else is sent straight to a random table.
	 */
	fun postInit() {
		gameData.observeDataNotEmpty<TutorialMessage>("tutorial")
			.subscribe { tutorialData ->
				if (!bottle.preferences.passedTutorial) {
					startTutorial(tutorialData.participants, false)
					return@subscribe
				}
				api.send(GoToRandomRequest())
			}
	}

	/**
	 * Cancelling the scope stops any pending delay chain, so no later stage fires after a reset.
	 * Runs from nextScreen and on an inactivity shutdown.
	 */
	fun reset() {
		tutorialScope.cancel()
		gdxGame.reset()
		chatHintAnimator.cancel()
		pointerShakeAnimator.cancel()
		inactivitySubscription?.unsubscribe()
	}

	private fun onBottleClick() {
		Log.d("Tutorial", "Bottle clicked")
		// Only the spin prompt reacts, so later bottle clicks do nothing and the scripted spin
		// happens once.
		when (step) {
			TURN_OFFER -> {
				sendEvent("tutorial_1_spin_click")
				eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_1_SPIN_CLICK)
				kissOffer()
			}
		}
	}

	private fun onKiss() {
		Log.d("Tutorial", "Answered with kiss")
		// Both answers differ only in the displayed choice and the logged event, then join the
		// same kissPass sequence.
		gdxApp.postRunnable { gdxGame.setUpperAnswer(AnswerKind.YES) }
		sendEvent("tutorial_2_choice_kiss")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_2_CHOICE_KISS)
		kissPass()
	}

	private fun onRefuse() {
		Log.d("Tutorial", "Answered with refuse")
		gdxApp.postRunnable { gdxGame.setUpperAnswer(AnswerKind.NO) }
		sendEvent("tutorial_2_choice_refuse")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_2_CHOICE_REFUSE)
		kissPass()
	}

	fun finish() {
		// Marked as passed first. With auto-login and Google network available, only the
		// "needs_auto_login" timestamp is stored and nextScreen is not called here.
		bottle.preferences.passedTutorial = true
		if (autoLoginOnFinish) {
			if (bottle.utils.hasGoogleNetwork()) {
				gameData.setData("needs_auto_login", System.currentTimeMillis())
				return
			}
			nextScreen(true)
			return
		}
		nextScreen(false)
	}

	fun nextScreen(isLogin: Boolean) {
		bottle.setWaiting()
		PermissionManager.restrictPermissionRequest()
		Log.d("Tutorial", "Finished")
		// Resets the scene and cancels tutorial work before completion is logged and the next
		// screen is chosen.
		reset()
		sendEvent("tutorial_5_goto_click")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_5_GOTO_CLICK)
		eventsLogger.trackTutorialCompletion(bottle, true)
		if (isLogin) {
			bottle.preferences.loginPage2 = true
			bottle.navigationModel.screen = NavigationModel.Screen.LOGIN
		} else {
			api.send(GoToRandomRequest())
		}
	}

	fun startTutorial(participants: Array<Player>, autoLoginOnFinish: Boolean) {
		this.autoLoginOnFinish = autoLoginOnFinish
		Log.d("Tutorial", "Started")
		gdxGame.destroyPlayers()
		kissQuestion = ""
		// Moves the user's own entry to seat 0, then the first player of the other gender to seat
		// 7.
		participants.swap(participants.indexOfFirst { ownInfo.isOwnId(it.id) }, 0)
		participants.swap(participants.indexOfFirst { ownInfo.isMale != it.male }, 7)
		// Each participant's array index becomes its seat index in players.
		participants.forEachIndexed { index, player ->
			val gdxPlayer = gdxGame.createPlayer(
				player.id,
				player.photo_url,
				player.name!!,
				0,
				player.age,
				player.kisses,
				isSelf = player.id == ownInfo.id,
				decor = PlayerDecor()
			)
			players[index].setup(player, 0, gdxPlayer)
			// Photo and name clicks are disabled until userSelectionOffer gives the opponent's
			// photo a handler.
			gdxPlayer.onPhotoClick = null
			gdxPlayer.onNameClick = null
		}
		val gdxBottle = utils.createGdxBottle("") { _, _ -> onBottleClick() }
		// Restores alpha and rotation, since a previous run's kissOffer fades the bottle to 0 and
		// spins it.
		gdxApp.postRunnable {
			gdxBottle.color.a = 1f
			gdxBottle.rotation = 0f
		}
		navigation.screen = NavigationModel.Screen.TUTORIAL
		eventsLogger.trackTutorial()
		gdxGame.onKiss = { _, _ -> onKiss() }
		gdxGame.onRefuse = { _, _ -> onRefuse() }
		messages.clear()
		// A fresh scope is made on each start because reset cancels the previous one, and a
		// cancelled scope cannot launch.
		tutorialScope = CoroutineScope(Dispatchers.Default)
		inactivitySubscription?.unsubscribe()
		inactivitySubscription = gameData.observeDataNext<InactivityShutdownMessage>("inactivity_shutdown").subscribe { reset() }
		turnOffer()
	}

	/**
	 * Final stage. Cancelling before starting restarts the shake from 0 so the finish pointers
	 * begin at their base angles.
	 */
	internal fun changeTableOffer() {
		Log.d("Tutorial", "Change table offer")
		step = CHANGE_TABLE_OFFER
		isShadeVisible = true
		gdxApp.postRunnable {
			gdxGame.tutorialShade.setText(assets.getText("tutorial:finish:text_auth"))
			gdxGame.tutorialShade.isVisible = true
		}
		pointerShakeAnimator.cancel()
		pointerShakeAnimator.start()

		sendEvent("tutorial_5_goto_prompt")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_5_GOTO_PROMPT)
	}

	private fun kissOffer() {
		step = KISS_OFFER
		gdxGame.tutorialShade.setText("")
		val opponent = players[7].gdxPlayer ?: throw TutorialException("Null opponent gdxPlayer")
		// Bottle rotation pointing at the opponent
		val bottleAngle = (atan2(opponent.y, opponent.x) * 180 / Math.PI).roundToInt() + 90
		tutorialScope.launch {
			gdxApp.postRunnable {
				val bottle = gdxGame.bottle ?: throw TutorialException("Null gdxBottle")
				// Also removes turnOffer's endless wiggle action before the real spin.
				bottle.clearActions()
				bottle.addAction(RotateToAction().apply {
					// Adds 5 to 10 full turns. For example, a random value of 0.3 gives 1.5, which
					// rounds to 2, so 7 turns: 180 + 2520 = 2700 degrees.
					rotation = bottleAngle + ((5 * Math.random()).roundToInt() + 5) * 360f
					duration = 5f
					interpolation = DecelerateInterpolation
				})
				gdxGame.tutorialShade.isVisible = false
			}
			withMain { isShadeVisible = false }
			// Matches the 5-second spin so the players are centred only after the bottle stops.
			delay(5000)
			//center the viewer and the opponent
			gdxApp.postRunnable {
				val gdxGame = gdxGame
				gdxGame.bringPlayer(players[7].gdxPlayer!!, false)
				val viewer = players[0].gdxPlayer ?: throw TutorialException("Null viewer gdxPlayer")
				// Moves the viewer left and the opponent right, both slightly enlarged, while the
				// bottle fades out.
				viewer.addAction(Actions.parallel(
					MoveToAction().apply {
						setPosition(-47.5f, -4.5f)
						duration = 1f
						interpolation = DecelerateInterpolation
					},
					ScaleToAction().apply {
						setScale(1.06f)
						duration = 1f
						interpolation = DecelerateInterpolation
					}
				))
				opponent.addAction(Actions.parallel(
					MoveToAction().apply {
						setPosition(46.5f, -4.5f)
						duration = 1f
						interpolation = DecelerateInterpolation
					},
					ScaleToAction().apply {
						setScale(1.06f)
						duration = 1f
						interpolation = DecelerateInterpolation
					}
				))
				val bottle = gdxGame.bottle ?: throw TutorialException("Null gdxBottle")
				bottle.addAction(AlphaAction().apply {
					alpha = 0f
					duration = 0.3f
					interpolation = DecelerateInterpolation
				})
			}
			// Waits for the 1-second move before showing the shade and the kiss question.
			delay(1000)
			withMain { isShadeVisible = true }
			withRendering { gdxGame.tutorialShade.isVisible = true }
			withRendering { KissOfferQuestionShown(this@TutorialModel)() }
		}
	}

	private fun kissPass() {
		Log.d("Tutorial", "Waiting kiss response")
		// Question text is gendered by the viewer at seat 0.
		kissQuestion = assets.getFormatString("game:willkissback", players[0].isMale)
		tutorialScope.launch {
			KissPassHideButtons(this@TutorialModel)()
			withRendering { gdxGame.tutorialShade.isVisible = false }
			// Steps are spaced 1 s, 3 s and 2 s apart, so the gift stage starts about 6 seconds
			// after the answer.
			delay(1000)
			withRendering { isShadeVisible = false }
			Log.d("Tutorial", "Got kiss response")
			delay(3000)
			// Only the opponent is sent back here; the viewer stays brought forward until
			// userSelectionOffer unbrings it.
			withRendering { gdxGame.unbringPlayer(players[7].gdxPlayer!!, false) }
			Log.d("Tutorial", "Reset after kiss")
			withRendering {
				gdxGame.bottle?.addAction(AlphaAction().apply {
					alpha = 1f
					duration = 0.3f
				})
			}
			delay(2000)
			userSelectionOffer()
		}
	}

	/**
	 * Adds an incoming chat line from the opponent to the viewer with a sound. One second later it
	 * switches to the chat step and starts the hint animation.
	 */
	internal suspend fun sendMessageOffer() {
		Log.d("Tutorial", "Send message offer")
		withMain {
			notifyPropertyChanged(BR.chatPointerText)
			messages.add(ChatMessage().apply {
				user = players[7].player
				receiver_id = players[0].id
				receiver_name = players[0].name
				body = assets.getText("tutorial:chat:incoming")
			})
			messagesAddListener?.invoke()
			soundManager.playSound(GameSound.PERSONAL_MESSAGE.id)
		}
		delay(1000)
		withMain {
			step = SEND_MESSAGE_OFFER
			chatHintAnimator.start()
		}
		gdxApp.postRunnable {
			gdxGame.tutorialShade.setText("")
			gdxGame.tutorialShade.isVisible = true
		}
		sendEvent("tutorial_4_chat_prompt")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_4_CHAT_PROMPT)
	}

	private fun turnOffer() {
		step = TURN_OFFER
		isShadeVisible = true
		gdxApp.postRunnable {
			gdxGame.tutorialShade.isVisible = true
			gdxGame.tutorialShade.setText(assets.getText("tutorial:spin:text"))
			gdxGame.tutorialShade.textY = -76f
			gdxGame.setTutorialShadeAboveBottle(false)
			// Wiggle cycle: a 2 s pause, then turns to 25, -25 and 0 degrees at 0.25 s each, for
			// 2.75 s per loop until kissOffer clears it.
			gdxGame.bottle?.addAction(Actions.forever(Actions.sequence(
				DelayAction(2f),
				RotateToAction().apply {
					rotation = 25f
					duration = 0.25f
					interpolation = DecelerateInterpolation
				},
				RotateToAction().apply {
					rotation = -25f
					duration = 0.25f
					interpolation = DecelerateInterpolation
				},
				RotateToAction().apply {
					rotation = 0f
					duration = 0.25f
					interpolation = DecelerateInterpolation
				}
			)))
			// Brings the viewer forward; kissPass leaves it there and userSelectionOffer later
			// unbrings it.
			gdxGame.bringPlayer(players[0].gdxPlayer!!, false)
		}
		sendEvent("tutorial_1_spin_prompt")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_1_SPIN_PROMPT)
	}

	/**
	 * Runs inside kissPass's coroutine. The opponent's gift flies to the viewer, then the opponent
	 * is highlighted and its photo becomes the only click target.
	 */
	private suspend fun userSelectionOffer() {
		gdxGame.updateSmallRollText("tutorial:gift:pointer")
		step = USER_SELECTION_OFFER
		val gift = DrinkGiftMessage()
		gift.drink_type = OPPONENT_GIFT
		// The receiver is filled only when seat 0 has player data.
		players[0].player?.let { player ->
			gift.receiver = UserShort(
				player.id,
				player.male,
				player.name,
				player.photo_url,
				player.pass_premium
			)
			gift.setBottle(bottle)
		}
		val opponent = players[7]
		val viewer = players[0]
		val incomingDrinkGift = IncomingDrinkGift(bottle, gift, opponent, viewer)
		withMain { giftsModel.flyIncomingGift(incomingDrinkGift) }
		Log.d("Tutorial", "Incoming gift sent")
		// Waits for the incoming gift animation before the photo prompt appears.
		delay(6000)
		gdxApp.postRunnable {
			gdxGame.bringPlayer(opponent.gdxPlayer ?: throw TutorialException("Null opponent gdxPlayer"), false)
			gdxGame.unbringPlayer(viewer.gdxPlayer ?: throw TutorialException("Null viewer gdxPlayer"), false)
			gdxGame.setTutorialShadeAboveBottle(true)
			gdxGame.tutorialShade.isVisible = true
			gdxGame.tutorialShade.setText(assets.getFormatString("tutorial:gift:text", opponent.name, opponent.isMale))
			gdxGame.tutorialShade.textY = 0f
			// Handler fires on a photo click and moves the tutorial on to the gift stage.
			opponent.gdxPlayer?.onPhotoClick = {
				sendEvent("tutorial_3_photo_click")
				eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_3_PHOTO_CLICK)
				sendGiftOffer()
			}
			val arrow = PhysicalModel.SmallRollArrow.values()
			val text = PhysicalModel.SmallRollText.values()
			// Draws the seat 7 pointer at rest. The shake animator started just after this, now in
			// USER_SELECTION_OFFER, wobbles it.
			gdxGame.updateSmallRoll(
				true,
				arrow[7].x, arrow[7].y, arrow[7].rotation,
				text[7].x, text[7].y, 17f,
				false
			)
		}
		withMain {
			isShadeVisible = true
			pointerShakeAnimator.cancel()
			pointerShakeAnimator.start()
		}
		sendEvent("tutorial_3_photo_prompt")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_3_PHOTO_PROMPT)
		Log.d("Tutorial", "User selection offer")
	}

	private fun sendGiftOffer() {
		// Runs from the photo click. Clearing the handler makes repeat clicks do nothing, and the
		// restarted shake now drives the gift pointer angles.
		step = SEND_GIFT_OFFER
		gdxGame.tutorialShade.setText("")
		players[7].gdxPlayer?.onPhotoClick = null
		gdxGame.unbringPlayer(players[7].gdxPlayer!!)
		gdxGame.updateSmallRoll(false)
		pointerShakeAnimator.cancel()
		pointerShakeAnimator.start()
		sendEvent("tutorial_3_gift_prompt")
		eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_3_GIFT_PROMPT)
		Log.d("Tutorial", "Send gift offer")
	}

	/**
	 * Launched in tutorialScope, so after reset the job is cancelled at once.
	 */
	fun sendMessage(message: String): Job = tutorialScope.launch {
		sendMessageCoroutine(message)
	}

	fun sendGiftResponse(gd: GiftStoreData): Job = tutorialScope.launch {
		sendGiftResponseCoroutine(gd)
	}

	fun onFocus(hasFocus: Boolean) {
		// Only gaining focus is logged; losing focus is ignored.
		if (hasFocus) eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_4_CHAT_FOCUS)
	}

	fun onChatFocus() {
		sendEvent("tutorial_4_chat_focus")
	}

	internal fun sendEvent(
		eventType: String,
		event: Map<String, String> = emptyMap()
	) {
		// Before the login request has been sent, server events are dropped and only eventsLogger
		// records the step.
		if (api.isLoginSent) {
			api.send(ClientEventMessage(eventType, event))
		}
	}
}
