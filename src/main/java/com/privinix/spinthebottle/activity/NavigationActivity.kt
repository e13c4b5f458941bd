/*
 * Hosts the game's screens. On creation it takes its shared services from the application's
 * Bottle, restores saved state only once assets are ready, sets up edge-to-edge system bars, and
 * swaps fragments whenever the navigation model emits a screen. Activity results go first to the
 * store and review managers. Results that arrive before fragments resume are held back; after that
 * they are forwarded to every fragment and to the mediator's queued callbacks. Each Rx
 * subscription and listener is paired with a lifecycle callback that starts it and one that ends
 * it.
 */
package com.privinix.spinthebottle.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.BottleState
import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.api.ApiManager
import com.privinix.spinthebottle.api.data.response.TrackEventMessage
import com.privinix.spinthebottle.databinding.ActivityNavigationBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.model.popup.PopupModel
import com.privinix.spinthebottle.notification.PermissionManager
import com.privinix.spinthebottle.social.SocialManager
import com.privinix.spinthebottle.store.IStoreManager
import com.privinix.spinthebottle.store.ReviewManager
import com.privinix.spinthebottle.utils.ActivityMediator
import com.privinix.spinthebottle.utils.ActivityResult
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.hideNavBar
import com.privinix.spinthebottle.utils.safeToastWrap
import com.privinix.spinthebottle.utils.statistics.AdjustReferrer
import com.privinix.spinthebottle.utils.unbindAll
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class NavigationActivity : AppCompatActivity() {

    /**
     * Kept in a field so the same instance is registered in onResume and cleared in onPause.
     */
    private val systemUiVisibilityListener: View.OnSystemUiVisibilityChangeListener =
        View.OnSystemUiVisibilityChangeListener { visibility -> onSystemUiVisibilityChange(visibility) }

    /**
     * The same instance must be passed to removeOnGlobalLayoutListener in onPause, because a new
     * lambda would not match the registered one.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    private lateinit var activityMediator: ActivityMediator
    /**
     * Holds a result that arrived before fragments resumed. switchFragment applies it to the next
     * fragment it creates, and onResumeFragments clears it.
     */
    private var activityResultForFragments: ActivityResult? = null
    private var adjustReferrer: AdjustReferrer? = null
    private lateinit var api: ApiManager
    private lateinit var binding: ActivityNavigationBinding
    private var bottle: Bottle? = null
    internal lateinit var bottleState: BottleState
    private lateinit var gameData: GameData
    /**
     * Armed by the first back press and reset by a timer after CONFIRM_QUIT_TIME; only a second
     * press inside that window reaches super.onBackPressed.
     */
    @Transient
    @Volatile
    private var goingToQuit = false
    private var insetsAnimation: InsetsAnimation? = null
    /**
     * Set true in onResumeFragments; until then, onActivityResult stores results instead of
     * forwarding them.
     */
    private var isFragmentsResumed = false
    private var keepScreenOnSubscription: Subscription? = null
    private var loginSubscription: Subscription? = null
    private lateinit var navigation: NavigationModel
    private var navigationSubscription: Subscription? = null
    /**
     * Orientation at creation, saved under ORIENTATION so that a recreated activity can tell
     * whether the device was rotated.
     */
    private var orientation = 0
    private lateinit var popupModel: PopupModel
    private var social: SocialManager? = null
    private var softInputHack: SoftInputHack? = null
    private lateinit var storeManager: IStoreManager
    private lateinit var utils: Utils

    /**
     * Tablets always hide the status bar; phones show it in portrait or undefined orientation and
     * hide it in landscape or square. Navigation bars are hidden in every case and come back
     * transiently on a swipe. The method then picks the API 30+ path or the older path.
     */
    private fun initializeEdgeToEdge() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        val window = window
        // Lets content draw under the system bars, which the inset handling below relies on.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (isTablet) {
            //noinspection InlinedApi
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT,
                Configuration.ORIENTATION_UNDEFINED -> {
                    //noinspection InlinedApi
                    insetsController.show(WindowInsetsCompat.Type.statusBars())
                }
                Configuration.ORIENTATION_LANDSCAPE,
                Configuration.ORIENTATION_SQUARE -> {
                    //noinspection InlinedApi
                    insetsController.hide(WindowInsetsCompat.Type.statusBars())
                }
            }
        }
        //noinspection InlinedApi
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            initializeEdgeToEdge30()
        } else {
            initializeEdgeToEdgeApi24()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun initializeEdgeToEdge30() {
        @Suppress("UsePropertyAccessSyntax") val view = binding.gameRoot
        // Kept so that onResume can reset it and onDestroy can destroy it.
        insetsAnimation = InsetsAnimation(view, this).apply { start() }
    }

    /**
     * Older-API path using the deprecated visibility flags. For example, a phone in portrait gets
     * only the layout-stable, hide-navigation and immersive-sticky group, while landscape or a
     * tablet also gets SYSTEM_UI_FLAG_FULLSCREEN.
     */
    private fun initializeEdgeToEdgeApi24() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        @Suppress("DEPRECATION")
        var view = window.decorView
        var systemUiVisibility = 0
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            || isTablet) {
            systemUiVisibility = systemUiVisibility or (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
        systemUiVisibility = systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        view.systemUiVisibility = systemUiVisibility
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        view = binding.gameRoot
        // Kept so that onDestroy can release it.
        softInputHack = SoftInputHack(view)
    }

    /**
     * Runs on every layout pass while the activity is resumed; peekDecorView returns null rather
     * than creating a decor view that does not exist yet.
     */
    private fun onGlobalLayout() {
        if (window.peekDecorView() != null) {
            window.hideNavBar()
        }
    }

    /**
     * Acts only when the reported visibility is VISIBLE, meaning the bars have come back: it
     * clears FLAG_LAYOUT_NO_LIMITS and calls hideNavBar again.
     */
    private fun onSystemUiVisibilityChange(visibility: Int) {
        if (window.peekDecorView() == null) {
            return
        }
        if (visibility == View.VISIBLE) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.hideNavBar()
        }
    }

    /**
     * The loading overlay is shown only for WAITING. The fragment tag equals the class name given
     * to instantiate, so an emission for the screen already shown still updates the overlay but
     * creates nothing.
     */
    private fun switchFragment(screen: NavigationModel.Screen) {
        binding.loadingScreen.visibility = if (screen == NavigationModel.Screen.WAITING) View.VISIBLE else View.GONE
        val fragmentName = screen.fragmentName
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag(fragmentName) != null) {
            Log.d(TAG, "Existing fragment")
            return
        }
        val fragmentFactory = fragmentManager.fragmentFactory
        val classLoader = this.classLoader
        val fragment = fragmentFactory.instantiate(classLoader, fragmentName)
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentName)
            .commitNow()
        // Only needed before fragments resume, because afterwards onActivityResult forwards
        // results directly.
        if (!isFragmentsResumed) {
            activityResultForFragments?.applyToFragment(fragment)
        }
        Log.d(TAG, "Fragment switched to $fragmentName")
    }

    /**
     * Dispatch order is store manager, then ReviewManager; the first one that returns true
     * consumes the result. Before fragments resume, only the latest result is kept, so a second
     * result overwrites the first. After that, every fragment and every mediator callback receives
     * it, and the callback array is emptied so each callback runs once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (storeManager.onActivityResult(this, requestCode, resultCode, data)) {
            return
        }
        if (ReviewManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        if (!isFragmentsResumed) {
            activityResultForFragments = ActivityResult(requestCode, resultCode, data)
            return
        }
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        val onActivityResults = activityMediator.onActivityResults
        for (function in onActivityResults) {
            function.invoke(requestCode, resultCode, data)
        }
        activityMediator.onActivityResults = emptyArray()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the display cutout, if there is one, is handed to utils; older versions
            // and devices without a cutout skip this.
            val windowInsets = window.decorView.rootWindowInsets
            if (windowInsets != null) {
                val displayCutout = windowInsets.displayCutout
                if (displayCutout != null) {
                    utils.cutout = displayCutout
                }
            }
        }
    }

    /**
     * Double press to quit: the first press shows a toast and arms goingToQuit for 2500 ms, and
     * the reset runs on the Timer's own thread.
     */
    override fun onBackPressed() {
        if (goingToQuit) {
            super.onBackPressed()
            return
        }
        goingToQuit = true
        Toast.makeText(safeToastWrap, R.string.press_again_to_quit, Toast.LENGTH_SHORT).show()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                goingToQuit = false
                timer.cancel()
            }
        }, CONFIRM_QUIT_TIME)
    }

    /**
     * The Bottle must be initialized and its services copied into fields before super.onCreate,
     * because deciding whether to pass on the saved state reads bottleState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(ACTIVITY_LIFECYCLE_TAG, "onCreate: $this")
        val bottle = application.getBottle()
        this.bottle = bottle.apply {
            // The permission manager is rebound to this activity on every creation.
            permissionManager = PermissionManager(this@NavigationActivity)
            if (!isInitialized) initialize()
        }
        utils = bottle.utils
        bottleState = bottle.bottleState
        navigation = bottle.navigationModel
        popupModel = bottle.popupModel
        gameData = bottle.gameData
        storeManager = bottle.storeManager
        api = bottle.api
        activityMediator = bottle.activityMediator
        adjustReferrer = bottle.adjustReferrer
        // Saved state is restored only once the assets are initialized
        super.onCreate( runBlocking {
            // runBlocking blocks the main thread until the first phase value arrives. If the flow
            // ends with no value, first throws NoSuchElementException and null is passed, so
            // restoration is skipped; a phase below ASSETS_INITIALIZED gives null as well.
            try {
                val phase = bottleState.phase.first()
                return@runBlocking if (phase >= BottleState.Phase.ASSETS_INITIALIZED) savedInstanceState else null
            } catch (e: NoSuchElementException){}
            return@runBlocking null
        })
        // The binding must exist before initializeEdgeToEdge runs, because it reads
        // binding.gameRoot.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation)
        binding.popupModel = popupModel

        enableEdgeToEdge(
            SystemBarStyle.light(Color.parseColor("#00000000"), Color.parseColor("#00000000")),
            SystemBarStyle.light(Color.parseColor("#00000000"), Color.parseColor("#00000000"))
        )
        // Night mode gets a black root background; any other mode gets white.
        val backgroundColor = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES) Color.BLACK else Color.WHITE
        binding.gameRoot.setBackgroundColor(backgroundColor)
        initializeEdgeToEdge()
        // Runs actions that other code posts through the mediator, each given this activity;
        // collection is tied to lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch {
            activityMediator.flow.collect { it.invoke(this@NavigationActivity) }
        }.invokeOnCompletion { Log.d(TAG, "ActivityMediator collection job completed") }
        orientation = resources.configuration.orientation
        // On recreation, waits for the first "login" data update and sends a switch event only if
        // the orientation changed. For example, saved landscape and now portrait sends "portrait".
        if (savedInstanceState != null) {
            loginSubscription = gameData.observeDataUpdates("login").take(1).subscribe {
                if (orientation == savedInstanceState.getInt(ORIENTATION)) {
                    return@subscribe
                }
                api.send(TrackEventMessage(
                    "orientation1",
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape",
                    "switch",
                    0)
                )
            }
        }
    }

    override fun onDestroy() {
        Log.d(ACTIVITY_LIFECYCLE_TAG, "onDestroy: $this")
        // The inset helpers are released before super. Afterwards the bindings are unbound, the
        // web view is released, the youtube_place container is emptied if present, and the login
        // subscription is dropped.
        insetsAnimation?.destroy()
        softInputHack?.destroy()
        super.onDestroy()
        binding.root.unbindAll()
        DataBindingUtil.getDefaultComponent()?.videoAdapter?.releaseWebView()
        binding.root.findViewById<FrameLayout>(R.id.youtube_place)?.run {
            removeAllViews()
        }
        loginSubscription?.unsubscribe()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Once the enter animation finishes, the window background is made transparent.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onPause() {
        Log.d(ACTIVITY_LIFECYCLE_TAG, "onPause: $this")
        super.onPause()
        // Pairs with the subscription in onResumeFragments, so no fragment switches happen while
        // the activity is paused.
        navigationSubscription?.unsubscribe()
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.setOnSystemUiVisibilityChangeListener(null)
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        Log.d(ACTIVITY_LIFECYCLE_TAG, "onResume: $this")
        super.onResume()
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.setOnSystemUiVisibilityChangeListener(systemUiVisibilityListener)
        // Both listeners are registered only while the activity is resumed and are removed again
        // in onPause.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        insetsAnimation?.reset()
        window.hideNavBar()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        window.hideNavBar()
        // Errors are only logged; under Rx an error ends this subscription, so no further screens
        // are switched until it is resubscribed.
        navigationSubscription = navigation.observeScreen().subscribe({
            switchFragment(it)
        }, {
            Log.d(TAG, "Fragment switching error", it)
        })
        // Any pending result is dropped here; from now on, results go straight to fragments.
        activityResultForFragments = null
        isFragmentsResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ORIENTATION, orientation)
    }

    override fun onStart() {
        super.onStart()
        // Keeps the screen on while the socket is connecting or connected. Values are observed on
        // the main thread because the handler touches a view.
        keepScreenOnSubscription = api.observeSocketStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { socketStatus ->
                val keepScreenOn = socketStatus == ApiManager.SocketStatus.CONNECTING
                        || socketStatus == ApiManager.SocketStatus.CONNECTED
                binding.root.keepScreenOn = keepScreenOn
            }
    }

    override fun onStop() {
        Log.d(ACTIVITY_LIFECYCLE_TAG, "onStop: $this")
        super.onStop()
        keepScreenOnSubscription?.unsubscribe()
    }

    /**
     * Regaining window focus calls hideNavBar again; without a decor view there is nothing to
     * adjust.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (window.peekDecorView() == null) {
            return
        }
        if (hasFocus) {
            window.hideNavBar()
        }
    }

    companion object {
        const val ADD_GOOGLE_ACCOUNT_REQUEST_CODE = 2637
        /**
         * Window in milliseconds for the second back press that quits.
         */
        private const val CONFIRM_QUIT_TIME = 2500L
        private const val ACTIVITY_LIFECYCLE_TAG = "ACTIVITY_LIFECYCLE"
        private const val ORIENTATION = "orientation"
        private const val TAG = "Navigation"
    }
}
