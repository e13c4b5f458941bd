/*
 * Holds one parsed table row, ordered by its total count.
 */
package com.privinix.spinthebottle.utils

class CountryLanguageSocialsLine(
    val country: String,
    val language: String,
    val counts: List<Int> = emptyList(),
    val total: Int = 0
) : Comparable<CountryLanguageSocialsLine> {
    /**
     * Totals 30 and 20 give 10, so larger totals sort later.
     */
    override fun compareTo(other: CountryLanguageSocialsLine) = total - other.total
}
