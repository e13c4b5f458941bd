/*
 * Gives typed access to the views of the popup_report_photo layout: the cancel and report buttons,
 * the title and description texts, and the root ConstraintLayout. It also provides the static
 * factories that inflate the layout or attach it to an existing view. No bindable variables are
 * declared, so callers work with the view fields alone. Overloads without a component forward the
 * library's default component to the deprecated ones, which resolve the layout by
 * R.layout.popup_report_photo.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

@SuppressWarnings("unchecked")
public abstract class PopupReportPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button report;

  @NonNull
  public final ConstraintLayout reportPhotoPopup;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes the views in this order. Both buttons and both texts share a type, so
   * swapping them would still compile but assign the wrong views.
   */
  protected PopupReportPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button report, ConstraintLayout reportPhotoPopup, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.report = report;
    this.reportPhotoPopup = reportPhotoPopup;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static PopupReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupReportPhotoBinding>inflateInternal(inflater, R.layout.popup_report_photo, root, attachToRoot, component);
  }

  @NonNull
  public static PopupReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<PopupReportPhotoBinding>inflateInternal(inflater, R.layout.popup_report_photo, null, false, component);
  }

  public static PopupReportPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReportPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding class from the layout id, so the cast works only for the
    // root view of popup_report_photo.
    return (PopupReportPhotoBinding)bind(component, view, R.layout.popup_report_photo);
  }
}
