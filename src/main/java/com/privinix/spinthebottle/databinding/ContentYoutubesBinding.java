/*
 * Holds typed references for the content_youtubes layout: legal and title TextViews, a
 * RecyclerView list, a CircularProgressIndicator and a ConstraintLayout root. It also holds a
 * bindable ContentAdapter.ContentYoutubesModel. The subclass implements setModel, and getModel
 * returns the stored field. Static factories inflate R.layout.content_youtubes or attach to a view
 * already inflated from it. The non-deprecated overloads add DataBindingUtil's default component
 * and delegate to the deprecated ones that call inflateInternal or bind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("unused")
public abstract class ContentYoutubesBinding extends ViewDataBinding {
  @NonNull
  public final TextView legal;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout videoContent;

  /**
   * Written by the subclass's setModel. May be null, and whatever reads it must check for null.
   */
  @Bindable
  protected ContentAdapter.ContentYoutubesModel mModel;

  /**
   * The five views are assigned once, and _localFieldCount is 0 because nothing here is observed
   * as a field.
   */
  protected ContentYoutubesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legal, RecyclerView list, CircularProgressIndicator progress, TextView title,
      ConstraintLayout videoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legal = legal;
    this.list = list;
    this.progress = progress;
    this.title = title;
    this.videoContent = videoContent;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable ContentAdapter.ContentYoutubesModel model);

  @Nullable
  public ContentAdapter.ContentYoutubesModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentYoutubesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. Otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentYoutubesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentYoutubesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentYoutubesBinding>inflateInternal(inflater, R.layout.content_youtubes, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentYoutubesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ContentYoutubesBinding>inflateInternal(inflater, R.layout.content_youtubes, null, false, component);
  }

  @NonNull
  public static ContentYoutubesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentYoutubesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from content_youtubes.
    return (ContentYoutubesBinding)bind(component, view, R.layout.content_youtubes);
  }
}
