/*
 * Exposes Google sign-in to JavaScript through JsHost: each js_ method starts a coroutine in the
 * activity's lifecycleScope and returns a Deferred, so it is cancelled along with the activity.
 * Interactive sign-in launches the client's intent through signInLauncher and converts the
 * returned account with toJson, while silent and last-account calls show no UI. The client is
 * built once, at construction.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.e1_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import auth.toJson
import bridge.JsHost
import bridge.hasApp

class GGSocialHost(val activity: ComponentActivity) : JsHost {

    var signInLauncher = e1_2.l(activity, "GGSocialHost::login")

    // Games sign-in options are only used when Play Games is installed
    val client = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(
            if (activity.hasApp("com.google.android.play.games")) GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN else GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestId()
            .requestEmail()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
    )

    /**
     * The Deferred holds null when no account is cached, because toJson runs only on a non-null
     * account.
     */
    fun js_getLastSignedInAccount() = activity.lifecycleScope.async {
        GoogleSignIn.getLastSignedInAccount(activity)?.toJson()
    }

    fun js_signIn() = activity.lifecycleScope.async {
        val intent = client.signInIntent
        val result = signInLauncher.launch(intent).await()
        // A failed or cancelled sign-in makes this task fail, so await throws and the Deferred
        // completes exceptionally.
        val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).await()
        account.toJson()
    }

    fun js_signOut() = activity.lifecycleScope.async {
        client.signOut().await()
    }

    fun js_silentSignIn() = activity.lifecycleScope.async {
        val account = client.silentSignIn().await()
        account.toJson()
    }

    /**
     * Always returns false, because sign-in results arrive through signInLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
