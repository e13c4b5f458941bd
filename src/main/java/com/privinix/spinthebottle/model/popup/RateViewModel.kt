/*
 * Asks the user for a star rating and sends them on according to it. A rating of at least
 * GOOD_RATE opens the store review offer, and any lower rating opens the feedback popup. In both
 * cases this popup then closes. Clicking outside does not close it, so the user has to act.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupRateAppBinding
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.store.ReviewManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.activity

class RateViewModel(popupModel: PopupModel,
                    private val storeManager: IStoreManager,
                    private val intentUtils: IntentUtils,
                    private val socialManager: SocialManager,
                    private val ownUserInfo: OwnUserInfo,
                    private val assets: Assets) :
        BindingPopupViewModel<PopupRateAppBinding>(popupModel) {
    override val layoutRes = R.layout.popup_rate_app
    override val layoutId = R.id.rate_app_popup
    override val popup = PopupModel.Popup.RATE
    override val closeOnClickOutside = false

    /**
     * Star rating.
     */
    var rating: Int = DEFAULT_RATE
        set(value) {
            field = value
            notifyPropertyChanged(BR.rating)
        }

    fun rate(view: View) {
        when {
            rating >= GOOD_RATE -> {
                // The review offer needs an activity. If the view's context gives none, no offer
                // is shown, but the popup still closes.
                view.context.activity?.let { activity ->
                    launchMain { ReviewManager.showReviewOffer(activity) }
                }
            }
            else -> FeedbackModel(popupModel, intentUtils, socialManager.socialNetworkName,
                    assets, ownUserInfo.id).show()
        }.also {
            close()
        }
    }

    companion object {
        const val DEFAULT_RATE = 5
        const val GOOD_RATE = 4
    }
}
