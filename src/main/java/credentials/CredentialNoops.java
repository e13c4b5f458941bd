/*
 * Offers one static method that takes nothing and does nothing.
 */
package credentials;

public abstract class CredentialNoops {
    
    public static void noop() {}
}
