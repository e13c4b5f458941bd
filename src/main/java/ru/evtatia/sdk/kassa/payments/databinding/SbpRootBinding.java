/*
 * Binding whose only view is its ConstraintLayout root, returned by getRoot(); with no lookup
 * method, callers construct it with that view.
 */
package ru.evtatia.sdk.kassa.payments.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SbpRootBinding implements ViewBinding {

  public final ConstraintLayout root;

  public SbpRootBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
