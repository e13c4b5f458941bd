/*
 * Answer outcomes that GdxArrowsGroup.setAnswer turns into arrow visibility and boosts.
 */
package com.privinix.spinthebottle.game.scene

enum class AnswerKind {
    YES,
    NO,
    PASSION,
    SLAP,
    NONE,
}
