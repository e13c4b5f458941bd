package com.privinix.spinthebottle.store

import com.privinix.spinthebottle.api.data.assets.AssetsData

/**
 * The store products of the current social network, read from the store assets.
 */
interface StoreAssetsHelper {
    val bankProducts: List<AssetsData.Product>

    val bottlePassProduct: AssetsData.BottlePassProduct?

    val vipProducts: List<AssetsData.VipProduct>

    val welcomeProduct: AssetsData.Product?
}
