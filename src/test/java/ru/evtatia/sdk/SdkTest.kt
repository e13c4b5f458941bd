/*
 * Exercises parts of the bundled sign-in SDK without the game. It covers the march runtime that
 * folds actions into states and effects, and the Compose palette with its Parcel form. It also
 * covers the phone-call and select-account logic, EsiaActivity, the sign-in HTTP API, the auth
 * JSON adapters and error mapping, and the wait-confirmation sheet. Most tests build a
 * RuntimeViewModel from a bootstrapper and a logic factory and send actions with handleAction.
 * They idle the main looper before reading states.value or the first item of effects or
 * exceptions. The API test answers from a JDK HttpServer on 127.0.0.1.
 */
package ru.evtatia.sdk

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runAndroidComposeUiTest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.threeten.bp.OffsetDateTime
import retrofit2.Response
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.auth.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractor
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.parseResponse
import ru.evtatia.sdk.auth.UpdateRequiredException
import ru.evtatia.sdk.auth.account.model.ChangePhoneSetPhone
import ru.evtatia.sdk.auth.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneResponse
import ru.evtatia.sdk.auth.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.deserializer.OffsetDateTimeDeserializer
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRawRequest
import ru.evtatia.sdk.auth.migration.method.MigrationSetPhoneRequest
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.guiCompose.theme.style.PaletteParcelable
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.signInApi.SignInSdk
import ru.evtatia.sdk.signInApi.SignInSdkConfig
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.ViolatedRule
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallBusinessLogic
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.utils.accentColorToComposePalette
import java.net.InetSocketAddress

/** The sdk island runs without the game: a plain Application hosts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkTest {

    /**
     * Tests call this after each action so that work queued on the main looper has run before
     * states or effects are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A counter feature: "inc" adds one, "effect" sends an effect, "fail" throws in the logic. */
    private fun counter() = RuntimeViewModel<Int, String, String>(
        featureName = "Counter",
        bootstrapper = { Out(0) { input { showState(state) } } },
        businessLogicFactory = { dependencies ->
            { state, action ->
                when (action) {
                    "inc" -> Out(state + 1) { input { dependencies.showState(this.state) } }
                    "effect" -> Out(state) {
                        // The text is built from the state at this step, so after two incs it
                        // reads "shown 2".
                        output { dependencies.showEffect("shown $state") }
                        input(dependencies.source)
                    }
                    else -> error("unknown action $action")
                }
            }
        },
    )

    @Test
    fun marchRuntimeReducesActionsIntoStatesAndEffects() {
        val viewModel = counter()
        idle()
        assertEquals(0, viewModel.states.value)
        // Two incs take the state from 0 to 1 to 2; the idle lets both run before states is read.
        viewModel.handleAction("inc")
        viewModel.handleAction("inc")
        idle()
        assertEquals(2, viewModel.states.value)
        viewModel.handleAction("effect")
        idle()
        // first() suspends until an effect arrives; withTimeout ends the wait after 5 seconds, so
        // a missing effect cannot hang the test.
        assertEquals("shown 2", runBlocking { withTimeout(5_000) { viewModel.effects.first() } })
    }

    @Test
    fun marchRuntimeReportsLogicExceptionAndKeepsRunning() {
        val viewModel = counter()
        idle()
        viewModel.handleAction("inc")
        // The state is 1 when "fail" throws. error() raises IllegalStateException, the state must
        // stay at 1, and the next inc must still give 2.
        viewModel.handleAction("fail")
        idle()
        val exception = runBlocking { withTimeout(5_000) { viewModel.exceptions.first() } }
        assertTrue(exception is IllegalStateException)
        assertEquals(1, viewModel.states.value)
        viewModel.handleAction("inc")
        idle()
        assertEquals(2, viewModel.states.value)
    }

    @Test
    fun composeStyleRoundTripsPaletteThroughParcel() {
        val palette = accentColorToComposePalette(0xFF112233.toInt())
        val parcel = Parcel.obtain()
        ComposeStyle(darkTheme = true, palette = PaletteParcelable(palette)).writeToParcel(parcel, 0)
        // Rewinding to 0 is needed because writing left the position at the end of the data.
        parcel.setDataPosition(0)
        val restored = ComposeStyle.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertTrue(restored.darkTheme)
        // No font resources were given, so they must come back null; the palette must come back
        // equal to the one written.
        assertEquals(null, restored.fontResources)
        assertEquals(palette, restored.palette?.value)
    }

    @Test
    fun accentColorReplacesOnlyTheTint() {
        // Only the light theme's tint takes the given colour. tintBg, the type colours and the
        // dark background must stay the defaults.
        val palette: Palette = accentColorToComposePalette(0x80112233.toInt())
        val light = YooColors.defaultColorsLight
        assertEquals(Color(0x80112233), palette.light.theme.tint)
        assertEquals(light.theme.tintBg, palette.light.theme.tintBg)
        assertEquals(light.type, palette.light.type)
        assertEquals(YooColors.defaultColorsDark.background, palette.dark.background)
    }

    @Test
    fun phoneCallConfirmsOnlyAFullCodeAndReturnsToInputOnAWrongOne() {
        val confirmed = mutableListOf<String>()
        val interactor = object : PhoneCallInteractor {
            // Records each confirm and always answers WrongCode with one attempt fewer than it was
            // given.
            override suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action? {
                confirmed += "$processId:$code:$attemptsLeft"
                return PhoneCall.Action.WrongCode(PhoneCall.Session(4, attemptsLeft - 1))
            }
            // The other two calls throw, so the test fails if the logic reaches them.
            override suspend fun startAuthSession(processId: String): PhoneCall.Action = error("not asked")
            override suspend fun nextAvailableSessionOption(sessionType: String): PhoneCall.Action = error("not asked")
        }
        // The content state holds process "p1", a session of (4, 3) and "sms"; the test treats a
        // four-digit code as full.
        val content = PhoneCall.State.Content("p1", PhoneCall.Session(4, 3), "sms")
        val viewModel = RuntimeViewModel<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>(
            "PhoneCall",
            { Out(content) { input { showState(this.state) } } },
            { PhoneCallBusinessLogic(showState, showEffect, source, interactor) }
        )
        idle()
        // A two-digit code is not full, so the state is unchanged and confirmCode is not called.
        viewModel.handleAction(PhoneCall.Action.CodeChanged("12"))
        idle()
        assertEquals(content, viewModel.states.value)
        assertTrue(confirmed.isEmpty())
        viewModel.handleAction(PhoneCall.Action.CodeChanged("1234"))
        idle()
        // The code "1234" leads to confirmCode("p1", "1234", 3). It answers WrongCode with
        // Session(4, 2), so the state returns to content with two attempts left.
        assertEquals(listOf("p1:1234:3"), confirmed)
        assertEquals(PhoneCall.State.Content("p1", PhoneCall.Session(4, 2), "sms"), viewModel.states.value)
    }

    @Test
    fun esiaStaysOpenAfterOpeningItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EsiaActivity::class.java)
            .putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", EsiaOauthCodeParameters("https://esia.example/auth", "s1"))
        // setup() runs the activity to resumed. It must start an ACTION_VIEW intent for the page
        // and must not be finishing afterwards.
        val activity = Robolectric.buildActivity(EsiaActivity::class.java, intent).setup().get()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun signInApiSendsTokenAndMapsErrorAnswers() {
        // Port 0 lets the system choose a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var authorization: String? = null
        // One handler serves the whole prefix and records the Authorization header. ok/check gets
        // 200 with data, expired/accept gets 400 with a rule, and any other path gets 401.
        server.createContext("/api/signin/qr/") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val path = exchange.requestURI.path
            val (status, body) = when {
                path == "/api/signin/qr/ok/check" -> 200 to """{"ipAddress":"127.0.0.1","application":"app"}"""
                path == "/api/signin/qr/expired/accept" -> 400 to """{"error":{"rule":"ProcessExpired"}}"""
                else -> 401 to "{}"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length passed is the byte count of the body, which is what sendResponseHeaders
            // expects.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The test expects check("ok") under this host to reach /api/signin/qr/ok/check.
            val api = SignInSdk.createSignInApi(
                SignInSdkConfig(host = "http://127.0.0.1:${server.address.port}/api/", token = "t0k", isDebug = false)
            )
            runBlocking {
                val response = api.check("ok")
                assertEquals("127.0.0.1", response.ipAddress)
                assertEquals("app", response.application)
                // The configured token must be sent as a Bearer header.
                assertEquals("Bearer t0k", authorization)
                try {
                    // The 400 body's rule ProcessExpired must surface as RuleViolationException
                    // carrying PROCESS_EXPIRED.
                    api.accept("expired")
                    fail("400 must throw")
                } catch (e: RuleViolationException) {
                    assertEquals(ViolatedRule.PROCESS_EXPIRED, e.rule)
                }
                try {
                    // The id "other" falls to the 401 branch, which must surface as
                    // InvalidTokenException.
                    api.decline("other")
                    fail("401 must throw")
                } catch (e: InvalidTokenException) {
                    // expected
                }
            }
        } finally {
            // stop(0) shuts down without waiting for open exchanges; the finally block runs it
            // even when an assertion fails.
            server.stop(0)
        }
    }

    /**
     * Uses the SDK's OffsetDateTime deserializer for expireAt values and is shared by the three
     * auth JSON tests.
     */
    private val authGson = GsonBuilder()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
        .create()

    @Test
    fun authPhoneChangeAnswerReadsTheProcessStepItNames() {
        val json = """{"process":{"id":"p1","expireAt":"2026-12-18T12:00:00+03:00","addToBackStack":true,"step":"SetPhone"}}"""
        // Parsing goes through the base response type. The step value "SetPhone" must pick
        // ChangePhoneSetPhone, filled with the id, the expiry and the back-stack flag.
        val response = authGson.fromJson(json, PhoneChangeConfirmPhoneResponse::class.java)
        val process = (response as PhoneChangeConfirmPhoneSuccessResponse).process
        assertEquals(
            ChangePhoneSetPhone("p1", OffsetDateTime.parse("2026-12-18T12:00:00+03:00"), true),
            process
        )
    }

    @Test(expected = UpdateRequiredException::class)
    fun authPhoneChangeStepUnknownToThisClientAsksForUpdate() {
        val json = """{"process":{"id":"p1","expireAt":"2026-12-18T12:00:00+03:00","addToBackStack":false,"step":"Biometry"}}"""
        // A step name with no matching class in the client must throw UpdateRequiredException
        // instead of yielding a process.
        authGson.fromJson(json, PhoneChangeConfirmPhoneResponse::class.java)
    }

    @Test
    fun authMigrationRequestIsWrittenWithItsInputType() {
        // Writing as the base request type must add a "type" field of "Raw" beside phone and
        // countryCode.
        val json = authGson.toJson(MigrationSetPhoneRawRequest("9001234567", "RU"), MigrationSetPhoneRequest::class.java)
        val fields = JsonParser.parseString(json).asJsonObject
        assertEquals("Raw", fields["type"].asString)
        assertEquals("9001234567", fields["phone"].asString)
        assertEquals("RU", fields["countryCode"].asString)
    }

    @Test
    fun authErrorAnswerBecomesTheFailureItNames() {
        // Wraps the JSON body in a Retrofit 400 response and runs it through parseResponse.
        fun errorAnswer(body: String) =
            Response.error<String>(400, body.toResponseBody("application/json".toMediaType())).parseResponse()
        // The error's type picks the failure. IllegalParameters keeps parameterNames, InvalidToken
        // maps to the object, and TechnicalError keeps retryAfter, here 30.
        assertEquals(
            Result.Fail(IllegalParametersFailure(listOf("phone"))),
            errorAnswer("""{"error":{"type":"IllegalParameters","parameterNames":["phone"]}}""")
        )
        assertEquals(Result.Fail(InvalidTokenFailure), errorAnswer("""{"error":{"type":"InvalidToken"}}"""))
        assertEquals(Result.Fail(TechnicalFailure(30)), errorAnswer("""{"error":{"type":"TechnicalError","retryAfter":30}}"""))
    }

    @Test
    fun authSelectAccountOfAnExpiredProcessShowsTheExpireDialogAndAsksNoServer() {
        val asked = mutableListOf<String>()
        val next = EnrollmentProcess("p2", OffsetDateTime.now().plusHours(1), false)
        val interactor = object : SelectAccountInteractor {
            override suspend fun selectAccount(processId: String, accountId: String): Result<Process> {
                asked += "$processId:$accountId"
                return Result.Success(next)
            }
            override suspend fun createNewAccount(processId: String, login: String?, isNewAccount: Boolean): Result<Process> =
                error("not asked")
        }
        @Suppress("UNCHECKED_CAST")
        val viewModel = SelectAccountViewModelFactory(interactor, null).create(RuntimeViewModel::class.java)
            as RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>
        fun select(expireAt: OffsetDateTime) =
            viewModel.handleAction(SelectAccount.Action.SelectAccount("uid1", ProcessType.LOGIN, "p1", expireAt))
        idle()
        // A process that expired a minute ago must show the expire dialog without calling the
        // interactor.
        select(OffsetDateTime.now().minusMinutes(1))
        idle()
        assertEquals(SelectAccount.Effect.ShowExpireDialog, runBlocking { withTimeout(5_000) { viewModel.effects.first() } })
        assertTrue(asked.isEmpty())
        // An expiry five minutes ahead is still valid. The interactor is called with "p1:uid1",
        // its process becomes ShowNextStep, and the state returns to Content.
        select(OffsetDateTime.now().plusMinutes(5))
        idle()
        assertEquals(listOf("p1:uid1"), asked)
        assertEquals(SelectAccount.Effect.ShowNextStep(next), runBlocking { withTimeout(5_000) { viewModel.effects.first() } })
        assertEquals(SelectAccount.State.Content, viewModel.states.value)
    }

    // The wait sheet shows its model's exception as the generic error notice.
    @OptIn(ExperimentalTestApi::class, ExperimentalMaterial3Api::class)
    @Test
    fun waitConfirmationSheetShowsItsModelsExceptionAsANotice() {
        val app = RuntimeEnvironment.getApplication()
        // Registers ComponentActivity with the package manager so that runAndroidComposeUiTest can
        // launch it under the plain Application.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
        val estimation = OffsetDateTime.now().plusMinutes(1)
        runAndroidComposeUiTest<ComponentActivity> {
            // The sheet's model (found by its key), whose source fails at once.
            ViewModelProvider(activity!!, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<WaitConfirmation.State, WaitConfirmation.Action, WaitConfirmation.Effect>(
                    "WaitConfirmation", { Out(WaitConfirmation.State.Content(estimation)) { input { error("offline") } } }, { { state, _ -> Out(state) {} } }) as T
            })["WaitConfirmation_$estimation", RuntimeViewModel::class.java]
            // With auto-advance off, only the 500 ms advanced below pass before the check.
            mainClock.autoAdvance = false
            setContent { WaitConfirmationBottomSheet(WaitConfirmationBottomSheetData(estimation), rememberModalBottomSheetState()) {} }
            mainClock.advanceTimeBy(500)
            // The notice must show the SDK's default error string, not the exception's own
            // message.
            onNodeWithText(app.getString(ru.evtatia.sdk.auth.R.string.auth_default_error)).assertExists()
        }
    }
}
