package com.privinix.spinthebottle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnAdidReadListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for Adjust's answer: on a device the SDK reads the install's adid from Adjust's
 * servers, which the host does not reach, so the host answers with its own id.
 */
@Implements(Adjust.class)
public class ShadowAdjust {
    @Implementation
    protected static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead("host-adid");
    }
}
