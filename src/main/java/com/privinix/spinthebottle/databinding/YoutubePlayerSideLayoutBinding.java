/*
 * Declares the abstract binding for youtube_player_side_layout, which holds the youtubePlace
 * FrameLayout and the current VideoPlayerManager and leaves setPlayerModel to a subclass. The
 * static inflate and bind factories without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;

public abstract class YoutubePlayerSideLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout youtubePlace;

    /**
     * Written by the subclass's setPlayerModel and returned unchanged by getPlayerModel.
     */
    protected VideoPlayerManager mPlayerModel;

    protected YoutubePlayerSideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout youtubePlace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.youtubePlace = youtubePlace;
    }

    public abstract void setPlayerModel(@Nullable VideoPlayerManager playerModel);

    @Nullable
    public VideoPlayerManager getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * root and attachToRoot go unchanged to inflateInternal through the deprecated overload.
     */
    public static YoutubePlayerSideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YoutubePlayerSideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (YoutubePlayerSideLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.youtube_player_side_layout, root, attachToRoot, component);
    }
    public static YoutubePlayerSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YoutubePlayerSideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root to a view hierarchy.
        return (YoutubePlayerSideLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.youtube_player_side_layout, null, false, component);
    }
    public static YoutubePlayerSideLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static YoutubePlayerSideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (YoutubePlayerSideLayoutBinding)ViewDataBinding.bind(component, view, R.layout.youtube_player_side_layout);
    }
}
