package app.device;

public abstract class ProviderHolder1 {
    public static CacheMap cache;
}
