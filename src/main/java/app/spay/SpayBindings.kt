/*
 * Implements ViewBinding by building plain views in code instead of inflating layouts. A binding
 * with several views stacks them in a vertical LinearLayout made by column and returns that layout
 * as root; a single-view binding returns the view itself. Fields marked JvmField are plain fields
 * from Java, while the rest are reached through getters. A few bindings offer an inflate that
 * creates every view from the inflater's context.
 */
package app.spay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SpayBnplGraphCompositeView
import spay.sdk.view.SpayBonusCompositeView

// View bindings of the payment screens whose layouts the SDK does not bundle here: each builds its
// views in code, with the fields its screen reads.

private fun column(context: Context, vararg children: View): LinearLayout =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Children are added in argument order, which is their top-to-bottom order on screen; a
        // view that already has a parent makes addView throw.
        children.forEach { addView(it) }
    }

class BnplBinding(@JvmField val graphView: SpayBnplGraphCompositeView, @JvmField val contextText: TextView) : ViewBinding {
    /**
     * The root is built once, at construction, from the graph view's context.
     */
    private val root = column(graphView.context, graphView, contextText)
    override fun getRoot(): View = root
}

class PaymentBinding(@JvmField val descriptionView: TextView, @JvmField val containerView: FrameLayout) : ViewBinding {
    private val root = column(descriptionView.context, descriptionView, containerView)
    override fun getRoot(): View = root
}

class TitleBinding(@JvmField val titleView: TextView) : ViewBinding {
    /**
     * A single view is its own root, so no container is made.
     */
    override fun getRoot(): View = titleView
}

class WebBinding(@JvmField val webView: WebView) : ViewBinding {
    override fun getRoot(): View = webView
}

class BnplButtonBinding(@JvmField val headerView: TextView) : ViewBinding {
    override fun getRoot(): View = headerView
}

class ScreenBinding(@JvmField val textView: TextView, @JvmField val recyclerView: RecyclerView) : ViewBinding {
    private val root = column(textView.context, textView, recyclerView)
    override fun getRoot(): View = root
}

/**
 * Without JvmField, Java code reaches this view through getSpaySlhRvHintHelper().
 */
class HintsBinding(val spaySlhRvHintHelper: RecyclerView) : ViewBinding {
    override fun getRoot(): View = spaySlhRvHintHelper
}

class BnplSectionBinding(val spaySribgsSection: ImageView) : ViewBinding {
    override fun getRoot(): View = spaySribgsSection
}

class HelperItemBinding(
    val spaySrihClRoot: ConstraintLayout,
    val spaySrihAcivHelperIcon: ImageView,
    val title: TextView,
    val description: TextView,
) : ViewBinding {
    override fun getRoot(): View = spaySrihClRoot
}

class ErrorBinding(
    @JvmField val errorText: TextView,
    val spaySlpbineActvSubtitle: TextView,
    val spaySlpbineMbPayOtherButton: Button,
    val spaySlpbineMbCloseButton: Button,
) : ViewBinding {
    /**
     * The four views stack in constructor order: error text, subtitle, pay-other button, then
     * close button.
     */
    private val root = column(errorText.context, errorText, spaySlpbineActvSubtitle, spaySlpbineMbPayOtherButton, spaySlpbineMbCloseButton)
    override fun getRoot(): View = root

    companion object {
        /**
         * The inflater is used only for its context; no parent or layout is involved.
         */
        fun inflate(inflater: LayoutInflater): ErrorBinding = with(inflater.context) {
            ErrorBinding(TextView(this), TextView(this), Button(this), Button(this))
        }
    }
}

class FraudDenyBinding(val spayFdbMbToPaymentMethods: Button) : ViewBinding {
    override fun getRoot(): View = spayFdbMbToPaymentMethods

    companion object {
        fun inflate(inflater: LayoutInflater) = FraudDenyBinding(Button(inflater.context))
    }
}

/** The fake bank screen is one tappable row that opens the chosen bank. */
class FakeBankBinding(private val root: BankRow) : ViewBinding {
    /**
     * getRoot narrows its return type to BankRow, so callers can reach setOnClick without a cast.
     */
    override fun getRoot(): BankRow = root

    class BankRow(context: Context) : TextView(context) {
        /**
         * Sets the text and a click listener that only sets isSelected to true; calling it again
         * replaces both.
         */
        fun setOnClick(bankTitle: String) {
            text = bankTitle
            setOnClickListener { isSelected = true }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = FakeBankBinding(BankRow(inflater.context))
    }
}

class SuccessPaymentBinding(
    val spaySlspСvBtnClose: Button,
    val spaySlspActvOrderSum: TextView,
    val spaySlspActvShopName: TextView,
    val spaySlspSbocvBonus: SpayBonusCompositeView,
    val spaySlspActvLocalSessionId: TextView,
) : ViewBinding {
    /**
     * The context comes from the close button, the first constructor argument, yet that button is
     * placed last, below the session id.
     */
    private val root = column(
        spaySlspСvBtnClose.context, spaySlspActvOrderSum, spaySlspActvShopName,
        spaySlspSbocvBonus, spaySlspActvLocalSessionId, spaySlspСvBtnClose,
    )
    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): SuccessPaymentBinding = with(inflater.context) {
            // The arguments must follow the constructor order, so the Button comes first as the
            // close control.
            SuccessPaymentBinding(Button(this), TextView(this), TextView(this), SpayBonusCompositeView(this), TextView(this))
        }
    }
}

/**
 * The root is passed in, not built, and the back card and text view are not added to it here.
 */
class LoggerBinding(private val root: ConstraintLayout, val loggerBackBtn: CardView, val loggerTextView: TextView) : ViewBinding {
    override fun getRoot(): View = root
}
