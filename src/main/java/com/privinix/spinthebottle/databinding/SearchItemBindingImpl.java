/*
 * Binds a MusicSearch model to one EditText in both directions: the model's search request text is
 * pushed into the field, and each user edit is written back through an inverse listener. Changes
 * are kept as bits in mDirtyFlags under the instance lock. Setters and change callbacks set bits
 * and request a rebind, and executeBindings later copies and clears the bits and applies only the
 * view updates they cover. The constructor must end with invalidateAll so that the first pass also
 * sets the hint and attaches the text watcher.
 */
package com.privinix.spinthebottle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.model.content.MusicSearch;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class SearchItemBindingImpl extends SearchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs from the text watcher attached in executeBindings. If no model is bound, the edited
     * text stays only in the view and nothing is written back.
     */
    private InverseBindingListener mediaSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSearch.searchRequest: writes the edited text back into the search model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mediaSearch);
            // localize variables for thread safety
            MusicSearch search = mSearch;
            if (search != null) {
                search.setSearchRequest(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, and since no views are looked up by id, bindings[0]
        // is the root EditText itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[0]
            );
        // Fails at construction if the supplied component cannot provide the TextAdapter that
        // executeBindings uses for the hint.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mediaSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, and it is the only bit that reinstalls the hint
                // and the text watcher.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 275 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (BR.search == variableId) {
            setSearch((MusicSearch) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearch(MusicSearch Search) {
        // MusicSearch is a plain class, not an Observable, so there is nothing to register in
        // local slot 0; the search request is read on each rebind.
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((MusicSearch) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed and sets the same bit as replacing the model, and
     * field id 2 sets 0x2. Any other id returns false and causes no rebind.
     */
    private boolean onChangeSearch(MusicSearch Search, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicSearch search = mSearch;
        String searchSearchRequest = null;
        // Mask 0x7 covers all three bits, so any change re-reads the request text; with a null
        // model the field is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (search != null) {
                searchSearchRequest = search.getSearchRequest();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.mBindingComponent.getTextAdapter().setAssetsHint(this.mediaSearch, "dlg:music:search_btn");
                TextViewBindingAdapter.setTextWatcher(this.mediaSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mediaSearchandroidTextAttrChanged);
        }
        // Example: setSearch marks only 0x1, so only this text update runs, and the hint and
        // watcher from the first 0x4 pass stay in place.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mediaSearch, searchSearchRequest);
        }
    }
}
