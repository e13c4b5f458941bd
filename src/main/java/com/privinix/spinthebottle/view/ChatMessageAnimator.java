/*
 * Item animator for a chat list. New messages fade in slowly, removed ones vanish at once, and a
 * changed message briefly pulses in size in place.
 */
package com.privinix.spinthebottle.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ChatMessageAnimator extends DefaultItemAnimator {

    private static final int ITEM_APPEARING_DURATION = 500;

    public ChatMessageAnimator() {
        setAddDuration(ITEM_APPEARING_DURATION);
        // A zero duration makes removals effectively instant, while additions take 500 ms.
        setRemoveDuration(0);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        // Returning true lets RecyclerView hand the same holder as both old and new. The change is
        // then animated on the existing view instead of as a cross-fade between two views.
        return true;
    }

    @Override
    public boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        // The scale goes 1 → 1.05 → 1 over 200 ms, a 5 % swell and back.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.05f, 1f).setDuration(200);
        animator.addUpdateListener(animation -> {
            newHolder.itemView.setScaleX((float) animation.getAnimatedValue());
            newHolder.itemView.setScaleY((float) animation.getAnimatedValue());
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // RecyclerView must be told when the change has finished. This is done on both end
                // and cancel so the holder is not left marked as animating.
                dispatchChangeFinished(newHolder, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dispatchChangeFinished(newHolder, false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        // The pulse has already started here. True still follows the ItemAnimator convention of
        // asking for runPendingAnimations.
        return true;
    }
}
