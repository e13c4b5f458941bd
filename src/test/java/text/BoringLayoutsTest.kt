/*
 * Checks under Robolectric that BoringLayouts.createBoringLayout hands the width, alignment,
 * ellipsized width and text it is given to the layout it returns, by reading each value back.
 */
package text

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoringLayoutsTest {
    @Test
    fun createBoringLayoutKeepsTheArgumentsInPlace() {
        val paint = TextPaint()
        // The layout is built from these single-line metrics, measured for the same text and
        // paint.
        val metrics = BoringLayout.isBoring("bottle", paint)
        val layout = BoringLayouts.createBoringLayout(
            "bottle", paint, 200, Layout.Alignment.ALIGN_CENTER, 1f, 0f, metrics,
            true, TextUtils.TruncateAt.END, 150, false
        )
        assertEquals(200, layout.width)
        assertEquals(Layout.Alignment.ALIGN_CENTER, layout.alignment)
        // 150 differs from the width of 200, so if the two widths were passed in each other's
        // place, this check or the one on width would fail.
        assertEquals(150, layout.ellipsizedWidth)
        assertEquals("bottle", layout.text.toString())
    }
}
