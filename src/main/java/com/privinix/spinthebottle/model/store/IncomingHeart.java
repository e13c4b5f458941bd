/*
 * Animates one heart from a given point to a zero offset and then fades it out, crediting gold to
 * the player along the way. The constructor injects its dependencies, computes the start offsets
 * and starts an AnimatorSet at once. The animators update translationX, translationY and alfa and
 * raise binding notifications, so a bound view follows getMoveX, getMoveY and getAlpha with
 * nothing called after construction.
 */
package com.privinix.spinthebottle.model.store;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import androidx.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.Utils;

import javax.inject.Inject;

public class IncomingHeart extends BaseObservable {
    /**
     * Opacity returned by getAlpha. It stays 1 for the whole flight and drops only in the final
     * fade.
     */
    private float alfa = 1;
    @Inject
    OwnUserInfo ownInfo;
    @Inject
    PhysicalModel physicalModel;
    @Inject
    Resources resources;
    @Inject
    Utils utils;

    private float translationX;
    private float translationY;

    public float getAlpha() {
        return alfa;
    }

    public IncomingHeart(final int gold, float fromX, float fromY) {
        // Must run first, because the lines below read utils and resources, which stay null until
        // this injection fills them.
        Bottle.component.inject(this);

        Drawable heart = utils.getDrawable(R.drawable.game_over_heart_big);

        // The start offset subtracts the resource dimension and the heart's intrinsic size. For
        // example, fromX 500, a 40 px dimension and a 60 px wide drawable give a start of 400,
        // which then animates to 0.
        translationX = fromX - resources.getDimensionPixelSize(R.dimen.board_bonus_height_to_bottom_anchor) - heart.getIntrinsicWidth();
        translationY = fromY - resources.getDimensionPixelSize(R.dimen.board_bonus_height_to_right_anchor) - heart.getIntrinsicHeight();

        DecelerateInterpolator interpolator = new DecelerateInterpolator(1);

        final long MOVE_TIME = 2000L;
        ValueAnimator moveXAnimator = ValueAnimator.ofFloat(translationX, 0)
                .setDuration(MOVE_TIME);
        moveXAnimator.setInterpolator(interpolator);
        moveXAnimator.addUpdateListener(animation -> {
            translationX = (float) animation.getAnimatedValue();
            // binding id of the moveX property
            notifyPropertyChanged(73);
        });

        moveXAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Gold is credited only when the horizontal flight finishes, about 2000 ms after
                // construction, while the heart is still visible for its fade.
                ownInfo.addGold(gold);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ValueAnimator moveYAnimator = ValueAnimator.ofFloat(translationY, 0)
                .setDuration(MOVE_TIME);
        moveYAnimator.setInterpolator(interpolator);
        moveYAnimator.addUpdateListener(animation -> {
            translationY = (float) animation.getAnimatedValue();
            // binding id of the moveY property
            notifyPropertyChanged(76);
        });

        ValueAnimator alfaAnimatior = ValueAnimator.ofFloat(1, 0)
                .setDuration(300);
        alfaAnimatior.setInterpolator(interpolator);
        alfaAnimatior.addUpdateListener(animation -> {
            alfa = (float) animation.getAnimatedValue();
            // binding id of the alpha property
            notifyPropertyChanged(118);
        });

        AnimatorSet set = new AnimatorSet();
        // The X and Y moves run together for 2000 ms, and the 300 ms fade starts only after them,
        // so the heart is gone about 2300 ms after creation.
        set.play(moveXAnimator).with(moveYAnimator).before(alfaAnimatior);
        set.start();
    }

    public float getMoveX() {
        return translationX;
    }

    public float getMoveY() {
        return translationY;
    }
}
