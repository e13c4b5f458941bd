/*
 * Robolectric tests run against a plain Application. They cover the device-signal fingerprint and
 * its error tracking, the audio-focus and telephony helpers that own background threads or
 * handlers, event batching, response handling with metrics, card-list binding and the bundled
 * trust store. Shadowed system services are told what to answer. Shadow clocks and loopers are
 * advanced instead of waiting in real time, so the retry and polling paths run within a test.
 */
package app

import android.app.Application
import android.content.pm.FeatureInfo
import android.media.AudioManager
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.device.AudioFocusListener
import app.device.AudioFocusRequester
import app.device.CacheableField
import app.device.DeadlineScheduler
import app.device.ErrorWithCode
import app.device.FocusListener
import app.device.OsFontsHashSignal
import app.device.SignalErrors
import app.device.SharedPrefsCacheStore
import app.device.SignalCollector
import app.device.SignalUnavailableException
import app.device.ServiceStateReader
import app.flow.EventsSyncManager
import app.spay.ApiEmptyBodyException
import app.spay.ApiFailureException
import app.spay.CardItem
import app.spay.CardListAdapter
import app.spay.CardPositionListener
import app.spay.CardSelectionItemBinding
import app.spay.EventName
import app.spay.MetricEvent
import app.spay.NetworkResultHandler
import app.spay.ResultCode
import app.spay.SPayView
import app.spay.SignalRequest
import app.spay.createTrustManagerFactory
import com.google.gson.JsonParser
import e.EventsPackageBuilder
import i.ClientInfo
import java.security.cert.X509Certificate
import java.time.Duration
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Protocol
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.Response
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.data.dto.response.DataDtoInterface
import zone.bi.mobile.fingerprint.api.SignalType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTest {
    /**
     * Read on each access, so every test sees the Application Robolectric built for it.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun fingerprintHoldsTheRequestedSignalsAndTheirPartsAndReportsFailures() {
        // One request covers a plain value, BuildInfo narrowed by BuildBrand, and a type expected
        // to fail on the host.
        val request = SignalRequest(listOf(SignalType.DeviceSystemName, SignalType.BuildInfo, SignalType.BuildBrand, SignalType.UnknownSources))
        // collect reads the signals and buildJson serializes them; the string is parsed back with
        // Gson so keys can be checked.
        val json = JsonParser.parseString(SignalCollector(context).collect(request).buildJson()).asJsonObject

        assertEquals("Android", json["DeviceSystemName"].asString)
        // Only the requested part of the build info is read.
        assertEquals(setOf("BRAND"), json["BuildInfo"].asJsonObject.keySet())
        // A failing signal stands in the fingerprint as its error, and the tracker keeps the error.
        assertEquals("1", json["UnknownSources"].asJsonObject["error"].asString)
        assertTrue(SignalErrors.cache.entries.containsKey(SignalType.UnknownSources))
    }

    @Test
    fun fingerprintOfEveryTypeHoldsAValueOrACodedErrorForEach() {
        // A device lists its features; the host lists none until told.
        Shadows.shadowOf(context.packageManager).addSystemAvailableFeature(FeatureInfo().apply { name = "android.hardware.touchscreen" })
        val json = JsonParser.parseString(SignalCollector(context).collect(SignalRequest(SignalType.values().toList())).buildJson()).asJsonObject
        val errors = SignalErrors.cache.entries
        // Child types are skipped because they appear inside their parent's object, not as
        // top-level keys.
        for (type in SignalType.values().filter { it.parent == null }) {
            assertTrue(type.name, json.has(type.name) || errors[type] is ErrorWithCode)
        }
        // A type no signal class reads stands as its coded error; the host shows no second display.
        assertEquals("0", (errors[SignalType.CellIdentities] as ErrorWithCode).code)
        assertFalse(json["ShareScreen"].asBoolean)
    }

    @Test
    fun cachedSignalReadsItsValueFromSharedPreferencesAndFailsWithoutOne() {
        val signal = OsFontsHashSignal(SharedPrefsCacheStore(context, "fingerprint-test"))
        try {
            // Reading value before anything is cached throws SignalUnavailableException with its
            // code instead of giving a default.
            signal.value
            fail("no cached value")
        } catch (expected: SignalUnavailableException) {
            assertEquals("0", expected.code)
        }
        signal.putCached(42)
        assertEquals(42, signal.value)
        // getCached takes a maximum age. With -1 even a fresh entry counts as too old and null
        // comes back, while CacheableField.maxAgeMillis accepts the entry.
        assertEquals(null, signal.getCached(-1L))
        assertEquals(42, signal.getCached(CacheableField.maxAgeMillis))
    }

    /**
     * A no-op listener whose focusRequestFailed flag is read afterwards. JUnit builds a new test
     * instance per method, so the flag starts clear in each test.
     */
    private val focusListener = object : FocusListener() { override fun onModeChanged(mode: Int) {} }

    @Test
    fun refusedAudioFocusRequestIsRetriedUntilTheListenerIsToldItFailed() {
        val audio = context.getSystemService(AudioManager::class.java)
        // The shadow answers the focus request with a refusal, which makes the tracker schedule
        // retries.
        Shadows.shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        val tracker = AudioFocusListener(audio, DeadlineScheduler())
        tracker.addListener(focusListener)
        // Each retry runs on the thread of the request before it and ends that thread.
        repeat(5) {
            // handlerThread is read anew each round, since the thread joined is the one the
            // previous request started.
            val thread = tracker.handlerThread
            // Ten seconds of shadow clock per round let the scheduled retry fire. After five
            // rounds the listener must have been told the request failed.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
            thread.join(1000)
        }
        assertTrue(focusListener.focusRequestFailed)
    }

    @Test
    fun audioFocusRetryPendingWhenTheLastListenerLeavesTakesNoFocus() {
        val audio = context.getSystemService(AudioManager::class.java)
        Shadows.shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        val tracker = AudioFocusRequester(audio, DeadlineScheduler())
        tracker.addListener(focusListener)
        // The listener leaves while the refused request's retry is still pending.
        tracker.removeListener(focusListener)
        // The retry would now be granted, so active staying false shows that it took no focus.
        Shadows.shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        // Idling the tracker's own looper for ten seconds runs the pending retry.
        Shadows.shadowOf(tracker.handler.looper).idleFor(Duration.ofSeconds(10))
        assertFalse(tracker.active)
    }

    @Test
    fun audioModePollingWhenTheLastListenerLeavesTakesNoFocus() {
        val audio = context.getSystemService(AudioManager::class.java)
        Shadows.shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        val tracker = AudioFocusRequester(audio, DeadlineScheduler())
        tracker.addListener(focusListener)
        // A transient loss starts the polling that the timer below bounds.
        tracker.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        tracker.removeListener(focusListener)
        // The minute of polling after the focus change ends.
        tracker.timer.deadline = 1L
        // timeoutTask is run by hand with the deadline forced, so the end of polling is reached
        // without waiting. With no listener left, it must take no focus.
        tracker.timer.timeoutTask.run()
        assertFalse(tracker.active)
    }

    @Test
    fun serviceStateFetchEndsItsListenerThread() {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // A ready SIM and a service state give fetchServiceState something to return.
        Shadows.shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        Shadows.shadowOf(telephony).setServiceState(ServiceState())
        val reader = ServiceStateReader(context, telephony)
        assertTrue(reader.fetchServiceState() != null)
        // fetchServiceState starts a listener thread; the join with a one-second limit gives it
        // time to end before isAlive is checked.
        reader.thread.join(1000)
        assertFalse(reader.thread.isAlive)
    }

    @Test
    fun eventsSyncManagerPostsEachStoredListAsABatch() = runBlocking {
        // The post function completes this deferred with the body, so the test can wait on it
        // inside runBlocking.
        val posted = CompletableDeferred<String>()
        val storage = object : d.EventsStorage {
            // The storage sends one list and keeps the channel open with awaitClose, so exactly
            // one batch arrives and the stream never ends.
            override val eventsCallback: suspend kotlinx.coroutines.channels.ProducerScope<List<Any?>>.() -> Unit = {
                send(listOf("open", 7))
                awaitClose()
            }
        }
        // The device-name lambda and the session id given here are what clientMetadata is checked
        // against below.
        val builder = EventsPackageBuilder(
            { ClientInfo("android", "1.0") },
            EventsPackageBuilder.SessionInfo({ "Pixel" }, EventsPackageBuilder.Value("client-1"), EventsPackageBuilder.Value("agent"), "session-9"),
        )
        // Nothing is called on the manager; building it must be enough to collect from storage and
        // post.
        EventsSyncManager(storage, { body -> posted.complete(body) }, builder)

        // The ten-second timeout makes a missing post fail the test instead of hanging it.
        val batch = JsonParser.parseString(withTimeout(10_000) { posted.await() }).asJsonObject
        assertEquals("session-9", batch["clientMetadata"].asJsonObject["sessionId"].asString)
        assertEquals("Pixel", batch["clientMetadata"].asJsonObject["deviceName"].asString)
        // asString reads both JSON strings and numbers, so the 7 is checked by value, not by JSON
        // type.
        assertEquals(listOf("open", "7"), batch["events"].asJsonArray.map { it.asString })
    }

    /**
     * Wraps a body in a successful 200 Retrofit response. The last segment of the request URL is
     * what ApiEmptyBodyException reports.
     */
    private fun response(body: DataDtoInterface<String>?): Response<DataDtoInterface<String>> = Response.success(
        body,
        okhttp3.Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("https://pay.invalid/api/v1/paymentPlan").build()).build(),
    )

    @Test
    fun handledResponseGivesTheModelAndSendsTheSuccessMetric() {
        val events = mutableListOf<MetricEvent>()
        // handleResponse gets the response, a metric sink, a success event, a failure event and a
        // view, and returns the converted model.
        val model = NetworkResultHandler.handleResponse(
            response(object : DataDtoInterface<String> { override fun toModel() = "plan" }),
            { events += it }, EventName.TOUCH_CLOSE_SDK_BUTTON, EventName.LC_DENY_BLOCK_VIEW_APPEARED, SPayView.DENY_BLOCK_VIEW,
        )
        assertEquals("plan", model)
        // Exactly one metric is sent: the success event with RS_GOOD.
        assertEquals(listOf(MetricEvent(EventName.TOUCH_CLOSE_SDK_BUTTON, SPayView.DENY_BLOCK_VIEW, ResultCode.RS_GOOD)), events)
    }

    @Test
    fun failedResponseSendsTheFailMetricAndRethrowsButAnEmptyBodySendsNone() {
        val events = mutableListOf<MetricEvent>()
        try {
            // toModel throws, so the failure metric carries the exception's message and an
            // ApiFailureException reaches the caller.
            NetworkResultHandler.handleResponse(
                response(object : DataDtoInterface<String> { override fun toModel(): String = throw ApiFailureException("declined") }),
                { events += it }, EventName.TOUCH_CLOSE_SDK_BUTTON, EventName.LC_DENY_BLOCK_VIEW_APPEARED, SPayView.DENY_BLOCK_VIEW,
            )
            fail("the failure is rethrown")
        } catch (expected: ApiFailureException) {
            assertEquals(MetricEvent(EventName.LC_DENY_BLOCK_VIEW_APPEARED, SPayView.DENY_BLOCK_VIEW, ResultCode.RS_FAIL, "declined"), events.single())
        }
        try {
            // A null body throws without sending a metric, so the count stays at the one from the
            // first call.
            NetworkResultHandler.handleResponse(response(null), { events += it }, EventName.TOUCH_CLOSE_SDK_BUTTON,
                EventName.LC_DENY_BLOCK_VIEW_APPEARED, SPayView.DENY_BLOCK_VIEW)
            fail("an empty body throws")
        } catch (expected: ApiEmptyBodyException) {
            assertEquals("paymentPlan", expected.url)
            assertEquals(1, events.size)
        }
    }

    @Test
    fun cardListShowsEveryCardInactiveWithItsStatusAndBonus() {
        // The binding is inflated through a context wrapped with an AppCompat theme.
        val themed = ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat)
        val binding = CardSelectionItemBinding.inflate(LayoutInflater.from(themed), null, false)
        // The card container is itself the binding's root view.
        assertSame(binding.rootView, binding.spayRicsCvCardContainer)
        val item = CardItem(
            k = R.color.spay_listcards_inactive_text_color, l = R.drawable.spay_ic_bnpl_payment_section, m = R.string.spay_pay_text,
            n = null, o = "4242", p = null, q = "Blocked", r = null, s = null, t = true, u = 5,
        )
        // bindViewHolder is called directly on the binding, with no RecyclerView around it.
        CardListAdapter(true, CardPositionListener { }).bindViewHolder(binding, item)

        assertEquals("Blocked", binding.spayRicsTvCardTitle.text.toString())
        assertEquals("Pay", binding.spayRicsTvCardDescription.text.toString())
        // The logo dimmed to 0.3 alpha is how the inactive card shows.
        assertEquals(0.3f, binding.spayRicsCardLogoCv.alpha)
        assertEquals("5", binding.spaySbcvBonus.text.toString())
        assertEquals(View.VISIBLE, binding.spaySbcvBonus.visibility)
        // isItemType rejects anything that is not a card item, here a plain string.
        assertFalse(CardListAdapter(false, CardPositionListener { }).isItemType("not a card"))
    }

    @Test
    fun paymentTrustManagerTrustsOnlyTheBundledCertificates() {
        // single() requires the factory to give exactly one trust manager; its accepted issuers
        // are then counted.
        val manager = createTrustManagerFactory(context).trustManagers.single() as X509TrustManager
        val issuers = manager.acceptedIssuers.map { (it as X509Certificate).subjectX500Principal.name }
        assertEquals(2, issuers.size)
    }
}
