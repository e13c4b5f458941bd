/*
 * Defines an exception that carries no message and no cause.
 */
package com.privinix.spinthebottle.game.assets

@Suppress("FinalISException")
class BottleAssetException : Exception()
