/*
 * Binds an already inflated compact card item. bind looks up the logo, the more-cards icon, the
 * description and the title by id, and getRoot returns the root ConstraintLayout. Lookups stop at
 * the first missing child and raise a NullPointerException naming that child's resource. The
 * constructor takes its views in a different order from the fields.
 */
package app.spay;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

import spay.sdk.view.CardLogoCompositeView;

public final class SimpleCardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardLogoCompositeView spaySilscCardLogoCv;
    public final AppCompatImageView spaySilscIvMoreCards;
    public final AppCompatTextView spaySilscTvCardDescription;
    public final AppCompatTextView spaySilscTvCardTitle;

    /**
     * Parameter order is icon, description, title, root, logo, which differs from field order.
     * bind passes them in that order.
     */
    public SimpleCardItemBinding(AppCompatImageView ivMoreCards, AppCompatTextView tvCardDescription,
                            AppCompatTextView tvCardTitle, ConstraintLayout rootLayout, CardLogoCompositeView cardLogo) {
        this.root = rootLayout;
        this.spaySilscCardLogoCv = cardLogo;
        this.spaySilscIvMoreCards = ivMoreCards;
        this.spaySilscTvCardDescription = tvCardDescription;
        this.spaySilscTvCardTitle = tvCardTitle;
    }

    /**
     * Neither inflates nor attaches anything. The given view is itself the item root and must be a
     * ConstraintLayout.
     */
    public static SimpleCardItemBinding bind(View view) {
        // id tracks the current lookup, so the final message names the missing view. For example,
        // with no title present, id equals spay_silsc_tv_card_title when the checks fall through.
        int id = R.id.spay_silsc_card_logo_cv;
        CardLogoCompositeView cardLogo = (CardLogoCompositeView) ViewBindings.findChildViewById(view, id);
        if (cardLogo != null) {
            // The root is cast only after the logo is found. A non-ConstraintLayout root that has
            // a logo fails with ClassCastException; one without a logo reports the missing logo
            // instead.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            id = R.id.spay_silsc_iv_more_cards;
            AppCompatImageView ivMoreCards = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivMoreCards != null) {
                id = R.id.spay_silsc_tv_card_description;
                AppCompatTextView tvCardDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvCardDescription != null) {
                    id = R.id.spay_silsc_tv_card_title;
                    AppCompatTextView tvCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvCardTitle != null) {
                        return new SimpleCardItemBinding(ivMoreCards, tvCardDescription, tvCardTitle, rootLayout, cardLogo);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
