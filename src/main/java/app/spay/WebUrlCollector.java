/*
 * Loads each emitted URL string into the web fragment's WebView.
 */
package app.spay;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WebUrlCollector implements FlowCollector {
    public final WebFragment host;

    public WebUrlCollector(WebFragment webFragment) {
        this.host = webFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String url = (String) obj;
        // Every emission starts a new load, even if the same URL repeats. With a null binding,
        // Errors.INSTANCE is thrown instead.
        ViewBinding viewBinding = this.host.binding;
        if (viewBinding != null) {
            ((WebBinding) viewBinding).webView.loadUrl(url);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
