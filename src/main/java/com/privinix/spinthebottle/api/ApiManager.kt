/*
 * Keeps a single game socket connection for a Bottle. connect builds a SocketHandler inside a
 * fresh single-thread coroutine scope and watches its state; once the socket opens, the manager
 * logs in and starts collecting incoming data. Incoming messages are handled on the main thread,
 * persisted into game data, and used to complete pending sendAndGetAsync waits by message type.
 * Failures go through onLooperError, which either retries up to MAX_RECONNECT_COUNT times or
 * stores a socket error, while postInit's network callbacks trigger reconnects and teardowns.
 * Status changes are emitted to observers, and DISCONNECTED or STOPPED also clear isLoginSent.
 */
package com.privinix.spinthebottle.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.LeagueState
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.SocketError
import com.privinix.spinthebottle.api.data.request.ItemsGetRequest
import com.privinix.spinthebottle.api.data.request.LeagueInfoRequest
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.ChatHistoryMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.api.data.response.GameEnterMessage
import com.privinix.spinthebottle.api.data.response.LeagueFinishMessage
import com.privinix.spinthebottle.api.data.response.LoginMessage
import com.privinix.spinthebottle.api.data.response.SetPushTokenMessage
import com.privinix.spinthebottle.api.data.response.ViewMessage
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withMain
import com.privinix.spinthebottle.notification.sendPushToken
import com.privinix.spinthebottle.utils.FlavorUtils
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.checkNetworkAvailable
import com.privinix.spinthebottle.utils.emittable
import com.privinix.spinthebottle.utils.statistics.crashtracker

import java.util.concurrent.Executors

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import rx.Observable

class ApiManager(
	private val bottle: Bottle
) {
	private var socketHandler: SocketHandler? = null

	private val socketStatusEmitter = MetaEmitter<SocketStatus>()
	private val socketStatusObservable = socketStatusEmitter.emittable()

	/**
	 * Pending sendAndGetAsync waits, keyed by message type; both registration and completion
	 * synchronize on this list.
	 */
	private val deferreds = mutableListOf<Pair<String, CompletableDeferred<BaseData>>>()
	/**
	 * Counts connect attempts. It is reset by reconnect and after every processed message, and
	 * forced to MAX_RECONNECT_COUNT on a remote close so no retry follows.
	 */
	private var connectTries = 0
	private var socketStatus: SocketStatus = SocketStatus.DISCONNECTED
	private var isStopped = false
	private var connectionScope: CoroutineScope = MainScope()
	var isLoginSent = false

	/**
	 * Valid data is persisted first. Then every pending wait of the same type is completed and
	 * removed, so two concurrent waits for one type both get this message; filter copies the
	 * matches, so removing inside forEach is safe for iteration.
	 */
	private fun broadcastData(data: BaseData) {
		if (data.isValid) {
			data.persistInData(bottle.gameData)
		}

		synchronized(deferreds) {
			deferreds.filter { it.first == data.type }.forEach {
				it.second.complete(data)
				deferreds.remove(it)
			}
		}
	}

	/**
	 * Returns early unless logged in, assets initialized, not already CONNECTING and the current
	 * handler not connected.
	 */
	private fun connect() {
		Log.d(TAG, if (isConnectionNeeded()) "Connecting" else "Already connected")
		if (!isConnectionNeeded()) {
			return
		}

		setSocketStatus(SocketStatus.CONNECTING)
		isStopped = false

		// The !! throws if the social network returns no server info for its name.
		val serverInfo: ServerInfo = bottle.social.getServerInfo(bottle.social.socialNetworkName)!!
		val correctedServerInfo = correctServerInfo(serverInfo)
		Log.d(
			TAG,
			"Try connect to ${correctedServerInfo.serverV2.joinToString(", ")}, attempt $connectTries"
		)
		// Cancelling the previous scope stops its state and data collectors before the new
		// handler's are attached.
		connectionScope.cancel()

		val socketHandler = SocketHandler(bottle, correctedServerInfo)
		// Assigned before the socket opens: onConnect sends the login through this field as soon as
		// the socket is open; isConnectionNeeded reads this handler's isConnected to skip duplicate
		// connects.
		this.socketHandler = socketHandler
		val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
			Handler(Looper.getMainLooper()).post { onLooperError(throwable) }
		}
		// Each connection gets its own executor thread, closed once the scope's job completes so
		// the thread is released.
		val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
		connectionScope =
			MainScope() + dispatcher + exceptionHandler
		connectionScope.coroutineContext[Job]?.invokeOnCompletion { dispatcher.close() }
		connectionScope.launch {
			connectTries.run {
				// The increment runs inside the launched coroutine, so connectTries changes after
				// connect returns, not during it.
				connectTries++

				withContext(Dispatchers.IO) {
					socketHandler.connect()
				}
			}
		}
		// Open leads to login, while Failed and a remote Closing are routed to onLooperError;
		// other states are ignored.
		socketHandler.stateFlow.onEach { state ->
			when (state) {
				is SocketHandler.WebSocketState.Open ->
					onConnect(socketHandler)

				is SocketHandler.WebSocketState.Failed ->
					onLooperError(state.t)

				is SocketHandler.WebSocketState.Closing -> {
					Log.e(TAG, "Socket closed remotely")
					onLooperError(SocketHandler.SocketError.ClosedRemotely())
				}

				else -> {}
			}

		}.launchIn(connectionScope)
	}

	/**
	 * For the test server, the endpoint list and port are swapped in; otherwise the info is
	 * returned unchanged.
	 */
	private fun correctServerInfo(serverInfo: ServerInfo): ServerInfo {
		if (bottle.preferences.isTestServer) {
			return serverInfo.copy(
				serverV2 = listOf("wss://game-test.example:4448"),
				port = 2227
			)
		}

		return serverInfo
	}

	private fun disconnect() {
		isLoginSent = false
		Log.d(TAG, "Closing socket")

		// Runs on the old connection's thread outside its job, so a later cancel cannot drop it;
		// done() is queued after sends already launched there, and the scope is cancelled last.
		val oldHandler = socketHandler
		val oldScope = connectionScope
		oldScope.launch(NonCancellable) {
			oldHandler?.done()
			// The field is cleared only if no newer connect has replaced the handler in the
			// meantime.
			if (socketHandler === oldHandler) {
				socketHandler = null
			}
			oldScope.cancel()
		}
	}

	/**
	 * The returned Job is unused by onConnect, so collection ends only when the connection scope
	 * is cancelled.
	 */
	private fun eat(socketFlow: Flow<BaseData>): Job {
		return connectionScope.launch {
			socketFlow.collect { data ->
				Log.d(TAG, "Processing socket event $data")
				onLooperMessage(data)
			}
		}
	}

	private fun isConnectionNeeded(): Boolean {
		return bottle.social.isLoggedIn()
				&& bottle.assets.isInitialized()
				&& socketStatus != SocketStatus.CONNECTING
				&& socketHandler?.isConnected != true
	}

	/**
	 * If the user logged out before the socket opened, the status goes to DISCONNECTED without a
	 * login. Otherwise data consumption starts, the stored socket error is cleared, and login,
	 * view state and push token are sent in that order.
	 */
	private suspend fun onConnect(socketHandler: SocketHandler) {
		if (!bottle.social.isLoggedIn()) {
			setSocketStatus(SocketStatus.DISCONNECTED)
			return
		}

		eat(socketHandler.dataFlow)
		// 13 is the game data key holding the socket error
		bottle.gameData.clearData(13)
		setSocketStatus(SocketStatus.CONNECTED)

		val loginRequest = bottle.social.network.getLoginRequest(bottle)
		loginRequest.device_ids = FlavorUtils.getDeviceIds(bottle)
		send(loginRequest)
		// Set right after queuing the login; send reads it only to report NotLoggedIn to the crash
		// tracker.
		isLoginSent = true
		send(ViewMessage(bottle.lifecycle.getViewState()))

		sendPushToken(bottle, bottle.api)
	}

	/**
	 * A remote close is terminal: no reconnect, and a server error is stored only if none exists
	 * yet. Other errors are ignored after stop(); otherwise the socket is torn down and either
	 * retried or turned into a stored error.
	 */
	internal fun onLooperError(e: Throwable) {
		Log.e(TAG, "SocketLooper error", e)

		if (e is SocketHandler.SocketError.ClosedRemotely) {
			connectTries = MAX_RECONNECT_COUNT
			if (!bottle.gameData.hasData(13)) {
				bottle.gameData.setData(
					13,
					SocketError.ServerConnectionError((e.message ?: ""))
				)
			}

			setSocketStatus(SocketStatus.DISCONNECTED)
			crashtracker.log("Last request: ${socketHandler?.lastRequest}")
			crashtracker.record(e)
			return
		}

		if (isStopped) {
			return
		}

		disconnect()

		val isOnline = checkNetworkAvailable(bottle)
		// Retries happen only for failures while CONNECTING; an error after CONNECTED goes
		// straight to the error branch. For example, with connectTries at 5 the limit is reached
		// and the status becomes DISCONNECTED.
		if (isOnline && socketStatus == SocketStatus.CONNECTING && connectTries < MAX_RECONNECT_COUNT) {
			setSocketStatus(SocketStatus.RECONNECTING)
			connect()
		} else {
			launchMain {
				// first() suspends until the phase flow emits, and the error is stored only once
				// assets are initialized.
				if (bottle.bottleState.phase.first() >= BottleState.Phase.ASSETS_INITIALIZED) {
					bottle.gameData.setData(
						13,
						if (isOnline) {
							SocketError.ServerConnectionError(e.message ?: "")
						} else {
							SocketError.NetworkUnavailableError()
						}
					)
				}
			}

			setSocketStatus(SocketStatus.DISCONNECTED)
			crashtracker.log("Last request: ${socketHandler?.lastRequest}")
			crashtracker.record(e)
		}
	}

	/**
	 * A positive server timestamp resyncs the clock. connectTries resets after each handled
	 * message, since receiving data shows the link works.
	 */
	internal suspend fun onLooperMessage(data: BaseData) {
		withMain {
			val timestamp = data.timestamp
			if (timestamp > 0) {
				bottle.timeUtils.updateFromServerTime(timestamp)
			}

			onMessage(data)
			connectTries = 0
		}
	}

	internal suspend fun onMessage(data: BaseData) {
		when (data) {
			is LoginMessage -> {
				val eventsLogger = bottle.eventsLogger
				eventsLogger.updateIsNew(data.is_new)
				eventsLogger.loginServer()
				bottle.ownInfo.loginInit(data)

				// League info is requested only when the login reports a defined league state;
				// items are requested on every login.
				if (data.league_state != LeagueState.UNDEFINED) {
					send(LeagueInfoRequest())
				}

				send(ItemsGetRequest())

				bottle.gdxGame.blockedUids = bottle.ownInfo.blockedUsers.toTypedArray()

				if (data.is_new) {
					eventsLogger.trackRegistration(
						bottle,
						bottle.social.socialShorthand
					)
				}
			}

			is GameEnterMessage -> {
			}

			is LeagueFinishMessage -> {
				send(LeagueInfoRequest())
			}

			is ContentUnlockedMessage -> {
				when (val filter = data.filter) {
					is ContentUnlockedMessage.UnlockFilter.TotalKissesFilter -> {
						bottle.eventsLogger.trackLevelUp(bottle, filter.value)
					}

					else -> {}
				}
			}

			is ChatHistoryMessage -> {
				// Invalid chat entries are dropped before the message is persisted or delivered to
				// waiters.
				data.messages = data.messages.filter { it.isValid }
			}
		}

		// TotalKissesFilter unlocks are broadcast 5 seconds late on the connection scope; if that
		// scope is cancelled first, the broadcast never runs.
		if (data is ContentUnlockedMessage
			&& data.filter is ContentUnlockedMessage.UnlockFilter.TotalKissesFilter
		) {
			connectionScope.launch {
				delay(5000L)
				broadcastData(data)
			}
		} else {
			broadcastData(data)
		}
	}

	private fun setSocketStatus(value: SocketStatus) {
		socketStatus = value

		if (socketStatus == SocketStatus.DISCONNECTED || socketStatus == SocketStatus.STOPPED) {
			isLoginSent = false
		}

		socketStatusEmitter.emit(socketStatus)
		crashtracker.setKey("socket_status", socketStatus.name)
	}

	/**
	 * New subscribers get the current status first, then later changes.
	 */
	fun observeSocketStatus(): Observable<SocketStatus> =
		socketStatusObservable.startWith(socketStatus)

	/**
	 * Regaining a default network resets tries and connects. Losing it tears down the socket,
	 * marks DISCONNECTED and stores a network-unavailable error once assets are initialized.
	 */
	fun postInit() {
		val connectivityManager =
			bottle.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

		connectivityManager.registerDefaultNetworkCallback(object :
			ConnectivityManager.NetworkCallback() {
			override fun onAvailable(network: Network) {
				Log.d(TAG, "Network Available")
				reconnect()
			}

			override fun onLost(network: Network) {
				Log.d(TAG, "Network Lost")
				disconnect()
				setSocketStatus(SocketStatus.DISCONNECTED)
				launchMain {
					if (bottle.bottleState.phase.first() >= BottleState.Phase.ASSETS_INITIALIZED) {
						bottle.gameData.setData(
							13,
							SocketError.NetworkUnavailableError()
						)
					}
				}
			}
		})
	}

	fun reconnect() {
		Log.d(TAG, "Clear reconnecting")
		connectTries = 0

		connect()
	}

	/**
	 * Queues the send on the connection scope without waiting. Push tokens are dropped on the test
	 * server, a send before login is still passed on after the crash report, and with no handler
	 * the data goes nowhere.
	 */
	fun send(requestData: BaseData) {

		if (bottle.preferences.isTestServer && requestData is SetPushTokenMessage) {
			return
		}

		connectionScope.launch {
			if (!isLoginSent) {
				val type = requestData.type
				crashtracker.setKey("BaseDataType", type)
				crashtracker.record(NotLoggedIn())
			}
			socketHandler?.send(requestData)
		}
	}

	/**
	 * The wait is registered before sending so a fast reply cannot be missed. The call suspends
	 * with no timeout until broadcastData sees a message of the same type.
	 */
	suspend fun sendAndGetAsync(requestData: BaseData): BaseData {
		val deferred: CompletableDeferred<BaseData> = CompletableDeferred()
		synchronized(deferreds) {
			deferreds.add(requestData.type to deferred)
		}
		send(requestData)

		return deferred.await()
	}

	/**
	 * isStopped stays set until the next connect, making non-remote errors a no-op meanwhile.
	 */
	fun stop() {
		isStopped = true
		disconnect()
		setSocketStatus(SocketStatus.STOPPED)
	}

	enum class SocketStatus {
		DISCONNECTED, CONNECTING, RECONNECTING, CONNECTED, STOPPED
	}

	class NotLoggedIn : Exception()

	companion object {
		const val TAG = "ApiManager"
		private const val MAX_RECONNECT_COUNT = 5
	}
}
