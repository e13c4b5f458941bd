/*
 * Maps each combination of sex and VIP status to a chat color resource.
 */
package com.privinix.spinthebottle.utils

import com.privinix.spinthebottle.R

enum class UserColor(val colorRes: Int) {
    BOY(R.color.chat_boy),
    VIP_BOY(R.color.chat_boy_vip),
    GIRL(R.color.chat_girl),
    VIP_GIRL(R.color.chat_girl_vip)
}
