/*
 * Binds a league win/lose popup from four nullable inputs: a description string, lose and win
 * flags, and a league number. Each setter stores its input, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then derives
 * visibilities, cup sizes and margins, a move drawable, title text and cup league numbers, and
 * pushes them into the views. Bits 0x1, 0x2, 0x4 and 0x8 mark the four inputs and 0x10 marks a
 * full refresh. Higher bits are set only inside executeBindings to record which branch each
 * derived value takes. Every text, layout and image update goes through the binding component, so
 * one must be supplied.
 */
package com.privinix.spinthebottle.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.TextAdapter;

public class PopupLeagueWinLoseBindingImpl extends PopupLeagueWinLoseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the guideline R.id.middle is located by id, filling slot 10 of the 11-entry
        // bindings array; mapBindings fills the other slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle, 10);
    }

    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns the views in the order the private constructor casts
     * them, with slot 0 as the root ConstraintLayout.
     */
    public PopupLeagueWinLoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PopupLeagueWinLoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[10]
                , (ImageView) bindings[3]
                , (AppCompatCheckBox) bindings[9]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Throws if no binding component was given, since executeBindings reaches the text, layout
        // and image adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(TextAdapter.class);
        this.finishText.setTag(null);
        this.goAhead.setTag(null);
        this.leagueWinLosePopup.setTag(null);
        // Each bound view is captured in a field and its tag reset to null.
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.move.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        this.winShine.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, including the fixed button labels that
        // only a full refresh sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
            // executeBindings includes it, such as 0x14 for win-driven views and 0x11 for the
            // message.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the full-refresh bit, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.desc_message == variableId) {
            setDescMessage((String) variable);
        } else if (BR.lose == variableId) {
            setLose((Boolean) variable);
        } else if (BR.win == variableId) {
            setWin((Boolean) variable);
        } else if (BR.league == variableId) {
            setLeague((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescMessage(@Nullable String descMessage) {
        // The value is stored before bit 0x1 is marked, so the later pass reads the new string;
        // requestRebind schedules that pass instead of running it here.
        this.mDescMessage = descMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc_message);
        super.requestRebind();
    }

    public void setLose(@Nullable Boolean lose) {
        // Bit 0x2 feeds mboundView5's size and margin, the cup and move visibilities, and the
        // league number shown on mboundView4.
        this.mLose = lose;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lose);
        super.requestRebind();
    }

    public void setWin(@Nullable Boolean win) {
        // Bit 0x4 drives the title, share button, shine, move drawable and mboundView4's size, and
        // through the 0x1c mask the target league.
        this.mWin = win;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.win);
        super.requestRebind();
    }

    public void setLeague(@Nullable Integer league) {
        // Bit 0x8 only changes the league numbers passed to setLeagueCupImage, through the 0x1a
        // and 0x1c masks.
        this.mLeague = league;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.league);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters called during this pass set fresh bits and
        // cause another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field descMessage
        java.lang.String descMessage = mDescMessage;
        // field league
        java.lang.Integer league = mLeague;
        // field lose
        java.lang.Boolean lose = mLose;
        // field win
        java.lang.Boolean win = mWin;

        // 0x1a covers lose, league and full refresh. A loss records 0x40000, so the league read
        // below becomes league - 1; otherwise 0x20000 leaves it unchanged.
        long loseDirty = dirtyFlags & 0x1aL;
        float winCupMarginRight = 0f;
        int winCupLeague = 0;
        boolean loseB;
        float loseCupMarginLeft;
        float loseCupSize;
        if (loseDirty != 0) {
            // read lose
            loseB = ViewDataBinding.safeUnbox(lose);
            if (loseDirty != 0) {
                if (loseB) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (loseB) {
                    dirtyFlags |= 0x400000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x800000000L;
                }
            }
            // mboundView5's size and margin depend only on lose (mask 0x12). A loss uses
            // league_move_from with extra left margin; otherwise it uses league_move_to with zero
            // margin.
            if ((dirtyFlags & 0x12L) != 0) {
                Resources resources = mboundView5.getResources();
                // read lose ? R.dimen.move_down_cup_extra_space : R.dimen.zero
                loseCupMarginLeft = loseB ? resources.getDimension(R.dimen.move_down_cup_extra_space) : resources.getDimension(R.dimen.zero);
                // read lose ? R.dimen.league_move_from : R.dimen.league_move_to
                loseCupSize = loseB ? resources.getDimension(R.dimen.league_move_from) : resources.getDimension(R.dimen.league_move_to);
            } else {
                loseCupMarginLeft = 0f;
                loseCupSize = 0f;
            }
        } else {
            // These defaults apply when lose, league and refresh are all unchanged; the values
            // they stand for are then not pushed below.
            loseCupMarginLeft = 0f;
            loseCupSize = 0f;
            loseB = false;
        }

        Drawable moveDrawable = null;
        boolean winB;
        int shareVisibility;
        int titleGravity;
        boolean notWin;
        java.lang.String titleKey;
        int winShineVisibility;
        float winCupSize;
        // Mask 0x1e runs this block when win, lose, league or refresh changed, because showMove,
        // notWin and the target league all read winB.
        if ((dirtyFlags & 0x1eL) != 0) {
            // read win
            winB = ViewDataBinding.safeUnbox(win);
            if ((dirtyFlags & 0x14L) != 0) {
                if (winB) {
                    dirtyFlags |= 0x40L | 0x400L | 0x1000L | 0x4000000L | 0x40000000L | 0x100000000L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000000L | 0x20000000L | 0x80000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= winB ? 0x4000L : 0x2000L;
            }
            // 0x1000000 (win) asks for league + 1 below, and either bit here enables the league
            // read through the 0x1800000 test.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (winB) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Win-only outputs (mask 0x14). A win shows the shine and share button, uses the win
            // move drawable, centres the title and uses the title_win key. A non-win hides the
            // shine (GONE) but keeps share's space (INVISIBLE).
            if ((dirtyFlags & 0x14L) != 0) {
                winShineVisibility = winB ? View.VISIBLE : View.GONE;
                // read win ? R.dimen.move_up_cup_extra_space : R.dimen.zero
                winCupMarginRight = winB ? mboundView4.getResources().getDimension(R.dimen.move_up_cup_extra_space) : mboundView4.getResources().getDimension(R.dimen.zero);
                shareVisibility = winB ? View.VISIBLE : View.INVISIBLE;
                // read win ? R.drawable.league_move_win : R.drawable.league_move_lose
                moveDrawable = winB ? AppCompatResources.getDrawable(move.getContext(), R.drawable.league_move_win) : AppCompatResources.getDrawable(move.getContext(), R.drawable.league_move_lose);
                Resources resources = mboundView4.getResources();
                // read win ? R.dimen.league_move_from : R.dimen.league_move_to
                winCupSize = winB ? resources.getDimension(R.dimen.league_move_from) : resources.getDimension(R.dimen.league_move_to);
                titleGravity = winB ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
                titleKey = winB ? "dlg:league_result:title_win" : "dlg:league_result:title";
            } else {
                winCupSize = 0f;
                shareVisibility = 0;
                titleGravity = 0;
                winShineVisibility = 0;
                titleKey = null;
            }
            // Bit 0x10000 (not win) lets the block below compute notLose; without it notLose stays
            // false.
            if ((dirtyFlags & 0x16L) != 0) {
                // read !win
                notWin = !winB;
                if (notWin) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                notWin = false;
            }
        } else {
            winCupMarginRight = 0f;
            winCupSize = 0f;
            winShineVisibility = 0;
            winB = false;
            notWin = false;
            shareVisibility = 0;
            titleGravity = 0;
            moveDrawable = null;
            titleKey = null;
        }

        boolean notLose;
        // 0x12000 means the not-win branch was taken. lose is read again here because the first
        // block skips it when only win changed.
        if ((dirtyFlags & 0x12000L) != 0) {
            // read lose
            loseB = ViewDataBinding.safeUnbox(lose);
            if ((dirtyFlags & 0x1aL) != 0) {
                if (loseB) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (loseB) {
                    dirtyFlags |= 0x400000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // read !lose
                notLose = !loseB;
            } else {
                notLose = false;
            }
        } else {
            notLose = false;
        }

        int leagueValue;
        int targetLeague;
        // league + 1 is computed only when win is true; for example, league 3 with a win gives 4.
        if ((dirtyFlags & 0x1800000L) != 0) {
            // read league
            leagueValue = ViewDataBinding.safeUnbox(league);
            if ((dirtyFlags & 0x1000000L) != 0) {
                targetLeague = leagueValue + 1;
            } else {
                targetLeague = 0;
            }
        } else {
            leagueValue = 0;
            targetLeague = 0;
        }

        int loseCupAnchorId;
        int cupVisibility;
        int stayCupVisibility;
        int moveVisibility;
        // Mask 0x16: showMove is true if either flag is set. The stay cup mboundView6 shows only
        // when neither flag is set, since notLose is forced false whenever win is true.
        if ((dirtyFlags & 0x16L) != 0) {
            // read win || lose
            boolean showMove = winB || loseB;
            // read !win && !lose
            if (!notWin) {
                notLose = false;
            }
            if (showMove) {
                dirtyFlags |= 0x100L | 0x100000L | 0x10000000L;
            } else {
                dirtyFlags |= 0x80L | 0x80000L | 0x8000000L;
            }
            dirtyFlags |= notLose ? 0x400000000L : 0x200000000L;
            // With a result, both cups show and mboundView5 aligns its left edge to the middle
            // guideline. With no result, both cups are GONE, move stays INVISIBLE to keep its
            // space, and mboundView5 is anchored to move.
            loseCupAnchorId = showMove ? R.id.middle : R.id.move;
            cupVisibility = showMove ? View.VISIBLE : View.GONE;
            moveVisibility = showMove ? View.VISIBLE : View.INVISIBLE;
            stayCupVisibility = notLose ? View.VISIBLE : View.GONE;
        } else {
            cupVisibility = 0;
            loseCupAnchorId = 0;
            moveVisibility = 0;
            stayCupVisibility = 0;
        }

        // Target league for mboundView5 and mboundView6 is league + 1 on a win and league
        // otherwise; for example, 3 stays 3 on a loss or with no result.
        long winLeagueDirty = dirtyFlags & 0x1cL;
        if (winLeagueDirty != 0) {
            // read win ? league + 1 : league
            if (!winB) {
                targetLeague = leagueValue;
            }
        } else {
            targetLeague = 0;
        }

        int previousLeague;
        // Reached when the lose block ran. A loss gives league - 1, so 3 becomes 2, and a null
        // league unboxes to 0.
        if ((dirtyFlags & 0x60000L) != 0) {
            // read league
            leagueValue = ViewDataBinding.safeUnbox(league);
            if ((dirtyFlags & 0x40000L) != 0) {
                previousLeague = leagueValue - 1;
            } else {
                previousLeague = 0;
            }
        } else {
            previousLeague = 0;
        }
        long loseLeagueDirty = dirtyFlags & 0x1aL;
        // mboundView4 shows league - 1 after a loss and the current league otherwise.
        if (loseLeagueDirty != 0) {
            // read lose ? league - 1 : league
            winCupLeague = loseB ? previousLeague : leagueValue;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            mBindingComponent.getTextAdapter().setText(this.finishText, descMessage);
        }
        // The button labels are fixed asset keys, so they are set only on a full refresh (0x10),
        // which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getTextAdapter().setAssetsText(this.goAhead, "dlg:league_result:btn", null, false, false);
            mBindingComponent.getTextAdapter().setAssetsText(this.share, "dlg:achievement:btn_share", null, false, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // mboundView4 is square: the same win-derived dimension sets both its width and
            // height.
            mBindingComponent.getLayoutPropertiesAdapter().setLayoutWidth(this.mboundView4, winCupSize);
            mBindingComponent.getLayoutPropertiesAdapter().setLayoutHeight(this.mboundView4, winCupSize);
            mBindingComponent.getLayoutPropertiesAdapter().setAndroidMarginRight(this.mboundView4, winCupMarginRight);
            ImageViewBindingAdapter.setImageDrawable(this.move, moveDrawable);
            this.share.setVisibility(shareVisibility);
            this.title.setGravity(titleGravity);
            mBindingComponent.getTextAdapter().setAssetsText(this.title, titleKey, null, false, false);
            this.winShine.setVisibility(winShineVisibility);
        }
        // Uses the same 0x1a mask that computed winCupLeague, so the initial 0 is never applied.
        if (loseLeagueDirty != 0) {
            mBindingComponent.getImageAdapter().setLeagueCupImage(this.mboundView4, winCupLeague);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView4.setVisibility(cupVisibility);
            mBindingComponent.getLayoutPropertiesAdapter().setLeftToLeftOf(this.mboundView5, loseCupAnchorId);
            this.mboundView5.setVisibility(cupVisibility);
            this.mboundView6.setVisibility(stayCupVisibility);
            this.move.setVisibility(moveVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mBindingComponent.getLayoutPropertiesAdapter().setLayoutWidth(this.mboundView5, loseCupSize);
            mBindingComponent.getLayoutPropertiesAdapter().setLayoutHeight(this.mboundView5, loseCupSize);
            mBindingComponent.getLayoutPropertiesAdapter().setAndroidMarginLeft(this.mboundView5, loseCupMarginLeft);
        }
        // mboundView5 and mboundView6 both show targetLeague, but mboundView6 is visible only when
        // there is no result.
        if (winLeagueDirty != 0) {
            mBindingComponent.getImageAdapter().setLeagueCupImage(this.mboundView5, targetLeague);
            mBindingComponent.getImageAdapter().setLeagueCupImage(this.mboundView6, targetLeague);
        }
    }
}
