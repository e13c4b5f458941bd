/*
 * Backs the premium bottle pass popup. It supplies texts, images and visibility values to a
 * data-bound layout, and its buy button starts a store purchase. Two flows started in init watch
 * the user's premium flag and the pass state and info. On each emission they re-notify the three
 * bottom-block visibilities and the chest text, so the binding reads them again. All three
 * visibilities come from the one state chosen by getBottomBlockState, so exactly one block shows
 * at a time.
 */
package com.privinix.spinthebottle.model.popup.bottlepass

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.data.BottlePassState
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.api.data.assets.DeveloperPayload
import com.privinix.spinthebottle.databinding.PopupBottlePassPremiumBinding
import com.privinix.spinthebottle.model.BottlePassPremiumPrizeModel
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.asFlow
import com.privinix.spinthebottle.utils.safeToastContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BottlePassPremium(
    popupModel: PopupModel,
    val ownInfo: OwnUserInfo,
    val res: Resources,
    val assets: Assets,
    val utils: Utils,
    val storeManager: IStoreManager,
    val bottlePassProduct: AssetsData.BottlePassProduct
) : BindingPopupViewModel<PopupBottlePassPremiumBinding>(popupModel) {
    /**
     * Secondary constructor that takes every dependency from the Bottle instance, so callers only
     * need to supply the product.
     */
    constructor(bottle: Bottle, bottlePassProduct: AssetsData.BottlePassProduct) : this(
        bottle.popupModel,
        bottle.ownInfo,
        bottle.resources,
        bottle.assets,
        bottle.utils,
        bottle.storeManager,
        bottlePassProduct
    )

    /**
     * These identify which layout is inflated and which popup kind this is for the popup model.
     */
    override val layoutRes: Int = R.layout.popup_bottle_pass_premium
    override val layoutId: Int = R.id.bottle_pass_premium
    override val popup = PopupModel.Popup.BOTTLE_PASS_PREMIUM

    /**
     * Built with asFlow from the bindable id of the premium flag; init subscribes to it so a
     * purchase updates the bottom block while the popup is open.
     */
    private val ownInfoFlow = ownInfo.asFlow(BR.bottlePassPremium)
    /**
     * Watches both the pass state and the pass info, because getBottomBlockState reads the state
     * and chestDescription reads the chest maximum.
     */
    private val bottlePassFlow = ownInfo.bottlePassModel.asFlow(BR.bottlePassState, BR.bottlePassInfo)

    val title: String = assets.getText("dlg:bottle_pass:premium_pass")
    val desc: String = assets.getText("dlg:premium_pass:desc")
    val prizeTitle: String = assets.getText("dlg:premium_pass:prize:title")

    init {
        // Both collectors run in scope and make the same four notifications, so a change in either
        // source refreshes the premium flag and the pass data together.
        bottlePassFlow.flowOn(Dispatchers.Default).onEach {
            notifyPropertyChanged(BR.purchasedVisible)
            notifyPropertyChanged(BR.finishedVisible)
            notifyPropertyChanged(BR.buyButtonVisible)
            notifyPropertyChanged(BR.chestDescription)
        }.launchIn(scope)

        ownInfoFlow.flowOn(Dispatchers.Default).onEach {
            notifyPropertyChanged(BR.purchasedVisible)
            notifyPropertyChanged(BR.finishedVisible)
            notifyPropertyChanged(BR.buyButtonVisible)
            notifyPropertyChanged(BR.chestDescription)
        }.launchIn(scope)
    }

    val imgsTransform = res.getDimensionPixelSize(R.dimen.bottle_pass_dialog_images_translation)

    val nameDescription: CharSequence = assets.getText("dlg:premium_pass:feature:name")

    /**
     * One span instance is created here and placed on every string that replaceHeart builds.
     */
    val imageSpanButton: ImageSpan = utils.createIconSpan(R.drawable.ic_top_heart, 0.4F, 2.0F, 0.0F, 2.0F)

    /**
     * Only the first marker gets the icon and bold spans; String.replace substitutes the value for
     * every later marker too, but those are left as plain text.
     */
    private fun replaceHeart(text: String, value: Int): SpannableString {
        val coinsSource = "<heart/>"
        val heartStartIndex = text.indexOf(coinsSource)

        // The leading '<' is kept as the character the heart icon is drawn over
        val withValue = text.replace("heart/>", value.toString())

        val builder = SpannableString(withValue)
        // With no marker the text still goes through replace, so a stray "heart/>" without '<' is
        // also turned into the number.
        if (heartStartIndex < 0) return builder

        return if (builder.isNotEmpty()) {
            // The icon spans just the kept '<', and the bold value follows it. Example: "Get
            // <heart/> now" with 210 becomes "Get <210 now"; the icon covers index 4 and bold
            // covers 5..8. If the marker is absent, the text is returned above without spans.
            builder.setSpan(imageSpanButton, heartStartIndex, heartStartIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), heartStartIndex + 1,
                heartStartIndex + 1 + value.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder
        } else {
            SpannableString("")
        }
    }

    /**
     * A getter, not a stored value, so each notification makes the binding read the current chest
     * gold_max again.
     */
    val chestDescription: SpannableString
        get() {
            val text = assets.getText("dlg:premium_pass:feature:chest:v2")
            val value = ownInfo.bottlePassModel.chest.gold_max

            return replaceHeart(text, value)
        }

    val dailyx2Description: CharSequence
        get() {
            val text = assets.getText("dlg:premium_pass:feature:daily2:v2")
            // This fixed value is not read from the model, and no flow notifies this text, so it
            // never changes while the popup is shown.
            val value = 210

            return replaceHeart(text, value)
        }

    val frameGemDescription: CharSequence
        get() {
            val text = assets.getText("dlg:premium_pass:feature:decor2:v2")
            val value = 500

            return replaceHeart(text, value)
        }

    val nameImage: Drawable? = ResourcesCompat.getDrawable(res, R.drawable.bottle_pass_premium_name, null)
    val dailyx2Image: Drawable? = ResourcesCompat.getDrawable(res, R.drawable.bottle_pass_premium_dailyx2, null)
    val frameGemImage: Drawable? = ResourcesCompat.getDrawable(res, R.drawable.bottle_pass_premium_frame_gem, null)
    val chestImage: Drawable? = ResourcesCompat.getDrawable(res, R.drawable.bottle_pass_premium_chest, null)

    /**
     * Built once when the popup is constructed, so the rewards it shows come from the pass data at
     * that moment.
     */
    val bottlePassPremiumPrizeModel = BottlePassPremiumPrizeModel(
        assets, res, ownInfo.bottlePassModel.accumulatedBottlePassPremiumRewards()
    )

    /**
     * Super runs first, then the prize model is bound to the inflated prizes view.
     */
    override fun onPrepareSuccess(bind: PopupBottlePassPremiumBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bottlePassPremiumPrizeModel.processBind(bind.prizes)
    }

    /**
     * The popup is dropped when the user leaves the game screen and kept when leaving any other
     * screen.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen) = screen == NavigationModel.Screen.GAME

    fun getBuyButtonVisible(): Int {
        return if (getBottomBlockState() == BottomBlockState.AVAILABLE) View.VISIBLE else View.GONE
    }

    fun getPurchasedVisible(): Int {
        return if (getBottomBlockState() == BottomBlockState.PURCHASED) View.VISIBLE else View.GONE
    }

    fun getFinishedVisible(): Int {
        return if (getBottomBlockState() == BottomBlockState.FINISHED) View.VISIBLE else View.GONE
    }

    private fun getBottomBlockState(): BottomBlockState {
        // FINISHED or UNDEFINED wins over the premium flag. A user who bought premium on a
        // finished pass sees the finished block, not the purchased one.
        return if (ownInfo.bottlePassModel.bottlePassState == BottlePassState.FINISHED || ownInfo.bottlePassModel.bottlePassState == BottlePassState.UNDEFINED) {
            BottomBlockState.FINISHED
        } else if (ownInfo.bottlePassPremium) {
            BottomBlockState.PURCHASED
        } else {
            BottomBlockState.AVAILABLE
        }
    }

    fun showIfAvailable(force: Boolean) {
        // The popup shows only when handleStoreUnavailable() returns false and the store knows the
        // configured product id. Otherwise the call does nothing.
        if (!storeManager.handleStoreUnavailable() && bottlePassProduct.id.let { storeManager.hasProduct(it) }) {
            show(force)
        }
    }

    fun getBuyButtonPrice(): CharSequence {
        return bottlePassProduct.id.let { storeManager.getProductPrice(it) }
    }

    fun onClick(view: View) {
        // The product is read again from the store's assets helper, not from the constructor's
        // bottlePassProduct. If it is null, the click is ignored.
        val product = storeManager.assetsHelper.bottlePassProduct ?: return
        // The payload carries the user's own id along with the purchase.
        val developerPayload = DeveloperPayload(ownInfo.id)
        storeManager.purchase(
            view.context,
            product.id,
            developerPayload
        ) { isSuccess, errorMessage ->
            if (isSuccess) {
                // On success the popup closes. The premium state then reaches other views through
                // the flows above.
                close()
            } else {
                // Falls back to a generic server-error text when the store gives no message.
                val message = errorMessage ?: assets.getText("dlg:server_error:title")
                Toast.makeText(view.safeToastContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * These are the three mutually exclusive contents of the bottom block, and each one drives one
     * of the visibility getters.
     */
    enum class BottomBlockState {
        PURCHASED, FINISHED, AVAILABLE
    }
}
