/*
 * Binds the "arrow" layout attribute to an ImageView, showing the yes arrow or the no arrow from
 * an AnswerModel, or clearing the image.
 */
package com.privinix.spinthebottle.utils.binding;

import androidx.databinding.BindingAdapter;
import android.widget.ImageView;

import com.privinix.spinthebottle.model.game.AnswerModel;

public class ArrowAdapter {

    @BindingAdapter({"arrow"})
    public void setArrow(ImageView imageView, AnswerModel isLove) {
        // Empty is tested before isYes, so an empty answer always clears the drawable; a null
        // model throws.
        if (isLove.isEmpty()) {
            imageView.setImageDrawable(null);
        } else if (isLove.isYes()) {
            imageView.setImageResource(isLove.getYesArrowRes());
        } else {
            imageView.setImageResource(isLove.getNoArrowRes());
        }
    }

}
