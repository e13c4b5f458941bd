package app.device;

/**
 * Exposes one static, mutable CacheMap field, which is null until assigned.
 */
public abstract class SignalErrors {
    public static CacheMap cache;
}
