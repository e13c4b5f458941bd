// A stand-in for the SberPay SDK's composite views (spay.sdk.view), not the real library: plain
// views with only the members app.spay calls.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class CardLogoCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    fun setLogo(logo: Any?) {
        if (logo is Int) setImageResource(logo) else setImageDrawable(null)
    }
}

class SpayBonusCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    fun setBonus(bonus: Int, show: Boolean) {
        text = bonus.toString()
        visibility = if (show && bonus > 0) VISIBLE else GONE
    }

    fun bind(bonus: Any?) {
        setBonus((bonus as? Number)?.toInt() ?: 0, bonus != null)
    }
}

/** Draws one mark per payment part; [a] redraws with the given part count and current step. */
class SpayBnplGraphCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField
    val c: MutableList<Any> = ArrayList()

    fun a(count: Int, step: Int) {
        removeAllViews()
        for (index in 0 until count) {
            addView(FrameLayout(context).apply { isSelected = index == step })
        }
    }
}
