/*
 * Declares the binding contract for the youtube_player_full_width_layout resource. It exposes
 * public references to the youtubePlace frame and the horizontal scroll view, holds a bindable
 * VideoPlayerManager that subclasses fill through setPlayerModel, and offers static factories.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;

public abstract class YoutubePlayerFullWidthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout youtubePlace;

  @NonNull
  public final HorizontalScrollView youtubePlayerScrollView;

  /**
   * Only subclass setPlayerModel implementations write this field. It stays null until a model is
   * set, and getPlayerModel returns it unchanged.
   */
  @Bindable
  protected VideoPlayerManager mPlayerModel;

  /**
   * Subclasses pass in the views they found in the inflated hierarchy. _localFieldCount sets how
   * many observer slots ViewDataBinding keeps for observable fields.
   */
  protected YoutubePlayerFullWidthLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout youtubePlace, HorizontalScrollView youtubePlayerScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlace = youtubePlace;
    this.youtubePlayerScrollView = youtubePlayerScrollView;
  }

  public abstract void setPlayerModel(@Nullable VideoPlayerManager playerModel);

  @Nullable
  public VideoPlayerManager getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static YoutubePlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, when attachToRoot is false the root only supplies layout parameters and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubePlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YoutubePlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YoutubePlayerFullWidthLayoutBinding>inflateInternal(inflater, R.layout.youtube_player_full_width_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YoutubePlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated view comes back detached
    // and gets no parent layout parameters.
    return ViewDataBinding.<YoutubePlayerFullWidthLayoutBinding>inflateInternal(inflater, R.layout.youtube_player_full_width_layout, null, false, component);
  }

  public static YoutubePlayerFullWidthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YoutubePlayerFullWidthLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout's id so the binding it builds matches
    // youtube_player_full_width_layout, and the result is cast to this type.
    return (YoutubePlayerFullWidthLayoutBinding)bind(component, view, R.layout.youtube_player_full_width_layout);
  }
}
