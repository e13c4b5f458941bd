/*
 * A Context wrapper that returns a SafeToastWindowManager in place of the real window service. It
 * also re-wraps its application and base contexts, so code that reaches them still gets the
 * guarded manager.
 */
package com.privinix.spinthebottle.utils.safetoast

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

class SafeToastContext(context: Context) : ContextWrapper(context) {

    override fun getSystemService(name: String): Any {
        return (if ("window" == name) {
            // Uses super.getBaseContext() to get the real context, because the overridden
            // getBaseContext would return another wrapper.
            SafeToastWindowManager(super.getBaseContext().getSystemService(name) as WindowManager)
        } else super.getSystemService(name))!!
    }

    override fun getApplicationContext(): Context {
        // Each call creates a new wrapper instance.
        return SafeToastContext(super.getApplicationContext())
    }

    override fun getBaseContext(): Context {
        return SafeToastContext(super.getBaseContext())
    }
}
