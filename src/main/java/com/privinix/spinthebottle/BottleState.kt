package com.privinix.spinthebottle

import android.util.Log
import com.privinix.spinthebottle.loader.launchMain
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import rx.Observable

class BottleState(bottle: Bottle) {
    /**
     * Lazy so bottle need not have these ready while this is constructed.
     */
    private val lifecycle: Lifecycle by lazy { bottle.lifecycle }
    private val navigation: NavigationModel by lazy { bottle.navigationModel }
    private val _phase = MutableStateFlow(Phase.NOT_INITIALIZED)
    private val metricState: Trace

    /**
     * phase is a StateFlow seen as SharedFlow: collectors get the latest phase at once and
     * repeated equal phases are dropped, so the crash key always holds the newest phase name.
     */
    val phase: SharedFlow<Phase> = _phase.asSharedFlow().also { flow ->
        launchMain { flow.collect { crashtracker.setKey("phase", it.name) } }
    }

    /**
     * The trace starts when the state is built and stops only in assetsLoaded, so it measures the
     * time to that phase.
     */
    init {
        metricState = Trace.create("BottleState.ASSETS_LOADED")
        metricState.start()
    }

    suspend fun CLSLoaded() {
        crashtracker.log("CLS loaded")
        Log.d(TAG, "CLS loaded")
        _phase.emit(Phase.CLS_LOADED)
    }

    suspend fun assetsDataLoaded() {
        crashtracker.log("Assets data loaded")
        Log.d(TAG, "Assets data loaded")
        _phase.emit(Phase.ASSETS_DATA_LOADED)
    }

    suspend fun assetsInitialized() {
        crashtracker.log("Assets initialized")
        Log.d(TAG, "Assets initialized")
        _phase.emit(Phase.ASSETS_INITIALIZED)
    }

    /**
     * The last start-up step: once the age check has passed, the assets count as initialized.
     */
    suspend fun ageRestrictionsChecked() {
        crashtracker.log("Age restrictions checked")
        Log.d(TAG, "Age restrictions checked")
        assetsInitialized()
    }

    suspend fun assetsLoaded() {
        crashtracker.log("Assets loaded")
        Log.d(TAG, "Assets loaded")
        _phase.emit(Phase.ASSETS_LOADED)
        metricState.stop()
    }

    /**
     * amb follows whichever source emits first and ignores the other, so this fires on the first
     * of destruction or a screen change; each get builds a new Observable.
     */
    val stopSubscriptionObservable: Observable<Any>
        get() = Observable.amb(
            lifecycle.observeState(Lifecycle.State.DESTROYED),
            navigation.screenObservable
        )

    suspend fun serverDataLoaded() {
        crashtracker.log("Server data loaded")
        Log.d(TAG, "ServerData loaded")
        _phase.emit(Phase.SERVER_DATA_LOADED)
    }

    suspend fun tutorialAssetsLoaded() {
        crashtracker.log("Tutorial assets loaded")
        Log.d(TAG, "Tutorial assets loaded")
        _phase.emit(Phase.TUTORIAL_ASSETS_LOADED)
    }

    /**
     * Emission order follows the calls, not this declaration order.
     */
    enum class Phase {
        NOT_INITIALIZED,
        SERVER_DATA_LOADED,
        ASSETS_DATA_LOADED,
        CLS_LOADED,
        ASSETS_LOADED,
        TUTORIAL_ASSETS_LOADED,
        ASSETS_INITIALIZED
    }

    companion object {
        val TAG: String = BottleState::class.java.simpleName
    }
}
