/*
 * Shows VK friends in a RecyclerView with an invite button on each row. On every count and bind
 * call the friends are read from GameData under key 3 and cast to a list of VKApiUserFull, so the
 * adapter always reflects whatever list is stored there at that moment. Tapping invite sends an
 * apps.sendRequest call of type invite for that friend through the VK SDK and reports the outcome
 * in a toast.
 */
package com.privinix.spinthebottle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.adapter.viewholder.ItemHolder;
import com.privinix.spinthebottle.databinding.VkFriendItemBinding;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUserFull;

import java.util.List;

import javax.inject.Inject;

public class VkFriendsAdapter extends RecyclerView.Adapter<ItemHolder> {

    @Inject
    GameData gameData;

    public VkFriendsAdapter() {
        super();
        // Injection in the constructor sets gameData before RecyclerView asks for counts or views.
        Bottle.component.inject(this);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_friend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        VkFriendItemBinding binding = holder.getBinding(VkFriendItemBinding.class);
        // The position indexes straight into the stored list, so it relies on getItemCount having
        // been computed from that same list.
        final VKApiUserFull vkUser = ((List<VKApiUserFull>) gameData.getData(3)).get(position);
        binding.setFriend(vkUser);
        // vkUser is final so the anonymous listener captures the friend bound at this position; a
        // recycled view gets a new listener on its next bind.
        binding.vkInviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                VKRequest request = new VKRequest("apps.sendRequest", VKParameters.from("user_id", Integer.valueOf(vkUser.id), "type", "invite"));
                request.executeWithListener(new VKRequest.VKRequestListener() {
                    @Override
                    public void onComplete(VKResponse response) {
                        super.onComplete(response);
                        // v.getContext() takes the context from the tapped button, which the
                        // listener has kept.
                        Toast.makeText(v.getContext(), "Приглашение отправлено", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(VKError error) {
                        Toast.makeText(v.getContext(), "Ошибка, приглашение не отправлено", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        List<VKApiUserFull> vkFriends = ((List<VKApiUserFull>) gameData.getData(3));
        // A missing list counts as zero rows.
        return vkFriends == null ? 0 : vkFriends.size();
    }

}
