/*
 * Picks the store product lists for the social network the player is signed in with, from the
 * Android section of the loaded assets. The constructor rejects missing data and caches the bank,
 * VIP, welcome and bottle-pass groups. Each getter then reads socialManager.network.name on every
 * access, so a network change takes effect without building a new helper. With no network the
 * getters give empty lists or null.
 */
package com.privinix.spinthebottle.store

import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.utils.Assets

class DefaultStoreAssetsHelper(
    storeDataNullable: AssetsData.Android?,
    private val socialManager: SocialManager,
) : StoreAssetsHelper {

    private val storeData: AssetsData.Android
    private val bankBySocial: AssetsData.Bank
    private val vipBySocial: AssetsData.Vip
    private val welcomeBySocial: AssetsData.Welcome
    private val bottlePassBySocial: AssetsData.BottlePass

    /**
     * Throws AssetsNotInitializedException when the assets hold no Android section, so no helper
     * exists without store data.
     */
    init {
        if (storeDataNullable == null) {
            throw Assets.AssetsNotInitializedException()
        }
        storeData = storeDataNullable
        bankBySocial = storeData.bank_v2
        vipBySocial = storeData.vip
        welcomeBySocial = storeData.welcome
        bottlePassBySocial = storeData.bottlepass
    }

    /**
     * Google sign-in reads the fb bank list here, as vipProducts and welcomeProduct also do for
     * their groups.
     */
    override val bankProducts: List<AssetsData.Product> get() {
        // Used as an expression with no else branch, so the when must cover every SocialName;
        // adding a network fails to compile until each getter handles it.
        return when (socialManager.network.name) {
            SocialManager.SocialName.VKONTAKTE -> bankBySocial.vk
            SocialManager.SocialName.FACEBOOK -> bankBySocial.fb
            SocialManager.SocialName.GOOGLE -> bankBySocial.fb
            SocialManager.SocialName.ODNOKLASSNIKI -> bankBySocial.ok
            SocialManager.SocialName.MOY_MIR -> bankBySocial.mm
            SocialManager.SocialName.NONE -> emptyList()
        }
    }

    override val bottlePassProduct: AssetsData.BottlePassProduct? get() {
        return when (socialManager.network.name) {
            SocialManager.SocialName.VKONTAKTE -> bottlePassBySocial.vk
            SocialManager.SocialName.ODNOKLASSNIKI -> bottlePassBySocial.ok
            SocialManager.SocialName.FACEBOOK -> bottlePassBySocial.fb
            // Unlike the other getters, GOOGLE reads its own gg entry here.
            SocialManager.SocialName.GOOGLE -> bottlePassBySocial.gg
            SocialManager.SocialName.MOY_MIR -> bottlePassBySocial.mm
            // No network means no bottle-pass product, so it drops out of inappIds.
            SocialManager.SocialName.NONE -> null
        }
    }

    override val vipProducts: List<AssetsData.VipProduct> get() {
        return when (socialManager.network.name) {
            SocialManager.SocialName.VKONTAKTE -> vipBySocial.vk
            SocialManager.SocialName.FACEBOOK -> vipBySocial.fb
            SocialManager.SocialName.GOOGLE -> vipBySocial.fb
            SocialManager.SocialName.ODNOKLASSNIKI -> vipBySocial.ok
            SocialManager.SocialName.MOY_MIR -> vipBySocial.mm
            SocialManager.SocialName.NONE -> emptyList()
        }
    }

    override val welcomeProduct: AssetsData.Product? get() {
        return when (socialManager.network.name) {
            SocialManager.SocialName.VKONTAKTE -> welcomeBySocial.vk
            SocialManager.SocialName.FACEBOOK -> welcomeBySocial.fb
            SocialManager.SocialName.GOOGLE -> welcomeBySocial.fb
            SocialManager.SocialName.ODNOKLASSNIKI -> welcomeBySocial.ok
            SocialManager.SocialName.MOY_MIR -> welcomeBySocial.mm
            SocialManager.SocialName.NONE -> null
        }
    }
}
