/*
 * Hosts a libGDX game inside one Android view instead of owning an activity. initializeView builds
 * GdxGraphics and GdxAndroidInput and publishes them through Gdx.graphics and Gdx.input, and
 * onPause, onResume and onDestroyView act only when given that same view. Audio, files and net are
 * whatever Gdx already holds, while graphics and input are read back from Gdx. Runnables and
 * lifecycle listeners sit in arrays that the shown code changes only under synchronized. Log calls
 * pass through a level filter, and errors tagged "report" also go to crashtracker.
 */
package com.badlogic.gdx.backends.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.badlogic.gdx.Application
import com.badlogic.gdx.ApplicationLogger
import com.badlogic.gdx.Audio
import com.badlogic.gdx.Files
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.Net
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Clipboard
import com.badlogic.gdx.utils.GdxNativesLoader
import com.badlogic.gdx.utils.SnapshotArray
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.utils.statistics.crashtracker

class GdxApplication(context: Context) : AndroidApplicationBase {
    /**
     * Held so that preferences and getContext still have a context while no view is attached.
     */
    private val appContext: Context = context.applicationContext
    /**
     * The first onResume after setup skips graphics.resume, since nothing has been paused yet;
     * every later resume calls it.
     */
    private var firstResume: Boolean = true
    private var listener: GdxGame? = null
    /**
     * Filled by postRunnable under a lock on this array; executedRunnables is only handed out
     * through getExecutedRunnables.
     */
    private val runnables = Array<Runnable>()
    private val executedRunnables = Array<Runnable>()
    private val lifecycleListeners = SnapshotArray<LifecycleListener>(LifecycleListener::class.java)
    /**
     * Starting at LOG_INFO means debug messages are dropped until setLogLevel raises the level to
     * LOG_DEBUG.
     */
    private var logLevel = Application.LOG_INFO
    private var applicationLogger: ApplicationLogger = AndroidApplicationLogger()
    /**
     * Set by initializeView and cleared by onDestroyView; onPause and onResume do nothing while it
     * is false.
     */
    private var isViewInitialized: Boolean = false
    /**
     * Null before initializeView and after onDestroyView, when getContext falls back to
     * appContext.
     */
    private var viewContext: Context? = null
    /**
     * Bound to the main looper, so runOnUiThread runs its runnable on the main thread whichever
     * thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * False whenever Gdx.graphics is null or is not a GdxGraphics, so after onDestroyView every
     * view-bound call is ignored.
     */
    private fun isCurrentView(view: View?): Boolean =
        Gdx.graphics.let { it is GdxGraphics && it.view == view }

    override fun addLifecycleListener(listener: LifecycleListener) =
        synchronized(lifecycleListeners) { lifecycleListeners.add(listener) }

    /**
     * Returning GdxAndroidInput makes input events be ignored while no graphics exists.
     */
    override fun createInput(
        activity: Application,
        context: Context,
        view: Any,
        config: AndroidApplicationConfiguration
    ): AndroidInput = GdxAndroidInput(activity, context, view, config)

    override fun createAudio(context: Context, config: AndroidApplicationConfiguration): AndroidAudio =
        DefaultAndroidAudio(context, config)

    // Audio, files and net are the ones set in Gdx by the Application that hosts this one.
    override fun getAudio(): Audio? = Gdx.audio

    override fun getFiles(): Files? = Gdx.files

    override fun getNet(): Net? = Gdx.net

    /**
     * Each call wraps the named private shared preferences of the application context, so
     * preferences work whether or not a view exists.
     */
    override fun getPreferences(name: String): Preferences =
        AndroidPreferences(appContext.getSharedPreferences(name, Context.MODE_PRIVATE))

    override fun getVersion(): Int = Build.VERSION.SDK_INT

    /**
     * Used Java heap in bytes: the memory the runtime has allocated minus the part still free.
     */
    override fun getJavaHeap(): Long = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }

    override fun getNativeHeap(): Long = Debug.getNativeHeapAllocatedSize()

    override fun getHandler(): Handler = handler

    override fun runOnUiThread(runnable: Runnable) {
        handler.post(runnable)
    }

    override fun startActivity(intent: Intent) = getContext().startActivity(intent)

    /**
     * The window of the activity that hosts the view, if the view's context is one.
     */
    override fun getApplicationWindow(): Window? = (viewContext as? Activity)?.window

    // The view does not own its window, so the window's system UI is left as the activity set it.
    override fun useImmersiveMode(b: Boolean) = Unit

    // There is no activity of its own to finish: the game lives as long as the Android application.
    override fun exit() = Unit

    /**
     * Below LOG_DEBUG the message is dropped.
     */
    override fun debug(tag: String?, message: String?) {
        if (logLevel >= Application.LOG_DEBUG) applicationLogger.debug(tag, message)
    }

    override fun error(tag: String?, message: String?) {
        // A "report" tag sends the message to crashtracker whatever the log level is; the console
        // output still depends on the level.
        if (tag == "report") message?.let { crashtracker.log(it) }

        if (logLevel >= Application.LOG_ERROR) applicationLogger.error(tag, message)
    }

    override fun getContext(): Context = viewContext ?: appContext

    override fun getExecutedRunnables(): Array<Runnable> = executedRunnables

    override fun getInput(): AndroidInput? = Gdx.input as AndroidInput?

    override fun getLifecycleListeners(): SnapshotArray<LifecycleListener> = lifecycleListeners

    override fun getRunnables(): Array<Runnable> = runnables

    override fun getType(): Application.ApplicationType = Application.ApplicationType.Android

    override fun getWindowManager(): WindowManager =
        (getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)

    /**
     * Order matters: viewContext is stored first so getContext hands the view's context to input,
     * and Gdx.graphics is set before the input is created. The returned view is the one the caller
     * must later pass to onPause, onResume and onDestroyView.
     */
    fun initializeView(viewContext: Context?): View {
        this.viewContext = viewContext
        val config = AndroidApplicationConfiguration()
            .apply {
                // Eight bits for each colour channel and for alpha.
                a = 8
                b = 8
                g = 8
                r = 8
                // Accelerometer and compass are turned off in the config given to both graphics
                // and input.
                useAccelerometer = false
                useCompass = false
            }

        val graphics = GdxGraphics(this, config)
            .apply {
                // Frames are drawn only on request, for example from postRunnable, rather than
                // continuously.
                setContinuousRendering(false)
            }
            .also {
                Gdx.graphics = it
            }

        // Falls back to false when no listener has been set, so setApplicationListener has to come
        // before initializeView for the game's debug flag to apply.
        graphics.setDebug(listener?.debug ?: false)

        val input = createInput(
            /* activity = */ this,
            /* context = */ getContext(),
            /* view = */ graphics.view,
            /* config = */ config
        )
        Gdx.input = input
        isViewInitialized = true
        return graphics.view
    }

    override fun log(tag: String?, message: String?) {
        if (logLevel >= Application.LOG_INFO) applicationLogger.log(tag, message)
    }

    override fun log(tag: String?, message: String?, exception: Throwable?) {
        if (logLevel >= Application.LOG_INFO) applicationLogger.log(tag, message, exception)
    }

    override fun debug(tag: String?, message: String?, exception: Throwable?) {
        if (logLevel >= Application.LOG_DEBUG) applicationLogger.debug(tag, message, exception)
    }

    override fun setLogLevel(logLevel: Int) {
        this.logLevel = logLevel
    }

    override fun getLogLevel(): Int = logLevel

    override fun setApplicationLogger(applicationLogger: ApplicationLogger) {
        this.applicationLogger = applicationLogger
    }

    override fun getApplicationLogger(): ApplicationLogger = applicationLogger

    /**
     * Clearing Gdx.input and Gdx.graphics makes GdxAndroidInput drop events and isCurrentView
     * return false from then on. Every lifecycle listener is disposed but left in the array.
     */
    fun onDestroyView(view: View?) {
        if (!isCurrentView(view)) return
        viewContext = null
        Gdx.input = null
        Gdx.graphics = null
        // Iterating under the same lock as add and remove keeps the array from changing during the
        // loop.
        synchronized(this.lifecycleListeners) {
            val iterator = this.lifecycleListeners.iterator()

            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.dispose()
            }
        }

        isViewInitialized = false
    }

    /**
     * Continuous rendering and its enforcement flag are both forced on while graphics.pause runs,
     * whatever mode the game had chosen. Both saved values are restored before the GL surface view
     * is paused, then input is paused.
     */
    fun onPause(view: View?) {
        if (!isViewInitialized) return
        if (!isCurrentView(view)) return

        getGraphics()?.let { graphics ->
            val isContinuous = graphics.isContinuousRendering
            val isContinuousEnforced = AndroidGraphics.enforceContinuousRendering
            AndroidGraphics.enforceContinuousRendering = true
            graphics.setContinuousRendering(true)
            graphics.pause()
            AndroidGraphics.enforceContinuousRendering = isContinuousEnforced
            graphics.setContinuousRendering(isContinuous)
            graphics.onPauseGLSurfaceView()
        }

        getInput()?.onPause()
    }

    /**
     * The GL surface view is resumed first, then input, and graphics.resume follows on every
     * resume except the first.
     */
    fun onResume(view: View?) {
        if (!isViewInitialized) return
        if (!isCurrentView(view)) return

        getGraphics()?.onResumeGLSurfaceView()

        getInput()?.onResume()

        if (!this.firstResume) {
            getGraphics()?.resume()
        } else {
            this.firstResume = false
        }
    }

    /**
     * Because rendering is on demand, a frame is requested so the queued runnable is picked up.
     * When Gdx.graphics is null the runnable only waits in the queue.
     */
    override fun postRunnable(runnable: Runnable) {
        synchronized(runnables) {
            runnables.add(runnable)
            val graphics = Gdx.graphics
            graphics?.requestRendering()
        }
    }

    override fun removeLifecycleListener(listener: LifecycleListener) {
        // The identity flag removes the first entry that is this same instance, not one that is
        // merely equal.
        synchronized(lifecycleListeners) { lifecycleListeners.removeValue(listener, true) }
    }

    fun setApplicationListener(listener: GdxGame) {
        this.listener = listener
    }

    override fun getApplicationListener(): GdxGame? = listener

    override fun getGraphics(): AndroidGraphics? = Gdx.graphics as AndroidGraphics?

    override fun getClipboard(): Clipboard? = null

    override fun error(tag: String?, message: String?, exception: Throwable?) {
        if (tag == "report") {
            message?.let { crashtracker.log(it) }
            // Besides the message, the exception itself is recorded with crashtracker for the
            // "report" tag.
            exception?.let { crashtracker.record(it) }
        }
        if (logLevel >= Application.LOG_ERROR) applicationLogger.error(tag, message, exception)
    }

    companion object {
        init {
            // Native libraries load when the class is first initialised, before any instance can
            // create GdxGraphics.
            GdxNativesLoader.load()
        }
    }
}
