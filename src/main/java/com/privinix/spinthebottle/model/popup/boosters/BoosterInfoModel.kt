/*
 * Backs the booster-info popup. The sealed base binds itself to PopupBoosterInfoBinding and
 * handles the activate button, while subclasses supply the title and description and may override
 * the activate text, info and active flag. Three flows, built from the own-user info, its
 * inventory and its league model, fire on changes to the listed data-binding properties. Each
 * handler re-notifies the bindable properties that depend on those sources and refreshes the
 * shared item model. Activation checks isUsable, which by default means at least one booster is in
 * stock, and then either asks the game model to use the booster or falls back to onActivateFail.
 */
package com.privinix.spinthebottle.model.popup.boosters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.Booster
import com.privinix.spinthebottle.databinding.PopupBoosterInfoBinding
import com.privinix.spinthebottle.model.game.GameModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.pickDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

sealed class BoosterInfoModel(
    val context: Context,
    popupModel: PopupModel,
    val gameModel: GameModel,
    val assets: Assets,
    val utils: Utils,
    val timeUtils: TimeUtils,
    val ownInfo: OwnUserInfo,
    val booster: Booster,
    val title: CharSequence,
    val description: CharSequence,
    open val activateText: String = "",
    open val info: CharSequence? = null,
    open val isActiveVisible: Boolean = false,
) : BindingPopupViewModel<PopupBoosterInfoBinding>(popupModel) {

    override val popup = PopupModel.Popup.BOOSTER_INFO

    override val layoutRes = R.layout.popup_booster_info

    override val layoutId = R.id.booster_info_popup

    /**
     * Shares this popup's scope and booster; the inventory handler in init pushes its available
     * count into it.
     */
    val item = BoosterInfoItemModel(assets, ownInfo, timeUtils, scope, booster)

    /**
     * Read once at construction from a key built from the booster's string form, and used in the
     * no-stock toast.
     */
    protected val boosterName: String = assets.getText("dlg:booster_info:$booster:title")

    /**
     * JvmName is needed because this member extension and the two-argument overload would
     * otherwise compile to the same JVM signature (String, Int).
     */
    @JvmName("buildTextWithIconOf")
    protected fun String.buildTextWithIcon(count: Int) = buildTextWithIcon(this, count)

    protected fun buildTextWithIcon(text: String, count: Int): CharSequence {
        // The last of the two trailing spaces is covered by the icon span (length-1 to length),
        // and the count is appended after it; for example "Score" becomes "Score  " (length 7),
        // the icon covers index 6 to 7, and a count of 3 gives "Score  3".
        val ssb = SpannableStringBuilder("$text  ")
        ssb.setSpan(
            utils.createIconSpan(R.drawable.ic_league_score, 1.0f, -1.0f, 0.0f, context.resources.displayMetrics.density),
            ssb.length - 1,
            ssb.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.append("$count")
        return ssb
    }

    /**
     * Subclasses may override this with stricter rules; activateBackground and onActivate both
     * rely on it.
     */
    protected open fun isUsable(): Boolean = available > 0

    val activateBackground: Drawable
        get() = context.pickDrawable(if (isUsable()) R.drawable.popup_btn_green_solid_bg else R.drawable.popup_btn_gray_solid_bg)

    // Flows fire on changes of the given data-binding property ids
    private val ownInfoFlow = ownInfo.asFlow(
        BR.leagueKiss2xUpto,
    )
    private val inventoryFlow = ownInfo.inventory.asFlow(
        BR.leagueKiss2xBoosters,
        BR.league5Boosters,
        BR.leagueKissLim10Boosters,
        BR.refuseSlapBoosters,
        BR.kissFireBoosters,
    )
    private val leagueModelFlow = ownInfo.leagueModel.asFlow(
        BR.kissesScore,
        BR.kissesLim,
        BR.score,
        BR.limit,
        BR.leagueState,
        BR.leagueUsers
    )

    init {
        // flowOn only moves the upstream emission onto Default; each onEach handler still runs in
        // the scope's own context.
        inventoryFlow.flowOn(Dispatchers.Default).onEach {
            notifyPropertyChanged(BR.available)
            notifyPropertyChanged(BR.activateBackground)
            // The item gets its own copy of the count, so it must be set here on each inventory
            // change.
            item.available = available
            item.notifyAvailableChange()
        }.launchIn(scope)
        leagueModelFlow.flowOn(Dispatchers.Default).onEach {
            notifyPropertyChanged(BR.info)
            notifyPropertyChanged(BR.activeVisible)
        }.launchIn(scope)
        ownInfoFlow.flowOn(Dispatchers.Default).onEach {
            notifyPropertyChanged(BR.activateBackground)
            notifyPropertyChanged(BR.activateText)
            item.notifyUptoChange()
        }.launchIn(scope)
    }

    val available: Int
        get() = ownInfo.inventory[booster]

    fun onActivate(view: View) {
        if (isUsable()) {
            gameModel.useBooster(booster)
        } else {
            onActivateFail(view)
        }
    }

    protected open fun onActivateFail(view: View) {
        // The toast appears only when stock is exactly zero, so a failure caused by an overridden
        // isUsable shows nothing here.
        if (available == 0) {
            Toast.makeText(
                view.safeToastContext, assets.getFormatString("dlg:booster_info:no_available:toast", boosterName),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPrepareSuccess(bind: PopupBoosterInfoBinding, viewScope: CoroutineScope) {
        bind.run {
            boosterInfoModel = this@BoosterInfoModel
            // Turns off the picture background inside the bound layout for this popup.
            booster.picBackground.isEnabled = false
            invalidateAll()
        }
    }


    /**
     * True only for KISS_FIRE and REFUSE_SLAP.
     */
    val isTableOnly: Boolean
        get() = when (booster) {
            Booster.KISS_FIRE,
            Booster.REFUSE_SLAP,
            -> true
            else -> false
        }
}
