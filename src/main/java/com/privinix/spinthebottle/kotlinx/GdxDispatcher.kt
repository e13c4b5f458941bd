package com.privinix.spinthebottle.kotlinx

import com.badlogic.gdx.Gdx
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Диспетчер корутин, отправляющий задачу в обработчик событий Gdx.
 */
object GdxDispatcher : CoroutineDispatcher() {

    /**
     * Every block goes to the Gdx event queue via postRunnable, so it runs on the rendering thread
     * on a later frame.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Gdx.app.postRunnable(block)
    }

    private var renderingThread: Thread? = null

    /**
     * Must be called on the rendering thread itself, since it records whichever thread calls it.
     */
    fun initiate() {
        renderingThread = Thread.currentThread()
    }

    /**
     * Dispatch happens whenever the caller is not the rendering thread; before initiate() runs,
     * every thread counts as non-rendering.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return isOnRenderingThread()
    }

    // Возвращает true, когда текущий поток НЕ является потоком рендеринга
    fun isOnRenderingThread() = Thread.currentThread() != renderingThread
}
