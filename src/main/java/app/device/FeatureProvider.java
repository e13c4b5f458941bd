/*
 * Lazily builds a FeatureHolder around the SignalModule resolved from the dependency graph of the
 * feature key, and caches it for later calls. The first get() checks that a SignalModule binding
 * exists. It then resolves the binding through the graph, or directly with cycle tracking when a
 * resolution is already under way. It null-checks the result and the two constructor inputs before
 * storing the holder.
 */
package app.device;

import dagger.internal.Preconditions;

import app.spay.Sm;

public final class FeatureProvider implements InfoProvider {
    public final FeatureKey feature;
    public final Sm spayClient;
    public final zone.bi.mobile.sdk.SdkConfig sdkConfig;
    /**
     * Null until the first successful get(). After that, every call returns this same holder.
     */
    public FeatureHolder cachedHolder;

    public FeatureProvider(FeatureKey feature, Sm spayClient, zone.bi.mobile.sdk.SdkConfig sdkConfig) {
        this.feature = feature;
        this.spayClient = spayClient;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final Object get() {
        if (this.cachedHolder == null) {
            // The feature key must be a ContextComponent, or this cast throws ClassCastException.
            ComponentRegistry graph = ((ContextComponent) feature).graph;
            // Fails fast when no SignalModule binding is registered, before any resolution work
            // starts.
            InfoProvider bindingFactoryCandidate = (InfoProvider)graph.bindings.get(SignalModule.class);
            if (bindingFactoryCandidate == null) {
                throw new IllegalStateException("Failed to get feature with key = " + SignalModule.class);
            }
            ResolutionTracker resolving = graph.resolving;
            Object resolved;
            // With no resolution in progress, the graph resolves the key itself. Otherwise the key
            // is marked pending, so that a nested request for the same key is caught as a cycle.
            if (resolving == null) {
                resolved = graph.resolve(SignalModule.class);
            } else {
                // A key that is already being resolved means a dependency cycle
                if (!resolving.pending.add(SignalModule.class)) {
                    resolving.repeatedKey = SignalModule.class;
                    throw new DependencyCycleException(resolving);
                }
                InfoProvider provider = (InfoProvider) graph.bindings.get(SignalModule.class);
                if (provider == null) {
                    throw new IllegalStateException("Failed to get feature with key = " + SignalModule.class);
                }
                resolved = provider.get();
                // Clears the pending mark once the provider has returned, so that later
                // resolutions of the key are not reported as cycles.
                graph.resolving.pending.remove(SignalModule.class);
            }
            SignalModule signalModule = Preconditions.checkNotNull((SignalModule) resolved);

            // The client and config are null-checked and checked as builder requirements, but only
            // the module is kept in the holder.
            Sm spayClient = Preconditions.checkNotNull(this.spayClient);
            zone.bi.mobile.sdk.SdkConfig sdkConfig = Preconditions.checkNotNull(this.sdkConfig);
            Preconditions.checkBuilderRequirement(signalModule, SignalModule.class);
            Preconditions.checkBuilderRequirement(spayClient, Sm.class);
            Preconditions.checkBuilderRequirement(sdkConfig, zone.bi.mobile.sdk.SdkConfig.class);
            this.cachedHolder = new FeatureHolder(signalModule);
        }

        return this.cachedHolder;
    }

}
