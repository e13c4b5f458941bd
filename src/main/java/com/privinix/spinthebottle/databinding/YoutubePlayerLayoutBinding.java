/*
 * Declares the binding contract for youtube_player_layout. It holds a public playerFullLayout
 * reference to an included YoutubePlayerSideLayoutBinding, a bindable VideoPlayerManager that
 * subclasses store through setPlayerModel, and static inflate and bind factories.
 * YoutubePlayerLayoutBindingImpl and YoutubePlayerLayoutBindingPortImpl both extend it: the first
 * passes null for playerFullLayout and keeps its own included binding privately, while the second
 * fills the field. Factories without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;

public abstract class YoutubePlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YoutubePlayerSideLayoutBinding playerFullLayout;

  /**
   * Stays null until a subclass's setPlayerModel runs.
   */
  @Bindable
  protected VideoPlayerManager mPlayerModel;

  /**
   * playerFullLayout is stored as given, including null.
   */
  protected YoutubePlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YoutubePlayerSideLayoutBinding playerFullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerFullLayout = playerFullLayout;
  }

  public abstract void setPlayerModel(@Nullable VideoPlayerManager playerModel);

  @Nullable
  public VideoPlayerManager getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static YoutubePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YoutubePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YoutubePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method with the youtube_player_layout id, so
    // the subclass returned is whichever one ViewDataBinding builds for that layout.
    return ViewDataBinding.<YoutubePlayerLayoutBinding>inflateInternal(inflater, R.layout.youtube_player_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YoutubePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<YoutubePlayerLayoutBinding>inflateInternal(inflater, R.layout.youtube_player_layout, null, false, component);
  }

  public static YoutubePlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YoutubePlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to youtube_player_layout, the layout id handed to bind.
    return (YoutubePlayerLayoutBinding)bind(component, view, R.layout.youtube_player_layout);
  }
}
