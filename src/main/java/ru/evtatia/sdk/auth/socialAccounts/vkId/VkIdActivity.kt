/*
 * Runs the VK client's sign-in inside a bare activity and finishes with its result. Callers start
 * it through createIntent, and the sign-in opens on first creation. The VK client's answer comes
 * back through onActivityResult, where the callback sets the result and finishes the activity.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import ru.evtatia.sdk.auth.Config

/**
 * Signs in with the VK client and hands back its token and the user id under the keys the profile
 * reads; a failed or cancelled sign-in cancels.
 */
class VkIdActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a recreation the sign-in is already under way, and
        // starting it again would open a second one.
        if (savedInstanceState == null) VK.login(this, emptyList())
    }

    @Deprecated("The VK client answers through the activity result")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handled = VK.onActivityResult(requestCode, resultCode, data, object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(EXTRA_SILENT_TOKEN, token.accessToken).putExtra(EXTRA_UUID, token.userId.toString()),
                )
                finish()
            }

            override fun onLoginFailed(errorCode: Int) {
                // The error code is dropped, so the caller sees a failed sign-in only as a cancel.
                setResult(RESULT_CANCELED)
                finish()
            }
        })
        // Results the VK client does not claim go on to the default handling.
        if (!handled) super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val EXTRA_SILENT_TOKEN = "ru.evtatia.sdk.auth.VkIdSilentToken"
        const val EXTRA_UUID = "ru.evtatia.sdk.auth.VkIdUuid"
        private const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"

        fun createIntent(context: Context, config: Config): Intent =
            Intent(context, VkIdActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
