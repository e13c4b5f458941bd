package ru.evtatia.sdk

import android.os.Looper
import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle
import ru.evtatia.sdk.guiCompose.theme.style.PaletteParcelable
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.utils.accentColorToComposePalette

@RunWith(RobolectricTestRunner::class)
class SdkTest {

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
        viewModel.handleAction("inc")
        viewModel.handleAction("inc")
        idle()
        assertEquals(2, viewModel.states.value)
        viewModel.handleAction("effect")
        idle()
        assertEquals("shown 2", runBlocking { withTimeout(5_000) { viewModel.effects.first() } })
    }

    @Test
    fun marchRuntimeReportsLogicExceptionAndKeepsRunning() {
        val viewModel = counter()
        idle()
        viewModel.handleAction("inc")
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
        parcel.setDataPosition(0)
        val restored = ComposeStyle.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertTrue(restored.darkTheme)
        assertEquals(null, restored.fontResources)
        assertEquals(palette, restored.palette?.value)
    }

    @Test
    fun accentColorReplacesOnlyTheTint() {
        val palette: Palette = accentColorToComposePalette(0x80112233.toInt())
        val light = YooColors.defaultColorsLight
        assertEquals(Color(0x80112233), palette.light.theme.tint)
        assertEquals(light.theme.tintBg, palette.light.theme.tintBg)
        assertEquals(light.type, palette.light.type)
        assertEquals(YooColors.defaultColorsDark.background, palette.dark.background)
    }
}
