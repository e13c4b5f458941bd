/*
 * Renders the game chat feed. At construction it subscribes to the chat model's message array on
 * the main thread and diffs each new array against the current one, so it can send fine-grained
 * RecyclerView notifications. getItemViewType maps each message's type string to a view type, and
 * onCreateViewHolder inflates one of four layouts, or an empty one, for it. onBindViewHolder
 * builds the row's Spannable from asset format strings, user links and an inline icon. Most
 * non-chat rows start with a placeholder space that setIconSpan turns into the icon, so those
 * builders must begin with that character.
 */
package com.privinix.spinthebottle.adapter

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.BaseData
import com.privinix.spinthebottle.api.data.UserShort
import com.privinix.spinthebottle.api.data.response.AchievementMessage
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.BaseGiftMessage
import com.privinix.spinthebottle.api.data.response.ChatMessage
import com.privinix.spinthebottle.api.data.response.GameBottleMessage
import com.privinix.spinthebottle.api.data.response.HaremPurchaseMessage
import com.privinix.spinthebottle.api.data.response.MusicChatMessage
import com.privinix.spinthebottle.api.data.response.SystemMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickCompletedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutKickStartedMessage
import com.privinix.spinthebottle.api.data.response.kickout.KickoutSaveMessage
import com.privinix.spinthebottle.api.data.synthetic.ChatAction
import com.privinix.spinthebottle.databinding.ActionMessageBinding
import com.privinix.spinthebottle.databinding.ChatMessageBinding
import com.privinix.spinthebottle.databinding.ItemKickoutMessageBinding
import com.privinix.spinthebottle.databinding.SystemMessageBinding
import com.privinix.spinthebottle.model.content.ChatActions
import com.privinix.spinthebottle.model.content.ContentModel
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.StoneNameSpan
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.privinix.spinthebottle.view.ChatTextView
import com.squareup.picasso.Picasso
import java.util.LinkedList
import rx.android.schedulers.AndroidSchedulers

private const val UI_CHAT_ICON_PREFIX = "ui_chat_icon_"

/**
 * Adapter for Chat [RecyclerView]
 */
internal class ChatAdapter(private val bottle: Bottle) : RecyclerView.Adapter<ItemHolder>() {

    /**
     * These are read lazily from bottle, but init uses chatModel at once, so that one resolves
     * during construction.
     */
    private val res by lazy { bottle.resources }
    private val ownInfo by lazy { bottle.ownInfo }
    private val chatModel by lazy { bottle.chatModel }
    /**
     * Null until the first emission, and replaced as a whole rather than changed in place.
     * getItemViewType and onBindViewHolder read it with !!, so they rely on RecyclerView asking
     * for positions only after it is set.
     */
    private var messages: Array<BaseGameMessage>? = null
    /**
     * A single shared instance each for the bold style and the own-message color applied in chat
     * rows.
     */
    private val boldSpan = StyleSpan(Typeface.BOLD)
    private val darkSpan = ForegroundColorSpan(bottle.utils.getColor(R.color.chat_message_own))
    private val achievementSpan = ForegroundColorSpan(bottle.utils.getColor(R.color.chat_achievement))
    internal var systemMessageFM: Paint.FontMetrics? = null
    /**
     * Colors a translation appended after the message body.
     */
    private val translatedSpan = ForegroundColorSpan(bottle.utils.getColor(R.color.chat_translated_message))

    companion object {

        // View type codes. UNKNOWN_TYPE rows get the empty layout and no binding.
        private const val UNKNOWN_TYPE = -1
        private const val MESSAGE_TYPE = 0
        private const val GIFT_TYPE = 1
        private const val ACHIEVEMENT_TYPE = 2
        private const val MUSIC_TYPE = 3
        private const val SYSTEM_TYPE = 4
        private const val BOTTLE_TYPE = 5
        private const val MAGIC_TYPE = 6
        private const val NEWBIE_TYPE = 7
        private const val BIRTHDAY_TYPE = 8
        private const val VIP_TYPE = 9
        private const val HAREM_TYPE = 10
        private const val ADS_TYPE = 11
        private const val KICKOUT_TYPE = 12
    }

    init {
        // observeOn keeps the diff and every notify call on the main thread, which RecyclerView
        // requires.
        chatModel.observeMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { newMessages: Array<BaseGameMessage> ->
                val messages = messages
                // length is the old size. The local copy of messages lets the code below keep
                // reading the old array after the field is reassigned.
                var length = messages?.size?:0
                // With no old rows, the whole list is refreshed.
                if (length == 0) {
                    this.messages = newMessages
                    notifyDataSetChanged()
                    return@subscribe
                }
                // total counts equal positions at the same index anywhere in the arrays.
                // equalMessagesNumber counts only the leading run, because it grows only while no
                // mismatch has happened yet (total still equals i). Old [A,B,C] against new
                // [A,X,C] gives total 2 and equalMessagesNumber 1.
                var total = 0
                var equalMessagesNumber = 0
                for (i in 0 until length) {
                    if (newMessages.size > i && messages!![i] == newMessages[i]) {
                        if (total++ == i) {
                            equalMessagesNumber++
                        }
                    }
                }
                // Nothing lines up, so every old row is removed and every new one inserted.
                if (total == 0) {
                    this.messages = newMessages
                    notifyItemRangeRemoved(0, length)
                    notifyItemRangeInserted(0, newMessages.size)
                    return@subscribe
                }

                // There are equal items after a mismatch and the size is unchanged, so only the
                // differing indices are refreshed. In the example above that is position 1 alone.
                if (equalMessagesNumber != total && length == newMessages.size)
                {
                    val diffPositions: MutableList<Int> = LinkedList()
                    for (i in messages!!.indices)
                    {
                        if (messages[i] != newMessages[i])
                        {
                            diffPositions.add(i)
                        }
                    }
                    this.messages = newMessages
                    for (position in diffPositions)
                    {
                        notifyItemChanged(position)
                    }
                }
                else if (equalMessagesNumber < newMessages.size)
                {
                    // Same size, with the tail after the prefix differing: old [A,B,C] to new
                    // [A,B,D] changes 1 row starting at 2.
                    if (length == newMessages.size)
                    {
                        val insertLength = newMessages.size - equalMessagesNumber
                        this.messages = newMessages
                        notifyItemRangeChanged(equalMessagesNumber, insertLength)
                    }
                    else if (length < newMessages.size)
                    {
                        // The list grew. Rows from the prefix end up to the old end change, and
                        // the extra rows are inserted at the old end. Old [A,B] to new [A,B,C,D]
                        // changes 0 rows at 2 and inserts 2 rows at 2.
                        val insertLength = newMessages.size - length
                        this.messages = newMessages
                        notifyItemRangeChanged(equalMessagesNumber, length - equalMessagesNumber)
                        notifyItemRangeInserted(length, insertLength)
                    }
                    else
                    {
                        this.messages = newMessages
                        // The list shrank. Rows past the new end are removed, and the rows
                        // from the end of the prefix up to the new end are marked as changed.
                        val removeLength = length - newMessages.size
                        // Old [A,X,C,D] to new [A,Y,C] gives prefix 1, so 1 row is removed at 3
                        // and 2 rows change starting at 1.
                        notifyItemRangeRemoved(newMessages.size, removeLength)
                        notifyItemRangeChanged(equalMessagesNumber, newMessages.size - equalMessagesNumber)
                    }
                }
                else if (equalMessagesNumber < length)
                {
                    // Reached only when the whole new array matches the start of the old one, so
                    // only the old tail is removed: old [A,B,C] to new [A,B] removes 1 row at 2.
                    // When both arrays match in full, no branch runs and the field keeps the old
                    // array.
                    this.messages = newMessages
                    length -= newMessages.size
                    notifyItemRangeRemoved(newMessages.size, length)
                }
            }
    }

    /**
     * Writes " <sender> <phrase>" into the given builder and returns that same builder. The phrase
     * names all receivers, comma-joined, through a format string chosen by magic. The leading
     * space then carries the icon, and each receiver name is highlighted where it appears. A gift
     * type missing from the assets makes getGiftChatText throw, after the icon lookup has already
     * logged it.
     */
    private fun buildGiftMessage(spannableBuilder: SpannableStringBuilder, giftMessage: BaseGiftMessage, magic: Boolean): SpannableStringBuilder
    {
        val receivers = giftMessage.receivers
        val receiverNames: MutableList<String> = ArrayList(receivers.size)
        for (receiver in receivers)
        {
            val name = bottle.gameModel.getUserName(receiver.id, receiver.name)
            receiverNames.add(name)
        }
        val iconResId = if (magic) R.drawable.ui_chat_icon_question else getGiftChatIconResId(giftMessage)
        val text = if (magic)
        {
            // All magic gifts share the key random:random:chat and the question icon, so the
            // actual gift is never named.
            val randomKey = "random"
            val namesString = TextUtils.join(", ", receiverNames)
            bottle.assets.getFormatString("random:$randomKey:chat", giftMessage.user.male, namesString)
        }
        else
        {
            val namesString = TextUtils.join(", ", receiverNames)
            getGiftChatText(giftMessage, giftMessage.user.male, namesString)
        }
        // The sender link follows the placeholder space that setIconSpan turns into the icon.
        spannableBuilder.append(" ").append(makeUserLink(giftMessage.user)).append(" ").append(text)
        setIconSpan(iconResId, spannableBuilder)
        for (receiver in receivers)
        {
            bottle.userLinkUtils.highlightUser(spannableBuilder, receiver)
        }
        return spannableBuilder
    }

    /**
     * Builds the key bottle:<type>:chat and formats it with the remaining arguments. For example,
     * bottleType classic gives bottle:classic:chat.
     */
    private fun getBottleChatPhrase(bottleType: String, vararg formatArgs: Any): String
    {
        val bottleKey = "bottle"
        val contextKey = String.format("$bottleKey:%s:chat", bottleType)
        return bottle.assets.getFormatString(contextKey, *formatArgs)
    }

    /**
     * Starts from the generic gift icon. It switches only when the gift is known and a drawable
     * named ui_chat_icon_ plus its chatIcon exists; chatIcon rose, for example, looks up
     * ui_chat_icon_rose. getIdentifier returns 0 when no such drawable exists, which keeps the
     * default.
     */
    private fun getGiftChatIconResId(giftMessage: BaseGiftMessage): Int
    {
        var iconResId = R.drawable.ui_chat_icon_gift
        val assets = bottle.assets
        val gifts = assets.gifts
        val giftStoreData = gifts[giftMessage.giftType]
        if (giftStoreData == null)
        {
            crashtracker.log("Gift chat icon: " + giftMessage.giftType)
        }
        else
        {
            val resId = bottle.resources.getIdentifier("ui_chat_icon_" + giftStoreData.chatIcon, "drawable", bottle.packageName)
            if (resId != 0)
            {
                iconResId = resId
            }
        }
        return iconResId
    }

    /**
     * Unlike the icon lookup, an unknown gift type throws here instead of falling back.
     */
    private fun getGiftChatText(giftMessage: BaseGiftMessage, isMale: Boolean, receivers: String): String
    {
        val assets = bottle.assets
        val gifts = assets.gifts
        val giftStoreData = gifts[giftMessage.giftType]
                ?: throw IllegalArgumentException(giftMessage.giftType)
        return bottle.assets.getFormatString(giftStoreData.chatMessage, isMale, receivers)
    }

    /**
     * Produces " <kicker> <phrase>" with the icon on the leading space. If kicked is null, null is
     * passed to the format string and no second user is highlighted.
     */
    private fun getKickoutMessage(kicker:UserShort, kicked:UserShort?, iconResId:Int, humanRequestStringKey:String):Spannable {
        val sb = SpannableStringBuilder()
        sb.append(" ").append(makeUserLink(kicker)).append(" ").append(bottle.assets.getFormatString(humanRequestStringKey, kicker.male, kicked?.name))
        setIconSpan(iconResId, sb)
        kicked?.let { bottle.userLinkUtils.highlightUser(sb, it) }
        return sb
    }

    /**
     * Builds the prefix of a chat line: an optional stone image, then the display name and ": ".
     * The stone takes one space character, and its StoneNameSpan receives the image that Picasso
     * loads in the background; the sizes are scaled by screen density. A stone id missing from the
     * assets is logged and recorded, and the line is built without it. A stone that is found but
     * has a null storeImage throws at the !!.
     */
    private fun makeSpeakerLink(user: UserShort, target: TextView): Spannable
    {
        val spannableBuilder = SpannableStringBuilder()
        val stone = user.stone
        if (!stone.isNullOrEmpty())
        {
            val assets = bottle.assets
            val stoneData = assets.stones[stone]
            if (stoneData == null)
            {
                val stones = bottle.assets.stones
                run {
                    val errMes = "Requested asset: $stone, result: $stoneData, stones: $stones"
                    crashtracker.log(errMes)
                    crashtracker.record(Exception("Could not find stone: $stone in ChatAdapter"))
                }
            }
            else
            {
                spannableBuilder.append(' ')
                val assetImage = stoneData.storeImage
                val imageUrl = AssetUtils.getDlgImageUrl(bottle, assetImage!!)
                val recourses = target.resources
                val density = recourses.displayMetrics.density
                val span = StoneNameSpan(recourses, target, 14 * density, 0f, 3 * density)
                spannableBuilder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                Picasso.get().load(imageUrl).into(span)
            }
        }
        val name = bottle.gameModel.getUserName(user.id, user.name)
        // The highlight covers the name plus the colon. For the name Ann after a stone prefix,
        // start is 1 and the span runs from 1 to 5.
        val start = spannableBuilder.length
        spannableBuilder.append(name).append(": ")
        spannableBuilder.setSpan(bottle.userLinkUtils.createUserHighlight(user), start,
                start + name.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableBuilder
    }

    /**
     * The whole display name becomes a single highlighted span.
     */
    private fun makeUserLink(user: UserShort): Spannable {
        val name = bottle.gameModel.getUserName(user.id, user.name)
        val spannableString = SpannableString(name)
        spannableString.setSpan(bottle.userLinkUtils.createUserHighlight(user), 0, name.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Replaces the first character of text with the drawable, so text must be non-empty and must
     * begin with a placeholder. size is a fraction of the paint's text size added to the vertical
     * offset, and x and y are extra shifts in dp times density. Icons not listed keep size 0 and
     * no shift. A null drawable gives a zero-width span that draws nothing.
     */
    private fun setIconSpan(iconResId: Int, text: Spannable) {
        val drawable = bottle.utils.getDrawable(iconResId)
        var size = 0f
        when (iconResId) {
            R.drawable.ui_chat_icon_bottle -> size = 0.15f
            R.drawable.ui_chat_icon_music -> size = 0.25f
            R.drawable.ic_kickout_chat_kick, R.drawable.ic_kickout_chat_kicked -> size = 0.15f
            R.drawable.ic_kickout_chat_save -> size = 0.13f
            R.drawable.ui_chat_icon_crown -> size = 0.175f
            R.drawable.ui_chat_icon_kiss, R.drawable.ui_chat_icon_lid, R.drawable.ui_chat_icon_gift,
            R.drawable.ui_chat_icon_question -> size = 0.225f
        }
        // Only the kickout and harem icons are shifted; every other icon draws at its default
        // spot.
        val density = bottle.resources.displayMetrics.density
        var x: Float = 0f
        var y: Float = 0f
        when (iconResId) {
            R.drawable.ic_kickout_chat_kick -> {
                x = density * 1f
                y = density * 1.2f
            }
            R.drawable.ic_kickout_chat_kicked -> {
                x = density * 3.4f
                y = density * 2.6f
            }
            R.drawable.ic_kickout_chat_save -> {
                x = density * 3.5f
                y = density * 3.6f
            }
            R.drawable.ui_chat_icon_harem_busy, R.drawable.ui_chat_icon_harem_free -> {
                x = 5 * density
                y = 5 * density
            }
        }
        // Draws the icon moved right by x and down by a share of the text size plus y
        val checkSpan = object : ReplacementSpan() {
            // Reserves the icon's width plus the x shift, so the text after it does not overlap
            // the shifted icon.
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                                 fm: Paint.FontMetricsInt?): Int {
                val icon = drawable ?: return 0
                return (icon.intrinsicWidth + x).toInt()
            }

            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, left: Float,
                              top: Int, baseline: Int, bottom: Int, paint: Paint) {
                val icon = drawable ?: return
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                canvas.save()
                // The icon's top starts its own height above the baseline, then moves down by
                // textSize * size + y. With density 2, textSize 28 and a kick icon 30 px tall,
                // that is baseline - 30 + 4.2 + 2.4, about baseline - 23.4.
                canvas.translate(left + x, baseline - icon.intrinsicHeight + paint.textSize * size + y)
                icon.draw(canvas)
                canvas.restore()
            }
        }
        text.setSpan(checkSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Shows the reply button only when isOwnReceiver is true, and places it beside the text. The
     * text's height is measured once with no width limit and once capped at textWidth. If the two
     * heights differ, the text wraps, so it stays capped and the button sits at the bottom.
     * Otherwise the button is centered and the text may use the full chat width. The button's
     * context must be an Activity, and a missing chat list counts as width 0.
     */
    private fun updateReplyButton(reply: ImageButton, messageText: ChatTextView, isOwnReceiver: Boolean,
                                  systemMessage: Boolean, onReply: View.OnClickListener) {
        if (isOwnReceiver) {
            reply.visibility = View.VISIBLE
            val messagePadding = res.getDimensionPixelSize(R.dimen.chat_side_margin)
            val replyPaddingStart = res.getDimensionPixelSize(R.dimen.reply_padding_start)
            val replyPaddingEnd = res.getDimensionPixelSize(R.dimen.reply_padding_end)
            val replyWidth = res.getDimensionPixelSize(R.dimen.reply_width)
            val chat = (reply.context as Activity).findViewById<RecyclerView>(R.id.chat_messages)
            val chatWidth = chat?.measuredWidth?:0
            // Example: a width of 1080, margins of 16, paddings of 8 and 8 and a button of 48 give
            // 1080 - 32 - 8 - 8 - 48 = 984.
            val textWidth = chatWidth - (messagePadding * 2) - replyPaddingStart - replyPaddingEnd - replyWidth
            messageText.maxWidth = Int.MAX_VALUE
            messageText.measure(Int.MAX_VALUE, 0)
            val noWrapWidth = messageText.measuredHeight
            messageText.maxWidth = textWidth
            messageText.measure(textWidth, 0)
            val wrapWidth = messageText.measuredHeight
            val replyVerticalPadding =
                if (systemMessage) 0 else res.getDimensionPixelSize(R.dimen.reply_vertical_padding)
            val layoutParams = reply.layoutParams as LinearLayout.LayoutParams
            if (noWrapWidth != wrapWidth) {
                messageText.maxWidth = textWidth
                layoutParams.gravity = Gravity.BOTTOM
                reply.setPadding(reply.paddingLeft, replyVerticalPadding * 2, reply.paddingRight, 0)
            } else {
                messageText.maxWidth = chatWidth
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                reply.setPadding(reply.paddingLeft, replyVerticalPadding, reply.paddingRight, replyVerticalPadding)
            }
            reply.setOnClickListener(onReply)
        } else {
            reply.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return messages?.let{ it.size }?:0
    }

    /**
     * Maps the message's type string to a view type. The branches cast baseData to the class that
     * type implies. A null or unlisted type, or an invalid achievement, gives UNKNOWN_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val baseData: BaseData = messages!![position]
        val type = baseData.type
        type?.let{
            when (it) {
                "game_chat" -> return MESSAGE_TYPE
                "game_gift", "gift_batch", "game_hat", "game_drink" -> {
                    val giftMessage = baseData as BaseGiftMessage
                    return if (giftMessage.magic == 1) MAGIC_TYPE else GIFT_TYPE
                }
                "game_achievement" -> {
                    return if ((baseData as AchievementMessage).isValid) ACHIEVEMENT_TYPE else UNKNOWN_TYPE
                }
                "game_music_chat" -> return MUSIC_TYPE
                "game_system_message" -> return SYSTEM_TYPE
                "game_bottle" -> return BOTTLE_TYPE
                "newbie_chat" -> return NEWBIE_TYPE
                "birthday_chat" -> return BIRTHDAY_TYPE
                "action_vip_chat" -> return VIP_TYPE
                "harem_purchase" -> return HAREM_TYPE
                "rewarded_video" -> return ADS_TYPE
                "user_kickout",
                "user_kicked",
                "user_save" -> return KICKOUT_TYPE
            }
            return UNKNOWN_TYPE
        }
        return UNKNOWN_TYPE
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Switches on the same view type that onCreateViewHolder used, so each binding class
        // fetched below matches the inflated layout. UNKNOWN_TYPE has no branch and binds nothing.
        when (getItemViewType(position)) {
            MESSAGE_TYPE -> {
                val chatMessage = messages!![position] as ChatMessage
                val binding = holder.getBinding(ChatMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${ChatMessageBinding::class.java}")
                // A recycled view may still hold stone spans waiting for images, so their Picasso
                // requests are cancelled before the text is replaced.
                val text = binding.messageText.text
                if (text is Spanned) {
                    for (span in text.getSpans(0, text.length, StoneNameSpan::class.java)) {
                        Picasso.get().cancelRequest(span)
                    }
                }
                val spannableBuilder = SpannableStringBuilder()
                spannableBuilder.append(makeSpeakerLink(chatMessage.user, binding.messageText))
                val start = spannableBuilder.length
                // When a receiver name is present, it is written as an address before the body.
                var name = bottle.gameModel.getUserName(chatMessage.receiver_id, chatMessage.receiver_name)
                if (!TextUtils.isEmpty(name)) {
                    spannableBuilder.append(name).append(", ")
                }
                spannableBuilder.append(chatMessage.body)
                // Everything after the speaker prefix becomes bold and own-colored when the viewer
                // sent the message or is its receiver.
                if (ownInfo.isOwnId(chatMessage.user.id) || ownInfo.isOwnId(chatMessage.receiver_id)) {
                    spannableBuilder.setSpan(boldSpan, start, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableBuilder.setSpan(darkSpan, start, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The translation is appended right after the body, with no separator and its own
                // color.
                if (chatModel.isMessageTranslated(chatMessage.timestamp)) {
                    chatModel.getMessageTranslation(chatMessage.timestamp)?.let{ translation ->
                        val translationStart = spannableBuilder.length
                        spannableBuilder.append(translation)
                        spannableBuilder.setSpan(translatedSpan, translationStart, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                binding.messageText.text = spannableBuilder
                // Consumes every long click, but only other users' messages open the actions menu.
                binding.messageText.setOnLongClickListener {
                    if (!ownInfo.isOwnId(chatMessage.user.id)) {
                        ChatActions(bottle, chatMessage).show(false)
                    }
                    true
                }
                val isOwnReceiver = ownInfo.isOwnId(chatMessage.receiver_id)
                val isOwnMessage = ownInfo.isOwnId(chatMessage.user.id)
                val button: ImageButton = binding.reply
                val replyTextView: ChatTextView = binding.messageText
                // Reply is offered only for messages sent to the viewer by someone else, and
                // tapping it sets the chat receiver to the sender.
                val canReply = isOwnReceiver && !isOwnMessage
                val isSystemMessage = false
                val onClickListener = View.OnClickListener { chatModel.receiver = chatMessage.user }
                updateReplyButton(button, replyTextView, canReply, isSystemMessage, onClickListener)
                binding.executePendingBindings()
            }
            // Gift and magic rows share the system layout and differ only in the format key, the
            // icon and the suffix.
            GIFT_TYPE, MAGIC_TYPE -> {
                val giftMessage = messages!![position] as BaseGiftMessage
                val daoBinding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val giftsBuilder = SpannableStringBuilder()
                buildGiftMessage(giftsBuilder, giftMessage, giftMessage.magic == 1)
                val count = giftMessage.count
                // The counter key depends on count. Counts from 2 to 9 have their own key, and 10
                // and above share 10+: a count of 12 formats gifts_counter:10+ with 12. Counts of
                // 1 or less append nothing.
                var counterKey = if (count in 2..9) {
                    "gifts_counter:$count"
                } else {
                    if (count >= 10) "gifts_counter:10+" else "gifts_counter:1-"
                }
                if (count > 1) {
                    giftsBuilder.append(" ").append(bottle.assets.getFormatString(counterKey, count))
                }
                val suffix = giftMessage.suffix
                // The suffix is skipped for magic gifts.
                if (!TextUtils.isEmpty(suffix) && giftMessage.magic != 1) giftsBuilder.append(suffix)
                daoBinding.messageText.text = giftsBuilder
                // The reply button appears when one of the receivers is the viewer and the viewer
                // is not the sender. Tapping it opens the sender's gifts content only if the
                // sender is still a player.
                val ownReceiver = giftMessage.receivers.find{ ownInfo.isOwnId(it.id) }
                val isOwnMessage = ownInfo.isOwnId(giftMessage.user.id)

                updateReplyButton(daoBinding.reply, daoBinding.messageText,
                    ownReceiver != null && !isOwnMessage, true) {
                    bottle.playerModels.findPlayer(giftMessage.user.id)?.let{
                        bottle.playerHolder.player = it
                        bottle.contentModel.content = ContentModel.Content.GIFTS
                    }
                }
                daoBinding.executePendingBindings()
            }
            ACHIEVEMENT_TYPE -> {
                val achievementMessage = messages!![position] as AchievementMessage
                val achievementBinding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val achievementBuilder = SpannableStringBuilder()
                val achievementName = AssetUtils.getAchievementName(bottle.assets, achievementMessage.achievement_id,
                        achievementMessage.level, achievementMessage.user.male)
                achievementBuilder.append(" ").append(makeUserLink(achievementMessage.user)).append(" ")
                achievementBuilder
                        .append(bottle.assets.getFormatString("achievement:chat", achievementMessage.user.male))
                        .append(" ")
                val achievementNameStart = achievementBuilder.length
                achievementBuilder.append(achievementName)
                // Levels are stored from 0 and shown from 1, so level 0 prints 1. A negative level
                // leaves out the level text.
                if (achievementMessage.level >= 0) {
                    val levelText = bottle.assets.getText("achievement:level")
                    achievementBuilder.append(" ").append(levelText).append(" ").append((achievementMessage.level + 1).toString())
                }
                setIconSpan(R.drawable.ui_chat_icon_lid, achievementBuilder)
                // Only the achievement name is colored. SPAN_INCLUSIVE_INCLUSIVE makes text
                // inserted at either edge take the color too.
                achievementBuilder.setSpan(achievementSpan, achievementNameStart, achievementNameStart + achievementName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                achievementBinding.messageText.text = achievementBuilder
                achievementBinding.executePendingBindings()
            }
            MUSIC_TYPE -> {
                val musicMessage = messages!![position] as MusicChatMessage
                val musicBinding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val musicBuilder = SpannableStringBuilder()
                val receiverName = musicMessage.receiver?.let { bottle.gameModel.getUserName(it.id, it.name) } ?: ""
                musicBuilder.append(" ").append(makeUserLink(musicMessage.sender)).append(" ")
                musicBuilder.append(bottle.assets.getFormatString("chat:start_music", (musicMessage.sender.male))).append(" \"")
                setIconSpan(R.drawable.ui_chat_icon_music, musicBuilder)
                // Inside the quotes goes the title alone, the artist alone, or artist - title.
                // When both are empty, the quotes stay empty.
                if (TextUtils.isEmpty(musicMessage.artist) && !TextUtils.isEmpty(musicMessage.title)) {
                    musicBuilder.append(musicMessage.title)
                } else if (TextUtils.isEmpty(musicMessage.title) && !TextUtils.isEmpty(musicMessage.artist)) {
                    musicBuilder.append(musicMessage.artist)
                } else if (!TextUtils.isEmpty(musicMessage.title) && !TextUtils.isEmpty(musicMessage.artist)) {
                    musicBuilder.append(musicMessage.artist).append(" - ").append(musicMessage.title)
                }
                musicBuilder.append("\"")
                // The for-user part is added only when the receiver's name resolved to non-empty
                // text.
                if (!TextUtils.isEmpty(receiverName)) {
                    musicBuilder.append(" ").append(bottle.assets.getText("chat:for_user")).append(" ")
                    musicMessage.receiver?.let { musicBuilder.append(makeUserLink(it)) }
                }
                musicBinding.messageText.text = musicBuilder
                musicBinding.executePendingBindings()
            }
            SYSTEM_TYPE -> {
                val systemMessage = messages!![position] as SystemMessage
                val systemBinding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val systemBuilder = SpannableStringBuilder(" ")
                // Only three message types add text; any other type leaves just the icon.
                // data_params values are cast to String?, so they must be strings or absent.
                systemMessage.message_type?.let {
                    when (it) {
                        "flood_error" -> systemBuilder.append(bottle.assets.getText("chat:system:flood_error"))
                        "admin_chat" -> (systemMessage.data_params["message"] as String?).let{ msg ->
                            systemBuilder.append(bottle.assets.getFormatString("chat:system:admin_chat", msg))
                        }
                        "ban" -> (systemMessage.data_params["username"] as String?).let{ name ->
                            systemBuilder.append(bottle.assets.getFormatString("chat:system:ban", name))
                        }
                    }
                }
                setIconSpan(R.drawable.ui_chat_icon_bottle, systemBuilder)
                systemBinding.messageText.text = systemBuilder
                systemBinding.executePendingBindings()
            }
            BOTTLE_TYPE -> {
                val bottleMessage = messages!![position] as GameBottleMessage
                val bottleBinding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val bottleBuilder = SpannableStringBuilder()
                bottleBuilder
                        .append(" ")
                        .append(makeUserLink(bottleMessage.user))
                        .append(" ")
                        .append(getBottleChatPhrase(bottleMessage.bottle_type, bottleMessage.user.male))
                setIconSpan(R.drawable.ui_chat_icon_bottle, bottleBuilder)
                bottleBinding.messageText.text = bottleBuilder
                bottleBinding.executePendingBindings()
            }
            NEWBIE_TYPE, BIRTHDAY_TYPE, VIP_TYPE, ADS_TYPE -> {
                val action = messages!![position] as ChatAction
                val newbieBinding = holder.getBinding(ActionMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${ActionMessageBinding::class.java}")
                newbieBinding.action = action
                newbieBinding.executePendingBindings()
            }
            HAREM_TYPE -> {
                val action = messages!![position] as HaremPurchaseMessage
                // Positional destructuring: the second, fourth, fifth and sixth components are
                // price, to, from and new. The result therefore depends on the component order of
                // HaremPurchaseMessage.
                val (_, price, _, to, from, new) = action
                val binding = holder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                val builder = SpannableStringBuilder()
                val players = bottle.gameModel.players
                val density = bottle.resources.displayMetrics.density
                val toMale = to!!.male
                val toName = to.name
                builder.append(" ")
                // chat:harem:target:target is used when to and from are the same user and new is
                // set. chat:harem:target:old is used when from is not a player, new is a player,
                // and new differs from to. Otherwise chat:harem:new:target is used. Each case
                // highlights the two users its phrase names.
                when {
                    TextUtils.equals(to.id, from!!.id) && new != null -> {
                        builder.append(bottle.assets.getFormatString("chat:harem:target:target",
                            bottle.gameModel.getUserName(to.id, toName), toMale,
                            bottle.gameModel.getUserName(new.id, new.name)))
                        bottle.userLinkUtils.highlightUser(builder, to)
                        bottle.userLinkUtils.highlightUser(builder, new)
                    }
                    !players.isPlayer(from) && players.isPlayer(new) &&
                        !TextUtils.equals(to.id, new!!.id) -> {
                        builder.append(bottle.assets.getFormatString("chat:harem:target:old",
                            bottle.gameModel.getUserName(to.id, toName), toMale,
                            bottle.gameModel.getUserName(new.id, new.name)))
                        bottle.userLinkUtils.highlightUser(builder, to)
                        bottle.userLinkUtils.highlightUser(builder, new)
                    }
                    else -> {
                        builder.append(bottle.assets.getFormatString("chat:harem:new:target",
                            bottle.gameModel.getUserName(from.id, from.name), from.male,
                            bottle.gameModel.getUserName(to.id, toName)))
                        bottle.userLinkUtils.highlightUser(builder, from)
                        bottle.userLinkUtils.highlightUser(builder, to)
                    }
                }
                builder.append(" ")
                builder.append("(")
                // For price 50 the tail reads " ( 50)". The space at priceStart becomes the heart
                // icon, and the 2 digits after it get the size and bold spans.
                val priceStart = builder.length
                builder.append(" ")
                val priceString = price.toString()
                builder.append(priceString)
                builder.append(")")
                // The free icon is used when to and from are the same user; otherwise the busy
                // icon is used.
                val icon = if (TextUtils.equals(to.id, from.id))
                    R.drawable.ui_chat_icon_harem_free
                else R.drawable.ui_chat_icon_harem_busy
                setIconSpan(icon, builder)
                val heartIcon = bottle.utils.createIconSpan(R.drawable.ui_store_heart, 0.8f, 0f, 0f, density)
                builder.setSpan(heartIcon, priceStart, priceStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val priceSpan = RelativeSizeSpan(1.05f)
                builder.setSpan(priceSpan, priceStart + 1, priceStart + 1 + priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // A fresh local span, which shadows the shared boldSpan field.
                val boldSpan = StyleSpan(Typeface.BOLD)
                builder.setSpan(boldSpan, priceStart + 1, priceStart + 1 + priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.messageText.text = builder

                binding.executePendingBindings()
            }
            KICKOUT_TYPE -> {
                val message = messages!![position]
                val binding = holder.getBinding(ItemKickoutMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${ItemKickoutMessageBinding::class.java}")
                // Each branch sets the save button's visibility, because a recycled holder may
                // come from a kickout row of another kind.
                if (message is KickoutKickCompletedMessage) {
                    binding.imagebuttonSave.visibility = View.GONE
                    binding.messageText.text = getKickoutMessage(
                        kicker = (message as KickoutKickCompletedMessage).kickerUser,
                        kicked = (message as KickoutKickCompletedMessage).kickedUser,
                        iconResId = R.drawable.ic_kickout_chat_kicked,
                        humanRequestStringKey = "kickout:chat:banish"
                    )
                } else if (message is KickoutKickStartedMessage) {
                    binding.imagebuttonSave.visibility = View.VISIBLE
                    // Before opening the dialog, the click checks that the kicked user is still a
                    // player and has a kickout_ts. If either check fails, it shows a toast and
                    // stops.
                    binding.imagebuttonSave.setOnClickListener {
                        val userId = (message as KickoutKickStartedMessage).kickedUser.id
                        val player = bottle.playerModels.findPlayer(userId)
                        if (player == null) {
                            Toast.makeText(bottle.safeToastWrap,
                                    bottle.assets.getText("kickout:toast1"),
                                    Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        if (player.kickout_ts == null) {
                            Toast.makeText(bottle.safeToastWrap,
                                    bottle.assets.getText("kickout:toast3"),
                                    Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        // If kickoutModel is null, the click ends here without any effect.
                        ownInfo.kickoutModel?.showKickoutDialog(userId, "chat")
                    }
                    binding.messageText.text = getKickoutMessage(
                        kicker = (message as KickoutKickStartedMessage).kickerUser,
                        kicked = (message as KickoutKickStartedMessage).kickedUser,
                        iconResId = R.drawable.ic_kickout_chat_kick,
                        humanRequestStringKey = "kickout:chat:kick"
                    )
                } else if (message is KickoutSaveMessage) {
                    binding.imagebuttonSave.visibility = View.GONE
                    // A user who saved themselves gets the defend phrase, and no second user is
                    // passed.
                    val isSaviourSameAsSaved = (message as KickoutSaveMessage).savedUser.id == (message as KickoutSaveMessage).saviourUser.id
                    binding.messageText.text = getKickoutMessage(
                        kicker = (message as KickoutSaveMessage).saviourUser,
                        kicked = if (isSaviourSameAsSaved) null else (message as KickoutSaveMessage).savedUser,
                        iconResId = R.drawable.ic_kickout_chat_save,
                        humanRequestStringKey = if (isSaviourSameAsSaved) "kickout:chat:defend" else "kickout:chat:save"
                    )
                }
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The layouts are chat_message for chat rows, action_message for the action types,
        // system_message for the other text types, item_kickout_message for kickouts and empty for
        // anything else.
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            MESSAGE_TYPE -> {
                val messageView = inflater.inflate(R.layout.chat_message, parent, false)
                val messageItemHolder = ItemHolder(messageView)
                val messageBinding = messageItemHolder.getBinding(ChatMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${ChatMessageBinding::class.java}")
                // LinkMovementMethod lets the clickable spans in user links respond to taps.
                messageBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
                return messageItemHolder
            }
            // Action rows are bound through the layout's action variable, and no movement method
            // is set for them.
            NEWBIE_TYPE, BIRTHDAY_TYPE, VIP_TYPE, ADS_TYPE -> {
                val actionView = inflater.inflate(R.layout.action_message, parent, false)
                return ItemHolder(actionView)
            }
            GIFT_TYPE, ACHIEVEMENT_TYPE, MUSIC_TYPE, SYSTEM_TYPE, BOTTLE_TYPE, MAGIC_TYPE, HAREM_TYPE -> {
                val systemView = inflater.inflate(R.layout.system_message, parent, false)
                val systemHolder = ItemHolder(systemView)
                val systemBinding = systemHolder.getBinding(SystemMessageBinding::class.java)
                    ?: throw IllegalStateException("ItemHolder has no binding of type ${SystemMessageBinding::class.java}")
                systemBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
                return systemHolder
            }
            KICKOUT_TYPE -> {
                val kickoutView = inflater.inflate(R.layout.item_kickout_message, parent, false)
                return ItemHolder(kickoutView)
            }
            else -> {
                val emptyView = inflater.inflate(R.layout.empty, parent, false)
                return ItemHolder(emptyView, true)
            }
        }
    }
}
