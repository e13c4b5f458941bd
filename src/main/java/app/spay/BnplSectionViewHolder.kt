/*
 * Binds one BNPL section item by choosing one of two drawables for the spaySribgsSection image:
 * the current-section icon when isCurrent is true, otherwise the plain section icon.
 */
package app.spay

import androidx.core.content.res.ResourcesCompat
import ru.evtatia.sdk.kassa.payments.R

internal class BnplSectionViewHolder(
    private val viewBinding: BnplSectionBinding,
) : BaseViewHolder<BnplSectionBinding, BnplSectionItem>(viewBinding) {

    /**
     * Both branches set the image, so every bind replaces whatever drawable the view showed
     * before; drawables load with a null theme, so no theme is applied to them.
     */
    override fun bind(item: BnplSectionItem) = with(viewBinding) {
        if (item.isCurrent) {
            spaySribgsSection.setImageDrawable(
                ResourcesCompat.getDrawable(
                    /* res = */ spaySribgsSection.resources,
                    /* id = */ R.drawable.spay_ic_bnpl_payment_current_section,
                    /* theme = */ null
                )
            )
        } else {
            spaySribgsSection.setImageDrawable(
                ResourcesCompat.getDrawable(
                    /* res = */ spaySribgsSection.resources,
                    /* id = */ R.drawable.spay_ic_bnpl_payment_section,
                    /* theme = */ null
                )
            )
        }
    }

}
