/*
 * Thrown for a dependency cycle in the feature graph; it names the tracker's repeated key.
 */
package app.device;

public final class DependencyCycleException extends RuntimeException {
    public DependencyCycleException(ResolutionTracker tracker) {
        super("Dependency cycle on " + tracker.repeatedKey);
    }
}
