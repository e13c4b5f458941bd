/*
 * View binding for the card-selection list item. inflate builds the item view, looks up each
 * required child by id, and hands them all to the constructor. getRoot returns the top card.
 * Lookups run in a fixed order and stop at the first missing child, which is reported by resource
 * name in a NullPointerException. Fields are fixed at construction and hold the views directly, so
 * callers read and update them without further lookups.
 */
package app.spay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

import spay.sdk.view.CardLogoCompositeView;
import spay.sdk.view.SpayBonusCompositeView;

public final class CardSelectionItemBinding implements ViewBinding {

    public final CardView rootView;

    public final CardLogoCompositeView spayRicsCardLogoCv;

    public final ConstraintLayout spayRicsClContentContainer;

    /**
     * Refers to the same CardView object as rootView, because inflate passes the inflated root for
     * both parameters.
     */
    public final CardView spayRicsCvCardContainer;

    public final AppCompatImageView spayRicsIvStatus;

    public final AppCompatTextView spayRicsTvCardDescription;

    public final AppCompatTextView spayRicsTvCardTitle;

    public final SpayBonusCompositeView spaySbcvBonus;

    public CardSelectionItemBinding(CardView cardView, CardLogoCompositeView cardLogoCompositeView, ConstraintLayout constraintLayout, CardView cardView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SpayBonusCompositeView spayBonusCompositeView) {
        this.rootView = cardView;
        this.spayRicsCardLogoCv = cardLogoCompositeView;
        this.spayRicsClContentContainer = constraintLayout;
        this.spayRicsCvCardContainer = cardView2;
        this.spayRicsIvStatus = appCompatImageView;
        this.spayRicsTvCardDescription = appCompatTextView;
        this.spayRicsTvCardTitle = appCompatTextView2;
        this.spaySbcvBonus = spayBonusCompositeView;
    }

    /**
     * Inflation always passes false, so viewGroup only supplies layout params there.
     * attachToParent alone decides whether the new view is then added to viewGroup.
     */
    public static CardSelectionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.spay_rv_item_card_selection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i always holds the id currently being looked up, so the exception at the end names
        // exactly the child that was absent. For example, if the status icon is missing, i equals
        // spay_rics_iv_status when the nested checks fall through.
        int i = R.id.spay_rics_card_logo_cv;
        CardLogoCompositeView cardLogoCompositeView = (CardLogoCompositeView) ViewBindings.findChildViewById(inflate, i);
        if (cardLogoCompositeView != null) {
            i = R.id.spay_rics_cl_content_container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                // The layout's root must be a CardView. Any other root type fails here with a
                // ClassCastException, not the missing-view error.
                CardView cardView = (CardView) inflate;
                i = R.id.spay_rics_iv_status;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    i = R.id.spay_rics_tv_card_description;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatTextView != null) {
                        i = R.id.spay_rics_tv_card_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView2 != null) {
                            i = R.id.spay_sbcv_bonus;
                            SpayBonusCompositeView spayBonusCompositeView = (SpayBonusCompositeView) ViewBindings.findChildViewById(inflate, i);
                            if (spayBonusCompositeView != null) {
                                return new CardSelectionItemBinding(cardView, cardLogoCompositeView, constraintLayout, cardView, appCompatImageView, appCompatTextView, appCompatTextView2, spayBonusCompositeView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
