/*
 * Binds SpecificTopUser entries to top_item rows through TopItemBinding and keeps the rating
 * column the same width in every row. The list comes from setTops; until it is set, the adapter
 * reports zero items.
 */
package com.privinix.spinthebottle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.data.SpecificTopUser;
import com.privinix.spinthebottle.databinding.TopItemBinding;

import java.util.List;

/** Adapter of rating top list. */
public class TopAdapter extends RecyclerView.Adapter<ItemHolder> {

    private List<? extends SpecificTopUser> tops;
    /**
     * 0 means the rating width has not been measured yet.
     */
    private int ratingTextWidth;

    public TopAdapter() {
        super();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TopItemBinding binding = holder.getBinding(TopItemBinding.class);
        binding.setTop(tops.get(position));
        binding.executePendingBindings();
        // The first bind at position 0 measures the rating view's natural width and caches it.
        // Later binds force that width onto their rating view, and rows bound before the width is
        // known keep their own width.
        if (position == 0 && ratingTextWidth == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.rating.measure(unspecified, unspecified);
            ratingTextWidth = binding.rating.getMeasuredWidth();
        } else if (ratingTextWidth != 0) binding.rating.getLayoutParams().width= ratingTextWidth;
    }

    @Override
    public int getItemCount() {
        return tops == null ? 0 : tops.size();
    }

    /**
     * Only swaps the reference and sends no change notification, so the caller has to notify the
     * adapter.
     */
    public void setTops(List<? extends SpecificTopUser> tops) {
        this.tops = tops;
    }
}
