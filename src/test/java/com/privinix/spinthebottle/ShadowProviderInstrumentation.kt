package com.privinix.spinthebottle

import android.app.Application
import android.app.Instrumentation
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.firebase.sessions.SessionLifecycleService
import com.squareup.picasso.Picasso
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Host stand-in for the step of the platform that Robolectric skips: Android creates the content
 * providers of the manifest (the SDKs' init providers) before Application.onCreate. Each test
 * starts the app as a new process would: Picasso's process-wide singleton is cleared first. The
 * device has an ANDROID_ID, as every device has, and the Firebase sessions service binds as Android
 * binds it (Robolectric hands a bound service no binder by itself).
 */
@Implements(Instrumentation::class)
class ShadowProviderInstrumentation : ShadowInstrumentation() {

    @Implementation
    @Suppress("UNCHECKED_CAST")
    protected fun callApplicationOnCreate(app: Application) {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val sessions = ComponentName(app, SessionLifecycleService::class.java)
        val binder = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
            .onBind(Intent().setComponent(sessions))
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(sessions, binder)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.onCreate()
    }
}
