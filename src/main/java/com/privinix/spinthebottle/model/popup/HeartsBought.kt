/*
 * Shows the popup after hearts are bought, or the tutorial's gold step. It builds the message with
 * an inline heart icon and the amount, shows one of seven bank art layouts chosen by the amount,
 * and loops a sparkle animation over that layout's children. The animation job runs from
 * onPrepareSuccess until close. Close cancels it, starts the incoming heart from the screen centre
 * and, in tutorial mode, schedules the notification permission step.
 */
package com.privinix.spinthebottle.model.popup

import android.content.res.Resources
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.PopupHeartsBoughtBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.scale
import com.privinix.spinthebottle.utils.animation.Timeline

import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class HeartsBought(val bottle: Bottle,
                   val gold: Int,
                   val tutorial: Boolean,
                   popupModel: PopupModel,
                   val storeHeart: StoreHeartModel,
                   val assets: Assets,
                   val resources: Resources,
                   val utils: Utils)
  : BindingPopupViewModel<PopupHeartsBoughtBinding>(popupModel) {

  private val density = resources.displayMetrics.density
  private var animationJob: Job? = null

  override val layoutRes = R.layout.popup_hearts_bought
  override val layoutId = R.id.hearts_bought_popup

  override val popup = PopupModel.Popup.HEARTS_BOUGHT

  /**
   * Computed once at construction. It is true only when the network has a separate balance text
   * and balance split is enabled; VK, Moy Mir and Odnoklassniki always have a fallback text.
   */
  val socialBalanceVisible: Boolean = !getSocialBalanceText().isNullOrBlank() && bottle.ownInfo.isBalanceSplitEnabled()

  override fun close() {
    val density = resources.displayMetrics.density
    // Screen size in dp times density gives pixels, so halving it puts the heart's start at the
    // centre; for example, 360dp wide at density 2 gives x = 360px.
    storeHeart.createIncomingHeart(gold, density * resources.configuration.screenWidthDp / 2, density * resources.configuration.screenHeightDp / 2)
    animationJob?.cancel()
    // Posted on the root view to run 1800 ms later, so it is skipped when no binding exists at
    // close time.
    if (tutorial) bind?.root?.postDelayed({ bottle.permissionManager.processNotificationPermission(true) }, 1800)
    super.close()
  }

  fun getHeartsText(): Spanned {
    val id = if (tutorial) "tutorial:dlg:gold2:v2" else "html:dlg:gold:purchased2:v2"
    val s = assets.getText(id)

    // The heart emoji takes two chars, so the icon span covers char 0 and bold covers the digits
    // from index 2; with gold 50, the bold span covers "50".
    val tag = SpannableString("❤️$gold")
    tag.setSpan(utils.createIconSpan(R.drawable.ui_store_heart, 0.71f, 0f, 0f, 2 * density), 0, 1, SPAN_INCLUSIVE_EXCLUSIVE)
    tag.setSpan(StyleSpan(BOLD), 2, tag.length, SPAN_INCLUSIVE_EXCLUSIVE)
    val index = s.indexOf("<gold/>")
    // The seven-char placeholder <gold/> is swapped for the styled tag; text without it is
    // returned unchanged.
    return if (index >= 0) SpannableStringBuilder(s).replace(index, index + 7, tag) else SpannedString(s)
  }

  override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME

  override fun onPrepareSuccess(bind: PopupHeartsBoughtBinding, viewScope: CoroutineScope) {
    super.onPrepareSuccess(bind, viewScope)

    val products = bottle.storeManager.assetsHelper.bankProducts.sortedByDescending { it.gold + it.bonus }
    // Packs are sorted largest first, and index is the first pack whose gold plus bonus fits in
    // the amount. With seven packs, fitting the third largest (index 2) shows layout 5, fitting
    // the largest shows layout 7, and fitting none shows layout 1.
    var index = products.indexOfFirst { it.gold + it.bonus <= gold }
    // The biggest bank pack covered by the purchase picks which art layout is shown
    if (index >= 0) index = 7 - index else index = 1

    val animatedLayouts = arrayOf(bind.bankArt1Layout, bind.bankArt2Layout, bind.bankArt3Layout, bind.bankArt4Layout, bind.bankArt5Layout, bind.bankArt6Layout, bind.bankArt7Layout)
    // Layout numbers are 1-based against this 0-based array, and only the chosen layout stays
    // visible.
    animatedLayouts.forEachIndexed { i: Int, view: View ->
      if (i + 1 == index) view.visibility = View.VISIBLE else view.visibility = View.GONE
    }

    val timeline1 = Timeline()
    // The first child stays static. Each later child starts 333 or 666 ms after the previous one,
    // because ceil of a random value in [0, 2) is 1 or 2 except at exactly 0.
    var d = 0L
    (animatedLayouts[index - 1] as ViewGroup).children.drop(1).forEach { v ->
      v.scale = 0f
      v.alpha = 0f
      d += (ceil(Math.random() * 2).toLong() * 1000) / 3
      // For each child: a full turn over 1000 ms from its delay, a fade-in to half scale over the
      // first 250 ms, and a shrink and fade-out over the last 250 ms.
      timeline1
          .tween(0, d)
          .tween(d, 1000) { offset -> v.rotation = (360 * offset) }
          .tween(d, 250) { offset ->
            v.scale = .5f * offset
            v.alpha = offset
          }
          .tween(d + 750, 250) { offset ->
            v.scale = .5f - offset * .5f
            v.alpha = 1 - offset
          }
    }
    animationJob?.cancel()
    // Runs in the popup's scope, not viewScope; the previous job is cancelled here and again in
    // close.
    animationJob = timeline1.repeat(-1).startAsJob(scope.coroutineContext)
  }

  /**
   * Returns the network's asset text, or a built-in Russian sentence when that text is empty;
   * other networks get null.
   */
  fun getSocialBalanceText(): String? =
      when (bottle.social.network.name) {
        SocialManager.SocialName.VKONTAKTE -> assets.getText("html:dlg:gold:balance:vk").ifEmpty { "Во ВКонтакте действует отдельный баланс" }
        SocialManager.SocialName.MOY_MIR -> assets.getText("html:dlg:gold:balance:mm").ifEmpty { "В Моём Мире действует отдельный баланс" }
        SocialManager.SocialName.ODNOKLASSNIKI -> assets.getText("html:dlg:gold:balance:ok").ifEmpty { "В Одноклассниках действует отдельный баланс" }
        else -> null
      }
}
