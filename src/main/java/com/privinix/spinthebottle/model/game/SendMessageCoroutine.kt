/*
 * Records the viewer's tutorial chat message to seat 7 and logs it. It then updates the UI on the
 * main thread and, a second later, offers a table change.
 */
package com.privinix.spinthebottle.model.game

import android.util.Log

import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.utils.statistics.IEventsLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun TutorialModel.sendMessageCoroutine(text: String) {
    Log.d("Tutorial", "Message \"$text\" sent")
    val message = ChatMessage()
    message.user = players[0].player
    message.receiver_id = players[7].id
    message.receiver_name = players[7].name
    message.body = text
    messages.add(message)
    sendEvent("tutorial_4_chat_send", mapOf("message" to text))
    eventsLogger.trackTutorialStep(IEventsLogger.TutorialStep.TUTORIAL_4_CHAT_SEND, text)
    // The message is already in messages, so the listener sees it. UI work runs on Main.
    withContext(Dispatchers.Main) {
        messagesAddListener?.invoke()
        chatHintAnimator.cancel()
    }
    // This is a fractional bump: for example, 4f becomes 4.01f.
    step += 0.01f
    delay(1000)
    withContext(Dispatchers.Main) {
        changeTableOffer()
    }
}
