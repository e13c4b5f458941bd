/*
 * Passes a byte array to NativeLibrary.load once, when the class is initialised.
 */
package app.device;

public final class LibraryLoader {
    static {
        NativeLibrary.load(new byte[]{
        });
    }
}
