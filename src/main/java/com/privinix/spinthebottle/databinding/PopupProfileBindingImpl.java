/*
 * Binds a profile popup layout to a ProfileViewModel: it maps 42 views, attaches five included
 * rating-item bindings, and pushes model values into visibilities, texts, drawables and click
 * handlers. Changes arrive through setModel or through property notifications routed by
 * onFieldChange. Each of these ORs a bit into mDirtyFlags under a lock and asks for a rebind.
 * executeBindings then snapshots and clears those bits and reads only the model properties whose
 * bit group is dirty. It writes the matching views and finally runs the included bindings. Clicks
 * on sixteen views go through numbered listeners back into _internalCallbackOnClick, which
 * forwards each one to a model method.
 */
package com.privinix.spinthebottle.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.model.content.ProfileViewModel;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

/**
 * Implementing the callback Listener lets one method, _internalCallbackOnClick, serve every click
 * listener this class creates; each listener carries only a small source id that picks the case
 * there.
 */
public class PopupProfileBindingImpl extends PopupProfileBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slots hold included layouts. The table has 42 entries, one per slot
     * of the bindings array. The view in slot 5 contains five profile_rating_item includes, stored
     * in slots 23 to 27, which the private constructor casts to ProfileRatingItemBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to slots 28 to 41.
     * mapBindings can then place them in the bindings array by id, since only expression-bound
     * views get a tag-based slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(5,
            new String[] {"profile_rating_item", "profile_rating_item", "profile_rating_item", "profile_rating_item", "profile_rating_item"},
            new int[] {23, 24, 25, 26, 27},
            new int[] {com.privinix.spinthebottle.R.layout.profile_rating_item, com.privinix.spinthebottle.R.layout.profile_rating_item,
                com.privinix.spinthebottle.R.layout.profile_rating_item, com.privinix.spinthebottle.R.layout.profile_rating_item,
                com.privinix.spinthebottle.R.layout.profile_rating_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.startGuideline, 28);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.endGuideline, 29);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.topGuideline, 30);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.bottomGuideline, 31);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.popup_body, 32);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.photo, 33);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.name_shadow, 34);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.name, 35);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.profile_name, 36);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.body_scroll, 37);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.under_status, 38);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.harem_delimiter, 39);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.actions_delimiter, 40);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.actions, 41);
    }
    // views
    @NonNull
    private final android.widget.TextView cityText;
    /**
     * Like cityText above, this view is held by this class rather than by its superclass. It
     * receives the cup click listener with source id 6 and shares leagueCupVisibility with
     * leagueCup and bgIcLadderInfo.
     */
    @NonNull
    private final android.widget.ImageButton leagueCupIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener field wraps this binding with a source id equal to the number in its name
     * minus 120. For example, mCallback136 carries id 16, which leads to model.close() in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * mapBindings walks the root view once and fills a 42-slot array, finding expression views by
     * tag and the others through sViewsWithIds. The private constructor then reads that array by
     * index.
     */
    public PopupProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the count of observable local fields, matching local ids 0 to 5 in
     * onFieldChange. Each array slot is cast to the type at its position in the superclass
     * constructor, so the index order here must line up with that parameter list.
     */
    private PopupProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[41]
            , (android.view.View) bindings[40]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.privinix.spinthebottle.view.CustomScrollView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) bindings[27]
            , (android.widget.ImageButton) bindings[17]
            , (android.view.View) bindings[39]
            , (com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) bindings[26]
            , (android.widget.ImageButton) bindings[15]
            , (com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.privinix.spinthebottle.view.ProfilePopupLayout) bindings[32]
            , (com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[1]
            );
        // Fails early when the DataBindingComponent has no ImageAdapter. executeBindings calls
        // mBindingComponent.getImageAdapter() and getTextAdapter() without null checks.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        // mapBindings located these views through their layout tags; clearing the tags now frees
        // them for other use once the views are stored in fields.
        this.achievements.setTag(null);
        this.alert.setTag(null);
        this.bgIcLadderInfo.setTag(null);
        this.body.setTag(null);
        this.buy.setTag(null);
        this.closeButton.setTag(null);
        this.courtshipPrice.setTag(null);
        this.decorCheck.setTag(null);
        // setContainedBinding makes each included rating binding a child of this one, so it
        // follows this binding's lifecycle and can be driven by executeBindingsOn.
        setContainedBinding(this.djRatingItem);
        setContainedBinding(this.gestureRatingItem);
        this.gift.setTag(null);
        setContainedBinding(this.haremRatingItem);
        this.imagebuttonKickout.setTag(null);
        setContainedBinding(this.kissRatingItem);
        this.leagueCup.setTag(null);
        // cityText and leagueCupIcon come straight from slots 2 and 9 because the superclass
        // constructor does not take them.
        this.cityText = (android.widget.TextView) bindings[2];
        this.cityText.setTag(null);
        this.leagueCupIcon = (android.widget.ImageButton) bindings[9];
        this.leagueCupIcon.setTag(null);
        this.message.setTag(null);
        this.more.setTag(null);
        this.music.setTag(null);
        this.ownerName.setTag(null);
        this.ownerPhoto.setTag(null);
        setContainedBinding(this.priceRatingItem);
        this.profilePopup.setTag(null);
        this.ribbon.setTag(null);
        this.social.setTag(null);
        this.status.setTag(null);
        this.zodiac.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback124 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        // Each listener is created once and reused across rebinds. invalidateAll runs after all of
        // them are assigned, so the 0x400 pass in executeBindings attaches non-null listeners.
        mCallback136 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 16);
        mCallback125 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback122 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback134 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 14);
        mCallback135 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 15);
        mCallback123 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback128 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 8);
        mCallback132 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 12);
        mCallback129 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 9);
        mCallback133 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 13);
        mCallback121 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 6);
        mCallback130 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 10);
        mCallback127 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 7);
        mCallback131 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 11);
        // mDirtyFlags starts as all ones; this call replaces that value with 0x400, the
        // full-refresh bit, and schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of OR-ing it, and loses nothing by doing so. Every mask
     * executeBindings tests directly against these flags (0x410, 0x450, 0x490, 0x510, 0x610, 0x7d0
     * and 0x400) contains 0x400, so every block runs. The five includes are invalidated too, then
     * one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        kissRatingItem.invalidateAll();
        djRatingItem.invalidateAll();
        priceRatingItem.invalidateAll();
        haremRatingItem.invalidateAll();
        gestureRatingItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reads this binding's own bits under the same lock the writers take, then asks each include
     * in turn; the first pending one ends the search. Returns false only when this binding and all
     * five includes are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (kissRatingItem.hasPendingBindings()) {
            return true;
        }
        if (djRatingItem.hasPendingBindings()) {
            return true;
        }
        if (priceRatingItem.hasPendingBindings()) {
            return true;
        }
        if (haremRatingItem.hasPendingBindings()) {
            return true;
        }
        if (gestureRatingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.model. Any other id returns false and changes nothing. An object of the
     * wrong type for BR.model fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.privinix.spinthebottle.model.content.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(4, ...) makes the new model the observable at local field id 4, dropping
     * the listener on any previous model. Its later notifications therefore arrive in
     * onFieldChange case 4. Setting 0x10 dirties every model-driven block, and a null model is
     * allowed.
     */
    @Override
    public void setModel(@Nullable com.privinix.spinthebottle.model.content.ProfileViewModel Model) {
        updateRegistration(4, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Hands the same owner to all five includes so their own observers share this popup's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        kissRatingItem.setLifecycleOwner(lifecycleOwner);
        djRatingItem.setLifecycleOwner(lifecycleOwner);
        priceRatingItem.setLifecycleOwner(lifecycleOwner);
        haremRatingItem.setLifecycleOwner(lifecycleOwner);
        gestureRatingItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observable was registered in: 0 to 3 and 5 are the rating
     * includes, and 4 is the model. A true return means a dirty bit was set; unknown ids fall
     * through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHaremRatingItem((com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) object, fieldId);
            case 1 :
                return onChangePriceRatingItem((com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) object, fieldId);
            case 2 :
                return onChangeKissRatingItem((com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) object, fieldId);
            case 3 :
                return onChangeGestureRatingItem((com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) object, fieldId);
            case 4 :
                return onChangeModel((com.privinix.spinthebottle.model.content.ProfileViewModel) object, fieldId);
            case 5 :
                return onChangeDjRatingItem((com.privinix.spinthebottle.databinding.ProfileRatingItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a full change (BR._all) of the harem include is recorded, as bit 0x1. No mask in
     * executeBindings contains this bit. Setting it makes mDirtyFlags nonzero, so
     * hasPendingBindings reports true, and the include itself is refreshed by executeBindingsOn at
     * the end of executeBindings.
     */
    private boolean onChangeHaremRatingItem(com.privinix.spinthebottle.databinding.ProfileRatingItemBinding HaremRatingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the price include at local field 1, using bit 0x2.
     */
    private boolean onChangePriceRatingItem(com.privinix.spinthebottle.databinding.ProfileRatingItemBinding PriceRatingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the kiss include at local field 2, using bit 0x4.
     */
    private boolean onChangeKissRatingItem(com.privinix.spinthebottle.databinding.ProfileRatingItemBinding KissRatingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the gesture include at local field 3, using bit 0x8.
     */
    private boolean onChangeGestureRatingItem(com.privinix.spinthebottle.databinding.ProfileRatingItemBinding GestureRatingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x10, which reruns every model block. Four properties get narrower bits:
     * statusExpanded 0x40, ratingsExpanded 0x80, onTable 0x100 and kickoutButtonResource 0x200. A
     * notification for any other property id marks nothing, so such a value reaches the views only
     * after a full model change or setModel.
     */
    private boolean onChangeModel(com.privinix.spinthebottle.model.content.ProfileViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.statusExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.ratingsExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.onTable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.kickoutButtonResource) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the dj include at local field 5, using bit 0x20.
     */
    private boolean onChangeDjRatingItem(com.privinix.spinthebottle.databinding.ProfileRatingItemBinding DjRatingItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits in one locked step. A change that arrives while views are
     * being written sets fresh bits and triggers another pass instead of being wiped. All work
     * below uses the local copy, which also gains extra bits recording which branches were taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. If it is null, every local below keeps its default
        // (null, 0 or false), which yields disabled backgrounds, GONE visibilities and cleared
        // texts.
        ProfileViewModel model = mModel;
        Drawable ribbonDrawable = null;
        boolean vip = false;
        boolean djRankTextVisible = false;
        boolean top = false;
        CharSequence djScoreText = null;
        Drawable buyBackground = null;
        int giftVisibility = 0;
        Drawable giftBackground = null;
        CharSequence djRankText = null;
        Drawable kickoutBackground = null;
        CharSequence haremScoreText = null;
        int zodiacImageResource = 0;
        String buyText = null;
        String city = null;
        int socialVisibility = 0;
        int cityVisibility = 0;
        int kickoutButtonResource = 0;
        int statusMaxLines = 0;
        int musicVisibility = 0;
        boolean haremRankTextVisible = false;
        CharSequence priceRankText = null;
        int socialButtonIconResource = 0;
        int messageVisibility = 0;
        int leagueCupVisibility = 0;
        CharSequence gestureScoreText = null;
        boolean kissRankTextVisible = false;
        CharSequence profileMasterName = null;
        SpannedString modelStatus = null;
        Drawable socialButtonResource = null;
        boolean priceRankTextVisible = false;
        boolean gesturesRankTextVisible = false;
        int statusVisibility = 0;
        CharSequence modelCourtshipPrice = null;
        int alertVisibility = 0;
        CharSequence gesturesRankText = null;
        CharSequence priceScoreText = null;
        Drawable messageBackground = null;
        int decorVisibility = 0;
        CharSequence haremRankText = null;
        CharSequence kissScoreText = null;
        CharSequence kissRankText = null;
        int kickoutVisibility = 0;
        int ratingsVisibility = 0;

        // 0x7d0 is the union of the model-driven bits (0x10, 0x40, 0x80, 0x100, 0x200, 0x400).
        // When only include bits such as 0x1 are dirty, this whole section is skipped.
        if ((dirtyFlags & 0x7d0L) != 0) {


            // Runs for a full refresh, a new or fully changed model, or an onTable change (0x400,
            // 0x10, 0x100).
            if ((dirtyFlags & 0x510L) != 0) {
                boolean onTable = false;

                    if (model != null) {
                        // read model.onTable
                        onTable = model.isOnTable();
                    }
                if((dirtyFlags & 0x510L) != 0) {
                    // Records the onTable branch in extra high bits of the local copy. They are
                    // not among the masks tested later in this method.
                    dirtyFlags |= onTable ? 84934656L : 42467328L;
                }

                    // When the user is on the table, gift, message and kickout each get their own
                    // action background; otherwise all three share action_disabled_bg.
                    Context giftContext = this.gift.getContext();
                    if (onTable) {
                        giftBackground = AppCompatResources.getDrawable(giftContext, R.drawable.action_gift_bg);
                    } else {
                        giftBackground = AppCompatResources.getDrawable(giftContext, R.drawable.action_disabled_bg);
                    }
                    messageBackground = onTable ? AppCompatResources.getDrawable(this.message.getContext(), R.drawable.action_message_bg)
                            : AppCompatResources.getDrawable(this.message.getContext(), R.drawable.action_disabled_bg);
                    if (onTable) {
                        kickoutBackground = AppCompatResources.getDrawable(this.imagebuttonKickout.getContext(), R.drawable.action_kickout_bg);
                    } else {
                        kickoutBackground = AppCompatResources.getDrawable(this.imagebuttonKickout.getContext(), R.drawable.action_disabled_bg);
                    }
            }
            // Runs for 0x400, 0x10 or 0x80 (ratingsExpanded).
            if ((dirtyFlags & 0x490L) != 0) {
                boolean ratingsExpanded = false;

                    if (model != null) {
                        // read model.ratingsExpanded
                        ratingsExpanded = model.getRatingsExpanded();
                    }
                if((dirtyFlags & 0x490L) != 0) {
                    dirtyFlags |= ratingsExpanded ? 17179869184L : 8589934592L;
                }

                    // The result is applied only to the harem and price rating items, so the other
                    // three rating rows stay visible whatever ratingsExpanded is.
                    ratingsVisibility = ratingsExpanded ? View.VISIBLE : View.GONE;
            }
            // Runs only for a full refresh or model change (0x400 or 0x10). Plain property
            // notifications never reach it, so every value read here needs a full notification to
            // update. All these getters are called together whenever the block runs.
            if ((dirtyFlags & 0x410L) != 0) {
                boolean selfHaremed = false;
                boolean messageActionVisible = false;
                boolean owned = false;
                boolean musicActionVisible = false;
                boolean kickoutEnabled = false;
                boolean alertVisible = false;
                boolean hasSocialPage = false;
                boolean leagueCupVisible = false;
                boolean cityVisible = false;
                int priceRank = 0;
                int gesturesRank = 0;
                int topRank = 0;
                Integer zodiacImageId = null;
                int haremPriceRank = 0;
                boolean giftsActionVisible = false;
                int djRank = 0;
                boolean decorSwitchVisible = false;

                    if (model != null) {
                        haremRankText = model.getHaremRankText();
                        profileMasterName = model.getProfileMasterName();
                        modelStatus = model.getStatus();
                        priceRankText = model.getPriceRankText();
                        city = model.getCity();
                        priceRank = model.getPriceRank();
                        priceScoreText = model.getPriceScoreText();
                        gesturesRank = model.getGesturesRank();
                        djScoreText = model.getDjScoreText();
                        haremScoreText = model.getHaremScoreText();
                        djRankText = model.getDjRankText();
                        top = model.getTop();
                        selfHaremed = model.getSelfHaremed();
                        socialButtonResource = model.getSocialButtonResource();
                        socialButtonIconResource = model.getSocialButtonIconResource();
                        modelCourtshipPrice = model.getCourtshipPrice();
                        topRank = model.getTopRank();
                        zodiacImageId = model.getZodiacImageId();
                        haremPriceRank = model.getHaremPriceRank();
                        giftsActionVisible = model.isGiftsActionVisible();
                        messageActionVisible = model.isMessageActionVisible();
                        owned = model.isOwned();
                        kissRankText = model.getKissRankText();
                        kissScoreText = model.getKissScoreText();
                        musicActionVisible = model.isMusicActionVisible();
                        kickoutEnabled = model.isKickoutEnabled();
                        alertVisible = model.isAlertVisible();
                        gesturesRankText = model.getGesturesRankText();
                        djRank = model.getDjRank();
                        decorSwitchVisible = model.isDecorSwitchVisible();
                        hasSocialPage = model.hasSocialPage();
                        leagueCupVisible = model.getLeagueCupVisible();
                        gestureScoreText = model.getGestureScoreText();
                        cityVisible = model.isCityVisible();
                    }
                if((dirtyFlags & 0x410L) != 0) {
                    // Of all the branch bits set in this block, 0x200000 (top is false) is the one
                    // tested later. It gates the vip read, so vip is consulted only for profiles
                    // that are not top.
                    if(top) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= selfHaremed ? 1099511627776L : 549755813888L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= giftsActionVisible ? 1073741824L : 536870912L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= messageActionVisible ? 4294967296L : 2147483648L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= owned ? 4096L : 2048L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= musicActionVisible ? 65536L : 32768L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= kickoutEnabled ? 281474976710656L : 140737488355328L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= alertVisible ? 262144L : 131072L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= decorSwitchVisible ? 16384L : 8192L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= hasSocialPage ? 17592186044416L : 8796093022208L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= leagueCupVisible ? 70368744177664L : 35184372088832L;
                }
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= cityVisible ? 268435456L : 134217728L;
                }

                    // TextUtils.isEmpty is true for both null and a zero-length status. A missing
                    // model therefore hides the status view.
                    boolean statusEmpty = TextUtils.isEmpty(modelStatus);
                    // Chooses between two asset text keys depending on selfHaremed. The key is
                    // handed to the text adapter's setAssetsText call further down.
                    buyText = selfHaremed ? "dlg:profile:harem:leave" : "dlg:profile:harem:btn";
                    // safeUnbox turns a null zodiac id into 0, which the image adapter then
                    // receives as the resource for the zodiac view.
                    zodiacImageResource = ViewDataBinding.safeUnbox(zodiacImageId);
                    giftVisibility = giftsActionVisible ? View.VISIBLE : View.GONE;
                    messageVisibility = messageActionVisible ? View.VISIBLE : View.GONE;
                    // An owned profile shows the disabled harem buy background; any other gets the
                    // active one.
                    buyBackground = AppCompatResources.getDrawable(this.buy.getContext(),
                            owned ? R.drawable.harem_buy_button_disabled : R.drawable.harem_buy_button);
                    musicVisibility = musicActionVisible ? View.VISIBLE : View.GONE;
                    kickoutVisibility = kickoutEnabled ? View.VISIBLE : View.GONE;
                    alertVisibility = alertVisible ? View.VISIBLE : View.GONE;
                    decorVisibility = decorSwitchVisible ? View.VISIBLE : View.GONE;
                    socialVisibility = hasSocialPage ? View.VISIBLE : View.GONE;
                    leagueCupVisibility = leagueCupVisible ? View.VISIBLE : View.GONE;
                    cityVisibility = cityVisible ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x410L) != 0) {
                    dirtyFlags |= statusEmpty ? 274877906944L : 137438953472L;
                }

                    // The model decides rank-text visibility from each numeric rank. The kiss row
                    // uses topRank and the harem row uses haremPriceRank. With a null model, all
                    // five stay false.
                    if (model != null) {
                        priceRankTextVisible = model.isRankTextVisible(priceRank);
                        gesturesRankTextVisible = model.isRankTextVisible(gesturesRank);
                        kissRankTextVisible = model.isRankTextVisible(topRank);
                        haremRankTextVisible = model.isRankTextVisible(haremPriceRank);
                        djRankTextVisible = model.isRankTextVisible(djRank);
                    }
                    // Reuses statusEmpty: an empty status hides the status view rather than
                    // showing a blank line.
                    statusVisibility = statusEmpty ? View.GONE : View.VISIBLE;
            }
            // Runs for 0x400, 0x10 or 0x200. A null model leaves the resource at 0.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.kickoutButtonResource
                        kickoutButtonResource = model.getKickoutButtonResource();
                    }
            }
            // Runs for 0x400, 0x10 or 0x40.
            if ((dirtyFlags & 0x450L) != 0) {
                boolean statusExpanded = false;

                    if (model != null) {
                        // read model.statusExpanded
                        statusExpanded = model.getStatusExpanded();
                    }
                if((dirtyFlags & 0x450L) != 0) {
                    dirtyFlags |= statusExpanded ? 4398046511104L : 2199023255552L;
                }

                    // Expanded status allows 1000 lines, effectively unlimited; collapsed status
                    // is cut to 2 lines.
                    statusMaxLines = statusExpanded ? 1000 : 2;
            }
        }
        // batch finished

        Drawable vipDrawable = null;
        // 0x200000 exists only if the 0x410 block ran this pass and found top false. Example:
        // top=true sets 0x400000 instead, so vip is never read and vipDrawable stays null until
        // the top ribbon is chosen.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (model != null) {
                    // read model.vip
                    vip = model.getVip();
                }
            if((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= vip ? 68719476736L : 34359738368L;
            }

                // A non-vip profile leaves vipDrawable null, which clears the ribbon image when
                // applied.
                if (vip) {
                    vipDrawable = AppCompatResources.getDrawable(this.ribbon.getContext(), R.drawable.ui_profile_ribbon_vip);
                }
        }

        // Resulting ribbon: top gives the top drawable; not top but vip gives the vip drawable;
        // neither gives null.
        if ((dirtyFlags & 0x410L) != 0) {
                // the top ribbon takes precedence over the vip one
                if (top) {
                    vipDrawable = AppCompatResources.getDrawable(this.ribbon.getContext(), R.drawable.ui_profile_ribbon_top);
                }
                ribbonDrawable = vipDrawable;
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
                    this.achievements.setOnClickListener(this.mCallback134);
                    this.alert.setOnClickListener(this.mCallback122);
                    this.buy.setOnClickListener(this.mCallback129);
                    this.closeButton.setOnClickListener(this.mCallback136);
                    this.decorCheck.setOnClickListener(this.mCallback123);
                    // Each included row gets its own icon and score color from resources; only the
                    // gesture and price rows also get an icon padding dimension.
                    this.djRatingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ui_top_icon_dj));
                    this.djRatingItem.setScoreTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.dj_top));
                    this.gestureRatingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_token));
                    this.gestureRatingItem.setIconPadding(getRoot().getResources().getDimension(R.dimen.profile_gesture_icon_padding));
                    this.gestureRatingItem.setScoreTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.gesture_top));
                    this.gift.setOnClickListener(this.mCallback132);
                    this.haremRatingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_top_most_expensive));
                    this.haremRatingItem.setScoreTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.harem_top));
                    this.imagebuttonKickout.setOnClickListener(this.mCallback130);
                    this.kissRatingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_top_kiss));
                    this.kissRatingItem.setScoreTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.kiss_top));
                    this.leagueCup.setOnClickListener(this.mCallback125);
                    this.leagueCupIcon.setOnClickListener(this.mCallback126);
                    this.message.setOnClickListener(this.mCallback135);
                    this.more.setOnClickListener(this.mCallback127);
                    this.music.setOnClickListener(this.mCallback133);
                    this.ownerPhoto.setOnClickListener(this.mCallback128);
                    this.priceRatingItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_top_heart));
                    this.priceRatingItem.setIconPadding(getRoot().getResources().getDimension(R.dimen.profile_price_icon_padding));
                    this.priceRatingItem.setScoreTextColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.price_top));
                    this.social.setOnClickListener(this.mCallback131);
                    this.status.setOnClickListener(this.mCallback124);
                    this.zodiac.setOnClickListener(this.mCallback121);
        }
        // Writes everything computed in the 0x410 block. Visibilities, texts, ribbon, social
        // button and zodiac are all rewritten together, even if only one source value changed.
        if ((dirtyFlags & 0x410L) != 0) {
                    this.alert.setVisibility(alertVisibility);
                    this.bgIcLadderInfo.setVisibility(leagueCupVisibility);
                    ViewBindingAdapter.setBackground(this.buy, buyBackground);
                    this.mBindingComponent.getTextAdapter().setAssetsText(this.buy, buyText, null, false, false);
                    TextViewBindingAdapter.setText(this.courtshipPrice, modelCourtshipPrice);
                    this.decorCheck.setVisibility(decorVisibility);
                    this.djRatingItem.setRankText(djRankText);
                    this.djRatingItem.setRankTextVisible(djRankTextVisible);
                    this.djRatingItem.setScoreText(djScoreText);
                    this.gestureRatingItem.setRankText(gesturesRankText);
                    this.gestureRatingItem.setRankTextVisible(gesturesRankTextVisible);
                    this.gestureRatingItem.setScoreText(gestureScoreText);
                    this.gift.setVisibility(giftVisibility);
                    this.haremRatingItem.setRankText(haremRankText);
                    this.haremRatingItem.setRankTextVisible(haremRankTextVisible);
                    this.haremRatingItem.setScoreText(haremScoreText);
                    this.imagebuttonKickout.setVisibility(kickoutVisibility);
                    this.kissRatingItem.setRankText(kissRankText);
                    this.kissRatingItem.setRankTextVisible(kissRankTextVisible);
                    this.kissRatingItem.setScoreText(kissScoreText);
                    this.leagueCup.setVisibility(leagueCupVisibility);
                    // City text goes through the component's text adapter rather than
                    // TextViewBindingAdapter. Its visibility is set separately from cityVisible,
                    // so a non-null city can still be hidden.
                    this.mBindingComponent.getTextAdapter().setText(this.cityText, city);
                    this.cityText.setVisibility(cityVisibility);
                    this.leagueCupIcon.setVisibility(leagueCupVisibility);
                    this.message.setVisibility(messageVisibility);
                    this.music.setVisibility(musicVisibility);
                    TextViewBindingAdapter.setText(this.ownerName, profileMasterName);
                    this.priceRatingItem.setRankText(priceRankText);
                    this.priceRatingItem.setRankTextVisible(priceRankTextVisible);
                    this.priceRatingItem.setScoreText(priceScoreText);
                    ImageViewBindingAdapter.setImageDrawable(this.ribbon, ribbonDrawable);
                    ViewBindingAdapter.setBackground(this.social, socialButtonResource);
                    // The social button takes its background Drawable and its icon resource id
                    // from two separate model values.
                    this.mBindingComponent.getImageAdapter().setImageResource(this.social, socialButtonIconResource);
                    this.social.setVisibility(socialVisibility);
                    TextViewBindingAdapter.setText(this.status, modelStatus);
                    this.status.setVisibility(statusVisibility);
                    this.mBindingComponent.getImageAdapter().setImageResource(this.zodiac, zodiacImageResource);
        }
        // Applies the three onTable-dependent backgrounds computed earlier.
        if ((dirtyFlags & 0x510L) != 0) {
                    ViewBindingAdapter.setBackground(this.gift, giftBackground);
                    ViewBindingAdapter.setBackground(this.imagebuttonKickout, kickoutBackground);
                    ViewBindingAdapter.setBackground(this.message, messageBackground);
        }
        // Toggles the root views of the harem and price includes. The include bindings themselves
        // keep their own state.
        if ((dirtyFlags & 0x490L) != 0) {
                    this.haremRatingItem.getRoot().setVisibility(ratingsVisibility);
                    this.priceRatingItem.getRoot().setVisibility(ratingsVisibility);
        }
        // The kickout image comes from the model's kickoutButtonResource, while its background
        // comes from onTable, so the two can change independently.
        if ((dirtyFlags & 0x610L) != 0) {
                    this.mBindingComponent.getImageAdapter().setImageResource(this.imagebuttonKickout, kickoutButtonResource);
        }
        // Applies statusMaxLines only when status expansion could have changed; with 0x40 alone,
        // this is the sole view write besides the include passes.
        if ((dirtyFlags & 0x450L) != 0) {
                    this.status.setMaxLines(statusMaxLines);
        }
        // The includes run last, after this pass has pushed icons, texts and visibility flags into
        // them, so they render the new values in the same frame instead of waiting for another
        // pass.
        executeBindingsOn(kissRatingItem);
        executeBindingsOn(djRatingItem);
        executeBindingsOn(priceRatingItem);
        executeBindingsOn(haremRatingItem);
        executeBindingsOn(gestureRatingItem);
    }
    /**
     * sourceId is the number given to each listener in the constructor. The model is read once
     * into a local for each click; if no model is set, the click does nothing. Only cases 10 and
     * 11 pass the clicked view on to the model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is the zodiac view. The model receives the binding's name field, not the
            // clicked view.
            case 1: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onZodiacClick(this.name);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onAlert();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onDecor(this.name);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onStatusClick();
                }
                break;
            }
            // Sources 5 and 6, the league cup and its icon, both lead to onCupClick with the name
            // field, so either view opens the same action.
            case 5: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCupClick(this.name);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onCupClick(this.name);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onRatingsMoreClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.goToOwner();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.own();
                }
                break;
            }
            // Source 10 is the kickout button. The clicked view is handed to openKickoutDialog.
            case 10: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openKickoutDialog(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openSocialPage(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.sendGift();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openMusic();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.openAchievements();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.content.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.sendMessage();
                }
                break;
            }
            // Source 16 is the close button, which calls close() on the model when one is set.
            case 16: {
                // localize variables for thread safety
                // model
                com.privinix.spinthebottle.model.popup.BindingPopupViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
