/*
 * Concrete binding for content_single_achv that turns an AchvHolder and an OwnUserInfo into text
 * and images on six child views. Setters and observable changes set bits in mDirtyFlags (0x1
 * ownInfo, 0x2 achv, 0x4 full invalidate) and then request a rebind. executeBindings takes and
 * clears those flags under the lock and refreshes only the views whose inputs are dirty. Every
 * view update goes through the binding component's text and image adapters.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.model.content.AchvHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.binding.TextAdapter;
import com.google.android.flexbox.FlexboxLayout;

public class ContentSingleAchvBindingImpl extends ContentSingleAchvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FlexboxLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ContentSingleAchvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the seven views, the root plus six children, into the array that
        // the private constructor reads at indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentSingleAchvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, used for ownInfo.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]
            );
        // Fails early when no component supplies TextAdapter, because executeBindings calls
        // getTextAdapter on it.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FlexboxLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.singleAchievementContenet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. 0x4 lies inside every mask that
                // executeBindings tests (0x4, 0x6, 0x7), so the next bind refreshes all six views.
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

    /**
     * 321 and 223 are the generated ids for achv and ownInfo; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (321 == variableId) {
            setAchv((AchvHolder) variable);
        }
        else if (223 == variableId) {
            setOwnInfo((OwnUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAchv(@Nullable AchvHolder Achv) {
        this.mAchv = Achv;
        synchronized(this) {
            // 0x2 refreshes the presentation text and the four achievement views; the static title
            // is skipped unless 0x4 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    public void setOwnInfo(@Nullable OwnUserInfo OwnInfo) {
        // Registers ownInfo in observable slot 0 in place of any earlier object, so its later
        // changes reach onFieldChange.
        updateRegistration(0, OwnInfo);
        this.mOwnInfo = OwnInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot this binding registers.
                return onChangeOwnInfo((OwnUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwnInfo(OwnUserInfo OwnInfo, int fieldId) {
        // Field id 0 means the whole object changed, and only that marks ownInfo dirty; changes to
        // single properties are ignored.
        if (fieldId == 0) {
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
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AchvHolder achv = mAchv;
        OwnUserInfo ownInfo = mOwnInfo;
        int achvLevel = 0;
        String stringAchvUserName = null;
        String stringAchvAchievementId = null;
        String userShortId = null;
        boolean userShortMale = false;
        boolean ownInfoIsOwnId = false;
        UserShort userShort = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Achievement id and level are read only when achv or the full flag is dirty.
                // Otherwise they stay null and 0, which is harmless because the views that use
                // them are skipped under the same 0x6 mask.
                if ((dirtyFlags & 0x6L) != 0 && achv != null) {
                    // read achv.achievementId
                    stringAchvAchievementId = achv.getAchievementId();
                    // read achv.level
                    achvLevel = achv.getLevel();
                }
                // The selected player is read whenever this block runs, even on an ownInfo-only
                // change, because the presentation text needs its name and male flag and the
                // own-id check needs its id.
                if (achv != null) {
                    // read achv.selectedPlayer
                    userShort = achv.getSelectedPlayer();
                }

                if (userShort != null) {
                    // read userShort.name
                    stringAchvUserName = userShort.getName();
                    // read userShort.id
                    userShortId = userShort.getId();
                    // read userShort.male
                    userShortMale = userShort.getMale();
                }

                if (ownInfo != null) {
                    // userShortId can be null here when there is no achv or no selected player,
                    // and it is passed on as null.
                    ownInfoIsOwnId = ownInfo.isOwnId(userShortId);
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The fixed title text is set only on a full invalidate (0x4).
            this.mBindingComponent.getTextAdapter().setAssetsText(
                mboundView1,
                "dlg:achievement:info_title",
                null, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setOwnInfo alone (0x1), this line runs with the newly read name and
            // own-id flag, while the four achievement views below keep their old values.
            this.mBindingComponent.getTextAdapter().setAchievementPresentation(this.mboundView2, stringAchvUserName, ownInfoIsOwnId, userShortMale);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The level row, image, name and term depend only on achv (0x2) or a full invalidate
            // (0x4).
            this.mBindingComponent.getImageAdapter().setAchievementLevel(this.mboundView3, stringAchvAchievementId, achvLevel);
            this.mBindingComponent.getImageAdapter().setAchvImage(this.mboundView4, stringAchvAchievementId, achvLevel, false);
            this.mBindingComponent.getTextAdapter().setAchievementName(this.mboundView5, stringAchvAchievementId, achvLevel, userShortMale);
            this.mBindingComponent.getTextAdapter().setAchievementTerm(this.mboundView6, stringAchvAchievementId, achvLevel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ownInfo
        flag 1 (0x2L): achv
        flag 2 (0x4L): null
    flag mapping end*/
}
