/*
 * Backs a rating popup through data binding: the view writes rating, and rate or cancel close the
 * popup through the bottle's popupModel.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.utils.MarketUtils

class RateModel(val bottle: Bottle) : BaseObservable() {

    @Bindable
    var rating = GOOD_RATING
        set(value) {
            field = value
            // Bound views refresh only because of this notification.
            notifyPropertyChanged(BR.rating)
        }

    fun cancel(view: View) {
        bottle.popupModel.finishPopup()
    }

    fun rate(view: View) {
        // Only exactly 5 counts as good; for example, 4 queues the feedback popup.
        if (rating == GOOD_RATING) {
            bottle.activityMediator.send { it.startActivity(MarketUtils.getMarketIntent(it)) }
        } else {
            bottle.popupModel.enqueuePopup(PopupModel.Popup.FEEDBACK)
        }
        bottle.popupModel.finishPopup()
    }

    companion object {
        const val GOOD_RATING = 5
    }
}
