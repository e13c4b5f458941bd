/*
 * Base binding for a video list item, exposing the preview image and duration text views and
 * holding the VideoInfo variable that a subclass renders onto them.
 */
package com.privinix.spinthebottle.databinding;

import androidx.annotation.NonNull;
import android.view.View;

public abstract class VideoItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView preview;
    @NonNull
    public final android.widget.TextView time;
    protected com.privinix.spinthebottle.api.data.media.VideoInfo mVideo;

    protected VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView preview
        , android.widget.TextView time
        ) {
        super(bindingComponent, root, localFieldCount);
        this.preview = preview;
        this.time = time;
    }
}
