package com.privinix.spinthebottle.utils

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Parses a whitespace-separated table with country-language-social network statistics.
 * The first line holds the column names: country, language, social networks and total.
 * Every following line holds a country, a language, social counts and the total count.
 */
class CountryLanguageSocialUtils(csvInputStream: InputStream) {

    val data: List<CountryLanguageSocialsLine>

    val defaultOrder: List<String>
    private val totalPosition: Int


    init {
        val reader = BufferedReader(InputStreamReader(csvInputStream))

        val lines: List<List<String>> = ArrayList<List<String>>().apply {
            while (reader.ready()) {
                // Lines are lowercased so lookups match whatever case the caller passes; a null
                // line ends reading early.
                add(reader.readLine()?.lowercase()?.split("\\s+".toRegex()) ?: break)
            }
        }

        val socialNetworksLine = lines[0]
        // If the header has no total column this is -1, and every count slice and total lookup
        // below depends on it.
        totalPosition = socialNetworksLine.indexOf(TOTAL)
        data = lines.drop(1).map { line ->
            CountryLanguageSocialsLine(
                line[COUNTRY_POSITION],
                line[LANGUAGE_POSITION],
                line.slice(KEYS_COUNT until totalPosition).map(String::toInt),
                line.getOrNull(totalPosition)?.toInt() ?: 0
            )
        }

        // Only the first five network names are kept, so counts beyond the fifth are dropped when
        // zipped.
        defaultOrder = socialsFromLine(socialNetworksLine)
    }

    /**
     * Returns the social network names from the header line.
     */
    private fun socialsFromLine(line: List<String>): List<String> {
        return line.drop(KEYS_COUNT)
            .take(SOCIALS_COUNT)
    }

    /**
     * Get social order by country and language. An exact country and language match with at
     * least [THRESHOLD] total wins; otherwise the line with the largest total for the country
     * or for the language is used. Without any match, [defaultOrder] is returned.
     */
    fun socialOrder(country: String, lang: String): List<SocialWithPopularity> {
        val countryPref = country.lowercase()
        val languagePref = lang.lowercase()

        var socialCounts: List<Int> = emptyList()
        var lastWeight = 0

        for (line in data) {
            // An exact country and language match with at least 20 total stops the scan at once.
            if (countryPref == line.country && languagePref == line.language && line.total >= THRESHOLD) {
                socialCounts = line.counts
                lastWeight = line.total
                break
            }
            // Country matches win ties (>=), language matches need a strictly larger total, so
            // later country rows replace equal ones.
            if ((countryPref == line.country && line.total >= lastWeight) ||
                (languagePref == line.language && line.total > lastWeight)
            ) {
                socialCounts = line.counts
                lastWeight = line.total
            }
        }

        // No match leaves the counts empty, and the header order is returned with zero popularity.
        return if (socialCounts.isEmpty()) {
            defaultOrder.map { SocialWithPopularity(it) }
        } else {
            socialsSorted(socialCounts, lastWeight)
        }
    }

    /**
     * Pairs each name with its count, sorted by count descending; popularity is count / total,
     * e.g. 30 of 120 gives 0.25. A total of 0 gives 0 for every name instead of dividing by zero.
     */
    fun socialsSorted(
        socialCounts: List<Int>,
        total: Int = 0
    ) =
        (defaultOrder zip socialCounts)
            .sortedByDescending { it.second }
            .map { SocialWithPopularity(it.first, if (total > 0) it.second / total.toFloat() else 0f) }

    companion object {
        const val THRESHOLD =  20
        private const val KEYS_COUNT = 2
        private const val SOCIALS_COUNT = 5

        const val COUNTRY_POSITION = 0
        const val LANGUAGE_POSITION = 1
        private const val TOTAL = "total"
    }
}
