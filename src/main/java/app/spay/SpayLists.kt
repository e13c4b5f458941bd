package app.spay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Ref

// List items, adapters and helpers of the payment screens.

/** Base of the card-list delegates: says which items it takes, their ids, and binds them. */
abstract class CardListBaseAdapter(val source: Any) {
    abstract fun isItemType(item: Any): Boolean
    abstract fun getItemId(item: Any): Int
    abstract fun bindViewHolder(binding: ViewBinding, item: Any)
}

object DiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

data class HelperItem(val imageUrl: String?, val title: String, val description: String)

fun interface HelperItemClickListener {
    fun onHelperClick(item: HelperItem)
}

/** Passes a tap on a helper to the adapter's listener, ignoring taps within 400 ms of the last. */
class HelperClickHandler(
    private val ref: Ref.LongRef,
    private val itemAdapter: HelpersItemAdapter,
    private val item: HelperItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - ref.element < 400L) return
        ref.element = SystemClock.elapsedRealtime()
        itemAdapter.helpersItemClickActionListener.onHelperClick(item)
    }
}

fun interface CardPositionListener {
    fun onCardPosition(position: Int)
}

data class CardItem(
    val k: Int,
    val l: Int,
    val m: Int,
    val n: Number?,
    val o: Any?,
    val p: Int?,
    val q: Any?,
    val r: Any?,
    val s: Any?,
    val t: Boolean,
    val u: Int?,
)

object CardStatusFormatter {
    /** A string resource id is looked up; any other state shows as its text, none as empty. */
    @JvmStatic
    fun format(state: Any?, context: Context): CharSequence = when (state) {
        null -> ""
        is Int -> context.getString(state)
        else -> state.toString()
    }
}

object TextUtils {
    /** The text with its HTML markup applied; null for null input. */
    fun formatText(text: String?): CharSequence? =
        text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() }
}

object KeyboardUtils {
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

class SpanRange(@JvmField val start: Int, @JvmField val end: Int)

class SpanPayload(@JvmField val text: String, @JvmField val links: List<String>, @JvmField val ranges: List<SpanRange>)

/** A link inside the screen text; a tap opens it. */
class ClickableSpanImpl(private val host: SpanHost, private val index: Int, private val link: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

/** Shows each item of a list as one line of text. */
class ItemsAdapter(private val items: List<*>) : RecyclerView.Adapter<ItemsAdapter.Holder>() {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = items[position]?.toString().orEmpty()
    }
}

data class Hint(val text: String)

data class BnplSectionItem(val isCurrent: Boolean)

abstract class BaseViewHolder<B : ViewBinding, I>(binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: I)
}
