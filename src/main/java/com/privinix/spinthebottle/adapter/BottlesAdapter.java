/*
 * Lists the bottles the own user may choose, one gift_item view per bottle. The constructor
 * injects its fields through Bottle.component and takes the list from copyBottlesStore. It then
 * removes each bottle that verifyGoods rejects for the current user and inserts the bottles from
 * the user's scheduled gifts at the position from getScheduledBottlesPos. The list is not changed
 * after construction, so getItemCount and onBindViewHolder always read the same fixed list.
 */
package com.privinix.spinthebottle.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.data.Scheduled;
import com.privinix.spinthebottle.api.data.assets.BottleData;
import com.privinix.spinthebottle.databinding.GiftItemBinding;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class BottlesAdapter extends RecyclerView.Adapter<ItemHolder> {

    private List<BottleData> bottles;

    @Inject
    Assets assets;
    @Inject
    OwnUserInfo ownUserInfo;
    @Inject
    Resources res;

    /**
     * One grayscale matrix serves every row; each bind that needs it wraps the matrix in a new
     * filter.
     */
    private ColorMatrix grayMatrix = new ColorMatrix(Utils.Companion.getGRAYSCALE());

    public BottlesAdapter() {

        // Injection has to come first: assets, ownUserInfo and res stay null until it runs, and
        // the next lines use them.
        Bottle.component.inject(this);

        bottles = assets.copyBottlesStore();

        // Removing through the iterator lets entries be dropped during the scan without the
        // ConcurrentModificationException that removing inside a for-each loop would raise.
        Iterator<BottleData> bottleIterator = bottles.iterator();
        while (bottleIterator.hasNext()) {
            BottleData bottleData = bottleIterator.next();
            if (!assets.verifyGoods(bottleData, ownUserInfo.getUser())) {
                bottleIterator.remove();
            }
        }

        // The position counts against the list after filtering; it must lie between 0 and the list
        // size, or add throws IndexOutOfBoundsException.
        int pos = assets.getScheduledBottlesPos();

        for (Scheduled scheduled : ownUserInfo.getScheduleds()) {
            for (String scheduledGift : scheduled.gifts) {
                BottleData bottle = assets.getBottleData(scheduledGift);
                // Unknown gift ids are skipped and do not advance pos. For example, with pos 2 and
                // gifts A and B, A goes to index 2, B to index 3, and the earlier item at 2 moves
                // to 4.
                if (bottle != null) {
                    bottles.add(pos++, bottle);
                }
            }
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item, parent, false);
        ItemHolder viewHolder = new ItemHolder(view);

        GiftItemBinding binding = viewHolder.getBinding(GiftItemBinding.class);
        // Every row uses the same height, so it is set once when the holder is created rather than
        // on each bind.
        binding.itemImage.getLayoutParams().height = res.getDimensionPixelSize(R.dimen.bigger_bottle_height);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        GiftItemBinding binding = holder.getBinding(GiftItemBinding.class);
        BottleData data = bottles.get(position);
        binding.setGoods(bottles.get(position));

        // A bottle is shown in full colour only when it is available by both kisses and VIP.
        // Holders are recycled, so both branches must set a filter to clear a gray tint left over
        // from an earlier row.
        if (data.isAvailableByKisses() && data.isAvailableByVip()) {
            binding.itemImage.setColorFilter(Color.TRANSPARENT);
        } else {
            binding.itemImage.setColorFilter(new ColorMatrixColorFilter(grayMatrix));
        }
    }

    @Override
    public int getItemCount() {
        return bottles.size();
    }
}
