/*
 * Binds one day cell of a daily bonus row: a day number, a text key and the shared
 * GoldDailyMessage progress decide the cell's background, its round marker and two labels. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The constructor maps five views, clears their tags and calls invalidateAll, so the
 * first pass writes every view. Text goes through the binding component's TextAdapter, so a
 * component must be present.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class BonusDayBindingImpl extends BonusDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the heart view, located by its id rather than by a binding tag, and handed to
        // the superclass.
        sViewsWithIds.put(R.id.heart, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BonusDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree; slots 0 to 3 are the views
        // this class updates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BonusDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            );
        // Fails at construction when no binding component was given, since executeBindings reaches
        // TextAdapter through mBindingComponent.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags only served to locate views for mapBindings, so each is reset to null once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough for a full pass because
                // every mask tested in executeBindings (0xd, 0xa, 0x9) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves all state untouched and makes the method return false.
        boolean variableSet = true;
        if (BR.dayNumber == variableId) {
            setDayNumber((int) variable);
        }
        else if (BR.dayKey == variableId) {
            setDayKey((java.lang.String) variable);
        }
        else if (BR.daily == variableId) {
            setDaily((com.privinix.spinthebottle.api.data.response.GoldDailyMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDayNumber(int DayNumber) {
        this.mDayNumber = DayNumber;
        synchronized(this) {
            // Bit 0x1 drives the number label, and through mask 0xd it also drives the background
            // and the marker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dayNumber);
        super.requestRebind();
    }
    @Override
    public void setDayKey(@Nullable java.lang.String DayKey) {
        this.mDayKey = DayKey;
        synchronized(this) {
            // Bit 0x2 only affects the assets text of mboundView2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dayKey);
        super.requestRebind();
    }
    @Override
    public void setDaily(@Nullable com.privinix.spinthebottle.api.data.response.GoldDailyMessage Daily) {
        this.mDaily = Daily;
        synchronized(this) {
            // Bit 0x4 makes the next pass recompute the reached and passed states against the new
            // progress.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.daily);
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dayNumber = mDayNumber;
        java.lang.String dayKey = mDayKey;
        com.privinix.spinthebottle.api.data.response.GoldDailyMessage daily = mDaily;
        int dailyDay = 0;
        boolean dayReached = false;
        boolean dayPassed = false;
        Drawable dayBackground = null;
        java.lang.String stringValueOfDayNumber = null;
        Drawable roundDrawable = null;

        // Mask 0xd covers dayNumber, daily and full invalidation; a change to dayKey alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    stringValueOfDayNumber = String.valueOf(dayNumber);
                }
                // With daily null, dailyDay stays 0, so only day numbers of 0 or less count as
                // reached.
                if (daily != null) {
                    dailyDay = daily.getDay();
                }
                // the day is highlighted once reached and checked once passed
                dayReached = (dailyDay) >= (dayNumber);
                // Example: with progress day 3, dayNumber 2 is reached and passed, giving the
                // active background and the check marker. dayNumber 3 is reached only, and
                // dayNumber 4 is neither.
                dayPassed = (dailyDay) > (dayNumber);
            if((dirtyFlags & 0xdL) != 0) {
                if(dayReached) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(dayPassed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Both drawables are resolved through AppCompatResources from each view's own
                // context.
                dayBackground = AppCompatResources.getDrawable(mboundView0.getContext(), dayReached ? R.drawable.daily_day_active_bg : R.drawable.daily_day_bg);
                roundDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), dayPassed ? R.drawable.daily_round_check_bg : R.drawable.daily_round_bg);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, dayBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, roundDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes dayKey to setAssetsText with the remaining arguments null or false. It reruns
            // when dayKey changes or on full invalidation (mask 0xa).
            mBindingComponent.getTextAdapter().setAssetsText(this.mboundView2, dayKey, null, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The number is shown as String.valueOf(dayNumber), so 7 becomes "7".
            // stringValueOfDayNumber is only computed under the same 0x9 mask.
            mBindingComponent.getTextAdapter().setText(this.mboundView3, stringValueOfDayNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dayNumber
        flag 1 (0x2L): dayKey
        flag 2 (0x4L): daily
        flag 3 (0x8L): null
        flag 4 (0x10L): @drawable/daily_day_bg
        flag 5 (0x20L): @drawable/daily_day_active_bg
        flag 6 (0x40L): @drawable/daily_round_bg
        flag 7 (0x80L): @drawable/daily_round_check_bg
    flag mapping end*/
}
