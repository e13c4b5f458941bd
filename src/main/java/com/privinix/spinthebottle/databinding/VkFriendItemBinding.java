/*
 * Abstract binding for a VK friend row. It exposes the whole row and the invite button as views so
 * that callers can attach listeners, and it holds the friend that the subclass draws.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One VK friend to invite: photo and name; the row and the invite button are exposed.
 */
public abstract class VkFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View fullLayout;

  @NonNull
  public final android.view.View vkInviteBtn;

  /**
   * This field is bindable, which is what makes BR.friend exist. It is written only through
   * setFriend, and getFriend returns null until that has been called.
   */
  @Bindable
  protected com.privinix.spinthebottle.social.network.VKontakte.VKFriend mFriend;

  protected VkFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View fullLayout,
      android.view.View vkInviteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullLayout = fullLayout;
    this.vkInviteBtn = vkInviteBtn;
  }

  public abstract void setFriend(@Nullable com.privinix.spinthebottle.social.network.VKontakte.VKFriend friend);

  @Nullable
  public com.privinix.spinthebottle.social.network.VKontakte.VKFriend getFriend() {
    return mFriend;
  }
}
