/*
 * Sorts league users by score from highest to lowest, casting both elements to LeagueUser.
 */
package com.privinix.spinthebottle.adapter

import com.privinix.spinthebottle.api.data.LeagueUser

class LeagueRunningScoreComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as LeagueUser).score, (first as LeagueUser).score)
}
