/*
 * Wraps an IabResult as a checked exception; every constructor funnels into the one taking an
 * IabResult and a cause, which uses the result's message as the exception message.
 */
package com.privinix.spinthebottle.iab;

public class IabException extends Exception {
    private IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r, Exception cause) {
        // r must not be null, because its message is read before mResult is stored.
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result (error) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
