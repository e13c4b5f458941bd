/*
 * Reuses the inherited invite flow unchanged, supplying only a different cancellation message
 * resource and widget type string.
 */
package ru.ok.android.sdk

import com.privinix.spinthebottle.R

/**
 * Suggest Activity.
 * This class is heir of <c>OkAppInviteActivity</c> only difference in getCanceledMessageId() and getWidgetType()
 */
class OkAppSuggestActivity : OkAppInviteActivity() {

    override fun getCanceledMessageId(): Int = R.string.suggest_canceled

    override fun getWidgetType(): String {
        return "WidgetSuggest"
    }

}
