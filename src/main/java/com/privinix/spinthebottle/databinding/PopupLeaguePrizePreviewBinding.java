/*
 * Holds typed references to the views of the popup_league_prize_preview layout, including the
 * nested binding for the included prize list, and offers static inflate and bind entry points. It
 * declares no bindable variable, so callers fill it only through its view fields and the nested
 * items binding.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;

@SuppressWarnings("unchecked")
public abstract class PopupLeaguePrizePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView chest;

  @NonNull
  public final Space chestPlace;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Space closeButtonPlace;

  @NonNull
  public final View header;

  /**
   * A nested binding for the included prize list layout. It is updated through its own bindings
   * and lifecycle owner, which the subclass forwards to it.
   */
  @NonNull
  public final LayoutLeaguePrizesBinding items;

  @NonNull
  public final FrameLayout leaguePrizePreviewPopup;

  @NonNull
  public final ImageView shine;

  @NonNull
  public final Space shinePlace;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount is the number of
   * observable slots the subclass watches, and here only the items binding uses one.
   */
  protected PopupLeaguePrizePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout body, ImageView chest, Space chestPlace,
      ImageButton closeButton, Space closeButtonPlace, View header, LayoutLeaguePrizesBinding items,
      FrameLayout leaguePrizePreviewPopup, ImageView shine, Space shinePlace, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chest = chest;
    this.chestPlace = chestPlace;
    this.closeButton = closeButton;
    this.closeButtonPlace = closeButtonPlace;
    this.header = header;
    this.items = items;
    this.leaguePrizePreviewPopup = leaguePrizePreviewPopup;
    this.shine = shine;
    this.shinePlace = shinePlace;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * root supplies the layout params for the inflated view. When attachToRoot is true, the view is
   * also added to root.
   */
  @NonNull
  public static PopupLeaguePrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupLeaguePrizePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLeaguePrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, so the cast matches the class
    // for popup_league_prize_preview.
    return (PopupLeaguePrizePreviewBinding)ViewDataBinding.<PopupLeaguePrizePreviewBinding>inflateInternal(inflater, R.layout.popup_league_prize_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupLeaguePrizePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopupLeaguePrizePreviewBinding)ViewDataBinding.<PopupLeaguePrizePreviewBinding>inflateInternal(inflater, R.layout.popup_league_prize_preview, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from popup_league_prize_preview for the cast to
   * hold.
   */
  public static PopupLeaguePrizePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLeaguePrizePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopupLeaguePrizePreviewBinding)bind(component, view, R.layout.popup_league_prize_preview);
  }
}
