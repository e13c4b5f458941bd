/*
 * Binds popup_complaints without any model. The only bound values are two texts, set on the report
 * and reportUser views by asset key through the binding component's TextAdapter. The constructor's
 * invalidateAll sets bit 0x1 and schedules the pass that writes them. Nothing else here sets a
 * bit, so the texts are written again only when invalidateAll is called again.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupComplaintsBindingImpl extends PopupComplaintsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ignore and close_button have no binding expressions, so they are found by id at slots 3
        // and 4. The tagged views take slots 0 to 2: root, report and reportUser.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ignore, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public PopupComplaintsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupComplaintsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction if the component has no TextAdapter, since executeBindings calls
        // it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.report.setTag(null);
        this.reportUser.setTag(null);
        this.profileComplaintsPopup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit tested in executeBindings.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.mBindingComponent.getTextAdapter().setAssetsText(this.report, "dlg:report_photo:title", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.reportUser, "dlg:report_user:title", null, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
