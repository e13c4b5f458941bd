/*
 * Tracks the lifecycle of NavigationActivity alone and ignores every other activity, republishing
 * each transition as a State value. Each callback sets state, whose setter tags the crash tracker and
 * emits the value to stateEmitter. The callback then does the work tied to that stage: on create
 * it sizes the physical model, on start it claims audio focus and resumes sound, and on stop it
 * releases both. Other components follow stage changes through observeState.
 */
package com.privinix.spinthebottle

import android.app.Activity
import android.app.Application
import android.media.AudioManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.privinix.spinthebottle.activity.NavigationActivity
import com.privinix.spinthebottle.api.data.response.ViewMessage
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.emittable
import com.privinix.spinthebottle.utils.statistics.crashtracker
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class Lifecycle(private val bottle: Bottle) : Application.ActivityLifecycleCallbacks {

    /**
     * Lazy so bottle need not have these ready while this is constructed.
     */
    private val soundManager by lazy { bottle.soundManager }
    private val audioPlayer by lazy { bottle.audioPlayer }
    private val videoPlayerManager by lazy { bottle.videoPlayerManager }
    private val notificationManager by lazy { NotificationManagerCompat.from(bottle) }
    private val utils by lazy { bottle.utils }

    enum class State {NONE, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    private val stateEmitter = MetaEmitter<State>()
    private val stateObservable = stateEmitter.emittable()

    /**
     * Every assignment records the name under the crash tracker key and pushes it to subscribers.
     * The initial NONE is set on the field directly, so stateEmitter never emits it.
     */
    var state: State = State.NONE
        private set(value) {
            field = value
            crashtracker.setKey("lifecycle_state", value.name)
            stateEmitter.emit(value)
        }

    private var audioFocusSubscription: Subscription? = null

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        if (activity !is NavigationActivity) return
        state = State.CREATED
        val metrics = utils.getRealMetrics(activity).bounds
        val resources = bottle.resources
        val tableWidth = resources.getDimensionPixelSize(R.dimen.table_padding_left)
        val tableShift = resources.getDimensionPixelSize(R.dimen.table_padding_top)
        // The real size is the smaller of the width and height left after subtracting the two
        // dimension resources. For example, a 1080×1920 screen with 300 and 400 px gives min(780,
        // 1520) = 780.
        PhysicalModel.initWithRealSize(Math.min(metrics.width() - tableWidth, metrics.height() - tableShift))
    }

    override fun onActivityStarted(activity: Activity?) {
        if (activity !is NavigationActivity) return
        state = State.STARTED
        // Requests audio focus on the main thread for every focus event that is not
        // AUDIOFOCUS_GAIN and differs from the one before, so a refused request, which repeats
        // AUDIOFOCUS_LOSS, does not ask again at once. The stream completes at the first GAIN, and
        // after that no more requests are made. The subscription is kept so onActivityStopped can
        // cancel it.
        audioFocusSubscription = soundManager.observeAudioFocus()
                .distinctUntilChanged()
                .takeWhile { it != AudioManager.AUDIOFOCUS_GAIN }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{ soundManager.gainAudioFocus() }
        // While the activity is visible, the hardware volume keys control music. onActivityStopped
        // switches them back to the system stream.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC

        audioPlayer.tryResume()
        videoPlayerManager.unmute()
    }

    override fun onActivityResumed(activity: Activity?) {
        if (activity !is NavigationActivity) return
        state = State.RESUMED

        with(notificationManager) {
            // Dismisses the notifications posted under ids 0 and 1 once the game is back in front.
            cancel(0)
            cancel(1)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?){
        if (activity !is NavigationActivity) return
    }

    override fun onActivityPaused(activity: Activity?) {
        if (activity !is NavigationActivity) return
        state = State.PAUSED
    }

    override fun onActivityStopped(activity: Activity?) {
        if (activity !is NavigationActivity) return
        state = State.STOPPED
        // Cancelling first stops the focus loop from reclaiming the focus that is released just
        // below.
        audioFocusSubscription?.unsubscribe()
        audioFocusSubscription = null

        soundManager.releaseAudioFocus()
        activity.volumeControlStream = AudioManager.STREAM_SYSTEM

        videoPlayerManager.mute()
        audioPlayer.release()
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (activity !is NavigationActivity) return
        state = State.DESTROYED
    }

    /**
     * What the server is told in the view message: foreground from start to stop of the activity.
     */
    fun getViewState(): String = when (state) {
        State.STARTED, State.RESUMED, State.PAUSED -> ViewMessage.FOREGROUND
        else -> ViewMessage.BACKGROUND
    }

    fun observeState(): Observable<State> {
        // startWith replays the current state, so a new subscriber learns where the activity
        // already is and not only the later transitions.
        return stateObservable.startWith(state)
    }

    fun observeState(state: State) : Observable<State> {
        // There is no startWith here, so only future transitions into the given state are
        // delivered, even when the activity is already in it.
        return stateObservable.filter { it == state }
    }

}
