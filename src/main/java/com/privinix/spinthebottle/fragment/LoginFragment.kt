/*
 * Runs the login screen: it reveals and orders social login buttons, switches between two pages,
 * and keeps the UI in step with an authorization flow run by LoginHandler. LoginHandler gets three
 * callbacks. resetUI returns the screen to its hidden, disabled state. allowAuthorize fades the
 * controls in. The third callback sets authorizeRunning. The authorizeRunning and loginPage flags
 * are saved to the Bundle and restored in onCreate. Activity results that arrive before the view
 * exists are held and replayed in onResume. Authorizer is given to the layout binding and routes
 * its actions back into the fragment.
 */
package com.privinix.spinthebottle.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.FragmentLoginBinding
import com.privinix.spinthebottle.model.popup.GenderDialogModel
import com.privinix.spinthebottle.model.popup.LoginDebugModel
import com.privinix.spinthebottle.social.SocialManager.SocialName
import com.privinix.spinthebottle.utils.ActivityResult
import com.privinix.spinthebottle.utils.Utils
import com.privinix.spinthebottle.utils.getBottle
import com.privinix.spinthebottle.utils.isContextAttached
import com.privinix.spinthebottle.utils.unbindAll
import com.privinix.spinthebottle.utils.statistics.IEventsLogger
import com.privinix.spinthebottle.utils.statistics.crashtracker
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Subscription

internal class LoginFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing while no view exists.
     */
    private var binding: FragmentLoginBinding? = null

    private lateinit var bottle: Bottle

    private lateinit var loginHandler: LoginHandler

    private var activityResult: ActivityResult? = null
    /**
     * True while LoginHandler reports an authorization in progress; allowAuthorize clears it, and
     * the value survives recreation through the saved state.
     */
    private var authorizeRunning = false
    /**
     * Filled in onResume and unsubscribed in onPause.
     */
    private val subscriptions: MutableList<Subscription> = ArrayList()
    private val authorizer = Authorizer()
    private var loginPage = Page.PAGE1

    /**
     * Relies on bottle being assigned in onCreate before the first access.
     */
    private val eventsLogger: IEventsLogger by lazy { bottle.eventsLogger }

    /**
     * Makes the appear animation run once; resetUI clears it so the next allowAuthorize plays it
     * again.
     */
    private var isAppeared = false
    /**
     * Read by onActivityResult to decide whether a result can be handled now or must wait.
     */
    private var isCreated = false

    inner class Authorizer {
        /**
         * Launched in the fragment's own lifecycleScope, not the view's, so a login keeps running
         * across view recreation.
         */
        fun login(socialName: SocialName): Job {
            return lifecycleScope.launch { loginHandler.login(socialName) }
        }

        /**
         * Shows every login button. The Google button is shown and enabled only when
         * bottle.utils.hasGoogleNetwork() is true. The "more" control is then hidden because
         * nothing is left to expand.
         */
        fun expandMore() {
            val binding = this@LoginFragment.binding ?: return
            binding.loginButtons.forEach {
                if (it === binding.ggButton) {
                    val hasGoogle = bottle.utils.hasGoogleNetwork()
                    it.isGone = !hasGoogle
                    it.isEnabled = hasGoogle
                } else {
                    it.isVisible = true
                    it.isEnabled = true
                }
            }
            binding.more.visibility = View.GONE
        }

        fun onHaveLogin() = this@LoginFragment.onHaveLogin()

        fun onNoLogin() = this@LoginFragment.onNoLogin()

        fun onPage2Back() = this@LoginFragment.onPage2Back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every later use of bottle, including the lazy eventsLogger, depends on this assignment.
        bottle = activity.getBottle()
        super.onCreate(savedInstanceState)
        authorizeRunning = savedInstanceState?.getBoolean("authorizeRunning") ?: false
        val activity = requireActivity()
        loginHandler = LoginHandler(bottle, lifecycleScope, activity, { resetUI() }, { allowAuthorize(it) }) {
            authorizeRunning = it
        }
        when {
            // The preference is a one-shot flag, reset as soon as it is read, so PAGE2 is forced
            // only on this creation. Otherwise the saved ordinal picks the page, e.g. 1 gives
            // PAGE2, and a fresh start gives PAGE1.
            bottle.preferences.loginPage2 -> {
                bottle.preferences.loginPage2 = false
                loginPage = Page.PAGE2
            }
            else -> {
                loginPage = Page.entries[savedInstanceState?.getInt("loginPage") ?: Page.PAGE1.ordinal]
            }
        }
        isCreated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        FragmentLoginBinding.bind(view).also { binding ->
            binding.authorizer = authorizer
            binding.termsPolicy.movementMethod = LinkMovementMethod.getInstance()
            binding.debugBtn.visibility = View.GONE
            this.binding = binding
        }

        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed. Each phase change refreshes the bindings.
        viewLifecycleOwner.lifecycleScope.launch {
            bottle.bottleState.phase.collect {
                binding?.executePendingBindings()
            }
        }

        // While an authorization runs, each phase change puts the screen back into its hidden,
        // disabled state.
        viewLifecycleOwner.lifecycleScope.launch {
            bottle.bottleState.phase.collect {
                if (authorizeRunning) {
                    resetUI()
                }
            }
        }

        // A restored authorizeRunning flag means the new view must start with the buttons
        // disabled.
        if (authorizeRunning) {
            resetUI()
        }
        return view
    }

    /**
     * Hides the buttons' container, disables all five buttons and zeroes the logo offset, lighting
     * and fade alphas. It shows only the page in loginPage and requests a new layout.
     */
    internal fun resetUI() {
        isAppeared = false
        binding?.apply {
            loginLogo.visibility = View.VISIBLE
            appearing.visibility = View.GONE
            okButton.isEnabled = false
            vkButton.isEnabled = false
            fbButton.isEnabled = false
            mmButton.isEnabled = false
            ggButton.isEnabled = false
            loginLogo.translationX = 0f
            loginLogo.translationY = 0f
            background.setLightX(0f)
            background.setLightY(0f)
            termsPolicy.alpha = 0f
            appearing.alpha = 0f
            page1.isVisible = loginPage == Page.PAGE1
            page2.isGone = loginPage != Page.PAGE2
            root.requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bindings on the view tree are released before the reference is dropped.
        binding?.root?.unbindAll()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        subscriptions.forEach { it.unsubscribe() }
    }

    override fun onResume() {
        super.onResume()
        // A result stored by onActivityResult is replayed first. Otherwise an idle screen that has
        // not appeared yet is reset, and a stored social session is restored.
        val activityResult = activityResult
        if (activityResult != null) {
            activityResult.applyToFragment(this)
        } else if (!authorizeRunning && !isAppeared) {
            resetUI()
            lifecycleScope.launch(Dispatchers.Main) {
                loginHandler.restoreSocialAuth()
            }
        }
        // Each emitted update calls allowAuthorize(true), which reveals the login controls.
        bottle.gameData.observeDataUpdates(13).subscribe { allowAuthorize(true) }.also { subscriptions.add(it) }
    }

    override fun onStop() {
        super.onStop()
        if (authorizeRunning) {
            resetUI()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that arrives before onCreate, or while no view or binding exists, is kept for
        // onResume. Otherwise it is passed to the social network and any pending result is
        // dropped.
        if (!isCreated || view == null || binding == null) {
            activityResult = ActivityResult(requestCode, resultCode, data)
        } else {
            activityResult = null
            bottle.social.network.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putBoolean("authorizeRunning", authorizeRunning)
        outState.putInt("loginPage", loginPage.ordinal)
    }

    /**
     * Switches the locale to the default locale's language, ends the running state, and rebuilds
     * the legal text and button order. While isAppeared is false, it starts the appear animation
     * at once if the root has been measured. Otherwise it posts the start until after layout; if
     * the fragment has lost its context by then, it logs the fragment's state and records an
     * exception instead.
     */
    internal fun allowAuthorize(track: Boolean = false) {
        bottle.adjustLocale(bottle.utils.defaultLocale.language)
        authorizeRunning = false
        binding?.run {
            termsPolicy.text = buildTermsPolicy()
            orderLoginButtons()

            if (!isAppeared) {
                isAppeared = true
                when {
                    root.measuredWidth > 0 && root.measuredHeight > 0 -> startAppearAnimator(track)
                    else -> root.post {
                        if (isContextAttached()) {
                            startAppearAnimator(track)
                        } else {
                            crashtracker.log("LoginFragment.isResumed=$isResumed")
                            crashtracker.log("LoginFragment.isAdded=$isAdded")
                            crashtracker.log("LoginFragment.isDetached=$isDetached")
                            crashtracker.log("LoginFragment.isRemoving=$isRemoving")
                            crashtracker.log("LoginFragment.isHidden=$isHidden")
                            crashtracker.log("LoginFragment.isVisible=$isVisible")
                            crashtracker.record(LoginFragmentAppearException())
                        }
                    }
                }
            }
            executePendingBindings()
        }
    }

    /**
     * Splits login_legal on "%s" and puts the linked terms title after the first piece and the
     * linked privacy title after the second. For example, "Accept %s and %s" gives "Accept ", "
     * and ", "" around the two links. Any failure, such as a string with no "%s", is recorded and
     * gives empty text.
     */
    private fun buildTermsPolicy(): SpannableStringBuilder {
        return try {
            val term = resources.getString(R.string.terms_of_use)
            val tou = bottle.intentUtils.createUrlSpan(bottle.assets.getText("android:login:legal:tou"))
            val legal = resources.getString(R.string.login_legal).split("%s")
            val big = SpannableStringBuilder(legal[0]).apply {
                append(term)
                setSpan(tou, toString().indexOf(term), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(legal[1])
            }
            val privacy = getString(R.string.privacy_policy)
            val pp = bottle.intentUtils.createUrlSpan(bottle.assets.getText("android:login:legal:pp"))
            big.append(privacy)
            big.setSpan(pp, big.toString().indexOf(privacy), big.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            big
        } catch (e: Throwable) {
            crashtracker.record(e)
            SpannableStringBuilder("")
        }
    }

    private fun onDebugClick(view: View?) {
        LoginDebugModel(bottle).show()
    }

    /**
     * Cross-fades to the second page and remembers it, so it is saved and restored.
     */
    private fun onHaveLogin() {
        binding?.apply {
            startPageAnimator(page1, page2)
        }
        loginPage = Page.PAGE2
    }

    private fun onNoLogin() {
        GenderDialogModel(bottle).show()
    }

    private fun onPage2Back() {
        binding?.apply {
            startPageAnimator(page2, page1)
        }
        loginPage = Page.PAGE1
    }

    /**
     * Gets the social order for the user's country and language; if that list is null, nothing
     * changes. An unknown social name throws. A network counts as installed only if a context
     * exists and its app id resolves to an installed package.
     */
    private fun orderLoginButtons() = binding?.run {
        val country = context?.let { Utils.getUserCountry(it) } ?: ""
        val language = bottle.utils.currentLocale.language
        val ctx = context
        // Google keeps its own slot, so the order counter only advances for the other buttons
        var order = 3
        bottle.countryLanguageSocialUtils
            ?.socialOrder(country, language)
            ?.map {
                val btn = when (SocialName.from(it.social)) {
                    SocialName.FACEBOOK -> fbButton
                    SocialName.VKONTAKTE -> vkButton
                    SocialName.GOOGLE -> ggButton
                    SocialName.ODNOKLASSNIKI -> okButton
                    SocialName.MOY_MIR -> mmButton
                    else -> throw IllegalStateException()
                }
                val appInstalled = ctx?.let { c ->
                    Utils.getSocialAppId(it.social)?.let { packageName ->
                        Utils.isAppInstalled(c, packageName)
                    }
                } ?: false
                Triple(it, appInstalled, btn)
            }
            ?.sortedWith { a, b ->
                when {
                    a.second && !b.second -> -1
                    b.second && !a.second -> 1
                    else -> 0
                }
            }
            ?.onEach { triple ->
                if (SocialName.from(triple.first.social) == SocialName.GOOGLE) return@onEach
                val layoutParams = triple.third.layoutParams as FlexboxLayout.LayoutParams
                layoutParams.order = order++
                triple.third.layoutParams = layoutParams
                // A button stays visible if its app is installed or its popularity is at least
                // 0.01. A value of 0.005 with no app installed hides it.
                val visible = triple.second || triple.first.popularity >= 0.01

                triple.third.visibility = when {
                    visible -> View.VISIBLE
                    else -> View.GONE
                }
            }?.also { buttons ->
                more.isVisible = buttons.any { !it.third.isVisible }
            }
        Unit
    }

    /**
     * Registers a one-shot layout listener and then requests a layout. The listener enables the
     * buttons, enabling Google only when its network is available, and fades in the buttons and
     * the legal text. The container is set INVISIBLE rather than GONE, so it still takes space in
     * that layout pass.
     */
    private fun startAppearAnimator(track: Boolean) {
        binding?.run {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes the reveal run once, not on every later
                    // layout.
                    v.removeOnLayoutChangeListener(this)
                    // Reveal the login controls once the layout has been measured
                    appearing.visibility = View.VISIBLE
                    okButton.isEnabled = true
                    vkButton.isEnabled = true
                    fbButton.isEnabled = true
                    mmButton.isEnabled = true
                    ggButton.isEnabled = bottle.utils.hasGoogleNetwork()
                    ObjectAnimator.ofFloat(appearing, "alpha", 0f, 1f).start()
                    ObjectAnimator.ofFloat(termsPolicy, "alpha", 0f, 1f).start()
                }
            })
            ggButton.visibility = if (bottle.utils.hasGoogleNetwork()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            appearing.visibility = View.INVISIBLE
            root.requestLayout()
        }
    }

    /**
     * Cross-fades the two pages over 400 ms. The old page is GONE once its fade ends, and the new
     * one is pinned to full opacity.
     */
    private fun startPageAnimator(fromPage: View, toPage: View) {
        toPage.apply {
            visibility = View.VISIBLE
            alpha = 0f
        }
        ObjectAnimator.ofFloat(fromPage, "alpha", 1f, 0f).apply {
            duration = 400L
            doOnEnd { fromPage.visibility = View.GONE }
            start()
        }
        ObjectAnimator.ofFloat(toPage, "alpha", 0f, 1f).apply {
            duration = 400L
            doOnEnd { toPage.alpha = 1f }
            start()
        }
    }

    /**
     * Ordinals are stored in the saved state, so reordering entries would restore the wrong page.
     */
    private enum class Page {
        PAGE1, PAGE2
    }

    companion object {
        private const val TAG = "LoginFragment"
    }
}
