/*
 * Gives typed access to every view of the popup_profile layout, plus the ProfileViewModel attached
 * to it. The inflate and bind overloads without a component argument fetch DataBindingUtil's
 * default component. They then pass it to the component-taking overloads, which give the layout id
 * to ViewDataBinding to create or attach the concrete binding. The view references are set once in
 * the constructor and never reassigned. Only the model can change later, through the abstract
 * setModel that a subclass implements and getModel reads back.
 */
package com.privinix.spinthebottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ProfileViewModel;
import com.privinix.spinthebottle.view.CustomScrollView;
import com.privinix.spinthebottle.view.ProfilePopupLayout;
import com.privinix.spinthebottle.view.RoundedImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract because change tracking and model handling belong to the subclass; this type only fixes
 * the view fields, the model accessor and the factory methods.
 */
public abstract class PopupProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton achievements;

  @NonNull
  public final FlexboxLayout actions;

  @NonNull
  public final View actionsDelimiter;

  @NonNull
  public final ImageButton alert;

  @NonNull
  public final ImageView bgIcLadderInfo;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final CustomScrollView bodyScroll;

  /**
   * One of four ConstraintLayout guidelines (top, bottom, start, end); they are positioning
   * anchors and draw nothing themselves.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView courtshipPrice;

  @NonNull
  public final ImageButton decorCheck;

  /**
   * Binding of an included rating row rather than a plain view; its own fields reach the row's
   * views, and the same type serves the dj, gesture, harem, kiss and price rows.
   */
  @NonNull
  public final ProfileRatingItemBinding djRatingItem;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ProfileRatingItemBinding gestureRatingItem;

  @NonNull
  public final ImageButton gift;

  @NonNull
  public final View haremDelimiter;

  @NonNull
  public final ProfileRatingItemBinding haremRatingItem;

  @NonNull
  public final ImageButton imagebuttonKickout;

  @NonNull
  public final ProfileRatingItemBinding kissRatingItem;

  @NonNull
  public final ImageView leagueCup;

  @NonNull
  public final ImageButton message;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ImageButton music;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final View nameShadow;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final RoundedImageView ownerPhoto;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ProfilePopupLayout popupBody;

  @NonNull
  public final ProfileRatingItemBinding priceRatingItem;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ConstraintLayout profilePopup;

  @NonNull
  public final ImageView ribbon;

  @NonNull
  public final ImageButton social;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView status;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View underStatus;

  @NonNull
  public final ImageView zodiac;

  /**
   * Null on a fresh binding until the subclass's setModel assigns it; getModel returns it as is.
   */
  protected ProfileViewModel mModel;

  /**
   * Receives the already resolved views and stores them; _localFieldCount goes to the base class
   * as the number of observable slots the subclass will register.
   */
  protected PopupProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton achievements, FlexboxLayout actions, View actionsDelimiter, ImageButton alert,
      ImageView bgIcLadderInfo, ConstraintLayout body, CustomScrollView bodyScroll,
      Guideline bottomGuideline, Button buy, ImageButton closeButton, TextView courtshipPrice,
      ImageButton decorCheck, ProfileRatingItemBinding djRatingItem, Guideline endGuideline,
      ProfileRatingItemBinding gestureRatingItem, ImageButton gift, View haremDelimiter,
      ProfileRatingItemBinding haremRatingItem, ImageButton imagebuttonKickout,
      ProfileRatingItemBinding kissRatingItem, ImageView leagueCup, ImageButton message,
      ImageButton more, ImageButton music, LinearLayout name, View nameShadow,
      TextView ownerName, RoundedImageView ownerPhoto, AppCompatImageView photo,
      ProfilePopupLayout popupBody, ProfileRatingItemBinding priceRatingItem,
      TextView profileName, ConstraintLayout profilePopup, ImageView ribbon, ImageButton social,
      Guideline startGuideline, TextView status, Guideline topGuideline, View underStatus,
      ImageView zodiac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievements = achievements;
    this.actions = actions;
    this.actionsDelimiter = actionsDelimiter;
    this.alert = alert;
    this.bgIcLadderInfo = bgIcLadderInfo;
    this.body = body;
    this.bodyScroll = bodyScroll;
    this.bottomGuideline = bottomGuideline;
    this.buy = buy;
    this.closeButton = closeButton;
    this.courtshipPrice = courtshipPrice;
    this.decorCheck = decorCheck;
    this.djRatingItem = djRatingItem;
    this.endGuideline = endGuideline;
    this.gestureRatingItem = gestureRatingItem;
    this.gift = gift;
    this.haremDelimiter = haremDelimiter;
    this.haremRatingItem = haremRatingItem;
    this.imagebuttonKickout = imagebuttonKickout;
    this.kissRatingItem = kissRatingItem;
    this.leagueCup = leagueCup;
    this.message = message;
    this.more = more;
    this.music = music;
    this.name = name;
    this.nameShadow = nameShadow;
    this.ownerName = ownerName;
    this.ownerPhoto = ownerPhoto;
    this.photo = photo;
    this.popupBody = popupBody;
    this.priceRatingItem = priceRatingItem;
    this.profileName = profileName;
    this.profilePopup = profilePopup;
    this.ribbon = ribbon;
    this.social = social;
    this.startGuideline = startGuideline;
    this.status = status;
    this.topGuideline = topGuideline;
    this.underStatus = underStatus;
    this.zodiac = zodiac;
  }

  /**
   * Declared here so callers can attach a ProfileViewModel through this type without knowing the
   * concrete class.
   */
  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; with attachToRoot false the root still supplies layout params, but
   * the caller must add the returned view itself.
   */
  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no parent layout params
   * until added somewhere.
   */
  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a popup_profile inflation for the binding lookup to match this
   * type.
   */
  @NonNull
  public static PopupProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the other parent-taking inflate routes to: inflateInternal inflates
   * R.layout.popup_profile with the given component and returns the matching binding.
   */
  @Deprecated
  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupProfileBinding>inflateInternal(inflater, R.layout.popup_profile, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static PopupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupProfileBinding>inflateInternal(inflater, R.layout.popup_profile, null, false, component);
  }

  /**
   * The cast relies on the popup_profile layout id selecting this binding type in
   * ViewDataBinding.bind.
   */
  @Deprecated
  public static PopupProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupProfileBinding)bind(component, view, R.layout.popup_profile);
  }
}
