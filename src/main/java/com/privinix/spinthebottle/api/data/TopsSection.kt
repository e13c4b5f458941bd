/*
 * Holds one leaderboard section: self rank and score, a reset time in milliseconds, and the array
 * of top users.
 */
package com.privinix.spinthebottle.api.data

data class TopsSection(
	var self_rank: Int = 0,
	var self_score: Int = 0,
	var top_reset_ms: Long = 0L,
	var top: Array<OverallTopUser> = emptyArray()
) {
	/**
	 * Written by hand because a data class compares arrays by reference; here two sections with
	 * equal array contents are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TopsSection) return false

		if (self_rank != other.self_rank) return false
		if (self_score != other.self_score) return false
		if (top_reset_ms != other.top_reset_ms) return false
		if (!top.contentEquals(other.top)) return false

		return true
	}

	/**
	 * Uses the array's content hash so that sections equal under equals also hash alike.
	 */
	override fun hashCode(): Int {
		var result = self_rank
		result = 31 * result + self_score
		result = 31 * result + top_reset_ms.hashCode()
		result = 31 * result + top.contentHashCode()
		return result
	}
}
