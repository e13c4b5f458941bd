/*
 * Holds app-wide helpers: assertions that report to the crash tracker instead of throwing, network
 * detection, hiding the window's system bars, main-process detection and recursive data binding
 * cleanup. checkNetworkAvailable and getNetworkRequest both read through compatGetNetworkInfo, so
 * they share its retry and its VPN fallback.
 */
package com.privinix.spinthebottle.utils

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.utils.statistics.crashtracker

/**
 * Only records the error, so execution goes on whether or not eq holds.
 */
fun assertEq(eq: Boolean, desc: String) {
    if(eq.not()) reportAssert(AssertionError(desc))
}

private const val STANDART_BOTTLE = "standart"
private const val UNDEFINED_BOTTLE = "undefined"

@Suppress("DEPRECATION")
fun compatGetNetworkInfo(context: Context): NetworkInfo? {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetwork
    // A NullPointerException from the lookup is retried once. A second one yields null, which
    // callers treat as no network.
    var ni = try {
        cm.getNetworkInfo(activeNetwork)
    } catch (th: NullPointerException) {
        try {
            cm.getNetworkInfo(activeNetwork)
        } catch (th1: NullPointerException) {
            null
        }
    }
    // For a VPN, the info is replaced by the legacy activeNetworkInfo.
    if (ni == null || ni.type != ConnectivityManager.TYPE_VPN) return ni // not vpn
    // do not use Network api for vpn, active network in vpn case is not actual one
    ni = cm.activeNetworkInfo
    return ni
}

fun checkNetworkAvailable(context: Context): Boolean {
    // Only checks that some network info exists, not that it is connected.
    return compatGetNetworkInfo(context) != null
}

@Suppress("DEPRECATION")
fun getNetworkRequest(context: Context): String {
    val netInfo = compatGetNetworkInfo(context) ?: return "none"
    // All mobile subtypes become cellular. Types not listed return unknown, and missing info
    // returns none.
    when (netInfo.type) {
        ConnectivityManager.TYPE_BLUETOOTH -> return "bluetooth"
        ConnectivityManager.TYPE_ETHERNET -> return "ethernet"
        ConnectivityManager.TYPE_MOBILE -> return "cellular"
        ConnectivityManager.TYPE_MOBILE_DUN -> return "cellular"
        ConnectivityManager.TYPE_MOBILE_HIPRI -> return "cellular"
        ConnectivityManager.TYPE_MOBILE_MMS -> return "cellular"
        ConnectivityManager.TYPE_MOBILE_SUPL -> return "cellular"
        ConnectivityManager.TYPE_WIMAX -> return "wimax"
        ConnectivityManager.TYPE_WIFI -> return "wifi"
    }
    return "unknown"
}

/** 1 for true, 0 for false: counts the optional rows that are shown. */
fun getInt(value: Boolean) = if (value) 1 else 0

fun reportAssert(error: Throwable) { crashtracker.record(error) }
fun reportAssert(desc: String) { crashtracker.record(java.lang.IllegalStateException(desc)) }

fun Window.hideNavBar() {
    // Always hides the navigation bar, which comes back briefly on a swipe. Tablets and landscape
    // screens also hide the remaining system bars.
    val controller = WindowCompat.getInsetsController(this, decorView)!!
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.navigationBars())

    if(context.resources.getBoolean(R.bool.isTablet)
        || context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * From API 28, compares Application.getProcessName with the package name. Before that, it reads
 * the process name from ActivityThread by reflection and rethrows any failure as a
 * RuntimeException.
 */
fun Context.isMainProcess() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    Application.getProcessName() == packageName
} else {
    try {
        val activityThread = Class.forName("android.app.ActivityThread")
        val packageName = this.packageName
        val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
        packageName == getProcessName.invoke(null) as String
    } catch (e: Throwable) {
        throw RuntimeException(e)
    }
}

/**
 * Unbinds children depth-first before this view's own binding. Views without a binding are
 * skipped.
 */
fun View.unbindAll() {
    if(this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).unbindAll()
        }
    }

    DataBindingUtil.getBinding<ViewDataBinding?>(this)?.let(ViewDataBinding::unbind)
}
