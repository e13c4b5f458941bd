/*
 * Holds an OkHttpClient in a final field and declares no other behavior.
 */
package app.spay;

import okhttp3.OkHttpClient;

public final class HttpClientWrapper implements zone.bi.mobile.sdk.a_2 {
    public final OkHttpClient client;

    public HttpClientWrapper(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }
}
