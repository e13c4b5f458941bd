// A stand-in for WebView.release() of the JavaScript-bridge library (package bridge), not the real
// library: stops the page and destroys the view.
package bridge

import android.webkit.WebView

fun WebView.release() {
    stopLoading()
    removeAllViews()
    destroy()
}
