/*
 * Stand-in for Google Analytics v4's Tracker (not served here): not the real library. The analytics
 * service is not rebuilt: send() accepts the hit and sends it nowhere.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> params) {
    }
}
