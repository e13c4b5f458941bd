/*
 * Extension helpers shared across the app. They turn data-binding Observables into conflated Flows
 * and tie coroutine work to a View's window attachment. They also walk Context wrappers to reach
 * an Activity or the Bottle application, and wrap small conversions for units, JSON, HTML,
 * resources and visibility. doAsync (via attachedContext) and CoroutineScope.plus both cancel a
 * Job when the view detaches, then remove that listener once the Job completes. notifiable
 * delegates call notifyPropertiesChanged, so a property write fires data-binding notifications.
 */
@file:JvmName("ExtensionsKt")

package com.privinix.spinthebottle.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.BR
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BuildConfig
import com.privinix.spinthebottle.utils.safetoast.SafeToastContext
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

const val EMPTY_STRING = ""

/**
 * Sends the observable with the changed id for each matching change. An empty propertyIds matches
 * every id, and BR._all always passes. The conflated buffer keeps only the latest pair for a slow
 * collector, and awaitClose unregisters the callback when collection stops.
 */
fun <T : Observable> T.asFlow(vararg propertyIds: Int): Flow<Pair<T, Int>> = callbackFlow {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            val isProperProperty = propertyIds.isEmpty() || propertyId in propertyIds || propertyId == BR._all
            if (isProperProperty) {
                @Suppress("UNCHECKED_CAST")
                trySendBlocking(observable as T to propertyId)
                        .onFailure { Log.w("asFlow", it) }
            }
        }
    }

    addOnPropertyChangedCallback(callback)
    awaitClose {
        removeOnPropertyChangedCallback(callback)
    }
}.buffer(Channel.CONFLATED)

/**
 * Snapshot in index order taken at call time; children added or removed later are not reflected in
 * the list.
 */
fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

/**
 * Runs backgroundTask on Dispatchers.Default under a Job that the view's detach cancels. An
 * exception from the task is logged and turns into a null result, and onResult then runs on Main
 * with the view as receiver.
 */
fun <T, R : View> R.doAsync(
        backgroundTask: suspend () -> T,
        onResult: R.(T?) -> Unit = {}
) {
    val parentContext = attachedContext
    CoroutineScope(Dispatchers.Default + parentContext).launch {
        val result = try {
            backgroundTask()
        } catch (ex: Exception) {
            Log.e("doAsync", ex.toString(), ex)
            null
        }

        // If the view detached while the task ran, the result is never delivered.
        if (!isActive) return@launch
        try {
            withContext(Dispatchers.Main) {
                onResult(this@doAsync, result)
            }
        } catch (ex: Exception) {
            Log.e("doAsync", ex.toString(), ex)
        }

    }
    (parentContext[Job] as? CompletableJob)?.complete()
}

/**
 * Float result, for example 16 at density 2.0 gives 32.0.
 */
fun Int.dpToPx(context: Context) = this * context.resources.displayMetrics.density

inline fun <reified T : Any> JsonDeserializationContext.form(json: JsonElement): T = this.deserialize(json, T::class.java)

fun String.fromHtmlCompact(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

inline fun <reified T : Any> Gson.fromJson(json: String) = this.fromJson(json, T::class.java)

/**
 * Unwraps baseContext links until an Activity appears. It returns null for a null receiver or when
 * a non-Activity that is not a ContextWrapper is reached.
 */
val Context?.activity: Activity?
    get() {
        var context = this
        while (context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }

/**
 * Each read creates a new Job and a new listener. The listener cancels the Job on detach, and
 * completion or cancellation unregisters the listener.
 */
val View.attachedContext: CoroutineContext
    get() {
        val job = Job()
        val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                job.cancel()
            }
        }

        addOnAttachStateChangeListener(onAttachStateChangeListener)
        job.invokeOnCompletion {
            removeOnAttachStateChangeListener(onAttachStateChangeListener)
        }
        return job
    }

/**
 * Both null and false map to 0.
 */
val Boolean?.int get() = if (this == true) 1 else 0

/**
 * Only null and "" give false; a blank " " gives true.
 */
val String?.bool get() = !this.isNullOrEmpty()

/**
 * Activities go through application, wrappers through baseContext, and anything else through
 * applicationContext. Past depth 10 an InfiniteRecursionException is recorded, but the recursion
 * still continues.
 */
fun Context?.getBottle(depth: Int = 0): Bottle {
    if (this == null) throw Exception("Can't get Bottle from null context")
    if (depth > 10) {
        crashtracker.init(this)
        crashtracker.record(InfiniteRecursionException())
    }
    if (this is Bottle) {
        return this
    }

    return if (this is Activity) {
        application.getBottle(depth + 1)
    } else if (this is ContextWrapper) {
        baseContext.getBottle(depth + 1)
    } else {
        // takeIf stops recursion when applicationContext is the receiver itself, throwing instead.
        applicationContext.takeIf { it != this }?.getBottle(depth + 1)
            ?: throw Exception("No bottle context")
    }
}

/**
 * A page matches only when its tag equals the Int currentItem, so each page view must be tagged
 * with its position.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewPager.getCurrentPage() = pages.firstOrNull { it.tag == currentItem } as? T

val ViewPager.pages: List<View>
    get() = children()

val View.safeToastContext: Context get() = context.safeToastWrap

/**
 * Only API 24 and 25 get a SafeToastContext wrapper; every other level returns the receiver
 * unchanged.
 */
val Context.safeToastWrap: Context
    get() =
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            this
        } else {
            SafeToastContext(this)
        }

val Number.str: String get() = toString()

fun Context.inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View =
        LayoutInflater.from(this).inflate(layoutId, root, attachToRoot)

fun Fragment.isContextAttached() = context != null

/**
 * Coordinates are truncated to Int and tested against the global visible rect. A view with no
 * visible area leaves the Rect empty, so the result is false.
 */
fun View.isPointInside(x: Float, y: Float): Boolean {
    val rect = Rect()
    this.getGlobalVisibleRect(rect)
    val regionTouched = rect.contains(x.toInt(), y.toInt())
    return regionTouched
}

/**
 * Setting false uses GONE and disables the view. An INVISIBLE or disabled view reads false.
 */
var View.isVisibleEnabled: Boolean
    get() {
        return visibility == View.VISIBLE && isEnabled
    }
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
        isEnabled = value
    }

/**
 * Delegate whose write can be vetoed by onBeforeChange. After each accepted write, onChange runs
 * and then every listed id is notified, even when the new value equals the old one.
 */
fun <T> BaseObservable.notifiable(
        initialValue: T,
        vararg propertyIds: Int,
        onBeforeChange: (oldValue: T, newValue: T) -> Boolean = { _, _ -> true },
        onChange: (oldValue: T, newValue: T) -> Unit = { _, _ -> }
): ReadWriteProperty<Any?, T> {
    return object : ObservableProperty<T>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(oldValue, newValue)
            this@notifiable.notifyPropertiesChanged(*propertyIds)
        }

        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            return onBeforeChange(oldValue, newValue)
        }
    }
}

fun BaseObservable.notifyPropertiesChanged(vararg ids: Int) {
    for (propId in ids) {
        notifyPropertyChanged(propId)
    }
}

fun Context.pickColor(@ColorRes colorResId: Int) = ResourcesCompat.getColor(resources, colorResId, null)

fun Context.pickDrawable(resId: Int): Drawable = ResourcesCompat.getDrawable(resources, resId, null)
        ?: error("No drawable with id $resId")

/**
 * A receiver without a Job is replaced by a fresh MainScope, so its other context elements are
 * dropped. Detaching the view cancels the returned scope, and that Job's completion unregisters
 * the listener.
 */
operator fun CoroutineScope.plus(view: View): CoroutineScope {
    val scope = if (this.coroutineContext[Job] == null) MainScope() else this
    val job = scope.coroutineContext[Job] ?: throw IllegalStateException()
    val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            scope.cancel()
        }
    }

    view.addOnAttachStateChangeListener(onAttachStateChangeListener)
    job.invokeOnCompletion {
        view.removeOnAttachStateChangeListener(onAttachStateChangeListener)
    }
    return scope
}

/**
 * With delayMs ≤ 0 the task runs at once on the calling thread. Every run reposts itself after
 * rateMs, so rate 1000 runs at 0, 1000, 2000 ms with no built-in stop.
 */
fun View.postInterval(rateMs: Long, delayMs: Long = 0, task: () -> Unit) {
    if (delayMs <= 0) {
        task()
        postInterval(rateMs, rateMs, task)
    } else {
        postDelayed({
            task()
            postInterval(rateMs, rateMs, task)
        }, delayMs)
    }
}

fun Int.pxToDp(context: Context) = this / context.resources.displayMetrics.density

/**
 * Posted so removal happens on the view's message queue. Index 0 is removed count times because
 * the remaining decorations shift down after each removal.
 */
fun RecyclerView.resetDecorations() = post {
    // remove all existent decorations
    repeat((0 until itemDecorationCount).count()) {
        removeItemDecorationAt(0)
    }
}

inline fun <V, reified T : ScheduledExecutorService> T.schedule(
        delay: Long,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
        noinline action: () -> V
): ScheduledFuture<V> {
    // Wrapping the lambda in a Callable selects the schedule overload whose future carries
    // action's return value.
    val callable = Callable<V> { action() }
    return this.schedule(callable, delay, unit)
}

/**
 * The getter reports only scaleX; the setter keeps both axes equal.
 */
var View.scale: Float
    get() = scaleX
    set(s) {
        scaleX = s
        scaleY = s
    }

/**
 * Cold and endless, so each collector gets its own timer. Since delay follows emit, the period
 * counts from when the collector finishes handling the previous tick.
 */
fun tickerFlow(period: Long, initialDelay: Long = 0) = flow {
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(period)
        emit(Unit)
    }
}

inline fun <reified T : Any> Gson.fromJson(json: JsonElement) = this.fromJson(json, T::class.java)

val Number.int get() = toInt()

fun View.inflate(@LayoutRes layoutId: Int, root: ViewGroup? = null, attachToRoot: Boolean = false) =
        LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)

/**
 * Appends in place, so sb + "a" mutates sb and returns that same builder.
 */
operator fun StringBuilder.plus(str: String): StringBuilder = append(str)

operator fun StringBuilder.plus(n: Number): StringBuilder = append(n)

/**
 * The block's result is discarded, and release builds never invoke it.
 */
inline fun <T> onlyInDebug(block: () -> T) {
    if (BuildConfig.DEBUG) block()
}
