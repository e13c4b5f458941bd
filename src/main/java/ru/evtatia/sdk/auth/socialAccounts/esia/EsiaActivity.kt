/*
 * Runs a browser round trip for the ESIA authorization page. onCreate either hands an incoming
 * answer link to deliverAnswer or opens the page once. The two flags and onResume then tell the
 * return from the browser apart. pageOpened survives recreation through the saved state, but
 * skipNextResume does not.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.utils.deliverAnswer

/**
 * Opens the ESIA authorization page in the browser; the page's answer comes back to this activity
 * as a link, whose address is the result. Coming back without an answer cancels.
 */
class EsiaActivity : ComponentActivity() {

    /**
     * Is true once the page was launched; it stops a recreated activity from opening the page
     * again.
     */
    private var pageOpened = false
    /**
     * Swallows the resume that follows onCreate right away, before the browser covers the
     * activity.
     */
    private var skipNextResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageOpened = savedInstanceState?.getBoolean(KEY_OPENED) ?: false
        // The page opens only when the intent carries no answer and the page was not opened
        // before.
        if (!deliverAnswer(intent) && !pageOpened) {
            @Suppress("DEPRECATION")
            val parameters = intent.getParcelableExtra<EsiaOauthCodeParameters>(EXTRA_PARAMETERS)
            try {
                // Missing parameters throw from requireNotNull; only a missing browser is caught.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireNotNull(parameters).url)))
                pageOpened = true
                skipNextResume = true
            } catch (e: ActivityNotFoundException) {
                // Without an app to view the link, the activity closes at once.
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After this, onResume runs. pageOpened is true and no skip is pending, so the activity
        // then finishes unless it is finishing already.
        deliverAnswer(intent)
    }

    override fun onResume() {
        super.onResume()
        // Any resume after the skipped one means the person came back from the browser. If no
        // answer finished the activity before, this finishes it, which is the cancel case.
        if (skipNextResume) skipNextResume = false
        else if (pageOpened && !isFinishing) finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only pageOpened is saved, so after recreation the first resume finishes the activity.
        outState.putBoolean(KEY_OPENED, pageOpened)
    }

    companion object {
        private const val EXTRA_PARAMETERS = "ru.evtatia.sdk.auth.esiaOauthCodeParameters"
        private const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.config"
        private const val KEY_OPENED = "pageOpened"

        /**
         * Only the parameters extra is read back in this class.
         */
        fun createIntent(context: Context, config: Config, parameters: EsiaOauthCodeParameters): Intent =
            Intent(context, EsiaActivity::class.java)
                .putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_PARAMETERS, parameters)
    }
}
