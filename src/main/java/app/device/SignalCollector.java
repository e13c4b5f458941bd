package app.device;

import android.content.Context;

import java.util.Collection;

/**
 * Starts a fingerprint collection run. It lazily creates the shared error cache and clears it,
 * then wraps the cache in an ErrorReporter. Next it builds a FingerprintBuilder from the context,
 * request, service spec, reporter and registry. Before the builder is returned, prepare is called
 * on every Closeable signal.
 */
public final class SignalCollector {
    public final Context context;
    public final SignalRegistry registry;

    public SignalCollector(Context context) {
        this.context = context;
        this.registry = new SignalRegistry();
    }

    public final FingerprintBuilder collect(app.spay.SignalRequest request) {
        Context localContext = this.context;

        // The service spec comes from SignalFactory, not from the request.
        FingerPrintService spec = SignalFactory.getService();

        // Lazily creates the shared cache. The null check is repeated inside the lock so only
        // one thread creates it.
        if (SignalErrors.cache == null)
            synchronized (SignalErrors.class) {
                if (SignalErrors.cache == null)
                    SignalErrors.cache = new CacheMap();
            }

        CacheMap cache = SignalErrors.cache;
        // The cache is shared, so clearing it here drops entries left by an earlier collect before
        // the new reporter writes.
        cache.entries.clear();
        ErrorReporter errorReporter = new ErrorReporter(cache);

        FingerprintBuilder builder = new FingerprintBuilder(localContext,
            request, spec, errorReporter, registry);

        // Every signal in the builder's map is assumed to be a BaseSignal. Only the Closeable ones
        // are prepared.
        for (BaseSignal signal : (Collection<BaseSignal>) builder.signalMap.values()) {
            if (signal instanceof Closeable) {
                ((Closeable)signal).prepare();
            }
        }

        return builder;
    }

}
