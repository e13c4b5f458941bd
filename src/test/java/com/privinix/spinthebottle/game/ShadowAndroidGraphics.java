package com.privinix.spinthebottle.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A host stand-in, not the libGDX backend: Robolectric has no EGL, so AndroidGraphics' check for an
 * OpenGL ES 2.0 config answers yes; the frames then run on the GL that the host sets (HostGL).
 * src/test/resources/robolectric.properties names it for every test.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
