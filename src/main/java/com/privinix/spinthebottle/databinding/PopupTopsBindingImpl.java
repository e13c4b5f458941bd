/*
 * Binds a TopsModel to the tops popup: five category tabs, four interval labels, a help button, a
 * title and a pager. The model is observed through registration slot 0. Its property changes set
 * bits in mDirtyFlags, and requestRebind later runs executeBindings, which snapshots and clears
 * those bits and refreshes only the views that depend on them. Clicks on the nine tabs and labels
 * come back as numbered callbacks to _internalCallbackOnClick, which calls switchCategory or
 * switchInterval on the current model. The click changes no view itself; the next binding pass
 * redraws the selection. The help button uses a cached OnClickListenerImpl that forwards to the
 * model's showHelp.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.popup.TopsModel;
import com.privinix.spinthebottle.utils.binding.LayoutPropertiesAdapter;

/**
 * Implements the callback listener interface so that one method, _internalCallbackOnClick, handles
 * all nine click sources by their numeric id instead of nine separate listener classes.
 */
public class PopupTopsBindingImpl extends PopupTopsBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included sub-layouts, so this stays null and is passed to mapBindings as
     * null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to fixed slots 13 to 24 of the
        // bindings array. Slots 0 to 12 are the views that do have expressions, and mapBindings
        // locates those without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.topGuideline, 15);
        sViewsWithIds.put(R.id.bottomGuideline, 16);
        sViewsWithIds.put(R.id.background, 17);
        sViewsWithIds.put(R.id.dialog, 18);
        sViewsWithIds.put(R.id.blue_bg, 19);
        sViewsWithIds.put(R.id.categories, 20);
        sViewsWithIds.put(R.id.intervals_scroll, 21);
        sViewsWithIds.put(R.id.intervals, 22);
        sViewsWithIds.put(R.id.header_shadow, 23);
        sViewsWithIds.put(R.id.close_button, 24);
    }
    // views
    @NonNull
    private final com.privinix.spinthebottle.view.TopsHelpButton mboundView1;
    /**
     * Bound views kept only in this class rather than the superclass: slot 1 is the help button,
     * and 8, 9, 10 and 11 are the all-time, month, week and day interval labels, matching the text
     * keys and callbacks wired in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click listeners that carry their ids 1 to 9 back to _internalCallbackOnClick. They are
     * created once in the constructor and read the current model only when clicked, so they need
     * attaching just once, on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // listeners
    @Nullable
    private OnClickListenerImpl mTopsModelShowHelpAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PopupTopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total number of slots, 0 to 24, that mapBindings fills with views found under
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupTopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks; the model is the only one,
        // at local id 0. The cast views fill the superclass fields in its declared order, so the
        // slot indices here must match the sViewsWithIds table and the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageButton) bindings[24]
            , (com.privinix.spinthebottle.view.RoundedLayout) bindings[18]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[23]
            , (com.privinix.spinthebottle.view.TopIntervalTabsLayout) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            );
        // Fails early if the component cannot supply the layout-properties adapter that
        // executeBindings calls through mBindingComponent.
        ensureBindingComponentIsNotNull(LayoutPropertiesAdapter.class);
        // Clears the tags that mapBindings used to find the bound views, leaving getTag free for
        // other uses of these views.
        this.djTab.setTag(null);
        this.gesturesTab.setTag(null);
        this.haremTab.setTag(null);
        this.kissTab.setTag(null);
        this.mboundView1 = (com.privinix.spinthebottle.view.TopsHelpButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.topsPager.setTag(null);
        this.topsPopup.setTag(null);
        this.valuableTab.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        // The number given to each listener is the sourceId switched on in
        // _internalCallbackOnClick; for example, mCallback2 is attached to djTab and id 2 switches
        // to TOP_DJS.
        mCallback2 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 9);
        // Marks everything dirty so the first binding pass attaches listeners, sets the fixed
        // label texts and fills every model-derived view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because bit 0x10 enables every
                // update block in executeBindings and so covers any bits already set.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. The flags start at -1 and are cleared
            // only at the start of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than topsModel, so the caller can tell that this
        // layout does not use it. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.topsModel == variableId) {
            setTopsModel((com.privinix.spinthebottle.model.popup.TopsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopsModel(@Nullable com.privinix.spinthebottle.model.popup.TopsModel TopsModel) {
        // Moves the change listener to the new model in slot 0, dropping any earlier registration,
        // so later property changes on this model reach onFieldChange. Passing null only
        // unregisters.
        updateRegistration(0, TopsModel);
        // mTopsModel is declared in the superclass; every binding pass and every click reads it.
        this.mTopsModel = TopsModel;
        synchronized(this) {
            // Bit 0x1 means the whole model changed and enables every model-dependent block in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that its topsModel variable changed,
        // separate from observers of the model.
        notifyPropertyChanged(BR.topsModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, made in setTopsModel, so every other id returns
            // false.
            case 0 :
                return onChangeTopsModel((com.privinix.spinthebottle.model.popup.TopsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopsModel(com.privinix.spinthebottle.model.popup.TopsModel TopsModel, int fieldId) {
        // Each recognised property sets its own bit: 0x1 for all, 0x2 for category, 0x4 for
        // interval, 0x8 for tabIndex. Returning true asks for a rebind; any other property of the
        // model returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.category) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.interval) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.tabIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits and triggers another pass instead of being wiped out when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one model, even if setTopsModel runs meanwhile.
        TopsModel topsModel = mTopsModel;
        OnClickListenerImpl topsModelShowHelpListener = null;
        TopsModel.Category category = null;
        TopsModel.Interval interval = null;
        java.lang.String categoryTitle = null;
        // Stays 0 when there is no model, so the pager is then set to index 0.
        int tabIndex = 0;
        // 1 when the interval is selected; also used as the typeface style (bold or normal)
        int intervalIsAllTime = 0;
        int intervalIsMonth = 0;
        int intervalIsWeek = 0;
        int intervalIsDay = 0;
        boolean categoryIsMostKissed = false;
        boolean categoryIsTopDjs = false;
        boolean categoryIsHighestPrice = false;
        boolean categoryIsMostExpensiveHarem = false;
        boolean categoryIsTopGestures = false;
        boolean categoryHasIntervals = false;
        boolean allTimeEnabled = false;
        boolean monthEnabled = false;
        boolean weekEnabled = false;
        boolean dayEnabled = false;
        int allTimeTextColor = 0;
        int monthTextColor = 0;
        int weekTextColor = 0;
        int dayTextColor = 0;
        Typeface allTimeTypeface = null;
        Typeface monthTypeface = null;
        Typeface weekTypeface = null;
        Typeface dayTypeface = null;
        Drawable kissTabDrawable = null;
        Drawable djTabDrawable = null;
        Drawable valuableTabDrawable = null;
        Drawable haremTabDrawable = null;
        Drawable gesturesTabDrawable = null;

        // The masks combine the input bits 0x10 full, 0x1 model, 0x2 category, 0x4 interval and
        // 0x8 tabIndex. 0x17 drives interval colours, which also depend on category. 0x15 drives
        // typefaces, 0x13 the category views, 0x19 the pager tab and 0x11 the help listener.
        // Example: an interval-only change sets 0x4, so only the 0x17 and 0x15 blocks run.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                if (topsModel != null) {
                    interval = topsModel.getInterval();
                }
                // With a null model or a null interval all four flags stay 0, so every label gets
                // normal weight and its colour rests on the category alone.
                if (interval != null) {
                    intervalIsMonth = interval.equals(TopsModel.Interval.MONTH) ? 1 : 0;
                    intervalIsWeek = interval.equals(TopsModel.Interval.WEEK) ? 1 : 0;
                    intervalIsAllTime = interval.equals(TopsModel.Interval.ALL_TIME) ? 1 : 0;
                    intervalIsDay = interval.equals(TopsModel.Interval.DAY) ? 1 : 0;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // These bits record which side each condition took. The not-selected bits from
                    // the 0x17 checks (0x80 all time, 0x8000000 day, 0x80000000 month, 0x800000000
                    // week) are the ones the mask below reads.
                    dirtyFlags |= intervalIsMonth != 0 ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    dirtyFlags |= intervalIsMonth != 0 ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= intervalIsWeek != 0 ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    dirtyFlags |= intervalIsWeek != 0 ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    dirtyFlags |= intervalIsAllTime != 0 ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= intervalIsAllTime != 0 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= intervalIsDay != 0 ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    dirtyFlags |= intervalIsDay != 0 ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    // defaultFromStyle takes each 0 or 1 flag as a style: 1 is Typeface.BOLD and 0
                    // is Typeface.NORMAL. So with WEEK selected, only the weekly label is bold.
                    monthTypeface = Typeface.defaultFromStyle(intervalIsMonth);
                    weekTypeface = Typeface.defaultFromStyle(intervalIsWeek);
                    allTimeTypeface = Typeface.defaultFromStyle(intervalIsAllTime);
                    dayTypeface = Typeface.defaultFromStyle(intervalIsDay);
                }
            }
            // Runs for model, category or full changes. An interval-only change leaves the tab
            // icons, title and help category untouched.
            if ((dirtyFlags & 0x13L) != 0) {
                if (topsModel != null) {
                    category = topsModel.getCategory();
                }
                // A null category leaves every flag false and the title null, so all five tabs get
                // their disabled icons.
                if (category != null) {
                    categoryIsHighestPrice = category.equals(TopsModel.Category.HIGHEST_PRICE);
                    categoryIsTopGestures = category.equals(TopsModel.Category.TOP_GESTURES);
                    categoryTitle = category.getTitle();
                    categoryIsMostExpensiveHarem = category.equals(TopsModel.Category.MOST_EXPENSIVE_HAREM);
                    categoryIsTopDjs = category.equals(TopsModel.Category.TOP_DJS);
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= categoryIsHighestPrice ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= categoryIsTopGestures ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= categoryIsMostExpensiveHarem ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= categoryIsTopDjs ? 0x100000L : 0x80000L;
                }
                // Null-safe: a null category gives false here.
                categoryIsMostKissed = category == TopsModel.Category.MOST_KISSED;
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= categoryIsMostKissed ? 0x4000000000L : 0x2000000000L;
                }
                // Each tab shows its active icon only when its category is the current one; the
                // other four get the disabled variant. Drawables are loaded from each tab's own
                // context.
                valuableTabDrawable = AppCompatResources.getDrawable(this.valuableTab.getContext(),
                        categoryIsHighestPrice ? R.drawable.ic_top_heart : R.drawable.ic_top_heart_disabled);
                gesturesTabDrawable = AppCompatResources.getDrawable(this.gesturesTab.getContext(),
                        categoryIsTopGestures ? R.drawable.ic_top_gestures : R.drawable.ic_top_gestures_disabled);
                haremTabDrawable = AppCompatResources.getDrawable(this.haremTab.getContext(),
                        categoryIsMostExpensiveHarem ? R.drawable.ic_top_most_expensive : R.drawable.ic_top_most_expensive_disabled);
                djTabDrawable = AppCompatResources.getDrawable(this.djTab.getContext(),
                        categoryIsTopDjs ? R.drawable.ic_top_music : R.drawable.ic_top_music_disabled);
                kissTabDrawable = AppCompatResources.getDrawable(this.kissTab.getContext(),
                        categoryIsMostKissed ? R.drawable.ic_top_kiss : R.drawable.ic_top_kiss_disabled);
            }
            // The pager index is re-read on model, tabIndex or full changes.
            if ((dirtyFlags & 0x19L) != 0 && topsModel != null) {
                tabIndex = topsModel.getTabIndex();
            }
            // The listener object is created once and reused, and setValue just points it at the
            // current model. With no model, topsModelShowHelpListener stays null, so the help
            // button's listener is cleared further down.
            if ((dirtyFlags & 0x11L) != 0 && topsModel != null) {
                OnClickListenerImpl showHelpListener = mTopsModelShowHelpAndroidViewViewOnClickListener;
                if (showHelpListener == null) {
                    showHelpListener = new OnClickListenerImpl();
                    mTopsModelShowHelpAndroidViewViewOnClickListener = showHelpListener;
                }
                topsModelShowHelpListener = showHelpListener.setValue(topsModel);
            }
        }
        // the category is only consulted when some interval is not the selected one
        if ((dirtyFlags & 0x888000080L) != 0) {
            if (topsModel != null) {
                // Re-read here because the category block above may not have run, for example on
                // an interval-only change.
                category = topsModel.getCategory();
            }
            if (category != null) {
                categoryHasIntervals = category.hasIntervals();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // A label is enabled if it is the selected interval or if the category has intervals.
            // Example: interval WEEK with a category whose hasIntervals() is false gives only
            // weekEnabled true, so the weekly label turns white and the other three use
            // tops_interval_disabled.
            allTimeEnabled = intervalIsAllTime != 0 ? true : categoryHasIntervals;
            dayEnabled = intervalIsDay != 0 ? true : categoryHasIntervals;
            monthEnabled = intervalIsMonth != 0 ? true : categoryHasIntervals;
            weekEnabled = intervalIsWeek != 0 ? true : categoryHasIntervals;
            if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= allTimeEnabled ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= dayEnabled ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= monthEnabled ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= weekEnabled ? 0x400000000L : 0x200000000L;
            }
            // Colours are resolved through each label's own view.
            allTimeTextColor = allTimeEnabled ? ViewDataBinding.getColorFromResource(mboundView8, R.color.white)
                    : ViewDataBinding.getColorFromResource(mboundView8, R.color.tops_interval_disabled);
            dayTextColor = dayEnabled ? ViewDataBinding.getColorFromResource(mboundView11, R.color.white)
                    : ViewDataBinding.getColorFromResource(mboundView11, R.color.tops_interval_disabled);
            monthTextColor = monthEnabled ? ViewDataBinding.getColorFromResource(mboundView9, R.color.white)
                    : ViewDataBinding.getColorFromResource(mboundView9, R.color.tops_interval_disabled);
            weekTextColor = weekEnabled ? ViewDataBinding.getColorFromResource(mboundView10, R.color.white)
                    : ViewDataBinding.getColorFromResource(mboundView10, R.color.tops_interval_disabled);
        }
        // Click listeners and fixed label texts depend on nothing in the model, so they are set
        // only on a full invalidation, which the constructor always triggers.
        if ((dirtyFlags & 0x10L) != 0) {
                this.djTab.setOnClickListener(mCallback2);
                this.gesturesTab.setOnClickListener(mCallback5);
                this.haremTab.setOnClickListener(mCallback4);
                this.kissTab.setOnClickListener(mCallback1);
                this.mboundView10.setOnClickListener(mCallback8);
                // The label text comes from the component's text adapter by key. These keys are
                // constants, unlike the category title set below.
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView10, "dlg:top:weekly", null, false, false);
                this.mboundView11.setOnClickListener(mCallback9);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView11, "dlg:top:daily", null, false, false);
                this.mboundView8.setOnClickListener(mCallback6);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView8, "dlg:top:absolute", null, false, false);
                this.mboundView9.setOnClickListener(mCallback7);
                this.mBindingComponent.getTextAdapter().setAssetsText(this.mboundView9, "dlg:top:monthly", null, false, false);
                this.valuableTab.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.djTab, djTabDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.gesturesTab, gesturesTabDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.haremTab, haremTabDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.kissTab, kissTabDrawable);
                // Passes the help button the current category, which may be null.
                this.mBindingComponent.getLayoutPropertiesAdapter().setTopsHelpCat(this.mboundView1, category);
                // The title text key comes from the category and is null when no category is set.
                this.mBindingComponent.getTextAdapter().setAssetsText(this.title, categoryTitle, null, false, false);
                ImageViewBindingAdapter.setImageDrawable(this.valuableTab, valuableTabDrawable);
        }
        // Runs only when the model is replaced or on a full rebind. Property changes inside the
        // model don't change which object showHelp is called on.
        if ((dirtyFlags & 0x11L) != 0) {
                this.mboundView1.setOnClickListener(topsModelShowHelpListener);
        }
        // Colours follow 0x17 because enabling depends on the category too; typefaces below follow
        // 0x15 because boldness depends on the interval alone.
        if ((dirtyFlags & 0x17L) != 0) {
                this.mboundView10.setTextColor(weekTextColor);
                this.mboundView11.setTextColor(dayTextColor);
                this.mboundView8.setTextColor(allTimeTextColor);
                this.mboundView9.setTextColor(monthTextColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.mboundView10.setTypeface(weekTypeface);
                this.mboundView11.setTypeface(dayTypeface);
                this.mboundView8.setTypeface(allTimeTypeface);
                this.mboundView9.setTypeface(monthTypeface);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Selects the pager page for tabIndex through the component's layout-properties
                // adapter.
                this.mBindingComponent.getLayoutPropertiesAdapter().setTopsTab(this.topsPager, tabIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each mCallback was built with. Ids 1 to 5 switch category for the
        // kiss, DJ, valuable, harem and gestures tabs; ids 6 to 9 switch interval for the
        // all-time, month, week and day labels. Each case reads mTopsModel at click time and does
        // nothing if no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchCategory(com.privinix.spinthebottle.model.popup.TopsModel.Category.MOST_KISSED);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchCategory(com.privinix.spinthebottle.model.popup.TopsModel.Category.TOP_DJS);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchCategory(com.privinix.spinthebottle.model.popup.TopsModel.Category.HIGHEST_PRICE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchCategory(com.privinix.spinthebottle.model.popup.TopsModel.Category.MOST_EXPENSIVE_HAREM);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchCategory(com.privinix.spinthebottle.model.popup.TopsModel.Category.TOP_GESTURES);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    // The interval cases mirror the category cases but call switchInterval; any
                    // redraw still comes only from a later binding pass.
                    TopsModel.switchInterval(com.privinix.spinthebottle.model.popup.TopsModel.Interval.ALL_TIME);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchInterval(com.privinix.spinthebottle.model.popup.TopsModel.Interval.MONTH);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchInterval(com.privinix.spinthebottle.model.popup.TopsModel.Interval.WEEK);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                final com.privinix.spinthebottle.model.popup.TopsModel TopsModel = mTopsModel;
                // TopsModel != null
                boolean TopsModelJavaLangObjectNull = false;
                TopsModelJavaLangObjectNull = (TopsModel) != (null);
                if (TopsModelJavaLangObjectNull) {
                    TopsModel.switchInterval(com.privinix.spinthebottle.model.popup.TopsModel.Interval.DAY);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that help clicks go to. executeBindings sets it before attaching the listener,
         * and setting a new model retargets this same instance.
         */
        private com.privinix.spinthebottle.model.popup.TopsModel value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.model.popup.TopsModel value) {
            this.value = value;
            // Returning null for a null model means the button gets no listener at all, rather
            // than one that would call showHelp on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's showHelp.
            value.showHelp(arg0);
        }
    }
}
