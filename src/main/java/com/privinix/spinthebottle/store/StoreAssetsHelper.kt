package com.privinix.spinthebottle.store

import com.privinix.spinthebottle.api.data.assets.AssetsData

/**
 * The store products of the current social network, read from the store assets.
 */
interface StoreAssetsHelper {
    fun getBankProducts(): List<AssetsData.Product>

    fun getBottlePassProduct(): AssetsData.BottlePassProduct?

    fun getVipProducts(): List<AssetsData.VipProduct>

    fun getWelcomeProduct(): AssetsData.Product?
}
