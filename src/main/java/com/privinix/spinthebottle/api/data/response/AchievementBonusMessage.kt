/*
 * Achievement message of type "achievement_bonus" whose bonus and claimed flag can be changed;
 * they default to 0 and false.
 */
package com.privinix.spinthebottle.api.data.response

class AchievementBonusMessage(var bonus: Int = 0, var claimed: Boolean = false) :
    AchievementMessage("achievement_bonus")
