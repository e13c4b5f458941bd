/*
 * Binds one PlayerModel to a player layout made of a root PlayerLayout, a photo, a name, a kisses
 * counter, a heart image and a gift frame. Setting the model, or any change to one of its observed
 * properties, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock and reads only the model values whose bits are set. It pushes
 * them to the views directly or through adapters obtained from the DataBindingComponent. Bit
 * 0x4000 means rebind everything and 0x1 means the model object itself changed, so every view
 * update tests its own bit together with these two.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.privinix.spinthebottle.model.game.PlayerModel;
import com.privinix.spinthebottle.utils.binding.PlayerAdapter;

import java.util.List;

public class PlayerBindingImpl extends PlayerBinding  {

    /**
     * Both are null, so mapBindings finds the six views only by their binding tags; there are no
     * included layouts and no lookups by resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final com.privinix.spinthebottle.view.PlayerLayout mboundView0;
    private final android.widget.FrameLayout mboundView3;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public PlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 6 views into an array whose slots are used below: 0 root, 1 photo, 2 name, 3
        // gift frame, 4 kisses, 5 heart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which setModel fills with
        // the model through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            );
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls several adapters on mBindingComponent.
        ensureBindingComponentIsNotNull(PlayerAdapter.class);
        // Clears the binding tags that mapBindings relied on, so the views do not keep them after
        // lookup.
        this.heart.setTag(null);
        this.kisses.setTag(null);
        this.mboundView0 = (com.privinix.spinthebottle.view.PlayerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view shows the model's values once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit rather than OR-ing it, which is enough because every
                // update test in executeBindings includes 0x4000.
                mDirtyFlags = 0x4000L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 210 is accepted; any other id returns false and nothing is stored.
        boolean variableSet = true;
            // 210: model
            if (210 == variableId) {
                setModel((com.privinix.spinthebottle.model.game.PlayerModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(com.privinix.spinthebottle.model.game.PlayerModel Model) {
        // Moves the property-change listener from the previous model to this one, so its
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so a new model refreshes all model-dependent
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its model variable changed.
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    // Event Handlers //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, which is the model.
        switch (localFieldId) {
            case 0: 
                return onChangeModel((com.privinix.spinthebottle.model.game.PlayerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to one dirty bit and returns true so a rebind is requested;
     * unknown ids return false and cause no rebind. Field id 0 means the whole object changed and
     * marks 0x1. For example, id 73 sets 0x2, and only the root's translationX block, with mask
     * 0x4003, then runs for that change.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.game.PlayerModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                    return true;
            }
            case 73: { // moveX
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                    return true;
            }
            case 76: { // moveY
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                    return true;
            }
            case 111: { // scale
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                    return true;
            }
            case 127: { // rotation
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                    return true;
            }
            // Ids 54, 82 and 117 set 0x20, 0x40 and 0x80. In executeBindings, 0x20 and 0x40 drive
            // setPlayerSelection through mask 0x4061, and 0x80 drives the photo load through mask
            // 0x4081.
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                    return true;
            }
            case 82: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                    return true;
            }
            case 117: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                    return true;
            }
            case 36: { // playerGifts
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                    return true;
            }
            case 136: { // kisses
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                    return true;
            }
            case 45: { // kissesScale
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                    return true;
            }
            case 98: { // heartTranslationX
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                    return true;
            }
            case 101: { // heartTranslationY
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                    return true;
            }
            case 123: { // heartAlpha
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerModel model = mModel;
        boolean modelMarked = false;
        float modelMoveX;
        OnClickListenerImpl modelOnClickListener;
        List modelPlayerGifts;
        float modelHeartTranslationX;
        boolean modelClickable;
        float modelHeartTranslationY;
        String modelId;
        int kissesVisibility;
        String modelPhotoUrl;
        float modelRotation;
        boolean modelReceivable;
        String kissesText;
        float modelKissesScale;
        float modelHeartAlpha;
        float modelMoveY;
        float modelScale;
        // 0x7fff covers all fifteen bits. When none is set, the defaults in the else branch are
        // never applied, because every later view test also needs one of those bits.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each value is read only when its own bit, 0x1 or 0x4000 is set and the model is
            // non-null, and is 0 otherwise. For example, dirtyFlags 0x2 meets mask 0x4003, so
            // getMoveX is called.
            modelMoveX = (dirtyFlags & 0x4003L) != 0L && model != null ? model.getMoveX() : 0.0F;
            if ((dirtyFlags & 0x4001L) != 0L) {
                boolean modelEmpty;
                if (model != null) {
                    OnClickListenerImpl listener;
                    if (mModelOnClickAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl();
                        mModelOnClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mModelOnClickAndroidViewViewOnClickListener;
                    }
                    // The model is non-null here, so setValue returns the listener itself.
                    modelOnClickListener = listener.setValue(model);
                    modelEmpty = model.isEmpty();
                } else {
                    modelOnClickListener = null;
                    modelEmpty = false;
                }
                // With a null model, modelEmpty stays false, so clickable becomes true while the
                // listener is null.
                modelClickable = !modelEmpty;
            } else {
                modelOnClickListener = null;
                modelClickable = false;
            }
            modelHeartTranslationY = (dirtyFlags & 0x5001L) != 0L && model != null ? model.getHeartTranslationY() : 0.0F;
            // The id and the photo URL are read together because loadPhoto receives both.
            if ((dirtyFlags & 0x4081L) != 0L && model != null) {
                modelId = model.getId();
                modelPhotoUrl = model.getPhotoUrl();
            } else {
                modelId = null;
                modelPhotoUrl = null;
            }
            long kissesFlags = dirtyFlags & 0x4201L;
            if (kissesFlags != 0L) {
                int modelKisses;
                if (model != null) {
                    modelKisses = model.getKisses();
                } else {
                    modelKisses = 0;
                }
                // A count of 3 gives the text "3" and VISIBLE; a count of 0, or a null model,
                // gives "0" and GONE.
                boolean haveKisses = modelKisses > 0;
                kissesText = String.valueOf(modelKisses);
                if (kissesFlags != 0L) {
                    if (haveKisses) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                kissesVisibility = haveKisses ? View.VISIBLE : View.GONE;
            } else {
                kissesText = null;
                kissesVisibility = 0;
            }
            modelRotation = (dirtyFlags & 0x4011L) != 0L && model != null ? model.getRotation() : 0.0F;
            // Marked and receivable are read together for setPlayerSelection; in the else branch
            // modelMarked keeps its false initial value.
            if ((dirtyFlags & 0x4061L) != 0L && model != null) {
                modelMarked = model.isMarked();
                modelReceivable = model.isReceivable();
            } else {
                modelReceivable = false;
            }
            // With the bit set and a null model, the zero defaults reach the views, so the root
            // would be scaled to 0.
            modelScale = (dirtyFlags & 0x4009L) != 0L && model != null ? model.getScale() : 0.0F;
            modelKissesScale = (dirtyFlags & 0x4401L) != 0L && model != null ? model.getKissesScale() : 0.0F;
            modelHeartAlpha = (dirtyFlags & 0x6001L) != 0L && model != null ? model.getHeartAlpha() : 0.0F;
            modelMoveY = (dirtyFlags & 0x4005L) != 0L && model != null ? model.getMoveY() : 0.0F;
            modelHeartTranslationX = (dirtyFlags & 0x4801L) != 0L && model != null ? model.getHeartTranslationX() : 0.0F;
            modelPlayerGifts = (dirtyFlags & 0x4101L) != 0L && model != null ? model.getPlayerGifts() : null;
        } else {
            kissesText = null;
            modelOnClickListener = null;
            modelPlayerGifts = null;
            modelPhotoUrl = null;
            modelId = null;
            modelHeartTranslationX = 0.0F;
            modelHeartTranslationY = 0.0F;
            modelKissesScale = 0.0F;
            modelHeartAlpha = 0.0F;
            kissesVisibility = 0;
            modelMoveX = 0.0F;
            modelMoveY = 0.0F;
            modelScale = 0.0F;
            modelRotation = 0.0F;
            modelReceivable = false;
            modelMarked = false;
            modelClickable = false;
        }
        // The translation, alpha, scale and rotation view setters exist only from API level 11, so
        // on older versions these properties are not bound.
        if ((dirtyFlags & 0x4801L) != 0L && getBuildSdkInt() >= 11) {
            this.heart.setTranslationX(modelHeartTranslationX);
        }
        if ((dirtyFlags & 0x5001L) != 0L && getBuildSdkInt() >= 11) {
            this.heart.setTranslationY(modelHeartTranslationY);
        }
        if ((dirtyFlags & 0x6001L) != 0L && getBuildSdkInt() >= 11) {
            this.heart.setAlpha(modelHeartAlpha);
        }
        // Visibility and text are always set together, whenever the kisses count or the model
        // changes.
        if ((dirtyFlags & 0x4201L) != 0L) {
            this.kisses.setVisibility(kissesVisibility);
            TextViewBindingAdapter.setText(this.kisses, kissesText);
        }
        if ((dirtyFlags & 0x4401L) != 0L && getBuildSdkInt() >= 11) {
            this.kisses.setScaleY(modelKissesScale);
            this.kisses.setScaleX(modelKissesScale);
        }
        if ((dirtyFlags & 0x4003L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView0.setTranslationX(modelMoveX);
        }
        if ((dirtyFlags & 0x4005L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView0.setTranslationY(modelMoveY);
        }
        if ((dirtyFlags & 0x4009L) != 0L && getBuildSdkInt() >= 11) {
            // One model scale value is applied uniformly to both axes.
            this.mboundView0.setScaleX(modelScale);
            this.mboundView0.setScaleY(modelScale);
        }
        if ((dirtyFlags & 0x4011L) != 0L && getBuildSdkInt() >= 11) {
            this.mboundView0.setRotation(modelRotation);
        }
        if ((dirtyFlags & 0x4061L) != 0L) {
            // The adapter receives receivable and marked together, so a change to either one
            // re-applies both.
            mBindingComponent.getPlayerAdapter().setPlayerSelection(this.mboundView0, modelReceivable, modelMarked);
        }
        if ((dirtyFlags & 0x4001L) != 0L) {
            // The name adapter gets the whole model and so runs only on model or full rebinds, not
            // on single-property changes.
            ViewBindingAdapter.setOnClick(this.mboundView0, modelOnClickListener, modelClickable);
            mBindingComponent.getNameWithAgeAdapter().setNameWithAge(this.name, model);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            // The gift list is null when the model is null.
            mBindingComponent.getPlayerGiftsAdapter().animateIncomingGifts(this.mboundView3, modelPlayerGifts);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            mBindingComponent.getImageAdapter().loadPhoto(this.photo, modelPhotoUrl, modelId);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.model.game.PlayerModel value;
        /**
         * Returning null for a null value lets the binding clear the click listener instead of
         * installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.game.PlayerModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with its view to the model that setValue stored last.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
