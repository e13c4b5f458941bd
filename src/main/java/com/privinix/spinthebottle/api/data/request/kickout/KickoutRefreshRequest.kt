/*
 * Request tagged "kickout_refresh" with no fields, so one shared instance serves every caller.
 */
package com.privinix.spinthebottle.api.data.request.kickout

import com.privinix.spinthebottle.api.data.BaseData

data object KickoutRefreshRequest : BaseData("kickout_refresh")
