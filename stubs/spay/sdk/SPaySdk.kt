// A stand-in for the SberPay SDK's entry classes (package spay.sdk), not the real library:
// only the members app.spay calls.
package spay.sdk

import android.app.Activity
import android.widget.ImageView

class SPaySdkApp {
    var sdkComponent: SdkComponent? = null

    interface SdkComponent {
        fun imageLoader(): ImageLoader?
    }

    fun interface ImageLoader {
        fun load(url: String?, target: ImageView)
    }

    companion object {
        val instance = SPaySdkApp()
    }
}

open class RedirectActivity : Activity()
