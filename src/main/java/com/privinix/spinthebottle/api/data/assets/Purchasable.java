/*
 * Gives the two prices of a buyable item: the in-game store price and the real price.
 */
package com.privinix.spinthebottle.api.data.assets;

public interface Purchasable {
    int getStorePrice();

    int getRealPrice();
}
