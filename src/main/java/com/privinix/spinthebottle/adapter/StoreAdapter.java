/*
 * Lists store offers in a RecyclerView: one purchase row per bank product, then one VIP row when
 * VIP products exist. getItemViewType gives type 0 to positions inside the bank product list and
 * type 1 beyond it. onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * sets the product or wires the VIP buy button.
 */
package com.privinix.spinthebottle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.api.data.assets.AssetsData;
import com.privinix.spinthebottle.databinding.PurchaseItemBinding;
import com.privinix.spinthebottle.databinding.StoreVipItemBinding;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;

import java.util.List;

import javax.inject.Inject;

public class StoreAdapter extends RecyclerView.Adapter<ItemHolder> {

    @Inject
    SocialManager socialManager;
    @Inject
    Assets assets;
    @Inject
    PopupModel popupModel;

    public StoreAdapter() {
        // Injection runs in the constructor so the three fields are set before RecyclerView calls
        // any adapter method.
        Bottle.component.inject(this);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_item, parent, false));
            case 1:
            // Any view type other than 0 gets the VIP layout.
            default:
                return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_vip_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        List<AssetsData.Product> bank = assets.getBankProducts();
        switch (getItemViewType(position)) {
            case 0:
                holder.getBinding(PurchaseItemBinding.class).setPurchase(bank.get(position));
                break;
            case 1:
                // Tapping buy queues the VIP popup and then calls finishPopup, in that order.
                holder.getBinding(StoreVipItemBinding.class).buyBtn.setOnClickListener(v -> {
                    popupModel.enqueuePopup(PopupModel.Popup.VIP);
                    popupModel.finishPopup();
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        AssetsData.Bank bank = assets.getBank();
        int size = 0;
        // The row count starts from the bank list of the current social network; a network outside
        // these four cases leaves size at 0. Example: 5 products for the network plus some VIP
        // products gives 6 rows.
        switch (socialManager.getSocialNetworkName()) {
            case MOY_MIR:
                size = bank.mm.size();
                break;
            case ODNOKLASSNIKI:
                size = bank.ok.size();
                break;
            case VKONTAKTE:
                size = bank.vk.size();
                break;
            case FACEBOOK:
                size = bank.fb.size();
                break;
        }
        if (!assets.getVipProducts().isEmpty()) size++; // Add elem position for VIP item
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 bank products, positions 0 to 4 are purchase rows and position 5 is the
        // VIP row.
        return position < assets.getBankProducts().size() ? 0 : 1;
    }
}
