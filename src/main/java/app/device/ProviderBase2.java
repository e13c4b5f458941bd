/*
 * An abstract class with no members and nothing beyond Object.
 */
package app.device;

public abstract class ProviderBase2 {
}
