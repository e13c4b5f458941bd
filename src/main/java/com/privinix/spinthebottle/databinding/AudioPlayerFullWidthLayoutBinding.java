/*
 * Declares the binding for audio_player_full_width_layout. It exposes the root
 * HorizontalScrollView and a bindable AudioPlayer, which the concrete subclass stores in
 * mPlayerModel when setPlayerModel is called. Every static inflate and bind method ends in
 * inflateInternal or bind with this layout id, so each returns the subclass matched to that
 * layout. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.music.AudioPlayer;

public abstract class AudioPlayerFullWidthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView audioPlayerScrollView;

  @Bindable
  protected AudioPlayer mPlayerModel;

  /**
   * _localFieldCount counts the observable objects the subclass watches; the scroll view arrives
   * already located in the inflated tree.
   */
  protected AudioPlayerFullWidthLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView audioPlayerScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerScrollView = audioPlayerScrollView;
  }

  public abstract void setPlayerModel(@Nullable AudioPlayer playerModel);

  @Nullable
  public AudioPlayer getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static AudioPlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component must supply the ImageAdapter that the subclass's bindings call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioPlayerFullWidthLayoutBinding>inflateInternal(inflater, R.layout.audio_player_full_width_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioPlayerFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<AudioPlayerFullWidthLayoutBinding>inflateInternal(inflater, R.layout.audio_player_full_width_layout, null, false, component);
  }

  public static AudioPlayerFullWidthLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated audio_player_full_width_layout for the cast in the next
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerFullWidthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AudioPlayerFullWidthLayoutBinding)bind(component, view, R.layout.audio_player_full_width_layout);
  }
}
