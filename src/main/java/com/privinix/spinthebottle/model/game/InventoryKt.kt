/*
 * Lets a String-keyed count map be read and written by Booster, keyed on its toString text.
 */
@file:JvmName("InventoryKt")

package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.api.data.Booster

operator fun Map<String, Int>.get(booster: Booster) = this[booster.toString()]
operator fun MutableMap<String, Int>.set(booster: Booster, amount: Int) =
    this.put(booster.toString(), amount)
