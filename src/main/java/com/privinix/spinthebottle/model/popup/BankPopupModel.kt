/*
 * Builds the bank popup: a list of purchasable products, plus one optional info block at the
 * bottom that is either an SBP payment note or a notice about a separate balance for the current
 * social network. onPrepareSuccess fills the binding each time the view is prepared. It resets the
 * payment state, picks a grid or a horizontal list, builds a StoreAdapter with callbacks for
 * products, VIP and the bottle pass, rebuilds the item decorations, then picks the info block.
 * Product clicks go to storeManager.purchase, which closes the popup on success. Helper properties
 * turn asset texts into spans: sbpText parses a small tag markup, and the heart and the timer
 * carry icon spans.
 */
package com.privinix.spinthebottle.model.popup

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.StoreAdapter
import com.privinix.spinthebottle.adapter.decoration.BankTilesDecoration
import com.privinix.spinthebottle.adapter.decoration.BottomSpaceDecoration
import com.privinix.spinthebottle.adapter.decoration.ScrolledTopShadowDecoration
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.databinding.PopupBankBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.bottlepass.BottlePassPremium
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.TimeUtils
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.safeToastContext
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max
import kotlin.math.min

class BankPopupModel(bottle: Bottle) : BindingPopupViewModel<PopupBankBinding>(bottle.popupModel) {
    override val popup = PopupModel.Popup.STORE
    override val layoutRes = R.layout.popup_bank
    override val layoutId = R.id.bank_popup

    /**
     * The cast requires Bottle to be a Context, otherwise construction throws ClassCastException.
     */
    private val context = bottle as Context
    private val utils: Utils = bottle.utils
    private val res: Resources = bottle.resources
    private val assets: Assets = bottle.assets
    private val storeManager: IStoreManager = bottle.storeManager
    private val ownInfo: OwnUserInfo = bottle.ownInfo

    private val scrolledTopShadowDecoration = ScrolledTopShadowDecoration(utils.getColor(R.color.dialog_header_delimiter_v2))
    private val bankTilesDecoration = BankTilesDecoration(res, R.dimen.bank_tile_radius)
    private val timeUtils: TimeUtils = bottle.timeUtils

    /**
     * Sends the user's own id as the developer payload. On failure it toasts the store's error, or
     * the asset server-error title when the error is null.
     */
    private val onProductClick: (View, AssetsData.Product) -> Unit = { view, product ->
        storeManager.purchase(view.context, product.id, DeveloperPayload(ownInfo.id)) { success, error ->
            if (success) {
                close()
            } else {
                Toast.makeText(view.safeToastContext, error ?: assets.getText("dlg:server_error:title"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val social = bottle.social

    /**
     * The string is a heart plus a variation selector, two UTF-16 chars. The span covers only
     * index 0, so the icon replaces the heart and the selector stays unspanned.
     */
    private fun createHeart(drawableRes: Int, iconScale: Float): SpannableString {
        val density = res.displayMetrics.density
        return SpannableString("\u2764\uFE0F").apply {
            setSpan(
                utils.createIconSpan(
                    drawableRes,
                    iconScale,
                    0f,
                    0f,
                    density * 2
                ),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    val socialBalanceHeartDrawable: Int
        get() {
            // Returns 0 for every network other than these three.
            return when (social.network.name) {
                SocialManager.SocialName.MOY_MIR -> R.drawable.heart_mm
                SocialManager.SocialName.VKONTAKTE -> R.drawable.heart_vk
                SocialManager.SocialName.ODNOKLASSNIKI -> R.drawable.heart_ok
                else -> 0
            }
        }

    val socialBalanceText: String?
        get() {
            // An empty asset text falls back to a built-in Russian sentence. Networks other than
            // these three return null, and onPrepareSuccess then hides the social balance block.
            val text = when (social.network.name) {
                SocialManager.SocialName.MOY_MIR -> {
                    assets.getText("bank:balance:mm").ifEmpty {
                        "В Моём Мире действует отдельный баланс"
                    }
                }
                SocialManager.SocialName.VKONTAKTE -> {
                    assets.getText("bank:balance:vk").ifEmpty {
                        "Во ВКонтакте действует отдельный баланс"
                    }
                }
                SocialManager.SocialName.ODNOKLASSNIKI -> {
                    assets.getText("bank:balance:ok").ifEmpty {
                        "В Одноклассниках действует отдельный баланс"
                    }
                }
                else -> return null
            }
            return text
        }

    // Supports self-closing tags (<heart/>) and paired tags (<b>...</b>)
    val sbpText: CharSequence
        get() {
            // Example: "Pay <b>fast</b> <heart/>!" yields "Pay ", then bold "fast", then " ", then
            // a heart icon span, then "!".
            val text = assets.getText("bank:sbp")
            val parsed = SpannableStringBuilder()
            val tagRegex = "<(\\w+)(/?)>".toRegex()

            var processedIndex = 0
            tagRegex.findAll(text).forEach { result ->
                if (result.range.first < processedIndex) return@forEach
                parsed.append(text.substring(processedIndex, result.range.first))
                processedIndex = result.range.last + 1
                val tag = result.groups[1]?.value ?: ""
                if (result.groups[2]?.value == "/") {
                    // Self-closing tags other than heart produce nothing.
                    if (tag == "heart") {
                        parsed.append(createHeart(R.drawable.ui_store_heart, 0.71f))
                    }
                } else {
                    // The closing tag is not matched by tagRegex, because "/" is not \w, so it is
                    // looked up by plain search from the opening tag's end.
                    val tagEnd = text.indexOf("</${tag}>", result.range.last)
                    val text = if (tagEnd == -1) {
                        // With no closing tag, the rest of the text becomes the tag's content and
                        // nothing after it is parsed.
                        processedIndex = text.length
                        text.substring(result.range.last + 1)
                    } else {
                        // Adding 3 covers the "</" and ">" around the tag name, so parsing resumes
                        // right after the closing tag.
                        processedIndex = tagEnd + tag.length + 3
                        text.substring(result.range.last + 1, tagEnd)
                    }
                    // Only "b" appends its content. A paired tag with any other name consumes and
                    // drops its content.
                    when (tag) {
                        "b" -> {
                            val start = parsed.length
                            parsed.append(text)
                            parsed.setSpan(StyleSpan(Typeface.BOLD), start, parsed.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
            // Appends the plain text after the last consumed tag, or the whole text when no tag
            // matched.
            parsed.append(text.substring(processedIndex, text.length))
            return parsed
        }

    private fun yookassaPayment(): List<String> {
        // Returns an empty list when the assets data isn't loaded or the network isn't listed,
        // which turns the SBP block off.
        val android = assets.assetsData?.android ?: return emptyList()
        return when (social.network.name) {
            SocialManager.SocialName.ODNOKLASSNIKI -> android.payment_methods_yookassa.ok
            SocialManager.SocialName.VKONTAKTE -> android.payment_methods_yookassa.vk
            SocialManager.SocialName.MOY_MIR -> android.payment_methods_yookassa.mm
            SocialManager.SocialName.FACEBOOK -> android.payment_methods_yookassa.fb
            SocialManager.SocialName.GOOGLE -> android.payment_methods_yookassa.gg
            else -> emptyList()
        }
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    fun showIfAvailable(force: Boolean) {
        if (!storeManager.handleStoreUnavailable()) {
            // When handleStoreUnavailable returns true, the popup is not shown.
            show(force)
        }
    }

    private fun currentBottlePassTimer(): CharSequence {
        // Remaining time is clamped at 0, so a finished pass reads as zero instead of negative.
        // The leading space is the character that receives the timer icon span.
        val timer = SpannableString(" ${TimeUtils.toTimerReadable(max(ownInfo.bottlePassModel.finishMs - timeUtils.time, 0L)) { assets.getText(it) }}").apply {
            setSpan(
                utils.createIconSpan(
                    R.drawable.bottle_pass_timer,
                    1f,
                    1f,
                    0f,
                    context.resources.displayMetrics.density
                ),
                0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return timer
    }

    override fun onPrepareSuccess(bind: PopupBankBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        storeManager.resetIsInPayment()
        val metrics = res.displayMetrics
        // Smallest screen side in dp. A landscape phone 1080×2340 at density 2.75 gives about 393
        // dp, so a horizontal list. A landscape tablet 1600×2560 at density 2.0 gives 800 dp, so a
        // grid.
        val screenDp = min(metrics.widthPixels, metrics.heightPixels) / metrics.density
        val isVertical = res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT || screenDp >= 600

        bind.title.text = assets.getText("bank:title")

        bind.list.layoutManager = if (isVertical) GridLayoutManager(context, res.getInteger(R.integer.bank_spans)) else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The VIP flag is true when VIP products exist and subscriptions are supported, or when
        // the user is already VIP, since && binds tighter than ||. The trailing lambda handles the
        // bottle pass click.
        bind.list.adapter = StoreAdapter(storeManager.assetsHelper.bankProducts, !storeManager.assetsHelper.vipProducts.isEmpty() && storeManager.isSubscriptionsSupported || ownInfo.isVip(), assets::getText, onProductClick, {
            VipModel(ownInfo.bottle).show()
        }, ownInfo, scope, storeManager, res, ::currentBottlePassTimer) {
            val product = storeManager.assetsHelper.bottlePassProduct
            // With no bottle pass product for this network, a generic error is toasted and
            // recorded to the crash tracker instead of opening the pass.
            if (product == null) {
                val message = "Unknown bottle pass for social"
                Toast.makeText(bind.root.safeToastContext, "Error: BankPopupModel", Toast.LENGTH_SHORT).show()
                crashtracker.record(Error(message))
            } else {
                BottlePassPremium(popupModel, ownInfo, res, assets, utils, storeManager, product).showIfAvailable(true)
            }
        }
        bind.list.apply {
            // Always removes index 0, once per decoration counted at the start. This clears every
            // decoration, so a re-prepared list doesn't stack the reused decoration fields twice.
            val count = itemDecorationCount
            var index = 0
            while (index < count) {
                removeItemDecorationAt(0)
                index++
            }
        }
        bind.list.addItemDecoration(scrolledTopShadowDecoration)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            bind.list.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        bind.list.addItemDecoration(bankTilesDecoration)

        // SBP requires both the "yookassa" analytics id and "sbp" among the network's YooKassa
        // methods. The two bottom containers are mutually exclusive, because the balance notice is
        // only considered when SBP is off.
        val yookassaSbpPayment = storeManager.serverAnalyticsId == "yookassa" && yookassaPayment().contains("sbp")
        val socialBalanceText = if (!yookassaSbpPayment) socialBalanceText else null
        // Needs non-blank text and balance splitting enabled for this user. A null from
        // socialBalanceText disables it.
        val splitBalanceEnabled = !yookassaSbpPayment && !socialBalanceText.isNullOrBlank() && ownInfo.isBalanceSplitEnabled()

        bind.sbpContainer.isVisible = yookassaSbpPayment
        bind.socialBalanceContainer.isVisible = splitBalanceEnabled
        if (yookassaSbpPayment || splitBalanceEnabled) {
            // Reserve space under the last row so the bottom info block doesn't cover the tiles
            val paddingHeight = res.getDimensionPixelSize(R.dimen.bank_popup_sbp_est_height)
            val spans = if (isVertical) res.getInteger(R.integer.bank_spans) else 1
            // Counts items in the partial last row. With 3 spans, 10 items pad 1 tile, and 9 or 0
            // items pad a full row of 3. The horizontal list uses 1 span, so it pads 1.
            val lastRowItems = (bind.list.adapter?.itemCount ?: 0) % spans
            val itemsToPad = if (lastRowItems == 0) spans else lastRowItems
            bind.list.addItemDecoration(BottomSpaceDecoration(paddingHeight, itemsToPad))
        }
    }
}
