package ru.evtatia.sdk.guiCompose.theme.utils

import android.os.Build
import android.view.Window

/**
 * Sets the status bar color. From SDK 35/Android 15 on, the window's decor view background
 * is set to the color instead.
 */
fun Window.setVersionedStatusBarColor(color: Int) {
    // On Android 15 and later statusBarColor has no effect, so the decor view background shows
    // behind the status bar instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        decorView.setBackgroundColor(color)
    } else {
        @Suppress("DEPRECATION")
        statusBarColor = color
    }
}
