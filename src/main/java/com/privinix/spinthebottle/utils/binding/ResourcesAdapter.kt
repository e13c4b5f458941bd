/*
 * Picks drawables for chat message views from a message type string, as binding adapters on a View
 * or ImageView. Each method is a when lookup over the same type strings, and only the gift icon
 * also reads the player's gold through ownInfo.
 */
package com.privinix.spinthebottle.utils.binding

import android.view.View
import android.widget.ImageView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.model.game.OwnUserInfo

class ResourcesAdapter(bottle: Bottle) {

    /**
     * Resolved from bottle on first read, so creating the adapter does not touch ownInfo.
     */
    private val ownInfo : OwnUserInfo by lazy { bottle.ownInfo }

    fun setChatActionBg(view: View, type: String) {
        // Unknown types give 0, which clears any background the view had.
        val res = when (type) {
            "action_vip_chat" -> R.drawable.vip_chat_action_bg
            "rewarded_video"  -> R.drawable.chat_message_ads_bg
            "birthday_chat"   -> R.drawable.birthday_message_bg
            "newbie_chat"     -> R.drawable.newbie_message_bg
            else              -> 0
        }
        view.setBackgroundResource(res)
    }

    fun setGiftMessageIcon(view: ImageView, type : String) {
        val res = when(type) {
            "action_vip_chat" -> R.drawable.ic_ui_chat_btn_vip_icon
            "rewarded_video" -> R.drawable.ic_ui_chat_btn_rewarded_ads
            "newbie_chat" -> if(ownInfo.gold <= 0) R.drawable.ic_ui_chat_btn_handshake_icon else R.drawable.ic_ui_chat_btn_sendgift_icon
            "birthday_chat" -> R.drawable.ic_ui_chat_btn_sendgift_icon
            else -> android.R.color.transparent
        }
        view.setImageResource(res)
    }

    fun setMessageBackground(view: View, type: String) {
        view.setBackgroundResource(when {
            type == "newbie_chat" -> R.drawable.newbie_message_bg
            type == "birthday_chat" -> R.drawable.birthday_message_bg
            else -> android.R.color.transparent
        })
    }

}
