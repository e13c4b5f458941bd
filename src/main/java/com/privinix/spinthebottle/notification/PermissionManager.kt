/*
 * Decides whether to ask for the notification permission, which is only requested on Android 13
 * (API 33) and later, and reacts to the user's answer. processNotificationPermission checks a
 * session flag held in the companion object and a stored denial flag in shared preferences. It
 * then either logs an existing grant, shows the NotificationPermissionViewModel popup, or starts
 * the system request through the launcher. The launcher is registered while this object is
 * constructed, and AndroidX requires that registration to happen before the activity is started. A
 * grant shows a localized toast, while a denial is only logged.
 */
package com.privinix.spinthebottle.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.NotificationPermissionViewModel
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.statistics.crashtracker

class PermissionManager(val activity: AppCompatActivity) {
    /**
     * Supplies the shared preferences, the toast context, the localized text and the popup's
     * argument.
     */
    private val bottle: Bottle = activity.getBottle()

    /**
     * The callback runs with the user's answer after the launch in requestPermission.
     */
    private val launcher: ActivityResultLauncher<String> = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            crashtracker.log("PermissionManager: START")

            // The toast text is looked up in bottle.assets by key.
            Toast.makeText(
                bottle.safeToastWrap,
                bottle.assets.getText("dlg:permissions:toast:granted"),
                Toast.LENGTH_SHORT
            ).show()

            crashtracker.log("PermissionManager: END")
        } else {
            // A denial is only logged here and is not written to NOTIFICATION_PERMISSION_DENIED.
            Log.d("PUSH", "permission denied")
        }
    }

    /**
     * force skips the session check but not the stored denial flag.
     */
    fun processNotificationPermission(force: Boolean) {
        if (isRequestedInSession && !force) {
            return
        }
        // The flag is set before the stored-denial check, so even a call that returns early blocks
        // later calls in this process that do not use force.
        isRequestedInSession = true

        // Reads false when the key has never been written, so the request flow goes on.
        if (bottle.getSharedPreferences(
                PERMISSIONS,
                Context.MODE_PRIVATE
            ).getBoolean(NOTIFICATION_PERMISSION_DENIED, false)
        ) {
            return
        }

        // The grant is checked first, then the rationale, and only then is the system dialog
        // requested directly.
        if (checkPermission()) {
            Log.d("PUSH", "permission granted")
        } else if (shouldShowRationale()) {
            NotificationPermissionViewModel(bottle).show()
        } else {
            requestPermission()
        }
    }

    /**
     * Below API 33 there is no runtime notification permission, so the answer is true.
     */
    private fun checkPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    /**
     * Below API 33 this returns true, but checkPermission already returns true there, so the
     * rationale branch is not reached.
     */
    private fun shouldShowRationale(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            true
        }

    /**
     * Does nothing below API 33. On later versions the answer arrives in the launcher callback.
     */
    fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    companion object {
        const val PERMISSIONS: String = "permissions_bottle_shared_prefs"
        const val NOTIFICATION_PERMISSION_DENIED: String =
            "notifications_permission_denied"

        /**
         * Lives in the companion object, so every PermissionManager instance shares it for the
         * life of the process.
         */
        private var isRequestedInSession: Boolean = false

        /**
         * Restrict to ask user twice for permission. If user once allow/deny, it stays until app closed
         */
        fun restrictPermissionRequest() {
            isRequestedInSession = true
        }
    }
}
