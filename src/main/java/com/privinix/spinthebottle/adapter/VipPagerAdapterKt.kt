/*
 * Holds the page count and text-asset keys that VipPagerAdapter uses to pick page contents.
 */
package com.privinix.spinthebottle.adapter

const val VIP_PAGES = 6
const val BANK_HINT = "mobile:vip:hint"
const val SKIP_HINT = 5
const val KICKOUT_HINT = "dlg:vip:kick"
