/*
 * Declares the binding for audio_player_layout. It holds no public view references and exposes
 * only a bindable AudioPlayer, which the concrete subclass's setPlayerModel stores in
 * mPlayerModel. Every static inflate and bind overload ends in inflateInternal or bind with this
 * layout id; those without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.privinix.spinthebottle.model.music.AudioPlayer;

public abstract class AudioPlayerLayoutBinding extends ViewDataBinding {
  @Bindable
  protected AudioPlayer mPlayerModel;

  /**
   * No view arguments: the views this layout binds are kept privately by the subclass.
   */
  protected AudioPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPlayerModel(@Nullable AudioPlayer playerModel);

  @Nullable
  public AudioPlayer getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.audio_player_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return ViewDataBinding.<AudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.audio_player_layout, null, false, component);
  }

  public static AudioPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an audio_player_layout.
    return (AudioPlayerLayoutBinding)bind(component, view, R.layout.audio_player_layout);
  }
}
