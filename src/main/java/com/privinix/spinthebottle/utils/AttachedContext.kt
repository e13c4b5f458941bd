package com.privinix.spinthebottle.utils

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context of the lifecycle the view is attached under, so work started with it ends
 * with that lifecycle; the main dispatcher while the view is not attached.
 */
fun View.getAttachedContext(): CoroutineContext =
    findViewTreeLifecycleOwner()?.lifecycleScope?.coroutineContext ?: Dispatchers.Main
