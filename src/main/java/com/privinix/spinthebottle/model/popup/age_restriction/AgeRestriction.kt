/*
 * Defines one suspending check of age restrictions that returns a Boolean.
 */
package com.privinix.spinthebottle.model.popup.age_restriction

interface AgeRestriction {
	suspend fun checkAgeRestrictions(): Boolean
}
