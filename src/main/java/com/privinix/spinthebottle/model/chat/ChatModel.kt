/*
 * Keeps the in-room chat feed by gathering game messages from many GameData channels into one
 * synchronized list, merging adjacent gift messages into batches and publishing a cloned snapshot
 * through messagesEmitter after each change. postInit wires every subscription and must run once.
 * A game_enter paired with its game_chat_history replaces the whole list, refreshes the users'
 * decor and schedules a VIP promo message. The class also holds the draft text and optional
 * receiver bound to the input field: the receiver's name is prefixed for display and stripped
 * again on input, and the draft is sent through ApiManager. Translations are kept by message
 * timestamp outside the messages, so they survive cloning.
 */
package com.privinix.spinthebottle.model.chat

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.api.data.HaremUser
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.request.GameChatMessageRequest
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.api.data.response.BottlePassClaimPendingRewardMessage
import com.privinix.spinthebottle.api.data.response.BottlePassInfoMessage
import com.privinix.spinthebottle.api.data.response.ChatHistoryMessage
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.GameEnterMessage
import com.privinix.spinthebottle.api.data.response.GameJoinMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.MessageTranslateMessage
import com.privinix.spinthebottle.api.data.response.OwnedBaseGameMessage
import com.privinix.spinthebottle.api.data.response.TargetedBaseGameMessage
import com.privinix.spinthebottle.api.data.response.UpdateUserMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.api.data.synthetic.BirthdayChatMessage
import com.privinix.spinthebottle.api.data.synthetic.ChatVipMessage
import com.privinix.spinthebottle.api.data.synthetic.GiftBatch
import com.privinix.spinthebottle.api.data.synthetic.NewbieChatMessage
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.EmojiModel
import com.privinix.spinthebottle.sound.GameSound
import com.privinix.spinthebottle.sound.SoundManager
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.emittable
import com.privinix.spinthebottle.utils.schedule
import com.privinix.spinthebottle.utils.shuffleLetters
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import rx.Observable

/**
 * All dependencies are read through bottle on each access rather than stored, so they always
 * reflect what bottle holds at call time.
 */
class ChatModel(val bottle: Bottle) : BaseObservable() {

    companion object {
        private const val TAG = "ChatModel"

        const val CHAT_HINT_ASSETS_KEY = "chat:input_hint"
        const val NEW_MESSAGES_ASSETS_KEY = "chat:new_messages"

        /**
         * Measured in minutes, as passed to the schedule call in setHistory.
         */
        const val CHAT_VIP_SHOW_DELAY = 5L
    }

    private val api: ApiManager get() = bottle.api
    private val gameData: GameData get() = bottle.gameData
    private val gameModel: GameModel get() = bottle.gameModel
    private val ownUserInfo: OwnUserInfo get() = bottle.ownInfo
    private val scheduledExecutor: ScheduledExecutorService get() = bottle.executorService
    private val soundManager: SoundManager get() = bottle.soundManager
    private val timeUtils: TimeUtils get() = bottle.timeUtils
    private val utils: Utils get() = bottle.utils

    /**
     * Changing the receiver also notifies chatMessage, because getChatMessage prefixes the
     * receiver's name to the displayed draft.
     */
    var receiver: UserShort? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.chatMessage)
            notifyPropertyChanged(BR.receiver)
        }

    /**
     * Raw draft without the receiver prefix; getChatMessage builds the shown text from it.
     */
    private var chatMessage: String? = null

    /**
     * Translations are stored separately because messages are cloned each time
     * and we need to associate last translation state with each clone
     */
    private val translatedMessages: MutableMap<Long, String?> =
            Collections.synchronizedMap(mutableMapOf())

    /**
     * Synchronized because Rx subscriptions and the scheduled VIP task both modify it; outside
     * readers get clones through messages.
     */
    private val _messages = Collections.synchronizedList(mutableListOf<BaseGameMessage>())
    /**
     * Builds a new array of clones on every access, so consumers that change what they receive do
     * not touch _messages.
     */
    val messages: Array<BaseGameMessage>
        get() = Array(_messages.size) { _messages[it].clone() as BaseGameMessage }
    /**
     * Unlike messages, this returns the live element rather than a clone.
     */
    val lastMessage: BaseGameMessage? get() = _messages.lastOrNull()

    @get:Bindable
    var isNewMessages: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newMessages)
        }

    var atBottom = true

    /**
     * setHistory cancels this before scheduling a new task, so each history load leaves at most
     * one pending VIP post from this field.
     */
    var scheduledTopWidget: ScheduledFuture<*>? = null

    /**
     * Every emission carries a full snapshot, never a delta.
     */
    private val messagesEmitter = MetaEmitter<Array<BaseGameMessage>>()
    val messageObservable = messagesEmitter.emittable()

    /**
     * Each call adds a full set of subscriptions, so calling it twice would add every message
     * twice.
     */
    fun postInit() {
        val gameEnter = gameData.observeDataNotEmpty<GameEnterMessage>("game_enter")
        val chatHistory = gameData.observeDataNotEmpty<ChatHistoryMessage>("game_chat_history")
        // zipWith pairs the nth game_enter with the nth game_chat_history, so either one waits for
        // its partner; fixUsersDecor patches the history before the pair reaches subscribe.
        gameEnter.zipWith(chatHistory) { ge, ch -> ge to fixUsersDecor(ge, ch) }.subscribe { gameEntered ->
            val (ge, history) = gameEntered
            // Both calls emit, so subscribers briefly see an empty list before the new history.
            clearHistory()
            setHistory(history)
            // The join handler reads the same key, so a user recorded by either path is skipped by
            // both.
            val birthdayNotifiedKey = 41
            var birthdayNotified = gameData.getData<MutableList<String>>(birthdayNotifiedKey)
            // A participant gets a birthday message only if not yet recorded, not the own user,
            // and inside the birthday window given by timeUtils.
            ge.participants?.filter { it.id !in (birthdayNotified ?: listOf()) }
                    ?.filter { !ownUserInfo.isOwnId(it.id) }
                    ?.filter { timeUtils.isBirthdayTime(it.birthday_ts) }
                    ?.forEach {
                        addMessage(BirthdayChatMessage(bottle, it))
                        // When the list already exists, it is extended in place and setData is not
                        // called. setData runs only when no list exists yet.
                        birthdayNotified?.add(it.id) ?: mutableListOf(it.id).let { list ->
                            birthdayNotified = list
                            gameData.setData(birthdayNotifiedKey, list)
                        }
                    }
        }
        val chat = gameData.observeDataNotEmpty<ChatMessage>("game_chat")
                .map {
                    // A drunk sender's body is replaced in place by shuffleLetters using the
                    // message timestamp, before the message is stored.
                    val player = gameModel.getPlayerModel(it.user.id)
                    if (player != null && player.isDrunk) {
                        val chatedBody = it.body
                        val body = shuffleLetters(chatedBody, it.timestamp)
                        it.body = body
                    }
                    it
                }
                .doOnNext {
                    // Only plays a sound; the message still reaches addMessage through the merge
                    // below.
                    if (ownUserInfo.isOwnId(it.receiver_id)) {
                        soundManager.playSound(GameSound.PERSONAL_MESSAGE.id)
                    }
                }
        val achievement = gameData.observeDataNotEmpty<BaseGameMessage>("game_achievement")
        val music = gameData.observeDataNotEmpty<BaseGameMessage>("game_music_chat")
        val sysMsg = gameData.observeDataNotEmpty<BaseGameMessage>("game_system_message")
        val reset = gameData.observeDataNotEmpty<BaseGameMessage>("game_bottle")
        val kickout = gameData.observeDataNotEmpty<BaseGameMessage>("user_kickout")
        // Kick results for other games are dropped.
        val kick = gameData.observeDataNotEmpty<KickoutKickCompletedMessage>("user_kicked")
                .filter { it.gameId == gameModel.gameId }
        val save = gameData.observeDataNotEmpty<BaseGameMessage>("user_save")
        // Kept only when the target is a current player and either owner is too; distinct on ts
        // drops later purchases with an already seen timestamp for the life of the subscription.
        val premiumBought = gameData.observeDataNotEmpty<HaremPurchaseMessage>("harem_purchase")
                .filter { it.target.isPlayer() and (it.old_owner.isPlayer() or it.new_owner.isPlayer()) }
                .distinct { it.ts }
        // These are stored as they arrive, with no gift batching.
        Observable.merge<BaseGameMessage>(chat, achievement, music, sysMsg, reset, kickout, kick, save, premiumBought)
                .subscribe { addMessage(it) }
        // Gift, drink and hat messages go through onGiftMessage so consecutive ones can merge into
        // one entry.
        val giftMessages = gameData.observeDataNotEmpty<BaseGiftMessage>("game_gift")
                .mergeWith(gameData.observeDataNotEmpty<BaseGiftMessage>("game_drink"))
                .mergeWith(gameData.observeDataNotEmpty<BaseGiftMessage>("game_hat"))
        giftMessages.subscribe { onGiftMessage(it) }
        val join = gameData.observeDataNotEmpty<GameJoinMessage>("game_join")
        join.subscribe {
            if (ownUserInfo.isNew) {
                //skip greetings when own user is new
                return@subscribe
            }

            // The same lists as game_enter uses; 42 records users already greeted as newbies.
            val birthdayNotifiedKey = 41
            val newbieNotifiedKey = 42
            val birthdayNotified = gameData.getData<MutableList<String>>(birthdayNotifiedKey)
            val newbieNotified = gameData.getData<MutableList<String>>(newbieNotifiedKey)
            // Newbie greeting only for a new user of the opposite sex who has not been greeted
            // yet.
            if (ownUserInfo.isMale != it.user.male
                    && it.user.is_new
                    && it.user.id !in (newbieNotified ?: listOf())) {
                addMessage(NewbieChatMessage(bottle, it.user))
                // An existing list grows in place; otherwise a new one-element list is stored
                // under the key.
                newbieNotified?.add(it.user.id) ?: gameData.setData(newbieNotifiedKey, mutableListOf(it.user.id))
            }
            if (timeUtils.isBirthdayTime(it.user.birthday_ts)
                    && it.user.id !in (birthdayNotified ?: listOf())) {
                addMessage(BirthdayChatMessage(bottle, it.user))
                birthdayNotified?.add(it.user.id) ?: gameData.setData(birthdayNotifiedKey, mutableListOf(it.user.id))
            }
        }
        val updateUser = gameData.observeDataNotEmpty<UpdateUserMessage>("update_user")
        updateUser.subscribe {
            // Patches stone and pass_premium on the live user objects in _messages that match
            // user_id: owners of owned messages, senders and receivers of targeted messages, and
            // gift batch receivers; one snapshot is then emitted.
            _messages.filterIsInstance<OwnedBaseGameMessage>()
                    .filter { msg -> msg.messageUser.id == it.user_id }
                    .forEach { msg -> setNameStoneAndPremium(it, msg.messageUser) }
            _messages.filterIsInstance<TargetedBaseGameMessage>()
                    .forEach { msg -> msg.messageUser?.takeIf { user -> user.id == it.user_id }?.let { user -> setNameStoneAndPremium(it, user) } }
            _messages.filterIsInstance<TargetedBaseGameMessage>()
                    .forEach { msg -> msg.messageReceiver?.takeIf { user -> user.id == it.user_id }?.let { user -> setNameStoneAndPremium(it, user) } }
            _messages.filterIsInstance<GiftBatch>()
                    .forEach { msg -> msg.receivers.filter { user -> user.id == it.user_id }.forEach { user -> setNameStoneAndPremium(it, user) } }
            messagesEmitter.emit(messages)
        }
        val translate = gameData.observeDataNotEmpty<MessageTranslateMessage>("translate")
        // Matches chat messages whose timestamp equals req_id and stores the text under that
        // timestamp, where getMessageTranslation reads it; each match also gets a newline appended
        // to its body.
        translate.subscribe {
            _messages.filterIsInstance<ChatMessage>()
                    .filter { msg -> msg.timestamp == it.req_id }
                    .forEach { msg ->
                        translatedMessages[msg.timestamp] = it.ttext
                        msg.body += "\n"
                    }
            messagesEmitter.emit(messages)
        }
        val premiumClaimFinished = gameData.observeDataNotEmpty<BottlePassClaimPendingRewardMessage>("pass_claim_pending_reward")
        // When the claim moves the pass to UNDEFINED or FINISHED, every chat sender marked premium
        // loses the flag; a snapshot is emitted in every case.
        premiumClaimFinished.subscribe {
            val chats = _messages.filterIsInstance<ChatMessage>()
                    .filter { it.user.pass_premium == true }
            for (chat in chats)
                if (it.next_state == BottlePassState.UNDEFINED || it.next_state == BottlePassState.FINISHED) {
                    chat.user.pass_premium = null
                }
            messagesEmitter.emit(messages)
        }
        val info = gameData.observeDataNotEmpty<BottlePassInfoMessage>("pass_info")
        // Same rule as the claim handler above, but driven by the current pass state.
        info.subscribe {
            val chats = _messages.filterIsInstance<ChatMessage>()
                    .filter { it.user.pass_premium == true }
            for (chat in chats)
                if (it.state == BottlePassState.UNDEFINED || it.state == BottlePassState.FINISHED) {
                    chat.user.pass_premium = null
                }
            messagesEmitter.emit(messages)
        }
    }

    @Bindable
    fun getChatMessage(): String {
        val sb = StringBuilder()
        receiver?.let {
            val name = gameModel.getUserName(it.id, it.name)
            sb.append(name)
            sb.append(", ")
        }
        if (!TextUtils.isEmpty(chatMessage)) {
            sb.append(chatMessage)
        }
        return sb.toString()
    }

    /**
     * startWith evaluates messages when this is called, so a new subscriber first gets the
     * snapshot from that moment, then later emissions.
     */
    fun observeMessages() = messageObservable.startWith(messages)

    /**
     * True once the key exists, even while the value is still the null placed by
     * setMessageTranslated.
     */
    fun isMessageTranslated(timestamp: Long) = timestamp in translatedMessages

    /**
     * Marks a translation as requested; getMessageTranslation returns null until the translate
     * message arrives.
     */
    fun setMessageTranslated(timestamp: Long) {
        translatedMessages[timestamp] = null
    }

    fun getMessageTranslation(timestamp: Long) = translatedMessages[timestamp]

    /**
     * The receiver setter notifies chatMessage, so the bound field also shows the cleared draft.
     */
    fun reset() {
        receiver = null
        chatMessage = null
    }

    @Bindable
    fun setChatMessage(message: String) {
        var msg = message
        val r = receiver
        if (!TextUtils.isEmpty(msg) && r != null) {
            val recvName = gameModel.getUserName(r.id, r.name) + ", "
            msg = when {
                msg.startsWith(recvName) -> msg.substring(recvName.length, msg.length)
                msg.length < recvName.length -> {
                    receiver = null
                    msg
                }
                else -> msg
            }
        }
        // Returning early on unchanged text keeps notifyPropertyChanged from firing when the bound
        // field writes back the same value.
        if (TextUtils.equals(chatMessage, msg)) {
            return
        }
        chatMessage = msg
        notifyPropertyChanged(BR.chatMessage)
    }

    fun send(view: View) {
        // The draft is trimmed in place; if nothing is left, bindings are notified so the field
        // shows the trimmed text, and nothing is sent.
        chatMessage = chatMessage?.trim()
        if (TextUtils.isEmpty(chatMessage)) {
            notifyPropertyChanged(BR.chatMessage)
            return
        }
        // A non-VIP draft with emoji is not sent: the keyboard is hidden, the emoji popup is
        // shown, and the draft is kept.
        if (!ownUserInfo.isVip()
                && utils.containsEmojis(chatMessage!!)) {
            utils.hideInput(view)
            val emojiInfo = EmojiModel(bottle)
            emojiInfo.show(false)
            return
        }
        sendEmojiUnchecked()
    }

    /**
     * Sends without the emoji check; with a receiver, the request also carries its id and name,
     * and afterwards both draft and receiver are cleared.
     */
    fun sendEmojiUnchecked() {
        val r = receiver
        if (r != null) {
            api.send(GameChatMessageRequest(chatMessage, r.id, r.name))
        } else {
            api.send(GameChatMessageRequest(chatMessage))
        }
        chatMessage = null
        receiver = null
        notifyPropertyChanged(BR.chatMessage)
    }

    /**
     * Only ChatMessage entries from the own user get the current stone; other message types and
     * pass_premium are not touched.
     */
    fun updateSelfDecor() {
        val msgs = _messages.filterIsInstance<ChatMessage>()
        msgs.filter { it.user.id == ownUserInfo.id }
                .forEach { it.user.stone = ownUserInfo.user.stone }
        messagesEmitter.emit(messages)
    }

    /**
     * Translations are cleared with the list because they are keyed by the timestamps of the old
     * messages.
     */
    private fun setHistory(historyMessages: List<BaseGameMessage>) {
        Log.d(TAG, "Setting new chat history")
        _messages.clear()
        translatedMessages.clear()
        _messages.addAll(historyMessages)
        batchHistory()
        batchHistory()
        messagesEmitter.emit(messages)
        // A new VIP post is scheduled CHAT_VIP_SHOW_DELAY minutes after each history load,
        // replacing any pending one.
        scheduledTopWidget?.cancel(true)
        scheduledTopWidget = scheduledExecutor.schedule(CHAT_VIP_SHOW_DELAY, TimeUnit.MINUTES) { postWidgetOfTheDay() }
    }

    private fun clearHistory() {
        Log.d(TAG, "Clearing chat history")
        _messages.clear()
        translatedMessages.clear()
        messagesEmitter.emit(messages)
    }

    /**
     * One pass over adjacent pairs; after a merge, i stays put so the batch is tried against the
     * following message. Example: batchable gifts A, B, C become AB at index 0, then ABC.
     */
    private fun batchHistory() {
        var i = 0
        while (i < _messages.size - 1) {
            val prev = _messages[i]
            val next = _messages[i + 1]
            if (prev is BaseGiftMessage && next is BaseGiftMessage) {
                if (prev.canBatchWith(next)) {
                    _messages.removeAt(i)
                    _messages.removeAt(i)
                    val batched = prev.batchWith(next)
                    _messages.add(i, batched)
                    // retry the same position with the batched message
                    continue
                }
            }
            i++
        }
    }

    /**
     * Merges only the last two entries, when both are gift messages that canBatchWith allows;
     * returns true so onGiftMessage can try again with the new last pair.
     */
    private fun batchLastMessages(): Boolean {
        val size = _messages.size
        if (size < 2) {
            return false
        }
        val next = _messages[size-1]
        val prev = _messages[size-2]
        if (prev is BaseGiftMessage && next is BaseGiftMessage) {
            if (prev.canBatchWith(next)) {
                _messages.remove(next)
                _messages.remove(prev)
                val batched = prev.batchWith(next)
                _messages.add(batched)
                return true
            }
        }
        return false
    }

    /**
     * Appends without batching and emits the full snapshot each time.
     */
    fun addMessage(bgm: BaseGameMessage) {
        _messages.add(bgm)
        messagesEmitter.emit(messages)
    }

    /**
     * Maps each user id to a user object found anywhere in the history; for a repeated id,
     * associateBy keeps the last one. Then every user object in the history is patched, and the
     * same list is returned with its users changed in place.
     */
    private fun fixUsersDecor(gameEnterMessage: GameEnterMessage, chatHistoryMessage: ChatHistoryMessage): List<BaseGameMessage> {
        //cache all users that had any place in chat history
        val usersMap = chatHistoryMessage.messages.mapNotNull {
            when (it) {
                is OwnedBaseGameMessage -> arrayListOf(it.messageUser)
                is TargetedBaseGameMessage -> listOfNotNull(it.messageUser, it.messageReceiver)
                is GiftBatch -> it.receivers?.asIterable()
                else -> null
            }
        }.flatten().associateBy { it.id }.toMap()
        chatHistoryMessage.messages.mapNotNull { message ->
            when (message) {
                is TargetedBaseGameMessage -> arrayListOf(message.messageUser, message.messageReceiver)
                is OwnedBaseGameMessage -> arrayListOf(message.messageUser)
                is GiftBatch -> message.receivers.asIterable()
                else -> null
            }?.filterNotNull()
        }
                .flatten()
                .forEach { fixUserDecor(gameEnterMessage, usersMap, it) }
        return chatHistoryMessage.messages
    }

    /**
     * The participant record from game_enter wins; failing that, the cached history user is used;
     * with neither, the user is left as is.
     */
    private fun fixUserDecor(gameEnterMessage: GameEnterMessage, usersMap: Map<String, UserShort>, user: UserShort) {
        //find applicable user decor: first try the one that joined fresh with current game
        var freshView: UserShort? = gameEnterMessage.participants.firstOrNull { it.id == user.id }
        if (freshView == null) {
            //if none, re-use one from cache
            freshView = usersMap[user.id] ?: return
        }
        user.stone = freshView.stone
        user.pass_premium = freshView.pass_premium
    }

    /**
     * Keeps merging the last two entries until no more merge, then emits once.
     */
    private fun onGiftMessage(bgm: BaseGiftMessage) {
        _messages.add(bgm)
        while (batchLastMessages());
        messagesEmitter.emit(messages)
    }

    /**
     * A null user is never a player; otherwise true when the id is found among the current
     * players.
     */
    private fun HaremUser?.isPlayer() = this?.let { gameModel.players.findPlayer(it.id) } != null

    /**
     * Only fields present in the update are applied; null fields leave the user's values as they
     * are.
     */
    private fun setNameStoneAndPremium(msg: UpdateUserMessage, user: UserShort) {
        msg.stone?.let { user.stone = it }
        msg.pass_premium?.let { user.pass_premium = it }
    }

    private fun postWidgetOfTheDay() {
        postVipWidget()
    }

    /**
     * Runs from the scheduled executor; nothing is posted for VIP or new users.
     */
    private fun postVipWidget() {
        val own = ownUserInfo
        if (!own.isVip()
                && !own.isNew
        ) {
            addMessage(ChatVipMessage(bottle))
        }
    }
}
