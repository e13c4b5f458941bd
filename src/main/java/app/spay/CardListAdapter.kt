/*
 * Binds CardItem entries into card selection rows that are all drawn as inactive: dimmed title and
 * description, a logo at 30% opacity, and a tap that only plays a shake animation. The base
 * adapter checks items with isItemType and getItemId, then calls bindViewHolder, which casts both
 * arguments and passes them to bindItem.
 */
package app.spay

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import ru.evtatia.sdk.kassa.payments.R

internal class CardListAdapter(
    private val showBonus: Boolean,
    cardPositionListener: CardPositionListener
) : CardListBaseAdapter(InflateBindingFunction.instance) {

    /**
     * Ids come from CardItem.hashCode, so items with equal hashes share an id.
     */
    override fun getItemId(item: Any): Int = (item as CardItem).hashCode()

    override fun isItemType(item: Any): Boolean = item is CardItem

    override fun bindViewHolder(binding: ViewBinding, item: Any) {
        bindItem(binding as CardSelectionItemBinding, item as CardItem)
    }

    private fun bindItem(binding: CardSelectionItemBinding, item: CardItem) {
        val context = binding.spayRicsCardLogoCv.context
        val textSecondaryDisabledColor = ContextCompat.getColor(
            context,
            R.color.spay_listcards_inactive_text_color
        )
        // The animation is loaded again on each bind and captured by this row's click listener.
        val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.spay_shake)

        binding.spayRicsCvCardContainer.run {
            setCardBackgroundColor(ResourcesCompat.getColor(resources, item.k, null))
        }
        binding.spayRicsIvStatus.setImageResource(item.l)
        binding.spayRicsTvCardTitle.run {
            text = CardStatusFormatter.format(item.q, context)
            setTextColor(textSecondaryDisabledColor)
        }
        binding.spayRicsTvCardDescription.run {
            // When n is null, m is formatted with o alone if t is set, or else with r and o.
            // Otherwise n becomes a plurals resource id, and its quantity string is passed as the
            // last format argument.
            text = when (val res = item.n) {
                null -> if (item.t) {
                    context.getString(item.m, item.o)
                } else {
                    context.getString(item.m, item.r, item.o)
                }

                else -> {
                    val quantity = res.toInt()
                    // p is both the quantity selector and the format argument, with null read as
                    // 0; for example, p = 3 picks the form for 3 and inserts 3 into it.
                    val plural = context.resources.getQuantityString(
                        quantity,
                        item.p ?: 0,
                        item.p ?: 0
                    )
                    if (item.t) {
                        context.getString(item.m, item.o, plural)
                    } else {
                        context.getString(item.m, item.r, item.o, plural)
                    }
                }
            }
            setTextColor(textSecondaryDisabledColor)
        }

        binding.spayRicsCardLogoCv.setLogo(item.s)
        binding.spayRicsCardLogoCv.alpha = 0.3f

        // A null u is shown as a bonus of 0, and showBonus comes from the constructor.
        binding.spaySbcvBonus.setBonus(item.u ?: 0, showBonus)

        binding.spayRicsClContentContainer.setOnClickListener { v ->
            playAnimation(
                binding.spayRicsClContentContainer,
                shakeAnim,
                v
            )
        }
    }

    companion object {
        private fun playAnimation(
            contentLayout: ConstraintLayout,
            shakeAnim: Animation?,
            v: View?
        ) {
            contentLayout.startAnimation(shakeAnim)
        }
    }
}
