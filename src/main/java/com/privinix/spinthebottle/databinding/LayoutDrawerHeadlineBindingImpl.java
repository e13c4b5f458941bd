/*
 * Keeps the drawer headline views in step with six bound variables and routes five button clicks
 * back to them. Setters and observed property changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, derives
 * visibility, text, background and transform values, and writes to a view only when a bit it
 * depends on is set. Three variables (own, playerHolder, contentModel) are observed through local
 * field ids 0 to 2, so their property changes come back through onFieldChange. Clicks arrive as
 * ids 1 to 5 in _internalCallbackOnClick, which calls ProfileUtils or PlayerHolder.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.UserShort;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.utils.ProfileUtils;
import com.privinix.spinthebottle.utils.binding.ContentAdapter;

/**
 * Also acts as the listener for its own five click callbacks, so every click on a bound button
 * ends in _internalCallbackOnClick with the id given when that callback was built.
 */
public class LayoutDrawerHeadlineBindingImpl extends LayoutDrawerHeadlineBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by resource id rather than by binding tag; the numbers are
        // their slots in the bindings array handed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_headline_body, 10);
        sViewsWithIds.put(R.id.buttons_barrier, 11);
    }
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public LayoutDrawerHeadlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: tagged views by their tag index, plus the two
        // id-mapped views in slots 10 and 11, and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutDrawerHeadlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the registration ids 0, 1 and 2
        // used by setOwn, setPlayerHolder and setContentModel.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        // executeBindings calls mBindingComponent for text and content adapters, so a missing
        // binding component is reported here at construction instead of during the first pass.
        ensureBindingComponentIsNotNull(ContentAdapter.class);
        // Clearing the tags removes the markers mapBindings used to find the views, leaving the
        // views' tags free for other use.
        this.cancelMulti.setTag(null);
        this.female.setTag(null);
        this.groupBtn.setTag(null);
        this.headlineRoot.setTag(null);
        this.male.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.profile.setTag(null);
        this.title.setTag(null);
        this.tokens.setTag(null);
        setRootTag(root);
        // Callback ids: 1 profile, 2 groupBtn, 3 male, 4 female, 5 cancelMulti;
        // _internalCallbackOnClick switches on these same numbers.
        mCallback23 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 4);
        // Sets only the full-invalidation bit 0x8000, which every view mask in executeBindings
        // includes, so the first pass writes every view and attaches the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, because setters and
        // change callbacks may set bits while a binding pass is taking them.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, even one for profileUtils that no view uses, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (BR.profileUtils == variableId) {
            setProfileUtils((com.privinix.spinthebottle.utils.ProfileUtils) variable);
        }
        else if (BR.isBgOn == variableId) {
            setIsBgOn((java.lang.Boolean) variable);
        }
        else if (BR.isActive == variableId) {
            setIsActive((java.lang.Boolean) variable);
        }
        else if (BR.own == variableId) {
            setOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) variable);
        }
        else if (BR.playerHolder == variableId) {
            setPlayerHolder((com.privinix.spinthebottle.model.content.PlayerHolder) variable);
        }
        else if (BR.contentModel == variableId) {
            setContentModel((com.privinix.spinthebottle.model.content.ContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileUtils(@Nullable com.privinix.spinthebottle.utils.ProfileUtils ProfileUtils) {
        // Bit 0x8 is in none of the view masks, so this variable never changes a view; it is read
        // only when the profile button is clicked, so the latest value applies to the next click.
        this.mProfileUtils = ProfileUtils;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.profileUtils);
        super.requestRebind();
    }
    public void setIsBgOn(@Nullable java.lang.Boolean IsBgOn) {
        this.mIsBgOn = IsBgOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isBgOn);
        super.requestRebind();
    }
    public void setIsActive(@Nullable java.lang.Boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isActive);
        super.requestRebind();
    }
    public void setOwn(@Nullable com.privinix.spinthebottle.model.game.OwnUserInfo Own) {
        // Moves the property observer from any previous OwnUserInfo to this one under local id 0,
        // so later changes on it reach onFieldChange case 0.
        updateRegistration(0, Own);
        this.mOwn = Own;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.own);
        super.requestRebind();
    }
    public void setPlayerHolder(@Nullable com.privinix.spinthebottle.model.content.PlayerHolder PlayerHolder) {
        updateRegistration(1, PlayerHolder);
        this.mPlayerHolder = PlayerHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerHolder);
        super.requestRebind();
    }
    public void setContentModel(@Nullable com.privinix.spinthebottle.model.content.ContentModel ContentModel) {
        updateRegistration(2, ContentModel);
        this.mContentModel = ContentModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that a bound value changed and a rebind is needed; an
        // unknown local id or property returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOwn((com.privinix.spinthebottle.model.game.OwnUserInfo) object, fieldId);
            case 1 :
                return onChangePlayerHolder((com.privinix.spinthebottle.model.content.PlayerHolder) object, fieldId);
            case 2 :
                return onChangeContentModel((com.privinix.spinthebottle.model.content.ContentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOwn(com.privinix.spinthebottle.model.game.OwnUserInfo Own, int fieldId) {
        // BR._all means the whole object changed and reuses the setter's bit, while a single
        // property gets its own narrower bit so only dependent views are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tokens) {
            synchronized(this) {
                    // 0x40 appears only in the tokens text mask 0x8041, so a token change rewrites
                    // just that TextView.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerHolder(com.privinix.spinthebottle.model.content.PlayerHolder PlayerHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mode) {
            synchronized(this) {
                    // 0x80 appears in the masks for mode, name, multi buttons, group and profile,
                    // so a mode change reaches all of them.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentModel(com.privinix.spinthebottle.model.content.ContentModel ContentModel, int fieldId) {
        // Bits 0x100 to 0x4000 each belong to one ContentModel property; for example a
        // userChangeName change sets 0x4000 and only the name text block (mask 0xc004) runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.move) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.headlineMove) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.userChangeAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.userChangeScale) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.userChangeTranslationX) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.userChangeName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter running concurrently cannot swap a variable
        // halfway through the pass.
        Boolean isBgOn = mIsBgOn;
        Boolean isActive = mIsActive;
        OwnUserInfo own = mOwn;
        PlayerHolder playerHolder = mPlayerHolder;
        ContentModel contentModel = mContentModel;

        Drawable headlineBackground = null;
        if ((dirtyFlags & 0x8010L) != 0) {
            boolean bgOn = safeUnbox(isBgOn);
            // Bits above 0x8000 live only in this local copy; they record which branch an earlier
            // step chose so later steps can test it without recomputing.
            dirtyFlags |= bgOn ? 0x800000000L : 0x400000000L;
            if (bgOn) {
                // A false or null isBgOn leaves the drawable null, which clears the root
                // background when applied below.
                headlineBackground = AppCompatResources.getDrawable(headlineRoot.getContext(), R.drawable.headline_bg);
            }
        }

        boolean active = false;
        if ((dirtyFlags & 0x8124L) != 0) {
            active = safeUnbox(isActive);
            // 0x2000000 marks active as true; the move check below runs only under that bit, so an
            // inactive headline never reads getMove.
            dirtyFlags |= active ? 0x2000000L : 0x1000000L;
        }

        String tokensText = null;
        if ((dirtyFlags & 0x8041L) != 0) {
            // A missing OwnUserInfo shows "0" tokens.
            tokensText = String.valueOf(own != null ? own.getTokens() : 0);
        }

        int mode = 0;
        boolean modeMulti = false;
        boolean modeSingle = false;
        int multiButtonsVisibility = 0;
        // A null PlayerHolder leaves mode at 0, which is treated as single mode; a mode of 2 would
        // be neither single nor multi.
        if ((dirtyFlags & 0x8487L) != 0) {
            if (playerHolder != null) {
                mode = playerHolder.getMode();
            }
            if ((dirtyFlags & 0x8083L) != 0) {
                modeMulti = mode == 1;
                dirtyFlags |= modeMulti ? 0x20000000L : 0x10000000L;
                if ((dirtyFlags & 0x8082L) != 0) {
                    dirtyFlags |= modeMulti ? 0x8000000000L : 0x4000000000L;
                }
                // Example: playerHolder changes to mode 0, so bit 0x82 is set and modeMulti is
                // false, giving GONE for the cancel, male and female buttons; in mode 1 they
                // become VISIBLE.
                multiButtonsVisibility = (dirtyFlags & 0x8082L) != 0 && !modeMulti ? View.GONE : View.VISIBLE;
            }
            modeSingle = mode == 0;
            // In single mode this sets 0x80000000 (profile logic) and 0x20000000000 (gifts check);
            // otherwise it sets the matching "not single" bits.
            dirtyFlags |= modeSingle ? 0x20080000000L : 0x10040000000L;
        }

        float userChangeScale = 0.0f;
        float headlineMove = 0.0f;
        float userChangeAlpha = 0.0f;
        float userChangeTranslationX = 0.0f;
        String userChangeName = null;
        ContentModel.Content content = null;
        int tokensVisibility = 0;
        if ((dirtyFlags & 0xfe86L) != 0) {
            // With no ContentModel the scale, alpha and translation stay 0 and the name stays
            // null, so the profile button is scaled to zero and the name and profile are fully
            // transparent.
            if ((dirtyFlags & 0x9004L) != 0 && contentModel != null) {
                userChangeScale = contentModel.getUserChangeScale();
            }
            if ((dirtyFlags & 0x8486L) != 0) {
                if (contentModel != null) {
                    content = contentModel.getContent();
                }
                if ((dirtyFlags & 0x8404L) != 0) {
                    // A null content is not GESTURES, so the tokens row is hidden.
                    boolean gestures = content == ContentModel.Content.GESTURES;
                    dirtyFlags |= gestures ? 0x20000L : 0x10000L;
                    tokensVisibility = gestures ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x8204L) != 0 && contentModel != null) {
                headlineMove = contentModel.getHeadlineMove();
            }
            if ((dirtyFlags & 0x8804L) != 0 && contentModel != null) {
                userChangeAlpha = contentModel.getUserChangeAlpha();
            }
            if ((dirtyFlags & 0xa004L) != 0 && contentModel != null) {
                userChangeTranslationX = contentModel.getUserChangeTranslationX();
            }
            if ((dirtyFlags & 0xc004L) != 0 && contentModel != null) {
                userChangeName = contentModel.getUserChangeName();
            }
        }

        UserShort player = null;
        String playerId = null;
        boolean ownId = false;
        // Runs when mode is not multi or is single; ownId stays false in multi mode, where the
        // name is hidden anyway.
        if ((dirtyFlags & 0x90000000L) != 0) {
            if (playerHolder != null) {
                player = playerHolder.getPlayer();
            }
            if (player != null) {
                playerId = player.getId();
            }
            if (own != null) {
                // A null player gives a null id here, which is passed on to isOwnId unchanged.
                ownId = own.isOwnId(playerId);
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                dirtyFlags |= ownId ? 0x200000000L : 0x100000000L;
            }
        }

        boolean moving = false;
        boolean giftsContent = false;
        if ((dirtyFlags & 0x20002000000L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0) {
                // Example: move 0.5 gives moving true and move 1.0 gives false; a null
                // ContentModel counts as 0.0, so it is treated as moving.
                moving = (contentModel != null ? contentModel.getMove() : 0.0f) != 1.0f;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (contentModel != null) {
                    content = contentModel.getContent();
                }
                giftsContent = content == ContentModel.Content.GIFTS;
            }
        }

        int headlineVisibility = 0;
        if ((dirtyFlags & 0x8124L) != 0) {
            // Example: active true and move 0.3 show the headline; active false hides it
            // regardless of move.
            boolean headlineShown = active && moving;
            dirtyFlags |= headlineShown ? 0x80000L : 0x40000L;
            headlineVisibility = headlineShown ? View.VISIBLE : View.GONE;
        }

        int nameVisibility = 0;
        if ((dirtyFlags & 0x8083L) != 0) {
            // Example: mode 0 with a player who is not the own user gives VISIBLE; mode 1, or the
            // own user's id, gives GONE.
            boolean nameHidden = modeMulti || ownId;
            dirtyFlags |= nameHidden ? 0x8000000L : 0x4000000L;
            nameVisibility = nameHidden ? View.GONE : View.VISIBLE;
        }

        boolean singleGifts = false;
        if ((dirtyFlags & 0x8487L) != 0) {
            // giftsContent is computed only in single mode, so outside single mode this is always
            // false.
            singleGifts = modeSingle && giftsContent;
            dirtyFlags |= singleGifts ? 0x200000L : 0x100000L;
        }

        boolean showGroup = false;
        if ((dirtyFlags & 0x200000L) != 0) {
            // Re-reads the player so the own-user check uses the current holder state even when
            // the earlier block did not run.
            if (playerHolder != null) {
                player = playerHolder.getPlayer();
            }
            String currentPlayerId = player != null ? player.getId() : playerId;
            if (own != null) {
                ownId = own.isOwnId(currentPlayerId);
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                dirtyFlags |= ownId ? 0x200000000L : 0x100000000L;
            }
            // The group button is offered only for another player, never for the own user.
            showGroup = !ownId;
        }

        int groupVisibility = 0;
        if ((dirtyFlags & 0x8487L) != 0) {
            // Outside single mode with GIFTS content any earlier result is dropped, so the group
            // button needs mode 0, GIFTS content and a non-own player all at once.
            if (!singleGifts) {
                showGroup = false;
            }
            dirtyFlags |= showGroup ? 0x800000L : 0x400000L;
            groupVisibility = showGroup ? View.VISIBLE : View.GONE;
        }

        // Runs only when the own-user check was true, so giftsContent is refreshed for the profile
        // decision below.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (contentModel != null) {
                content = contentModel.getContent();
            }
            giftsContent = content == ContentModel.Content.GIFTS;
        }
        boolean showProfile = false;
        if ((dirtyFlags & 0x80000000L) != 0) {
            // Example: in single mode the profile button is shown unless the player is the own
            // user and the content is GIFTS.
            showProfile = !(ownId && giftsContent);
        }

        int profileVisibility = 0;
        if ((dirtyFlags & 0x8487L) != 0) {
            // Multi or unknown mode always hides the profile button.
            if (!modeSingle) {
                showProfile = false;
            }
            dirtyFlags |= showProfile ? 0x2000000000L : 0x1000000000L;
            if (!showProfile) {
                // profileVisibility otherwise stays 0, the value of View.VISIBLE.
                profileVisibility = View.GONE;
            }
        }

        // Each view block runs only when a bit it depends on is set, so untouched views are not
        // rewritten.
        if ((dirtyFlags & 0x8082L) != 0) {
            this.cancelMulti.setVisibility(multiButtonsVisibility);
            this.female.setVisibility(multiButtonsVisibility);
            this.male.setVisibility(multiButtonsVisibility);
            // The profile button keeps its listener in every mode but is clickable only in single
            // mode.
            ViewBindingAdapter.setOnClick(this.profile, mCallback19, modeSingle);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The three listeners never change, so they are attached only on full invalidation.
            this.cancelMulti.setOnClickListener(mCallback23);
            this.female.setOnClickListener(mCallback22);
            this.male.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x8487L) != 0) {
            this.groupBtn.setVisibility(groupVisibility);
            this.profile.setVisibility(profileVisibility);
        }
        if ((dirtyFlags & 0x8486L) != 0) {
            // The group button is clickable only in the same single-mode, GIFTS case that shows
            // it.
            ViewBindingAdapter.setOnClick(this.groupBtn, mCallback20, singleGifts);
            // The title comes from the text adapter using both the mode and the content.
            mBindingComponent.getTextAdapter().setHeadlineTitle(this.title, mode, content);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // A null drawable here clears the background when isBgOn is false or null.
            ViewBindingAdapter.setBackground(this.headlineRoot, headlineBackground);
        }
        if ((dirtyFlags & 0x8124L) != 0) {
            this.headlineRoot.setVisibility(headlineVisibility);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            // The move value is handed to the binding component's content adapter for the root
            // view.
            mBindingComponent.getContentAdapter().setHeadlineMove(this.headlineRoot, headlineMove);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.mboundView9, tokensText);
        }
        // Alpha, translation and scale setters exist on View from API level 11, so each transform
        // write is guarded by the build SDK check.
        if ((dirtyFlags & 0x8804L) != 0 && getBuildSdkInt() >= 11) {
            this.name.setAlpha(userChangeAlpha);
            this.profile.setAlpha(userChangeAlpha);
        }
        if ((dirtyFlags & 0xa004L) != 0 && getBuildSdkInt() >= 11) {
            this.name.setTranslationX(userChangeTranslationX);
        }
        if ((dirtyFlags & 0x8083L) != 0) {
            this.name.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.name, userChangeName);
        }
        if ((dirtyFlags & 0x9004L) != 0 && getBuildSdkInt() >= 11) {
            this.profile.setScaleX(userChangeScale);
            this.profile.setScaleY(userChangeScale);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            // tokensVisibility is VISIBLE only for GESTURES content.
            this.tokens.setVisibility(tokensVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the variables at click time, so the handlers use whatever was last set rather than
        // the values from the last binding pass.
        switch(sourceId) {
            case 1: {
                PlayerHolder playerHolder = mPlayerHolder;
                ProfileUtils profileUtils = mProfileUtils;
                // Nothing happens if ProfileUtils, PlayerHolder or its player is missing.
                if (profileUtils != null && playerHolder != null) {
                    UserShort player = playerHolder.getPlayer();
                    if (player != null) {
                        String playerId = player.getId();
                        if (playerId == null) {
                            // A player without an id still opens the game profile, with an empty
                            // string passed in place of null.
                            profileUtils.openGameProfile("");
                        } else {
                            profileUtils.openGameProfile(playerId);
                        }
                    }
                }
                break;
            }
            case 2: {
                PlayerHolder playerHolder = mPlayerHolder;
                if (playerHolder != null) {
                    // Switching to mode 1 reaches the views through onChangePlayerHolder if
                    // PlayerHolder reports the mode change, which shows the multi buttons and
                    // hides the name.
                    playerHolder.setMode(1);
                }
                break;
            }
            case 3: {
                PlayerHolder playerHolder = mPlayerHolder;
                if (playerHolder != null) {
                    playerHolder.selectBoys();
                }
                break;
            }
            case 4: {
                PlayerHolder playerHolder = mPlayerHolder;
                if (playerHolder != null) {
                    playerHolder.selectGirls();
                }
                break;
            }
            case 5: {
                PlayerHolder playerHolder = mPlayerHolder;
                if (playerHolder != null) {
                    // Mode 0 returns to single mode, the reverse of the group button's switch to
                    // mode 1.
                    playerHolder.setMode(0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-invalidation bit 0x8000.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
