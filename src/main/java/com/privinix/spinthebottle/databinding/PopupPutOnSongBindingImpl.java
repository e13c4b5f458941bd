/*
 * Keeps the put-on-song popup in step with its PutOnSongModel by recording changes as bits in
 * mDirtyFlags. Bit 0x1 marks the model, 0x2 the MediaInfo returned by its getData, and 0x4
 * first-time setup. setModel and the observer callbacks set bits and request a rebind.
 * executeBindings later snapshots and clears the flags, refreshes the song text for any bit, and
 * applies listeners and fixed texts only when 0x4 is set. Clicks on the report button and the
 * fifth button arrive through _internalCallbackOnClick and go to the current model.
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
import com.privinix.spinthebottle.api.data.media.MediaInfo;
import com.privinix.spinthebottle.model.popup.BindingPopupViewModel;
import com.privinix.spinthebottle.model.popup.PutOnSongModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupPutOnSongBindingImpl extends PopupPutOnSongBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Button at binding slot 5 with no public field; it gets the close listener and its own asset
   * text.
   */
  @NonNull
  private final android.widget.Button mboundView5;
  @Nullable
  private final android.view.View.OnClickListener mCallback63;
  @Nullable
  private final android.view.View.OnClickListener mCallback62;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public PopupPutOnSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the tagged views into a six-slot array (indices 0 to 5) that the
    // private constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopupPutOnSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observable slot 0 for the model and slot 1 for model.data, the ids used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.ImageButton) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    // Fails at construction if the binding component cannot supply the TextAdapter that
    // executeBindings calls.
    ensureBindingComponentIsNotNull(TextAdapter.class);
    this.closeButton.setTag(null);
    this.mboundView5 = (android.widget.Button) bindings[5];
    this.mboundView5.setTag(null);
    this.putOnSongPopup.setTag(null);
    this.report.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback63 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
    mCallback62 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the setup bit; because 0x4 also falls inside the 0x7 mask, a full invalidate
        // refreshes the text as well.
        mDirtyFlags = 4L;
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
        setModel((PutOnSongModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setModel(@Nullable PutOnSongModel Model) {
    // Moves slot 0's observation to the new model so its change notifications reach onChangeModel;
    // passing null stops observing.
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
        return onChangeModel((PutOnSongModel) object, fieldId);
      case 1 :
        return onChangeModelData((MediaInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(PutOnSongModel Model, int fieldId) {
    // Only a whole-object notification (BR._all) marks the model dirty; a single property id
    // returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelData(MediaInfo ModelData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    PutOnSongModel model = mModel;
    MediaInfo modelData = null;
    PutOnSongModel androidBindingsHelpersModel = model;

    // Example: after setModel, dirtyFlags is 0x1, so this block runs, but 0x1 & 0x4 is 0, so
    // listeners and fixed texts are not reapplied.
    if ((dirtyFlags & 0x7L) != 0) {

            if (androidBindingsHelpersModel != null) {
              // read androidBindingsHelpersModel.data
              modelData = androidBindingsHelpersModel.getData();
            }
            // Re-registered on every pass so the observed MediaInfo is always the one getData
            // currently returns; with no model, modelData is null and nothing is observed.
            updateRegistration(1, modelData);

        if ((dirtyFlags & 0x7L) != 0) {
          // modelData can be null here, when there is no model or no data, and TextAdapter
          // receives it unchanged.
          this.mBindingComponent.getTextAdapter().setPutOnSongText(this.text, modelData);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // setTranslationY needs API 11; the negated dimension shifts the close button up by
        // close_button_out.
        if (getBuildSdkInt() >= 11) {
            this.closeButton.setTranslationY(-(this.closeButton.getResources().getDimension(R.dimen.close_button_out)));
        }

        this.mboundView5.setOnClickListener(mCallback63);
        this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView5, "ios:dlg:music_confirm:cancel", null, false, false);
        this.report.setOnClickListener(mCallback62);
        this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:music:title", null, false, false);
    }
  }

  /**
   * sourceId matches the number given to each OnClickListener in the constructor: 1 for the report
   * button, 2 for slot 5.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        PutOnSongModel model = mModel;
        boolean modelJavaLangObjectNull = false;

        // A click with no model attached is ignored.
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
