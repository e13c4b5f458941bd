/*
 * Copies HeartsBought values into the hearts-bought popup and sends its two button clicks back to
 * the model. A change arrives either through setModel or as a change event from the observed
 * model; both set a dirty bit and request a rebind. executeBindings later reads the bits under the
 * object's lock, clears them, and updates only the views those bits cover. Bit 0x1 marks model
 * data as stale, while bit 0x2, set by invalidateAll, forces a full refresh that also attaches
 * listeners, fixed texts and the heart layout pivot.
 */
package com.privinix.spinthebottle.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class PopupHeartsBoughtBindingImpl extends PopupHeartsBoughtBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs of views found by resource ID to their fixed index in the bindings array. Indices 0
     * to 8 are filled from the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bank_art_1_layout, 9);
        sViewsWithIds.put(R.id.bank_art_2_layout, 10);
        sViewsWithIds.put(R.id.bank_art_3_layout, 11);
        sViewsWithIds.put(R.id.bank_art_4_layout, 12);
        sViewsWithIds.put(R.id.bank_art_5_layout, 13);
        sViewsWithIds.put(R.id.bank_art_6_layout, 14);
        sViewsWithIds.put(R.id.bank_art_7_layout, 15);
        sViewsWithIds.put(R.id.startGuideline, 16);
        sViewsWithIds.put(R.id.endGuideline, 17);
        sViewsWithIds.put(R.id.topGuideline, 18);
        sViewsWithIds.put(R.id.bottomGuideline, 19);
        sViewsWithIds.put(R.id.background, 20);
        sViewsWithIds.put(R.id.content, 21);
    }
    /**
     * Listener for source ID 2, attached to closeButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Listener for source ID 1, attached to action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public PopupHeartsBoughtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering indices 0 to 21 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PopupHeartsBoughtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model, as used by
        // updateRegistration and onFieldChange. Each index must match the one assigned to that
        // view, which puts the root heartsBoughtPopup at 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            );
        // Fails at construction when no binding component is present, because executeBindings
        // calls mBindingComponent.getTextAdapter() for three views.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Clears the lookup tags on the views found by tag, which are no longer needed once the
        // array is filled.
        this.action.setTag(null);
        this.closeButton.setTag(null);
        this.heartBig.setTag(null);
        this.heartsBoughtPopup.setTag(null);
        this.heartsLayout.setTag(null);
        this.shine.setTag(null);
        this.socialBalanceText.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, the views show their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x2 alone passes both the 0x3 and the 0x2 checks in
                // executeBindings, so a pending 0x1 is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a model change not yet applied, means the views are out of
            // date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false and changes nothing for any ID other than BR.model. A value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.popup.HeartsBought) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.privinix.spinthebottle.model.popup.HeartsBought Model) {
        // Moves the change listener in slot 0 from the previous model to this one, so later events
        // from the old model no longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules the work; the views change when executeBindings runs, not by the time
        // this method returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other slot ID returns false.
                return onChangeModel((com.privinix.spinthebottle.model.popup.HeartsBought) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.privinix.spinthebottle.model.popup.HeartsBought Model, int fieldId) {
        switch (fieldId) {
            // Only property ID 0 marks the model dirty. Events for other property IDs return false
            // and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a change that arrives during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned modelHeartsTextGetValue = null;
        java.lang.String modelSocialBalanceTextGetValue = null;
        boolean modelTutorial = false;
        boolean modelSocialBalanceVisible = false;
        int modelSocialBalanceTextEmptyVisibility = 0;
        int modelTutorialGoneVisibility = 0;
        com.privinix.spinthebottle.model.popup.HeartsBought Model = mModel;
        int modelTutorialVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value keeps its default: both texts are null and both
                // flags are false.
                if (Model != null) {
                    modelHeartsTextGetValue = Model.getHeartsText();
                    modelSocialBalanceTextGetValue = Model.getSocialBalanceText();
                    modelTutorial = Model.getTutorial();
                    modelSocialBalanceVisible = Model.getSocialBalanceVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTutorial) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSocialBalanceVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Worked case: tutorial true gives heartBig VISIBLE and hides heartsLayout and
                // shine. Tutorial false, or a null model, gives the reverse.
                modelTutorialVisibility = modelTutorial ? android.view.View.VISIBLE : android.view.View.GONE;
                modelTutorialGoneVisibility = modelTutorial ? android.view.View.GONE : android.view.View.VISIBLE;
                // socialBalanceText is shown only when the model reports it visible; a null model
                // hides it.
                modelSocialBalanceTextEmptyVisibility = modelSocialBalanceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.heartBig.setVisibility(modelTutorialVisibility);
            this.heartsLayout.setVisibility(modelTutorialGoneVisibility);
            this.shine.setVisibility(modelTutorialGoneVisibility);
            this.socialBalanceText.setVisibility(modelSocialBalanceTextEmptyVisibility);
            this.mBindingComponent.getTextAdapter().setText(this.socialBalanceText, modelSocialBalanceTextGetValue);
            // The hearts text is a Spanned passed as a CharSequence through the standard adapter,
            // so its spans reach the view. The balance text instead goes through the component's
            // TextAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelHeartsTextGetValue);
        }
        // Runs only after invalidateAll, so listeners, fixed texts and the pivot are set once per
        // full invalidation and not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.action.setOnClickListener(mCallback71);
            // Fixed strings are handed unchanged to the TextAdapter, which decides what the view
            // shows.
            this.mBindingComponent.getTextAdapter().setText(this.action, "$dlg:gold:btn");
            this.closeButton.setOnClickListener(mCallback72);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:kiss_bonus:title", null, false, false);
            if(getBuildSdkInt() >= 11) {

                    // Sets the pivot at half of bank_goods_width, in pixels. For example, a 200 px
                    // dimension gives pivot X 100, so scaling or rotating heartsLayout centres on
                    // that width.
                    this.heartsLayout.setPivotX(heartsLayout.getResources().getDimension(R.dimen.bank_goods_width) / 2);
            }
        }
    }
    /**
     * Both source IDs end in Model.close(), so action and closeButton have the same effect. mModel
     * is read once into a local, so a concurrent setModel(null) cannot null it between the check
     * and the call. With no model, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.privinix.spinthebottle.model.popup.HeartsBought Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.close();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {




                    Model.close();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
