/*
 * Keeps the put-on-video popup in step with its PutOnVideoModel using two bits in mDirtyFlags. Bit
 * 0x1 marks a replaced model or a whole-object change, and 0x2 marks first-time setup.
 * executeBindings snapshots and clears the bits and sets the text view from getPutOnVideoText
 * whenever either bit is set. It attaches listeners, the close button offset and fixed texts only
 * under 0x2. Clicks reach _internalCallbackOnClick and go to onConfirm or close on the current
 * model.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;
import com.privinix.spinthebottle.model.popup.PutOnVideoModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupPutOnVideoBindingImpl extends PopupPutOnVideoBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.youtube_preview_place, 6);
    sViewsWithIds.put(R.id.youtube_preview, 7);
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback43;
  /**
   * Button in slot 5 with no public field; it receives the close listener and its own asset text.
   */
  @NonNull
  private final android.widget.Button mboundView5;

  @Nullable
  private final android.view.View.OnClickListener mCallback42;

  /**
   * Overwritten with 0x2 by the constructor's invalidateAll before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public PopupPutOnVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 to 5 for tagged views, 6 and 7 for the id-only preview views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PopupPutOnVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only one observable slot, the model itself, so changes behind getPutOnVideoText are seen
    // only through a BR._all notification or a new setModel call.
    super(bindingComponent, root, 1
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.Button) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.webkit.WebView) bindings[7]
      , (com.privinix.spinthebottle.view.YoutubePreviewFrame) bindings[6]
      );
    // Construction fails without a component that can supply TextAdapter.
    ensureBindingComponentIsNotNull(TextAdapter.class);
    this.closeButton.setTag(null);
    this.confirm.setTag(null);
    this.mboundView5 = (android.widget.Button) bindings[5];
    this.mboundView5.setTag(null);
    this.putOnVideoPopup.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback43 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
    mCallback42 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The setup bit; it also matches the 0x3 mask, so the first pass sets the text as well.
        mDirtyFlags = 2L;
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
    boolean variableSet = true;
      if (BR.model == variableId) {
        setModel((PutOnVideoModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable PutOnVideoModel Model) {
    // Moves observation of slot 0 to the new model; a null model simply ends observation.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((PutOnVideoModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(PutOnVideoModel Model, int fieldId) {
    // Notifications for a specific property return false; only BR._all marks the model dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence androidBindingsHelpersModelGetPutOnVideoText = null;
    PutOnVideoModel model = mModel;
    PutOnVideoModel androidBindingsHelpersModel = model;

    // Example: setModel leaves dirtyFlags at 0x1, which matches 0x3 but not 0x2, so only the text
    // is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {

                    if (androidBindingsHelpersModel != null) {
                      // read androidBindingsHelpersModel.getPutOnVideoText()
                      androidBindingsHelpersModelGetPutOnVideoText = androidBindingsHelpersModel.getPutOnVideoText();
                    }
        if ((dirtyFlags & 0x3L) != 0) {
          // With no model the text is set from null.
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, androidBindingsHelpersModelGetPutOnVideoText);
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Needs API 11 for setTranslationY; the negated dimension moves the close button up by
        // close_button_out.
        if (getBuildSdkInt() >= 11) {
            this.closeButton.setTranslationY(-(this.closeButton.getResources().getDimension(R.dimen.close_button_out)));
        }

        this.confirm.setOnClickListener(mCallback42);
        this.mboundView5.setOnClickListener(mCallback43);
        this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView5, "ios:dlg:music_confirm:cancel", null, false, false);
        this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:music:title", null, false, false);
    }
  }

  /**
   * sourceId 1 is the listener on the confirm button and 2 the one on slot 5, as numbered in the
   * constructor.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PutOnVideoModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        // A click while no model is attached does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onConfirm();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        BindingPopupViewModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.close();
        }
        break;
      }
    }
  }
}
