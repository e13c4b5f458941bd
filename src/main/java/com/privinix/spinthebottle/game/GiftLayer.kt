package com.privinix.spinthebottle.game

interface GiftLayer {

    /**
     * This value sets the order of the gifts.
     */
    val layerOrder: Int
}
