/*
 * Binds one league list row: a LeagueModel, an Integer rank and a LeagueUser are written into the
 * row's rank text, photo, name, rating, limit indicator and star frame. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. Only the LeagueModel is observed, so
 * later changes to its limit or limitNotify properties set their own bits through onFieldChange.
 * executeBindings takes and clears the flags under the lock, recomputes only the values whose
 * input bits are set, and writes them through adapters from the binding component. Bits: 0x1
 * leagueModel, 0x2 rank, 0x4 leaguer, 0x8 limitNotify, 0x10 limit, 0x20 full refresh.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;

public class LeagueItemBindingImpl extends LeagueItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the star and prize views are looked up by id, at slots 7 and 8 of the nine-slot
        // array that mapBindings fills; mapBindings locates the other slots itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.star, 7);
        sViewsWithIds.put(R.id.prize, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public LeagueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 9 views; the indexes it uses must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LeagueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the LeagueModel, is observed, matching
        // updateRegistration(0, ...) and the single case in onFieldChange. The array order (2 rank
        // text, 6 limit indicator, 3 name, 1 photo, 8 prize, 4 rating, 7 star, 5 star frame) must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.privinix.spinthebottle.view.ScoreStarFrame) bindings[5]
            );
        // executeBindings dereferences mBindingComponent for its text, image and league adapters,
        // so the component's presence is checked once here rather than on first bind.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.ImageAdapter.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.leagueRank.setTag(null);
        this.limitIndicator.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        this.rating.setTag(null);
        this.starFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; before it, no view shows any data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x39, 0x31, 0x29, 0x22,
                // 0x24), so one full refresh rewrites every bound view.
                mDirtyFlags = 0x20L;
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
     * Returns false for an id it does not own, so the caller can tell the variable was not used; a
     * value of the wrong type makes the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leagueModel == variableId) {
            setLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else if (BR.rank == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else if (BR.leaguer == variableId) {
            setLeaguer((com.privinix.spinthebottle.api.data.LeagueUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeagueModel(@Nullable com.privinix.spinthebottle.model.game.LeagueModel LeagueModel) {
        // Moves the observer on field 0 from the previous model to the new one, so property
        // changes on the old model stop reaching this row.
        updateRegistration(0, LeagueModel);
        this.mLeagueModel = LeagueModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leagueModel);
        super.requestRebind();
    }
    /**
     * The rank is not observed; it reaches the views only through this setter and bit 0x2.
     */
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    public void setLeaguer(@Nullable com.privinix.spinthebottle.api.data.LeagueUser Leaguer) {
        this.mLeaguer = Leaguer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leaguer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeagueModel(com.privinix.spinthebottle.model.game.LeagueModel LeagueModel, int fieldId) {
        // A whole-object change sets the same bit as setLeagueModel. Returning true tells the base
        // class to schedule a rebind, and returning false for any other property means no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.limitNotify) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.limit) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.privinix.spinthebottle.model.game.LeagueModel leagueModel = mLeagueModel;
        java.lang.Integer rank = mRank;
        java.lang.String leaguerName = null;
        int leaguerRating = 0;
        java.lang.String rankTextConcatH = null;
        com.privinix.spinthebottle.api.data.LeagueUser leaguer = mLeaguer;
        int limitIndicatorVisibility = 0;
        java.lang.String leaguerPhotoUrl = null;
        boolean lastRankMEMLastRankLimit = false;
        java.lang.String ratingTextConcatI = null;

        // 0x39 covers a new model, limitNotify, limit or a full refresh, which are the only inputs
        // of the two model-derived values.
        if ((dirtyFlags & 0x39L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        // read leagueModel.getLimit()
                        java.lang.Object leagueModelGetLimit = null;
                        if (leagueModel != null) {
                            // read leagueModel.getLimit()
                            leagueModelGetLimit = leagueModel.getLimit();
                        }

                        // read !(leagueModel.getLimit() == null)
                        boolean leagueModelGetLimitEqualsNull = !(leagueModelGetLimit == null);
                        if((dirtyFlags & 0x31L) != 0) {
                            if(leagueModelGetLimitEqualsNull) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read leagueModel.getLimit() == null ? 8 : 0
                        limitIndicatorVisibility = ((leagueModelGetLimit == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // With no model, the flag stays false, so the star frame is told that no limit
                // notification is pending.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (leagueModel != null) {
                            // read leagueModel.getLimitNotify()
                            lastRankMEMLastRankLimit = leagueModel.getLimitNotify();
                        }
                }
        }
        // Example: a rank of 3 becomes "3.".
        if ((dirtyFlags & 0x22L) != 0) {



                // read rank + ".", a null rank counts as 0
                rankTextConcatH = safeUnbox(rank) + ".";
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // With a null leaguer, name and photo URL stay null and the rating text becomes
                // "0".
                if (leaguer != null) {
                    // read leaguer.getScore()
                    leaguerRating = leaguer.getScore();
                    // read leaguer.getName()
                    leaguerName = leaguer.getName();
                    // read leaguer.getPhoto_url()
                    leaguerPhotoUrl = leaguer.getPhoto_url();
                }

                // read leaguer.getScore() + ""
                ratingTextConcatI = leaguerRating + "";
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.leagueRank, rankTextConcatH);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a model whose limit is any non-null object shows the indicator, while a
            // null limit or a null model hides it with GONE.
            this.limitIndicator.setVisibility(limitIndicatorVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mBindingComponent.getTextAdapter().setText(this.name, leaguerName);
            this.mBindingComponent.getImageAdapter().setGameAvatar(this.photo, leaguerPhotoUrl, null);
            this.mBindingComponent.getTextAdapter().setText(this.rating, ratingTextConcatI);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs when the model, its limitNotify or a full refresh is dirty, so a limit change
            // alone does not replay the star animation.
            this.mBindingComponent.getLeagueAdapter().playStarLimitNotify(this.starFrame, lastRankMEMLastRankLimit);
        }
    }
}
