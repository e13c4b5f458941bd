package com.privinix.spinthebottle.adapter

import com.privinix.spinthebottle.model.age_restriction.FakeAgeRestrictionManager

/**
 * Runs the age restrictions check of the fake manager
 */
internal suspend fun checkSupervisedAge15(manager: FakeAgeRestrictionManager) {
    // The manager is passed in already configured, so this function only triggers the check and
    // sets nothing itself.
    manager.checkAgeRestrictions()
}
