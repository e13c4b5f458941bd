/*
 * Starts a rotating animation on a view while the list of data classes being waited for includes
 * AvailableGames, and clears the view's animation otherwise. The animation is loaded once, in the
 * constructor, from the application's resources.
 */
package com.privinix.spinthebottle.utils.binding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.BaseData;
import com.privinix.spinthebottle.api.data.response.AvailableGames;

import java.util.ArrayList;

public class AnimateGamesWaitingAdapter {

    private Animation rotatingAnim;

    public AnimateGamesWaitingAdapter(Bottle app) {
        rotatingAnim = AnimationUtils.loadAnimation(app, R.anim.change_table_button_wait);
    }

    /**
     * contains() compares Class objects by equality, so only AvailableGames itself starts the
     * animation; a subclass in the list would not.
     */
    public void onWaiting(View view, ArrayList<Class<? extends BaseData>> dataClasses) {
        if (dataClasses.contains(AvailableGames.class)) {
            view.startAnimation(rotatingAnim);
        } else {
            view.clearAnimation();
        }
    }
}
