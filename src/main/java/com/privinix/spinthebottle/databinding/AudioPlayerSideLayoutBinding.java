/*
 * Declares the binding contract for the side player layout: subclasses keep the AudioPlayer in
 * mPlayerModel and implement setPlayerModel to store it and schedule a rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class AudioPlayerSideLayoutBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected com.privinix.spinthebottle.model.music.AudioPlayer mPlayerModel;

    protected AudioPlayerSideLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setPlayerModel(com.privinix.spinthebottle.model.music.AudioPlayer PlayerModel);
}
