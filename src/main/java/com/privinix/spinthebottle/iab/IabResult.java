/*
 * Pairs an in-app billing response code with a readable message, where a response of 0 alone
 * counts as success.
 */
package com.privinix.spinthebottle.iab;

public class IabResult {
    private int mResponse;
    private String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null or whitespace-only message is replaced by IabHelper's description of the code;
        // otherwise that description is appended in parentheses after the caller's text.
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == 0; }
    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
