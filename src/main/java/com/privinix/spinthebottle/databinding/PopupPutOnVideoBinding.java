/*
 * Gives typed access to the views of the popup_put_on_video layout, including a WebView and a
 * YoutubePreviewFrame, and keeps the attached PutOnVideoModel. Factory overloads without a
 * component use DataBindingUtil's default component. They delegate to the component-taking ones,
 * which pass R.layout.popup_put_on_video to ViewDataBinding so the subclass is built with all view
 * fields filled.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.PutOnVideoModel;
import com.privinix.spinthebottle.view.YoutubePreviewFrame;

/**
 * Abstract: dirty tracking, listeners and text updates belong to the subclass; this type holds
 * only fields, the model accessor and factories.
 */
public abstract class PopupPutOnVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ConstraintLayout putOnVideoPopup;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Only stored here; nothing in this type loads content into it.
   */
  @NonNull
  public final WebView youtubePreview;

  @NonNull
  public final YoutubePreviewFrame youtubePreviewPlace;

  /**
   * Null until the subclass's setModel stores a model.
   */
  protected PutOnVideoModel mModel;

  /**
   * Takes the resolved views in a fixed parameter order and stores them; the references are final
   * and never change afterward.
   */
  protected PopupPutOnVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button confirm, ConstraintLayout putOnVideoPopup, TextView text,
      TextView title, WebView youtubePreview, YoutubePreviewFrame youtubePreviewPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirm = confirm;
    this.putOnVideoPopup = putOnVideoPopup;
    this.text = text;
    this.title = title;
    this.youtubePreview = youtubePreview;
    this.youtubePreviewPlace = youtubePreviewPlace;
  }

  public abstract void setModel(@Nullable PutOnVideoModel model);

  @Nullable
  public PutOnVideoModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopupPutOnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupPutOnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupPutOnVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupPutOnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the work for every inflate with a parent: inflateInternal builds the views and the
    // binding for popup_put_on_video.
    return ViewDataBinding.<PopupPutOnVideoBinding>inflateInternal(inflater, R.layout.popup_put_on_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupPutOnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<PopupPutOnVideoBinding>inflateInternal(inflater, R.layout.popup_put_on_video, null, false, component);
  }

  @Deprecated
  public static PopupPutOnVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from popup_put_on_video.
    return (PopupPutOnVideoBinding)bind(component, view, R.layout.popup_put_on_video);
  }
}
