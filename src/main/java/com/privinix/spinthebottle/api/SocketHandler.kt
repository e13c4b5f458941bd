package com.privinix.spinthebottle.api

import android.util.Log
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.ServerInfo
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.utils.json.DataDeserializer
import com.privinix.spinthebottle.utils.json.UnlockFilterDeserializer
import com.privinix.spinthebottle.utils.json.UserShortDeserializer
import com.privinix.spinthebottle.utils.json.WrongTypeDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * One WebSocket connection to a server_v2 address: each text frame is one JSON message with a
 * "type" field. A handler is used for a single connection; ApiManager makes a new one per attempt.
 */
class SocketHandler(private val bottle: Bottle, private val serverInfo: ServerInfo) {

    sealed class WebSocketState {
        object Idle : WebSocketState()
        object Connecting : WebSocketState()
        object Open : WebSocketState()
        class Failed(val t: Throwable) : WebSocketState()
        object Closing : WebSocketState()
        object Closed : WebSocketState()
    }

    sealed class SocketError(message: String) : Exception(message) {
        class ClosedRemotely : SocketError("Socket closed remotely")
    }

    // Same adapters as the TCP reader had; a field of the wrong JSON type gets an empty value.
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BaseData::class.java, DataDeserializer(bottle))
        // The login's inbox holds typed game messages (info, info_v2, harem_purchase ...)
        .registerTypeAdapter(BaseGameMessage::class.java, JsonDeserializer { json, _, context ->
            context.deserialize<BaseData>(json, BaseData::class.java) as? BaseGameMessage ?: BaseGameMessage(json.asJsonObject["type"].asString)
        })
        .registerTypeHierarchyAdapter(UserShort::class.java, UserShortDeserializer())
        .registerTypeAdapter(ContentUnlockedMessage.UnlockFilter::class.java, UnlockFilterDeserializer())
        .registerTypeAdapter(Map::class.java, WrongTypeDeserializer { emptyMap<Any, Any>() })
        .registerTypeAdapter(String::class.java, WrongTypeDeserializer { "" })
        .registerTypeAdapter(Int::class.javaPrimitiveType, WrongTypeDeserializer { 0 })
        .registerTypeAdapter(Int::class.javaObjectType, WrongTypeDeserializer { 0 })
        .create()

    private val _stateFlow = MutableStateFlow<WebSocketState>(WebSocketState.Idle)
    val stateFlow: StateFlow<WebSocketState> = _stateFlow

    // Buffered, so messages that arrive before anyone collects are kept in order.
    private val dataChannel = Channel<BaseData>(Channel.UNLIMITED)
    val dataFlow: Flow<BaseData> = dataChannel.receiveAsFlow()

    private var webSocket: WebSocket? = null
    private var isDone = false

    val isConnected: Boolean
        get() = _stateFlow.value == WebSocketState.Open

    /**
     * The JSON of the last request handed to send, even when it could not be sent.
     */
    var lastRequest: String? = null
        private set

    fun connect() {
        val url = serverInfo.serverV2.random()
        Log.d(TAG, "Connecting to $url")
        _stateFlow.value = WebSocketState.Connecting
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                _stateFlow.value = WebSocketState.Open
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d(TAG, "Got message: $text")
                try {
                    dataChannel.trySend(gson.fromJson(text, BaseData::class.java))
                } catch (e: Exception) {
                    // A message that cannot be read is dropped; the connection stays up.
                    Log.e(TAG, "Malformed message: $text", e)
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(NORMAL_CLOSURE, null)
                if (!isDone) _stateFlow.value = WebSocketState.Closing
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                dataChannel.close()
                if (isDone) _stateFlow.value = WebSocketState.Closed
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                dataChannel.close()
                if (!isDone) _stateFlow.value = WebSocketState.Failed(t)
            }
        })
    }

    fun send(data: BaseData): Boolean {
        val json = gson.toJson(data)
        lastRequest = json
        Log.d(TAG, "Try send $json")
        return webSocket?.send(json) ?: false
    }

    /**
     * Closes the connection on purpose: no Closing or Failed state follows, so no reconnect.
     */
    fun done() {
        isDone = true
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
    }

    companion object {
        private const val TAG = "SocketHandler"
        private const val NORMAL_CLOSURE = 1000

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .pingInterval(20, TimeUnit.SECONDS)
                .build()
        }
    }
}
