package com.privinix.spinthebottle.api.data

/**
 * A user given only by id, as in {"user": {"id": "..."}}.
 */
data class UserId(val id: String)
