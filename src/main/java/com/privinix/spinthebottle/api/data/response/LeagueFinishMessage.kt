/*
 * Game message of type "league_finish" that has no fields of its own.
 */
package com.privinix.spinthebottle.api.data.response

class LeagueFinishMessage : BaseGameMessage("league_finish")
