/*
 * Shows a paged league help popup: once the binding is prepared, a pager is filled with four pages
 * of text and images and tied to a page indicator, and the close button is wired. Page text is
 * looked up by key in the bottle's assets.
 */
package com.privinix.spinthebottle.model.popup

import androidx.core.text.HtmlCompat
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.LeaguesHelpPagerAdapter
import com.privinix.spinthebottle.databinding.PopupLeagueHelpBinding
import kotlinx.coroutines.CoroutineScope

class LeagueHelpModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupLeagueHelpBinding>(bottle.popupModel) {
    override val layoutId: Int
        get() = R.id.league_popup_help

    override val layoutRes: Int
        get() = R.layout.popup_league_help

    override val popup: PopupModel.Popup
        get() = PopupModel.Popup.LEAGUE_HELP

    private val assets = bottle.assets

    override fun onPrepareSuccess(bind: PopupLeagueHelpBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        with(bind) {
            // The indicator is registered for page and adapter changes before the adapter is set,
            // so it is notified when the adapter is attached.
            helpPager.addOnPageChangeListener(pageIndicator)
            helpPager.addOnAdapterChangeListener(pageIndicator)
            // Each page pairs text with a drawable resource; only the first page's text is parsed
            // as HTML, in compact mode.
            helpPager.adapter = LeaguesHelpPagerAdapter(arrayOf(
                HtmlCompat.fromHtml(
                    assets.getText("league:help:page1"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ) to R.drawable.league_help_image_1,
                "" to 0,
                assets.getText("league:help:page3") to R.drawable.ic_league_up_padded,
                assets.getText("league:help:page4") to R.drawable.ic_league_down_padded
            ))
            closeButton.setOnClickListener { close() }
            // Makes the binding re-evaluate its bound expressions after the views are set up.
            invalidateAll()
        }
    }
}
