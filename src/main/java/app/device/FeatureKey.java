/*
 * Marker interface with no members. FeatureProvider casts it to ContextComponent.
 */
package app.device;

public interface FeatureKey {
}
