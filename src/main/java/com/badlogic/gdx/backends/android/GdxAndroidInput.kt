/*
 * Wraps the default Android input so that touch, key and generic motion events are reported as
 * unhandled (false) and never reach the game whenever the application has no graphics, which
 * GdxApplication arranges before initializeView and after onDestroyView.
 */
package com.badlogic.gdx.backends.android

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.badlogic.gdx.Application

@Suppress("LeakingThis")
class GdxAndroidInput(
    activity: Application,
    context: Context,
    view: Any,
    config: AndroidApplicationConfiguration
) : DefaultAndroidInput(activity, context, view, config) {

    override fun onGenericMotion(event: View?, motionEvent: MotionEvent?) =
        if (app?.graphics == null) false else super.onGenericMotion(event, motionEvent)

    override fun onKey(v: View?, keyCode: Int, event: android.view.KeyEvent?) =
        if (app?.graphics == null) false else super.onKey(v, keyCode, event)

    override fun onTouch(view: View?, event: MotionEvent?) =
        if (app?.graphics == null) false else super.onTouch(view, event)

}
