package com.privinix.spinthebottle.utils.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.databinding.FlyHeartBinding;
import com.privinix.spinthebottle.model.store.IncomingHeart;

import java.util.List;

/**
 * Adds one inflated heart view to a container for each IncomingHeart in a list, skipping hearts
 * that are already shown. Each created view is tagged with its heart object under R.id.heart_tag.
 * showHearts checks that tag on the container's children, so calling it again with the same
 * objects adds nothing. Views are never removed here.
 */
public class HeartsAdapter {

    HeartsAdapter() {

    }

    /**
     * Does a linear scan over all children, so each showHearts call costs children times list
     * size.
     */
    private boolean isHeartAdded(ViewGroup root, IncomingHeart player) {
        for (int i = 0; i < root.getChildCount(); i++) {
            // Compares with ==, so an equal but distinct IncomingHeart object counts as new and
            // gets a second view.
            if (root.getChildAt(i).getTag(R.id.heart_tag) == player) {
                return true;
            }
        }
        return false;
    }

    public View createHeartView(ViewGroup container, IncomingHeart player) {
        // attachToRoot is false because showHearts adds the view itself after it has been tagged.
        View rewardView = LayoutInflater.from(container.getContext()).inflate(R.layout.fly_heart, container, false);
        FlyHeartBinding binding = FlyHeartBinding.bind(rewardView);
        binding.executePendingBindings();
        binding.setHeart(player);
        // This tag is what isHeartAdded later matches by reference.
        rewardView.setTag(R.id.heart_tag, player);
        return rewardView;
    }

    public void showHearts(ViewGroup container, List<IncomingHeart> players) {
        for (IncomingHeart player : players) {
            if (!isHeartAdded(container, player)) {
                View playerView = createHeartView(container, player);
                container.addView(playerView);
            }
        }
    }

}
