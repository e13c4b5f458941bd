/*
 * Dagger factory that returns a new DefaultInfoProvider on each get; that provider offers an empty
 * map as device info.
 */
package app.device;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoProviderFactory implements Factory<InfoProvider> {
    public final Provider<Context> contextProvider;
    public final Provider<FeatureKey> dependencyProvider;

    public InfoProviderFactory(Provider<Context> contextProvider, Provider<FeatureKey> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final InfoProvider get() {
        Context app = this.contextProvider.get();
        FeatureKey key = this.dependencyProvider.get();
        // checkNotNull would throw NullPointerException with this message on a null value; a newly
        // constructed object always passes.
        return Preconditions.checkNotNull(new DefaultInfoProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
