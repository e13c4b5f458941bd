/*
 * Constants for the league reward message type and the rating limit values.
 */
@file:JvmName("LeagueMessagesKt")

package com.privinix.spinthebottle.api.data.response

const val TYPE_LEAGUE_CLAIM_REWARD = "league_claim_reward"
const val LIMIT_ALL = "all"
const val LIMIT_GIFT = "gift"
const val LIMIT_KISS = "kiss"
