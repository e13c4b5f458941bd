/*
 * View binding for a bank list row. bind() finds the divider, image, options image and two text
 * views under a ConstraintLayout root and keeps them in final fields. getRoot() returns that root
 * so the row can be attached as one view.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.kassa.payments.R;

public final class BankListItemBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final DividerBinding divider;

  public final ImageView image;

  public final ImageView options;

  public final TextView primaryText;

  public final TextView secondaryText;

  public BankListItemBinding(ConstraintLayout root, DividerBinding divider,
      ImageView image, ImageView options, TextView primaryText,
      TextView secondaryText) {
    this.root = root;
    this.divider = divider;
    this.image = image;
    this.options = options;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Each id is stored before its lookup, so when a lookup returns null the labelled block is left
   * with id still naming the missing view. For example, a row that lacks secondaryText passes
   * every earlier check and then falls through. It ends in "Missing required view with ID: "
   * followed by that view's resource name.
   */
  public static BankListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        DividerBinding binddivider = new DividerBinding(divider);
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
          id = R.id.options;
          ImageView options = ViewBindings.findChildViewById(rootView, id);
          if (options != null) {
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
              id = R.id.secondaryText;
              TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
              if (secondaryText != null) {
                // The cast assumes the passed view is itself the ConstraintLayout root; any other
                // view type throws ClassCastException here.
                return new BankListItemBinding((ConstraintLayout) rootView, binddivider, image,
                    options, primaryText, secondaryText);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
