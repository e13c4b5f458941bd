/*
 * Holds two static fields, config and loader, shared across the whole process.
 */
package app.device;

public abstract class ProviderHolder2 {
    public static CacheMap config;
    public static LibraryLoader loader;
}
