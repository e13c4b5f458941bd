/*
 * A WindowManager that passes each call through to base. The exception is addView, which catches
 * and logs any failure instead of rethrowing it. A window whose token is no longer valid therefore
 * fails silently rather than crashing the app.
 */
package com.privinix.spinthebottle.utils.safetoast

import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.graphics.Region

class SafeToastWindowManager(
    /**
     * The WindowManager instance we are delegating to
     */
    val base: WindowManager
) :
    WindowManager {

    /**
     * When the call fails, the view is not added and the caller gets no signal. A
     * BadTokenException is logged at info level; any other Throwable is logged at error level with
     * its stack trace.
     */
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        try {
            Log.d(TAG, "WindowManager's addView(view, params) has been hooked.")
            base.addView(view, params)
        } catch (e: BadTokenException) {
            Log.i(TAG, "BadTokenException caught: ${e.message}")
        } catch (e: Throwable) {
            // catch everything else...
            Log.e(TAG, "[addView]", e)
        }
    }

    // Hidden members of WindowManager in the android.jar this builds against; forwarded to base.
    override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) =
        base.requestAppKeyboardShortcuts(receiver, deviceId)

    override fun getCurrentImeTouchRegion(): Region = base.currentImeTouchRegion

    override fun getDefaultDisplay(): Display {
        return base.defaultDisplay
    }

    override fun removeView(view: View?) {
        // This call is not guarded, so exceptions from base, for example for a view that was never
        // added, reach the caller.
        base.removeView(view)
    }

    override fun removeViewImmediate(view: View?) {
        base.removeViewImmediate(view)
    }

    override fun updateViewLayout(
        view: View?,
        params: ViewGroup.LayoutParams?
    ) {
        base.updateViewLayout(view, params)
    }
}
