/*
 * Turns a server InfoV2Message into a popup. The companion decides which messages qualify and
 * deducts a positive gold_changed from the own balance up front. The constructor formats the
 * title, body and button texts, and onPrepareSuccess wires the close button and image. Closing,
 * directly or through onCancel, plays the incoming heart and token animations for positive
 * amounts, then sends InboxDelete with the message's ts.
 */
package com.privinix.spinthebottle.model.popup

import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.DrawableRes

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.assets.Purchasable
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.api.data.response.InboxDelete
import com.privinix.spinthebottle.api.data.response.InfoV2Message
import com.privinix.spinthebottle.databinding.PopupInboxMessageBinding
import com.privinix.spinthebottle.utils.AssetUtils
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope

class InboxMessageModel(val bottle: Bottle, private val infoMessage: InfoV2Message) :
    BindingPopupViewModel<PopupInboxMessageBinding>(bottle.popupModel) {

  companion object {
    fun isSuitableMessage(bottle: Bottle, message: BaseGameMessage): Boolean {
      val curTime = bottle.timeUtils.time
      return when (message) {
        is InfoV2Message -> {
          // A message qualifies when its flavor is absent or contains rustore, and it has no
          // expiry or expires after the current time; any other message type is rejected.
          message.flavor.let { it == null || it.contains("rustore") }
              && message.expires_at.let { it == null || it > curTime }
        }
        else -> false
      }
    }

    fun preProcessGold(bottle: Bottle, infoMessage: InfoV2Message) {
      // Only positive amounts are deducted, with an undefined purchase type; zero or negative
      // gold_changed leaves the balance as is.
      infoMessage.gold_changed?.let {
        val gold = it.toInt()
        if (gold > 0) {
          bottle.ownInfo.changeGold(-gold, Purchasable.PurchaseType.UNDEFINED)
        }
      }
    }
  }

  override val popup = PopupModel.Popup.INBOX_MESSAGE

  override val layoutRes: Int
    get() = R.layout.popup_inbox_message

  override val layoutId: Int
    get() = R.id.inbox_message_popup

  private val assets = bottle.assets

  private val resources = bottle.resources

  private val intentUtils = bottle.intentUtils

  private val utils = bottle.utils

  /**
   * The icon replaces the two-char heart emoji at index 0, and the number from index 2 is bold;
   * scale sizes the icon per currency.
   */
  private fun createHeartCount(gold: Int, @DrawableRes drawableRes: Int, scale: Float): SpannableString {
    val density = resources.displayMetrics.density
    return SpannableString("❤️$gold").apply {
      setSpan(utils.createIconSpan(drawableRes, scale, 0f, 0f, 2 * density), 0, 1, SPAN_INCLUSIVE_EXCLUSIVE)
      setSpan(StyleSpan(BOLD), 2, length, SPAN_INCLUSIVE_EXCLUSIVE)
    }
  }

  private fun formatBody(): CharSequence {
    // A missing body yields empty text.
    val text = infoMessage.body ?: return ""

    return SpannableStringBuilder().apply {
      var offset = 0
      // The icon is picked by the opening tag name only; the closing name is not checked against
      // it.
      val regex = "<(gold|token|kiss)>(\\d+)</(gold|token|kiss)>".toRegex()
      // Text between matches is copied as is, and offset then jumps past each match. For example,
      // "Got <token>3</token>!" becomes "Got ", a token icon with a bold 3, then "!".
      regex.findAll(text).forEach { matchResult ->
        append(text.substring(offset, matchResult.range.first))
        offset = matchResult.range.last + 1
        val gold = matchResult.groups[2]?.value?.toInt() ?: 0
        when (matchResult.groups[1]?.value) {
          "token" -> {
            append(createHeartCount(gold, R.drawable.ic_token, 0.75f))
          }
          "kiss" -> {
            append(createHeartCount(gold, R.drawable.ic_top_kiss, 0.48f))
          }
          else -> {
            append(createHeartCount(gold, R.drawable.ui_store_heart, 0.71f))
          }
        }
      }
      // Copies the tail after the last match, or the whole body when nothing matched.
      append(text.substring(offset, text.length))
    }
  }

  private fun postProcessGold() {
    infoMessage.gold_changed?.let {
      val gold = it.toInt()
      if (gold > 0) {
        val density = resources.displayMetrics.density
        bottle.storeHeart.createIncomingHeart(gold, density * resources.configuration.screenWidthDp / 2, density * resources.configuration.screenHeightDp / 2)
      }
    }

    // Tokens animate through the game model and hearts through the store heart from the screen
    // centre; amounts that are not positive play nothing.
    infoMessage.token_changed?.let {
      val tokens = it.toInt()
      if (tokens > 0) {
        bottle.gameModel.animateIncomingTokens(tokens)
      }
    }
  }

  /**
   * These values are filled at construction, so they must stay below assets, resources and utils,
   * which formatBody reads.
   */
  val infoTitle: String? = infoMessage.title ?: "Info"

  val infoText: CharSequence = formatBody()

  val actionText: CharSequence = infoMessage.action?.title ?: "OK"

  /**
   * Empty rather than null when the message has no cancel button.
   */
  val cancelText: String? = infoMessage.cancel?.title ?: ""

  override fun onPrepareSuccess(bind: PopupInboxMessageBinding, viewScope: CoroutineScope) {
    super.onPrepareSuccess(bind, viewScope)
    bind.closeButton.apply {
      // The close button follows closeOnClickOutside: a popup that can't be dismissed by tapping
      // outside also has no close button.
      if (closeOnClickOutside) {
        visibility = View.VISIBLE
        setOnClickListener { this@InboxMessageModel.close() }
      } else {
        visibility = View.GONE
        setOnClickListener(null)
      }
    }
    bind.invalidateAll()
    infoMessage.image?.let {
      bind.icon.visibility = View.VISIBLE
      with(Picasso.get()) {
        // The load-gift drawable is shown while loading and on failure.
        load(AssetUtils.getDlgImageUrl(bottle, assets, it))
            .placeholder(R.drawable.ui_store_loadgift)
            .error(R.drawable.ui_store_loadgift)
            .noFade()
            .into(bind.icon)
      }
    }
  }

  override fun close() {
    super.close()
    // Animations start only after the base close, and the delete request follows on every close
    // path, including onCancel.
    postProcessGold()
    bottle.api.send(InboxDelete(infoMessage.ts))
  }

  /**
   * Only opens the action URL and leaves the popup open; nothing happens without a URL.
   */
  fun onAction() {
    infoMessage.action?.url?.let {
      intentUtils.goByUrl(it)
    }
  }

  fun onCancel() {
    close()
  }
}
