/*
 * Message of type "session_expired" that carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.response

import com.privinix.spinthebottle.api.data.BaseData

class SessionExpired : BaseData("session_expired")
