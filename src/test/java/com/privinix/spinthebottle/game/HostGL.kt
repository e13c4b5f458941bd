package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.GL20
import java.lang.reflect.Proxy
import java.nio.IntBuffer
import java.util.concurrent.atomic.AtomicInteger
import javax.microedition.khronos.opengles.GL10

/**
 * A stand-in for the GPU under Robolectric, which has no OpenGL (not an OpenGL implementation): it
 * takes every GL20 and GL10 call and draws nothing. Objects get fresh ids, shaders compile and
 * link, framebuffers are complete, so libGDX's batches, shaders and textures are made as on a device.
 */
object HostGL {
    fun create(): GL20 {
        val ids = AtomicInteger(1)
        return Proxy.newProxyInstance(HostGL::class.java.classLoader, arrayOf(GL20::class.java, GL10::class.java)) { _, method, args ->
            when (method.name) {
                "glGenTexture", "glGenBuffer", "glGenFramebuffer", "glGenRenderbuffer", "glCreateShader", "glCreateProgram" ->
                    ids.getAndIncrement()
                "glGetString" -> "OpenGL ES 2.0 host stand-in"
                "glGetShaderiv", "glGetProgramiv" -> {
                    val name = args[1] as Int
                    // No active uniforms or attributes to list; every status query answers success.
                    (args[2] as IntBuffer).put(0, if (name == GL20.GL_ACTIVE_UNIFORMS || name == GL20.GL_ACTIVE_ATTRIBUTES) 0 else 1)
                    null
                }
                "glCheckFramebufferStatus" -> GL20.GL_FRAMEBUFFER_COMPLETE
                else -> when (method.returnType) {
                    Int::class.javaPrimitiveType -> 0
                    Boolean::class.javaPrimitiveType -> false
                    Float::class.javaPrimitiveType -> 0f
                    Long::class.javaPrimitiveType -> 0L
                    String::class.java -> ""
                    else -> null
                }
            }
        } as GL20
    }
}
