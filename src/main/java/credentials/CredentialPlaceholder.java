/*
 * Offers one static method that takes nothing and does nothing.
 */
package credentials;

public abstract class CredentialPlaceholder {
    
    public static void noop() {}
}
