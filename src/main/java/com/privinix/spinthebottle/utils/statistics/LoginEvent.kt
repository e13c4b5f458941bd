/*
 * Maps the social network used for login to a fixed event token, which is passed to
 * CustomAdjustEvent with an empty name.
 */
package com.privinix.spinthebottle.utils.statistics

import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.social.SocialManager.SocialName.*

class LoginEvent(social: SocialName) : CustomAdjustEvent(toSocialToken(social), "") {

    companion object {
        /**
         * The when covers every SocialName value without an else branch, so adding a value breaks
         * compilation here. NONE maps to an empty token.
         */
        fun toSocialToken(social: SocialName) =
            when (social) {
                FACEBOOK -> "deyh9l"
                VKONTAKTE -> "gyh36z"
                GOOGLE -> "g03ugg"
                NONE -> ""
                ODNOKLASSNIKI -> "uqamik"
                MOY_MIR -> "5sjsac"
            }
    }
}
