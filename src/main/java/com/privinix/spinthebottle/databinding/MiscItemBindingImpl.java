/*
 * Binds a list row made of a root frame, a label text view and a dot image to three variables: an
 * item, a styled label and an adapter. Each setter stores its value, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. A tap on the row goes through one fixed listener to
 * _internalCallbackOnClick, which reads the current item and adapter at tap time, so the listener
 * never needs rebinding.
 */
package com.privinix.spinthebottle.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.privinix.spinthebottle.adapter.MiscellaneousAdapter;
import com.privinix.spinthebottle.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MiscItemBindingImpl extends MiscItemBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are found
     * only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback100;

    public MiscItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the view array: index 0 is the root frame, 1 is the label and 2 is
        // the dot handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MiscItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        // Tags on the bound views are cleared once they have been mapped, and setRootTag then
        // stores this binding on the root so it can be looked up from that view.
        this.dot.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        // Marks everything dirty once so the first executeBindings fills every view; the click
        // callback created just above carries source id 1, which is the id
        // _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is enough, because it is inside all three
                // masks that executeBindings tests (0xd, 0x8 and 0xa).
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not declare, so a caller that sets variables
        // generically can tell the value was ignored.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((MiscellaneousAdapter.MiscellaneousItem) variable);
        }
        else if (BR.label == variableId) {
            setLabel((Spanned) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((MiscellaneousAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MiscellaneousAdapter.MiscellaneousItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is item, 0x2 is label and 0x4 is adapter; 0x8 comes only from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable Spanned Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable MiscellaneousAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the base was given a count of 0, so no
        // field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during the
            // bind re-marks its bit and causes a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MiscellaneousAdapter.MiscellaneousItem item = mItem;
        Spanned label = mLabel;
        MiscellaneousAdapter adapter = mAdapter;
        int dotVisibility = View.VISIBLE;
        float labelPaddingEnd = 0.0f;

        // Mask 0xd covers item, adapter and a full invalidate but not label, because the dot
        // depends only on item.hasNew evaluated against the adapter. Example: setLabel alone
        // leaves 0x2, and 0x2 & 0xd is 0, so the dot and the padding keep their current values.
        if ((dirtyFlags & 0xdL) != 0) {
            // read item.hasNew
            Function1<MiscellaneousAdapter, Boolean> itemHasNew = null;
            // A null item, a null hasNew function or a null result all become false through
            // safeUnbox, which hides the dot.
            if (item != null) {
                itemHasNew = item.getHasNew();
            }
            // read item.hasNew.invoke(adapter)
            boolean hasNew = ViewDataBinding.safeUnbox(itemHasNew != null ? itemHasNew.invoke(adapter) : null);
            if (hasNew) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            // With a dot, the label's end padding is the misc_item_icon_place dimension; without
            // one it is dialog_indent. getDimension returns pixels as a float.
            labelPaddingEnd = mboundView1.getResources().getDimension(hasNew ? R.dimen.misc_item_icon_place : R.dimen.dialog_indent);
            dotVisibility = hasNew ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.dot.setVisibility(dotVisibility);
            ViewBindingAdapter.setPaddingEnd(this.mboundView1, labelPaddingEnd);
        }
        // The listener object never changes, so it is attached only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback100);
        }
        // Mask 0xa fires for a new label or a full invalidate; changes to item or adapter do not
        // rewrite the text.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        MiscellaneousAdapter.MiscellaneousItem item = mItem;
        MiscellaneousAdapter adapter = mAdapter;
        // With a null item, or an item whose onClick is null, a tap does nothing; the adapter is
        // passed as is, even when it is null.
        if (item != null) {
            Function2<MiscellaneousAdapter, View, Unit> itemOnClick = item.getOnClick();
            if (itemOnClick != null) {
                // read item.onClick.invoke(adapter, view)
                itemOnClick.invoke(adapter, view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
