/*
 * Fills the achievement info popup from an observable AchievementInfoViewModel: the name, the
 * description, an image greyed out when inactive, and a term label with its own text, background
 * and icon. setModel registers the model in observer slot 0. Besides explicit setModel calls, a
 * whole-object change notification from the model then marks it dirty and triggers a rebind. The
 * close listener and the fixed title are applied on the full invalidate from the constructor. A
 * tap on close calls close() on whatever model is current at that moment.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.popup.AchievementInfoViewModel;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.google.android.flexbox.FlexboxLayout;

public class PopupAchievmentInfoBindingImpl extends PopupAchievmentInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The stars view is found by its id rather than by a binding tag and lands at index 7;
        // nothing binds to it, so its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stars, 7);
    }
    // listeners
    private final View.OnClickListener mCallback106;

    public PopupAchievmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 title, 2 description, 3 image, 4 level, 5 term, 6 close button
        // and 7 stars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupAchievmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setModel uses for the model.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[0]
            , (FlexboxLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Requires a non-null binding component up front, since the text writes below go through
        // its TextAdapter.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.level.setTag(null);
        this.popupAchievementInfoRoot.setTag(null);
        this.term.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new OnClickListener(this, 1);
        // The close callback created above carries source id 1; with only one clickable source,
        // _internalCallbackOnClick does not check the id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((AchievementInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AchievementInfoViewModel Model) {
        // Moves the observer from the previous model to the new one in slot 0 before storing it,
        // so the old model's notifications no longer mark this binding dirty.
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
        // Slot 0 is the only registered slot, so any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AchievementInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AchievementInfoViewModel Model, int fieldId) {
        // Only a notification for the whole object (BR._all) marks the model dirty and returns
        // true, which makes the base request a rebind; a change to a single named property returns
        // false.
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
        AchievementInfoViewModel model = mModel;
        // read model.termBackground
        Drawable modelTermBackground = null;
        // read model.termText
        String modelTermText = null;
        // read model.imageUrl
        String modelImageUrl = null;
        // read model.description
        CharSequence modelDescription = null;
        // read model.termIcon
        Drawable modelTermIcon = null;
        // read model.achievementName
        CharSequence modelAchievementName = null;
        // read !model.active
        boolean modelInactive = false;

        // Mask 0x3 reruns on a new model, on a whole-model change or on a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read model.active
                    boolean modelActive = false;

                if (model != null) {
                    modelTermBackground = model.getTermBackground();
                    modelTermText = model.getTermText();
                    modelImageUrl = model.getImageUrl();
                    modelDescription = model.getDescription();
                    modelTermIcon = model.getTermIcon();
                    modelAchievementName = model.getAchievementName();
                    modelActive = model.getActive();
                }
            // A null model leaves active false, so the image is greyed; for example, a model with
            // active true gives modelInactive false and no filter.
            modelInactive = !modelActive;
        }

        // Bit 0x2 is set only by invalidateAll, so the close listener and the fixed title key are
        // applied there and not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback106);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, "dlg:achievement:info_title", null, false, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.description, modelDescription);
            mBindingComponent.getImageAdapter().setGrayFilter(this.image, modelInactive);
            mBindingComponent.getImageAdapter().setDownloadUrl(this.image, modelImageUrl);
            TextViewBindingAdapter.setText(this.level, modelAchievementName);
            // Term text goes through the TextAdapter, while description and level are set directly
            // from the model's CharSequence values.
            mBindingComponent.getTextAdapter().setText(this.term, modelTermText);
            ViewBindingAdapter.setBackground(this.term, modelTermBackground);
            TextViewBindingAdapter.setDrawableStart(this.term, modelTermIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        AchievementInfoViewModel model = mModel;
        // A tap while no model is set does nothing.
        if (model != null) {
            // model.close()
            model.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
