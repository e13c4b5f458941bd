/*
 * Keeps a container view's children in step with a list of incoming gifts. Children whose tagged
 * gift is no longer in the list are unbound and removed, and a fixed-size, bound child view is
 * inflated for each gift not yet shown. The gift stored under R.id.payload on each child links the
 * removal pass, the presence check and view creation. The pixel size is computed once at
 * construction by converting the virtual gift size through the physical model.
 */
package com.privinix.spinthebottle.utils.binding;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.databinding.TableGiftBinding;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.gift.GiftsModel;
import com.privinix.spinthebottle.model.gift.IncomingGift;
import com.privinix.spinthebottle.utils.Assets;

import java.util.ArrayList;
import java.util.List;

public class PlayerGiftsAdapter {

    Assets assets;
    PhysicalModel physicalModel;
    GiftsModel giftsModel;

    /**
     * Side length in pixels of every gift view, used for both width and height and fixed for the
     * adapter's lifetime.
     */
    private final int giftDefSize;

    PlayerGiftsAdapter() {
        // Injection has to run first, because the next line reads assets and physicalModel.
        Bottle.component.inject(this);
        giftDefSize = (int) physicalModel.getRealSize(assets.getGiftVirtSize());
    }

    public void animateIncomingGifts(final ViewGroup parent, List<IncomingGift> gifts) {
        // Only advance when the child is kept; a removal shifts the next child into index i.
        int i = 0;
        while (i < parent.getChildCount()) {
            final View child = parent.getChildAt(i);
            final IncomingGift gift = (IncomingGift) child.getTag(R.id.payload);
            // A null list removes every child; otherwise a child stays only if its tagged gift is
            // found in the list.
            if (gifts == null || !gifts.contains(gift)) {
                final TableGiftBinding binding = DataBindingUtil.getBinding(child);
                binding.unbind();
                parent.removeView(child);
            } else {
                i++;
            }
        }
        // A null list has already emptied the parent, so nothing is added.
        if (gifts == null) {
            return;
        }
        // Loops over a snapshot of the list; new views are appended, so new gifts appear after the
        // kept ones, in list order.
        for (final IncomingGift gift : new ArrayList<>(gifts)) {
            if (!groupContainsGift(parent, gift)) {
                parent.addView(createGiftView(parent, gift));
            }
        }
    }

    private View createGiftView(final ViewGroup group, final IncomingGift gift) {
        final Context context = group.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching (false), since the caller adds the view itself.
        final View child = inflater.inflate(R.layout.table_gift, group, false);

        child.setLayoutParams(new FrameLayout.LayoutParams(giftDefSize, giftDefSize));
        // Measures and lays out the view at once at giftDefSize square, so it has bounds before
        // the parent's next layout pass.
        child.measure(View.MeasureSpec.makeMeasureSpec(giftDefSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(giftDefSize, View.MeasureSpec.EXACTLY));
        child.layout(0, 0, giftDefSize, giftDefSize);

        final TableGiftBinding giftBinding = TableGiftBinding.bind(child);
        giftBinding.setGift(gift);
        // This tag is how animateIncomingGifts and groupContainsGift map a view back to its gift.
        child.setTag(R.id.payload, gift);
        // Applies the bound gift now instead of waiting for the next frame.
        giftBinding.executePendingBindings();
        return child;
    }

    /**
     * Matches by reference identity, while animateIncomingGifts keeps children using the list's
     * contains.
     */
    private boolean groupContainsGift(final ViewGroup group, final IncomingGift gift) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getTag(R.id.payload) == gift) {
                return true;
            }
        }
        return false;
    }

}
