/*
 * Declares the friends-locked gift popup: its views as public final fields and the bindable
 * StoreGoods gift that the implementation renders. The constructor only stores views that are
 * already cast from the mapped layout. setGift is abstract; the implementation flags a dirty bit
 * and requests a rebind.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privinix.spinthebottle.api.data.assets.StoreGoods;
import com.privinix.spinthebottle.view.ProgressBarView;

public abstract class PopupFriendsLockedBinding extends ViewDataBinding {
  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout friendsLockedPopup;

  @NonNull
  public final Button invite;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ProgressBarView progress;

  @NonNull
  public final TextView title;

  @Bindable
  protected StoreGoods mGift;

  /**
   * localFieldCount is the number of observable fields the subclass tracks;
   * PopupFriendsLockedBindingImpl passes 0.
   */
  protected PopupFriendsLockedBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView counter, TextView description,
      ConstraintLayout friendsLockedPopup, Button invite, ImageView pic, ProgressBarView progress,
      TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.counter = counter;
    this.description = description;
    this.friendsLockedPopup = friendsLockedPopup;
    this.invite = invite;
    this.pic = pic;
    this.progress = progress;
    this.title = title;
  }

  public abstract void setGift(@Nullable StoreGoods gift);

}
