/*
 * Offers one static method that takes nothing and does nothing.
 */
package text;

public abstract class TextNoops {
    
    public static void noop() {}
}
