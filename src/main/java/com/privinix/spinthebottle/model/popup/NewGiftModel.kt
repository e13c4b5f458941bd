/*
 * Shows a popup for newly unlocked content, built from one of two constructor sources: a
 * content-unlocked message or an array of gift store entries. When the view is prepared, the
 * message is used if present and the store entries otherwise. Each path builds an
 * UnlockedItemModel subtype and passes it to prepareNewGiftAny, which binds it and pre-checks the
 * share toggle. Every item model gets a callback that closes this popup, and the kiss variant also
 * claims its gold bonus and may schedule a rating popup.
 */
package com.privinix.spinthebottle.model.popup

import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.assets.GiftStoreData
import com.privinix.spinthebottle.api.data.response.ClaimKissBonusMessage
import com.privinix.spinthebottle.api.data.response.ContentUnlockedMessage
import com.privinix.spinthebottle.databinding.PopupNewGiftBinding
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.loader.withDefault
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.game.OwnUserInfo
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedAchievementModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedDjScoreModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedGesturesModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedHaremPriceModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedItemModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedKissModel
import com.privinix.spinthebottle.model.popup.unlockeditems.UnlockedPriceModel
import com.privinix.spinthebottle.model.store.StoreHeartModel
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.utils.AssetUtils
import com.privinix.spinthebottle.utils.Assets
import com.privinix.spinthebottle.utils.IntentUtils
import com.privinix.spinthebottle.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * If both message and giftStoreData are null, the base preparation still runs but no item data is
 * bound.
 */
class NewGiftModel(val bottle: Bottle,
                   private val message: ContentUnlockedMessage?,
                   private val giftStoreData: Array<GiftStoreData>?) : BindingPopupViewModel<PopupNewGiftBinding>(bottle.popupModel) {

    override val layoutId: Int = R.id.new_gift_popup
    override val layoutRes: Int = R.layout.popup_new_gift

    override val popup: PopupModel.Popup = PopupModel.Popup.NEW_GIFT

    /**
     * Tapping outside does not dismiss this popup, so the item callbacks below are the close path
     * this class defines.
     */
    override val closeOnClickOutside: Boolean = false

    private val utils = bottle.utils
    private val api = bottle.api
    internal val ownInfo = bottle.ownInfo
    internal val social = bottle.social
    private val storeHeart = bottle.storeHeart
    internal val storeManager = bottle.storeManager
    internal val assets = bottle.assets
    internal val intentUtils = bottle.intentUtils

    /**
     * Chooses the item model by the runtime type of data.filter. Every branch passes filter.value,
     * gold, items and whether the social network supports posting, and a filter of any other type
     * throws IllegalStateException.
     */
    private fun prepareNewGift(bind: PopupNewGiftBinding, data: ContentUnlockedMessage) {
        val unlockedItemsData: UnlockedItemModel =
            when (data.filter) {
                is ContentUnlockedMessage.UnlockFilter.TotalKissesFilter -> {
                    // The trailing lambda is the item model's finish callback, and it closes this
                    // popup before any follow-up work.
                    UnlockedKissModel(
                        utils,
                        bottle,
                        assets,
                        social.network.supportsPosting(),
                        storeHeart,
                        data.filter.value,
                        data.gold,
                        data.items,
                        ownInfo.isMale,
                    ) {
                        close()
                        // The bonus claim is sent only when gold is positive, and null counts as
                        // 0: gold 0 or null sends nothing, while gold 5 sends one
                        // ClaimKissBonusMessage.
                        if ((data.gold ?: 0) > 0) api.send(ClaimKissBonusMessage())
                        // Only a filter value of exactly 20 schedules the rating popup; any other
                        // value just closes.
                        if (data.filter.value == 20) {
                            launchMain {
                                // The 10000 ms delay runs inside withDefault, and then
                                // RateViewModel is created and shown from the launchMain
                                // coroutine.
                                withDefault { delay(10000) }
                                RateViewModel(popupModel, storeManager, intentUtils, social, ownInfo, assets).show()
                            }
                        }
                    }
                }
                is ContentUnlockedMessage.UnlockFilter.HaremPriceFilter -> {
                    UnlockedHaremPriceModel(
                        utils,
                        bottle,
                        assets,
                        social.network.supportsPosting(),
                        storeHeart,
                        data.filter.value,
                        data.gold, data.items
                    ) {
                        close()
                    }
                }
                is ContentUnlockedMessage.UnlockFilter.PriceFilter -> {
                    UnlockedPriceModel(
                        utils,
                        bottle,
                        assets, social.network.supportsPosting(),
                        storeHeart,
                        data.filter.value,
                        data.gold,
                        data.items
                    ) {
                        close()
                    }
                }
                is ContentUnlockedMessage.UnlockFilter.DjScoreFilter -> {
                    UnlockedDjScoreModel(
                        ownInfo.isMale,
                        utils,
                        bottle,
                        assets, social.network.supportsPosting(),
                        storeHeart,
                        data.filter.value, data.gold, data.items
                    ) {
                        close()
                    }
                }
                is ContentUnlockedMessage.UnlockFilter.GesturesFilter -> {
                    UnlockedGesturesModel(
                        utils,
                        bottle,
                        assets,
                        social.network.supportsPosting(),
                        storeHeart,
                        data.filter.value, data.gold, data.items
                    ) {
                        close()
                    }
                }
                else -> throw IllegalStateException("Unknown filter")
            }
        prepareNewGiftAny(bind, unlockedItemsData)
    }

    /**
     * Only the first entry supplies the achievement name, but the ids of all entries are passed
     * on. An empty array makes data[0] throw.
     */
    private fun prepareNewGift(bind: PopupNewGiftBinding, data: Array<GiftStoreData>) {
        // A first entry without achievement_s throws IllegalStateException naming its storeName.
        val achievement =
            data[0].achievement_s ?: throw IllegalStateException("No achievement_s for ${data[0].storeName}")
        val fullAchievementName =
            AssetUtils.getAchievementName(assets, achievement.id, achievement.level, bottle.ownInfo.isMale)
        // The model receives every entry's id in array order, together with the name resolved from
        // the first entry's achievement id and level.
        val data =
            UnlockedAchievementModel(
                utils,
                bottle,
                assets,
                social.network.supportsPosting(),
                storeHeart,
                data.map { it.id }.toTypedArray(),
                fullAchievementName
            ) { close() }
        prepareNewGiftAny(bind, data)
    }

    /**
     * This is the last step for both sources. invalidateAll makes every binding expression
     * re-evaluate with the new data and the checked share toggle at once.
     */
    private fun prepareNewGiftAny(bind: PopupNewGiftBinding, data: UnlockedItemModel) {
        bind.data = data
        bind.share.isChecked = true
        bind.invalidateAll()
    }

    /**
     * Returns true only for the GAME screen.
     */
    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean = screen == NavigationModel.Screen.GAME

    /**
     * The base preparation runs first. The early return makes the message win when both sources
     * are set, so giftStoreData is used only when message is null.
     */
    override fun onPrepareSuccess(bind: PopupNewGiftBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)
        message?.let {
            prepareNewGift(bind, it)
            return
        }
        giftStoreData?.let { prepareNewGift(bind, it) }
    }

}
