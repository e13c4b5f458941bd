/*
 * Recorded by SimpleTextureLoader when getTextureName cannot resolve an id.
 */
package com.privinix.spinthebottle.resources

internal class TextureNotFoundException(message: String) : Exception(message)
