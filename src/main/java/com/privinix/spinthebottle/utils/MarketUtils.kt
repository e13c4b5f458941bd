/*
 * Returns an intent for the app's store page and checks the installed version name against a
 * required version.
 */
package com.privinix.spinthebottle.utils

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

object MarketUtils {

    /**
     * The pattern is anchored only at the start, so "2.5.1-beta" yields 2, 5 and 1, while "2.5"
     * does not match.
     */
    @JvmStatic
    val versionPattern = "^(\\d+)\\.(\\d+)\\.(\\d+)".toPattern()

    fun getMarketIntent(context: Context): Intent {
        val packageName = context.packageName
        // Falls back to the web store page when no app handles the market scheme.
        return Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()).takeIf {
            it.resolveActivity(context.packageManager) != null
        } ?: Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri())
    }

    /**
     * Compares the major, minor and patch parts of the installed version with [version].
     */
    fun isUpdateNeeded(context: Context, version: String): Boolean {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val localVersion = pInfo.versionName
        val localMatcher = versionPattern.matcher(localVersion)
        val matcher = versionPattern.matcher(version)
        val isValid = localMatcher.find() && matcher.find()

        // Example: installed 1.4.0 against 1.10.2 first differs at 4 versus 10, which gives true.
        // Equal versions or unmatched strings give false.
        return isValid && (1..3).map { localMatcher.group(it).toInt().compareTo(matcher.group(it).toInt()) }
            .find { it != 0 }
            ?.let { it < 0 }
            ?: false
    }

}
