/*
 * Turns one SpecificTopUser into a list row: a highlight background when getOwn() is true, click
 * handling, avatar, score text and colour, and name. setTop stores the entry and sets flag 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, reads
 * every value from the entry once and then writes all of them to the views. Clicks go through a
 * reused OnClickListenerImpl that holds the current entry. The component must supply an
 * ImageAdapter.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

@SuppressWarnings("unchecked")
public class TopItemBindingImpl extends TopItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all four slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mTopOnClickAndroidViewViewOnClickListener;

    public TopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, read by the casts below as 0 root, 1 photo, 2 name and 3 rating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction if the component has no ImageAdapter, which executeBindings uses
        // for the photo.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo.setTag(null);
        this.rating.setTag(null);
        this.topName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which with a null entry clears the listener, background and
        // texts.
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

    /**
     * Returns false for any id other than BR.top so the caller knows the value was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.top == variableId) {
            setTop((com.privinix.spinthebottle.api.data.SpecificTopUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTop(@Nullable com.privinix.spinthebottle.api.data.SpecificTopUser Top) {
        this.mTop = Top;
        synchronized(this) {
            // ORs so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.top);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setTop that lands mid-pass sets a new flag and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topColor = 0;
        android.graphics.drawable.Drawable topGetOwnInt1AndroidXAppcompatContentResContextCompatGetDrawableMboundView0ContextIdTopItemOwnBgNull = null;
        java.lang.CharSequence topTopsScore = null;
        // Snapshot of mTop; the pass reads only this local, so all values come from one entry.
        com.privinix.spinthebottle.api.data.SpecificTopUser topJavaLangObjectNull = mTop;
        com.privinix.spinthebottle.api.data.UserShort topGetUser = null;
        int topGetOwnInt1 = 0;
        OnClickListenerImpl topJavaLangObjectNullTopOnClickAndroidViewViewOnClickListener = null;
        java.lang.String topGetUserGetPhoto_url = null;
        java.lang.CharSequence topGetTopName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // On a null entry every local keeps its default: null listener, null background,
                // null texts, null photo URL and colour 0.
                if (topJavaLangObjectNull != null) {
                    // read top.onClick(top)::this
                    if (mTopOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused across passes; setValue swaps in the current
                        // entry.
                        mTopOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here because the entry is non-null; for
                    // a null entry it would return null and clear the click handler.
                    topJavaLangObjectNullTopOnClickAndroidViewViewOnClickListener = mTopOnClickAndroidViewViewOnClickListener.setValue(topJavaLangObjectNull);
                    // read top.getOwn()
                    topGetOwnInt1 = ((topJavaLangObjectNull.getOwn()) ? (0x1) : (0x0));
                    // read top.getTopName()
                    topGetTopName = topJavaLangObjectNull.getTopName();
                    // read top.getTopsScore(rating)
                    topTopsScore = topJavaLangObjectNull.getTopsScore(this.rating);
                    // read top.getColor(rating)
                    topColor = topJavaLangObjectNull.getColor(this.rating);
                    // read top.getUser()
                    topGetUser = topJavaLangObjectNull.getUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(topGetOwnInt1 != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (top.getOwn()) ? (R.drawable.top_item_own_bg) : (null)
                topGetOwnInt1AndroidXAppcompatContentResContextCompatGetDrawableMboundView0ContextIdTopItemOwnBgNull = ((topGetOwnInt1 != 0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.top_item_own_bg)) : (null));
                // read top.getUser().getPhoto_url()
                topGetUserGetPhoto_url = ((topGetUser != null) ? (topGetUser.getPhoto_url()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // getOwn() true sets R.drawable.top_item_own_bg as the background; false passes null,
            // which removes any earlier highlight on a reused row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, topGetOwnInt1AndroidXAppcompatContentResContextCompatGetDrawableMboundView0ContextIdTopItemOwnBgNull);
            // A null listener, as on a null entry, leaves the row without a click handler.
            this.mboundView0.setOnClickListener(topJavaLangObjectNullTopOnClickAndroidViewViewOnClickListener);
            // The URL is null when getUser() returns null; the adapter always receives null as its
            // third argument.
            this.mBindingComponent.getImageAdapter().setGameAvatar(this.photo, topGetUserGetPhoto_url, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating, topTopsScore);
            // The colour comes from getColor(rating) and is 0 on a null entry.
            this.rating.setTextColor(topColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topName, topGetTopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): null
        flag 2 (0x4L): top.getOwn() false
        flag 3 (0x8L): top.getOwn() true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        @Nullable
        private com.privinix.spinthebottle.api.data.SpecificTopUser value;
        /**
         * Returns this for a non-null entry and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(@Nullable com.privinix.spinthebottle.api.data.SpecificTopUser value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the entry's onClick.
            this.value.onClick(arg0); 
        }
    }
}
