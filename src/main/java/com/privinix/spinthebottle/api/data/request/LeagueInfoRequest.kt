/*
 * Request with type league_info; it carries no fields of its own.
 */
package com.privinix.spinthebottle.api.data.request

import com.privinix.spinthebottle.api.data.BaseData

class LeagueInfoRequest : BaseData("league_info")
