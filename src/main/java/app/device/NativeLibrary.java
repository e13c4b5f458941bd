package app.device;

import java.nio.charset.StandardCharsets;

public abstract class NativeLibrary {
    /** Loads the native library named by the bytes; an empty name loads nothing. */
    public static void load(byte[] name) {
        if (name.length > 0) {
            System.loadLibrary(new String(name, StandardCharsets.UTF_8));
        }
    }
}
