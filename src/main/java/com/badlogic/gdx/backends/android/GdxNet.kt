package com.badlogic.gdx.backends.android

import com.badlogic.gdx.Gdx

/**
 * Net for the GdxApplication already set in Gdx.app, with the default configuration.
 */
class GdxNet : AndroidNet(Gdx.app as AndroidApplicationBase, AndroidApplicationConfiguration())
