/*
 * Shared INSTANCE of a BnplBase subclass implementing BnplHandler, with no extra members.
 */
package app.spay;

public final class DefaultBnplHandler extends BnplBase implements BnplHandler {

    public static final DefaultBnplHandler INSTANCE = new DefaultBnplHandler();
}
