/*
 * Builds a RecyclerView list for a VIP screen. Row 0 always hosts a ViewPager of VipPagerAdapter
 * pages. The remaining rows depend on ownInfo and storeManager: either one purchase row per VIP
 * product, or a single active or coming-soon row. While attached, the pager auto-advances every
 * five seconds through a coroutine launched in scope, and it holds still after the user drags it.
 * Purchase and collect clicks go back through the constructor callbacks, and link text is made by
 * turning tagged ranges of an asset string into URL spans.
 */
package com.privinix.spinthebottle.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder
import com.privinix.spinthebottle.api.data.assets.AssetsData
import com.privinix.spinthebottle.databinding.GoogleSubscriptionBottomBinding
import com.privinix.spinthebottle.databinding.VipActiveItemBinding
import com.privinix.spinthebottle.databinding.VipDescriptionBinding
import com.privinix.spinthebottle.databinding.VipItemBinding
import com.privinix.spinthebottle.utils.postInterval
import com.privinix.spinthebottle.utils.statistics.crashtracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DESCRIPTION_ITEM = 0
private const val VIP_ITEM = 1
private const val VIP_ACTIVE_ITEM = 2
private const val VIP_SOON_ITEM = 3
private const val VIP_GOOGLE_SUBSCRIPTION = 4

/**
 * VIP страничка
 */
@Deprecated("Since vip purchases is removed")
class VipStoreAdapter(
    bottle: Bottle,
    val purchase: (AssetsData.VipProduct) -> Unit,
    val collect: () -> Unit,
    val gpSubs: String,
    val termsUrl: String,
    val policyUrl: String,
    val scope: CoroutineScope
) : RecyclerView.Adapter<ItemHolder>() {
    private val assets by lazy { bottle.assets }
    private val vipPagerAdapter = VipPagerAdapter(bottle)
    private val ownInfo by lazy { bottle.ownInfo }
    private val storeManager by lazy { bottle.storeManager }
    private val intentUtils by lazy { bottle.intentUtils }
    private val utils by lazy { bottle.utils }

    /**
     * Holds the current auto-scroll loop so that a new attach or a detach can cancel it.
     */
    var scrollJob: Job? = null

    /**
     * One-shot start page: reading it returns the stored value and resets it to 0, so only the
     * next description bind uses it.
     */
    var descriptionStartPage = 0
        get() {
            return field.also { field = 0 }
        }

    /**
     * handScrolled marks a drag since the last auto-scroll tick, and handScrolling marks a drag
     * that is still in progress.
     */
    private var handScrolled = false
    private var handScrolling = false

    private fun bindDescriptionItem(binding: VipDescriptionBinding) {
        with(binding) {
            // Listeners and the attach listener are added only on the first bind of this pager.
            val firstBind = vipPager.adapter !== vipPagerAdapter
            if (firstBind) vipPager.addOnPageChangeListener(pageIndicator)
            // The indicator is registered before the adapter is set, so it receives this adapter
            // change.
            if (firstBind) vipPager.addOnAdapterChangeListener(pageIndicator)
            vipPager.adapter = vipPagerAdapter

            if (firstBind) vipPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Cancelling first keeps at most one scroll loop per pager.
                    scrollJob?.cancel()
                    scrollJob = scope.launch {
                        delay(5000L)

                        while (true) {
                            // post runs the page change on the view's UI thread, whatever
                            // dispatcher scope uses.
                            vipPager.post {
                                if (!handScrolled && !handScrolling) {
                                    with(vipPager) {
                                        val cur = currentItem
                                        // Wraps to the first page after the last one; with 5
                                        // pages, item 4 goes to 0.
                                        currentItem = if (cur < vipPagerAdapter.count - 1) {
                                            cur + 1
                                        } else {
                                            0
                                        }
                                    }
                                } else if (handScrolled && !handScrolling) {
                                    handScrolled = false
                                }
                            }

                            delay(5000L)
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    scrollJob?.cancel()
                }
            })

            if (firstBind) vipPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            handScrolled = true
                            handScrolling = true
                        }
                        ViewPager.SCROLL_STATE_IDLE -> handScrolling = false
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // do nothing
                }

                override fun onPageSelected(position: Int) {
                    // do nothing
                }
            })

            // Applied after the adapter is set; because the getter resets the value, later rebinds
            // start at page 0.
            vipPager.currentItem = descriptionStartPage
        }
    }

    override fun getItemCount(): Int {
        // Non-VIP users with subscription support see the description plus one row per product;
        // for example, 3 products give 4 rows. All other users see ACTIVE_VIP_ITEMS_COUNT rows.
        return if (!ownInfo.isVip() &&
            storeManager.isSubscriptionsSupported
        ) {
            storeManager.assetsHelper.vipProducts.size + 1
        } else {
            ACTIVE_VIP_ITEMS_COUNT
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> DESCRIPTION_ITEM
            else -> {
                itemCount
                // Every row after the first has the same type, chosen by VIP state first and then
                // by subscription support.
                when {
                    ownInfo.isVip() -> VIP_ACTIVE_ITEM
                    !storeManager.isSubscriptionsSupported -> VIP_SOON_ITEM
                    else -> VIP_ITEM
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (getItemViewType(position)) {
            DESCRIPTION_ITEM -> bindDescriptionItem(holder.viewBinding())

            VIP_ITEM -> {
                holder.viewBinding<VipItemBinding>().run {
                    // Offset by one because row 0 is the description.
                    val vip = storeManager.assetsHelper.vipProducts[position - 1]
                    setVip(vip)
                    buyBtn.setOnClickListener { purchase(vip) }
                }
            }

            VIP_ACTIVE_ITEM -> {
                holder.viewBinding<VipActiveItemBinding>().run {
                    own = ownInfo
                    root.postInterval(1000) {
                        // The passed block calls invalidateAll to refresh every binding expression
                        // when ownInfo reports no tokens available.
                        if (!ownInfo.isTokensVipAvailable()) {
                            invalidateAll()
                        }
                    }
                    // Qualified because the binding's own collect view shadows the adapter's
                    // collect callback.
                    collect.setOnClickListener { this@VipStoreAdapter.collect() }
                }
            }
            VIP_GOOGLE_SUBSCRIPTION -> {
                holder.viewBinding<GoogleSubscriptionBottomBinding>().run {
                    val text = assets.getText("dlg:vip:google:text")
                    val spannableText = SpannableStringBuilder(text)

                    // Each call searches the text as already changed by the call before it.
                    replaceTextWithUrl(spannableText, "<unsubscribe>", "</unsubscribe>", gpSubs)
                    replaceTextWithUrl(spannableText, "<terms>", "</terms>", termsUrl)
                    replaceTextWithUrl(spannableText, "<policy>", "</policy>", policyUrl)

                    subscription.movementMethod = LinkMovementMethod.getInstance()
                    subscription.text = spannableText
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = when (viewType) {
            DESCRIPTION_ITEM -> inflater.inflate(R.layout.vip_description, parent, false)
            VIP_SOON_ITEM -> inflater.inflate(R.layout.vip_soon_item, parent, false)
            VIP_ACTIVE_ITEM -> inflater.inflate(R.layout.vip_active_item, parent, false)
            VIP_GOOGLE_SUBSCRIPTION -> inflater.inflate(R.layout.google_subscription_bottom, parent, false)
            else -> inflater.inflate(R.layout.vip_item, parent, false)
        }

        return ItemHolder(view)
    }

    /**
     * Strips one start/end tag pair and links the inner text. For "a <terms>T</terms> b", the
     * start index is 2 and the end index is 10, so the inner text is "T". Replacing 2..18 gives "a
     * T b", and the span covers 2..3. Only the first occurrence of each tag is handled.
     */
    private fun replaceTextWithUrl(spannableText: SpannableStringBuilder, startTag: String, endTag: String, url: String) {
        val startTagIndex = spannableText.indexOf(startTag)
        val endTagIndex = spannableText.indexOf(endTag)
        if (startTagIndex == -1 || endTagIndex == -1 || startTagIndex >= spannableText.length || endTagIndex >= spannableText.length) {
            crashtracker.log("VIP text: $startTagIndex $endTagIndex $spannableText")
        }
        val subText = spannableText.subSequence(startTagIndex + startTag.length, endTagIndex).toString()

        spannableText.replace(startTagIndex, endTagIndex + endTag.length, subText)

        spannableText.setSpan(
            intentUtils.createUrlSpan(url, utils.getColor(R.color.url_blue)),
            startTagIndex, startTagIndex + subText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
