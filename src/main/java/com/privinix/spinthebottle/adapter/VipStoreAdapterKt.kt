/*
 * Gives the row count VipStoreAdapter reports when it shows a status row instead of products.
 */
package com.privinix.spinthebottle.adapter

const val ACTIVE_VIP_ITEMS_COUNT = 2
