package com.privinix.spinthebottle.api.data.synthetic

import android.content.Context
import android.view.View
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.response.BaseGameMessage
import com.privinix.spinthebottle.model.ads.AdsModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.bold
import com.privinix.spinthebottle.utils.imageSpan
import com.privinix.spinthebottle.utils.plus
import com.privinix.spinthebottle.utils.replaceBySpans

/**
 * Chat entry for a rewarded video; the click behaviour is supplied by the caller through onClick.
 */
class RewardedVideoMessage(
    private val context: Context,
    private val assets: Assets,
    private val ads: AdsModel,
    private val onClick: () -> Unit,
) : BaseGameMessage(TYPE), ChatAction {

    override fun act(view: View) = onClick()

    /**
     * Bold title followed by the description, where "<price>" becomes a heart icon at 0.85 scale,
     * a no-break space, and the bold rewardedCost.
     */
    override val text: CharSequence
        get() = let {
            val title = assets.getText("chat:rewardedvideo:title").bold()
            val desc = assets.getText("chat:rewardedvideo:desc").replaceBySpans("<price>") {
                // The no-break space keeps the icon and the number on one line.
                context.imageSpan(R.drawable.ui_store_heart) { iconScale = 0.85f }
                    .plus('\u00A0')
                    .plus(ads.getRewardedCost().toString().bold())
            }
            title.plus(desc)
        }

    companion object {
        internal const val TYPE = "rewarded_video"
    }
}
