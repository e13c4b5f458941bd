/*
 * Fills the game_item views from a ChangeGameItem: its text goes to the title, its men and women
 * counts become strings for the two count views, and the item itself goes to the image adapter for
 * the photo. A tap anywhere on the root calls the item's onChange. setGame sets bit 0x1 and
 * invalidateAll sets bit 0x2 in a shared dirty mask. executeBindings snapshots and clears that
 * mask, rebinds content when either bit is set, and attaches the click listener only on a full
 * refresh. The item itself is not observed, so changes inside it appear only after setGame is
 * called again.
 */
package com.privinix.spinthebottle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.utils.binding.ImageAdapter;

public class GameItemBindingImpl extends GameItemBinding implements com.privinix.spinthebottle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views carry no bound expressions; they are found by id and placed in slots 5
        // to 9 so the base class fields can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearlayout_user_count, 5);
        sViewsWithIds.put(R.id.icon_man, 6);
        sViewsWithIds.put(R.id.icon_woman, 7);
        sViewsWithIds.put(R.id.linearlayout_kicked_timer, 8);
        sViewsWithIds.put(R.id.textview_kicked_timer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click wrapper with source id 1, routed back to _internalCallbackOnClick and attached to the
     * root view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public GameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9: 0 to 4 are tagged bound views and 5 to 9 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.privinix.spinthebottle.view.RoundedImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Requires a component because executeBindings calls its text and image adapters.
        ensureBindingComponentIsNotNull(ImageAdapter.class);
        this.gameTitle.setTag(null);
        this.manCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photo.setTag(null);
        this.womanCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh: it rebinds content and also attaches the click
                // listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than BR.game returns false, meaning the variable is not accepted.
        if (BR.game == variableId) {
            setGame((com.privinix.spinthebottle.api.data.ChangeGameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.privinix.spinthebottle.api.data.ChangeGameItem Game) {
        this.mGame = Game;
        synchronized(this) {
            // Bit 0x1 means the item was replaced and triggers the content bindings, but not the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // game
        com.privinix.spinthebottle.api.data.ChangeGameItem game = mGame;
        // game != null
        boolean gameJavaLangObjectNull = false;


        gameJavaLangObjectNull = (game) != (null);
        if (gameJavaLangObjectNull) { 

        
            game.onChange();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setGame that arrives while views are updated
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // game
        com.privinix.spinthebottle.api.data.ChangeGameItem game = mGame;
        // game.text
        java.lang.CharSequence gameText = null;
        // String.valueOf(game.men)
        java.lang.String gameMenInJavaLangStringValueOf = null;
        // String.valueOf(game.women)
        java.lang.String gameWomenInJavaLangStringValueOf = null;
        // game.men
        int gameMen = 0;
        // game.women
        int gameWomen = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the counts stay 0, so both count views receive the string "0",
                // the title gets null text and setGameAvatar receives null; an item with 3 men and
                // 2 women yields "3" and "2".
                if (game != null) {
                    // read game.text
                    gameText = game.getText();
                    // read game.men
                    gameMen = game.getMen();
                    // read game.women
                    gameWomen = game.getWomen();
                }


                // read String.valueOf(game.men)
                gameMenInJavaLangStringValueOf = String.valueOf(gameMen);
                // read String.valueOf(game.women)
                gameWomenInJavaLangStringValueOf = String.valueOf(gameWomen);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.gameTitle, gameText);
            this.mBindingComponent.getTextAdapter().setText(this.manCount, gameMenInJavaLangStringValueOf);
            this.mBindingComponent.getImageAdapter().setGameAvatar(this.photo, game);
            this.mBindingComponent.getTextAdapter().setText(this.womanCount, gameWomenInJavaLangStringValueOf);
        }
        // The listener never changes, so it is attached only on a full refresh, not on every
        // setGame.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
