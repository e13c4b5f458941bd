/*
 * Declares the contact slot of the row binding: the current item sits in mContact, getContact
 * reads it back, and a subclass implements setContact so that a change also schedules a refresh.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the contact list: the contact's icon and title; a click runs its action.
 */
public abstract class ContactUsItemBinding extends ViewDataBinding {
  /**
   * May be null; the subclass then removes the row's click listener.
   */
  @Bindable
  protected com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem mContact;

  protected ContactUsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContact(@Nullable com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem contact);

  @Nullable
  public com.privinix.spinthebottle.model.popup.ContactUsModel.ContactItem getContact() {
    return mContact;
  }
}
