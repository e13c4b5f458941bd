/*
 * Asset name constants for the answer textures and for the kiss and refuse arrow images.
 */
package com.privinix.spinthebottle.game.assets

object TextureKeys {
    const val ANSWER_NO = "texture.answer_no"
    const val ANSWER_PASSION = "texture.answer_passion"
    const val ANSWER_SLAP = "texture.answer_slap"
    const val ANSWER_YES = "texture.answer_yes"
    const val ANSWER_YES_LIGHT = "texture.answer_yes_light"

    /**
     * Unlike the answer keys above, the arrow keys carry no texture. prefix.
     */
    const val ARROW_KISS_DOWN = "s_ui_arrow_kiss_down"
    const val ARROW_KISS_FIRE = "s_ui_kiss_fire"
    const val ARROW_KISS_UP = "s_ui_arrow_kiss_up"

    const val ARROW_REFUSE_DOWN = "s_ui_arrow_refuse_down"
    const val ARROW_REFUSE_SLAP = "s_ui_refuse_slap"
    const val ARROW_REFUSE_UP = "s_ui_arrow_refuse_up"
}
