/*
 * Carries a user id, which is empty when none is supplied.
 */
package com.privinix.spinthebottle.api.data.assets

data class DeveloperPayload(val user_id: String = "")
