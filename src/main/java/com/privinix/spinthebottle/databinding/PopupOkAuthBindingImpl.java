/*
 * Binds an OptionalAuthorizer to the OK-auth popup: the yes button calls its startAppAuth and a
 * second button calls its startWebviewAuth. setAuthorizer and invalidateAll each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then attaches or detaches both click listeners. The two listener objects are
 * created once and re-pointed at the current authorizer on every pass.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.OptionalAuthorizer;

public class PopupOkAuthBindingImpl extends PopupOkAuthBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // During mapBindings the title and text views are found by these ids and stored in slots 3 and
    // 4; the root and both buttons fill slots 0 to 2 through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.text, 4);
  }
  // views
  @NonNull
  private final android.widget.Button mboundView2;
  // listeners
  @Nullable
  private OnClickListenerImpl mAuthorizerStartAppAuthAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mAuthorizerStartWebviewAuthAndroidViewViewOnClickListener;

  public PopupOkAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The five slots must match the indices cast in the private constructor: 0 root, 1 yes, 2 the
    // second button, 3 title, 4 text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopupOkAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[1]
        );
    this.mboundView2 = (android.widget.Button) bindings[2];
    // Removes the marker tags that mapBindings used to find these views; setRootTag then ties the
    // root view to this binding.
    this.mboundView2.setTag(null);
    this.okAuthPopup.setTag(null);
    this.yes.setTag(null);
    setRootTag(root);
    // Schedules the first bind so both buttons are set up at once; with no authorizer yet they
    // receive null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x2 stands for everything and already covers the authorizer
        // bit, since executeBindings tests the combined mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.authorizer, so a caller setting variables by id
    // learns that this layout does not declare that one.
    boolean variableSet = true;
    if (BR.authorizer == variableId) {
      setAuthorizer((OptionalAuthorizer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAuthorizer(@Nullable OptionalAuthorizer Authorizer) {
    this.mAuthorizer = Authorizer;
    synchronized(this) {
      // Flag 0x1 alone passes the 0x3 mask in executeBindings, so any new authorizer, null
      // included, rebinds both listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.authorizer);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable slots registered, no field change can arrive here, so nothing is marked
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing together under the lock means a setter that runs on another thread
      // during the pass keeps its bit for the next pass and does not lose it.
      mDirtyFlags = 0;
    }
    OptionalAuthorizer authorizer = mAuthorizer;
    android.view.View.OnClickListener authorizerStartWebviewAuthAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener authorizerStartAppAuthAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null authorizer both locals stay null and both buttons lose their
                // listeners; for example, setAuthorizer(null) sets 0x1, 0x1 & 0x3 is 1, so
                // setOnClickListener(null) runs for each button.
                if (authorizer != null) {
                    // read authorizer::startAppAuth(android.view.View)
                    authorizerStartAppAuthAndroidViewViewOnClickListener = (((mAuthorizerStartAppAuthAndroidViewViewOnClickListener == null) ? (mAuthorizerStartAppAuthAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAuthorizerStartAppAuthAndroidViewViewOnClickListener).setValue(authorizer));
                    // read authorizer::startWebviewAuth(android.view.View)
                    authorizerStartWebviewAuthAndroidViewViewOnClickListener = (((mAuthorizerStartWebviewAuthAndroidViewViewOnClickListener == null) ? (mAuthorizerStartWebviewAuthAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAuthorizerStartWebviewAuthAndroidViewViewOnClickListener).setValue(authorizer));
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView2.setOnClickListener(authorizerStartWebviewAuthAndroidViewViewOnClickListener);
      this.yes.setOnClickListener(authorizerStartAppAuthAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private OptionalAuthorizer value;
    /**
     * Returns null for a null value so the caller installs no listener, rather than one whose
     * onClick would call through null.
     */
    public OnClickListenerImpl setValue(OptionalAuthorizer value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Calls whichever authorizer the last setValue stored, so the one shared instance follows
      // later rebinds.
      value.startAppAuth(view);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private OptionalAuthorizer value;
    public OnClickListenerImpl1 setValue(OptionalAuthorizer value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      value.startWebviewAuth(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): authorizer
    flag mapping end*/
}
