package com.privinix.spinthebottle.fragment

import android.util.Size

/**
 * Callback that receives the computed safe area and cached size.
 */
interface ResizeHandler {
    fun refreshLayouts(safeArea: ResizeManager.Companion.SafeArea, cachedSize: Size)
}
