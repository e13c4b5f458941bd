/*
 * Drives a short pulse of the store heart. One AnimatorSet, built once in the constructor, plays
 * three scale steps back to back, and each step writes scale and notifies the binding. pulse
 * starts that set, and the model also holds the list of IncomingHeart objects.
 */
package com.privinix.spinthebottle.model.store;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.databinding.BaseObservable;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class StoreHeartModel extends BaseObservable {
    private float scale = 1f;
    private List<IncomingHeart> incomingHearts = new ArrayList<>();
    private AnimatorSet goldHeartAnimator;

    StoreHeartModel() {
        // Scale goes from 1 to 1.2 in 150 ms, from 1.2 to 0.9 in 200 ms, then from 0.9 to 1 in 150
        // ms, so one pulse lasts 500 ms and ends back at 1.
        ValueAnimator scale1 = ValueAnimator.ofFloat(1, 1.2f);
        ValueAnimator scale2 = ValueAnimator.ofFloat(1.2f, 0.9f);
        ValueAnimator scale3 = ValueAnimator.ofFloat(0.9f, 1f);

        DecelerateInterpolator interpolator = new DecelerateInterpolator(1);

        ValueAnimator.AnimatorUpdateListener listener = animation -> {
            scale = (float) animation.getAnimatedValue();
            // binding id of the scale property
            notifyPropertyChanged(111);
        };

        scale1.setDuration(150).setInterpolator(interpolator);
        scale1.addUpdateListener(listener);

        scale2.setDuration(200).setInterpolator(interpolator);
        scale2.addUpdateListener(listener);

        scale3.setDuration(150).setInterpolator(interpolator);
        scale3.addUpdateListener(listener);

        goldHeartAnimator = new AnimatorSet();
        goldHeartAnimator.playSequentially(scale1, scale2, scale3);
    }

    public float getScale() {
        return scale;
    }

    public List<IncomingHeart> getIncomingHearts() {
        return incomingHearts;
    }


    public void pulse() {
        goldHeartAnimator.start();
    }
}
