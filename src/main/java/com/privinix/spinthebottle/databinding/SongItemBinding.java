/*
 * Base type for a song row binding that holds the favorite and play buttons, a layout guideline
 * and the time label passed in by the subclass constructor.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Guideline;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privinix.spinthebottle.api.data.media.MediaInfo;

public abstract class SongItemBinding extends ViewDataBinding {

    public final ImageButton favorite;
    public final Guideline middle;
    public final ImageButton play;
    public final TextView time;
    /**
     * Bound song that the subclass reads on each refresh; while it is null the row shows "-" texts
     * and has no click handlers.
     */
    protected MediaInfo mSong;
    protected com.privinix.spinthebottle.model.music.MusicPreviewPlayer mPreviewPlayer;
    protected SongItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageButton favorite, Guideline middle
        , ImageButton play, TextView time) {
        super(bindingComponent, root, localFieldCount);
        this.favorite = favorite;
        this.middle = middle;
        this.play = play;
        this.time = time;
    }
}
