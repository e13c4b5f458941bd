/*
 * Binds a table screen's views to nine model objects through Android data binding. Each setter
 * stores a model, sets a dirty bit and requests a rebind, while observed models report property
 * changes through onFieldChange, which maps each property to its own bit. executeBindings takes
 * and clears the bits under the object lock, recomputes only the values whose masks match, and
 * pushes them into views, partly through adapters from the DataBindingComponent. Text typed into
 * the chat box flows back into the chat model through an inverse listener. Clicks reach Clicker or
 * ChatModel through small cached listener classes or through _internalCallbackOnClick, and the
 * three included layouts are invalidated, given the lifecycle owner and rebound together with this
 * one.
 */
package com.privinix.spinthebottle.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.R;
import com.privinix.spinthebottle.api.data.LeagueState;
import com.privinix.spinthebottle.api.data.response.BaseGameMessage;
import com.privinix.spinthebottle.generated.callback.OnClickListener;
import com.privinix.spinthebottle.model.Clicker;
import com.privinix.spinthebottle.model.chat.ChatModel;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.model.game.BottlePassModel;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.GameState;
import com.privinix.spinthebottle.model.game.LeagueModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.music.AudioPlayer;
import com.privinix.spinthebottle.model.music.VideoPlayerManager;
import com.privinix.spinthebottle.model.store.IncomingHeart;
import com.privinix.spinthebottle.model.store.StoreHeartModel;
import com.privinix.spinthebottle.utils.binding.HeartsAdapter;
import com.privinix.spinthebottle.view.TableLayout;
import com.privinix.spinthebottle.view.VerticalTextView;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the two callback objects built in the constructor can
 * route clicks back to _internalCallbackOnClick with source ids 1 and 2.
 */
public class FragmentTableBindingImpl extends FragmentTableBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included under the root view at index 0: the audio player, video
     * player and drawer headline bindings go to slots 25, 26 and 27 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings in the public constructor together with sIncludes to fill the slot
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 matches the slot count passed to mapBindings, so slots 0 to 32 can be filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_layout", "youtube_player_layout", "layout_drawer_headline"},
            new int[] {25, 26, 27},
            new int[] {com.privinix.spinthebottle.R.layout.audio_player_layout,
                com.privinix.spinthebottle.R.layout.youtube_player_layout,
                com.privinix.spinthebottle.R.layout.layout_drawer_headline});
        // These views have ids but no expressions of their own. Slots 28 to 32 only give them
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.table, 28);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.game_layout, 29);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.version, 30);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.content_close, 31);
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.dock_helper, 32);
    }
    /**
     * FrameLayout from slot 10 that has no field in the base class; it receives the content fab
     * offset and the reset-content click callback.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView101;
    /**
     * Callback with source id 2, attached to mboundView101 on a full refresh; a click calls
     * resetContent on the current content model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Callback with source id 1, attached to newChatMessages on a full refresh; a click scrolls
     * the chat list to its last message.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * These listener objects are created lazily in executeBindings and then reused; each later
     * pass only swaps the model they forward to.
     */
    private OnClickListenerImpl mChatModelSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickerOnLeagueAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickerOnSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mClickerOnHeartClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mClickerOnChangeTableAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mClickerOnMiscellaneousAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mClickerOnBottlePassAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of messageEditText changes, through the text watcher installed on a
        // full refresh; it copies the text into the current chat model, and with no chat model the
        // edit stays only in the EditText.
        @Override
        public void onChange() {
            // Inverse of chatModel.chatMessage
            String chatModelChatMessage = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // localize variables for thread safety
            com.privinix.spinthebottle.model.chat.ChatModel chatModel = mChatModel;
            boolean chatModelJavaLangObjectNull = false;

            // The field was copied into a local first, so a setChatModel running meanwhile cannot
            // change the object between this null check and the call.
            chatModelJavaLangObjectNull = (chatModel) != (null);
            if (chatModelJavaLangObjectNull) {
                // If ChatModel then notifies chatMessage, onChangeChatModel sets bit 0x2000000 and
                // the next pass writes the text back to messageEditText through the text adapter.
                chatModel.setChatMessage(((java.lang.String) (chatModelChatMessage)));
            }
        }
    };
    // Bits of pending property changes; all set until the first binding pass
    private long mDirtyFlags = -1L;
    /**
     * The field itself is only ever reset to zero; executeBindings sets bits 0x1 and 0x2 on its
     * local copy to record whether the game state was ROUND_START.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks the root view and fills a 33-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts the slots into typed fields.
     */
    public FragmentTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 sizes the table of observed objects, matching the ids 0 to 11 used by
        // updateRegistration and onFieldChange. Each cast must match the view type stored in that
        // slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[20]
            , (com.privinix.spinthebottle.databinding.AudioPlayerLayoutBinding) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[32]
            , (android.widget.FrameLayout) bindings[29]
            , (com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBinding) bindings[26]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageButton) bindings[11]
            , (com.privinix.spinthebottle.view.TableLayout) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (com.privinix.spinthebottle.view.VerticalTextView) bindings[30]
            );
        // Fails early when no DataBindingComponent was supplied, because executeBindings calls
        // many adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(HeartsAdapter.class);
        // Clears the tags mapBindings used to locate each bound view, leaving the tag field free.
        this.bigRollArrow.setTag(null);
        this.bigRollTxt.setTag(null);
        this.bottlePassBtn.setTag(null);
        this.bottlePassIndicator.setTag(null);
        this.btnMiscellaneous.setTag(null);
        this.changeTableBtn.setTag(null);
        this.chatMessages.setTag(null);
        this.content.setTag(null);
        // Registers the included headline binding as a child of this binding.
        setContainedBinding(this.headline);
        this.heartsAmount.setTag(null);
        this.kissQuestion.setTag(null);
        this.kissTimer.setTag(null);
        this.leagueButton.setTag(null);
        this.leagueLimits.setTag(null);
        setContainedBinding(this.audioPlayer);
        // Stored here because mboundView101 has no field in the base class.
        this.mboundView101 = (android.widget.FrameLayout) bindings[10];
        this.mboundView101.setTag(null);
        this.leagueState.setTag(null);
        this.leagueWelcome.setTag(null);
        this.achievementsIndicator.setTag(null);
        this.bottlePassState.setTag(null);
        this.newChatMessages.setTag(null);
        setContainedBinding(this.mediaPlayerLayout);
        this.messageEditText.setTag(null);
        this.parent.setTag(null);
        this.sendButton.setTag(null);
        this.settingsBtn.setTag(null);
        this.storeHeart.setTag(null);
        this.tableNumber.setTag(null);
        // Associates this binding with its root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback20 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.privinix.spinthebottle.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first pass, so every view gets a value even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every view mask tested in executeBindings includes
                // 0x2000000000, so it refreshes all views and also runs the one-time setup block
                // guarded by that bit alone.
                mDirtyFlags = 0x2000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        audioPlayer.invalidateAll();
        mediaPlayerLayout.invalidateAll();
        headline.invalidateAll();
        // The pass is scheduled rather than run inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's two flag words under the lock, then asks each included binding;
        // any pending work yields true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (audioPlayer.hasPendingBindings()) {
            return true;
        }
        if (mediaPlayerLayout.hasPendingBindings()) {
            return true;
        }
        if (headline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an unknown id returns false, and a value of the wrong type
        // makes its cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.storeHeartModel == variableId) {
            setStoreHeartModel((com.privinix.spinthebottle.model.store.StoreHeartModel) variable);
        }
        else if (BR.videoModel == variableId) {
            setVideoModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) variable);
        }
        else if (BR.game == variableId) {
            setGame((com.privinix.spinthebottle.model.game.GameModel) variable);
        }
        else if (BR.ownInfo == variableId) {
            setOwnInfo((com.privinix.spinthebottle.model.game.OwnUserInfo) variable);
        }
        else if (BR.chatModel == variableId) {
            setChatModel((com.privinix.spinthebottle.model.chat.ChatModel) variable);
        }
        else if (BR.audioModel == variableId) {
            setAudioModel((com.privinix.spinthebottle.model.music.AudioPlayer) variable);
        }
        else if (BR.contentModel == variableId) {
            setContentModel((com.privinix.spinthebottle.model.content.ContentModel) variable);
        }
        else if (BR.leagueModel == variableId) {
            setLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) variable);
        }
        else if (BR.clicker == variableId) {
            setClicker((com.privinix.spinthebottle.model.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreHeartModel(@Nullable com.privinix.spinthebottle.model.store.StoreHeartModel StoreHeartModel) {
        // Slot 0 routes this model's property changes to onChangeStoreHeartModel; passing a new
        // object moves the listener off the previous one, and bit 0x1 recomputes everything
        // derived from the model.
        updateRegistration(0, StoreHeartModel);
        this.mStoreHeartModel = StoreHeartModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeHeartModel);
        super.requestRebind();
    }
    @Override
    public void setVideoModel(@Nullable com.privinix.spinthebottle.model.music.VideoPlayerManager VideoModel) {
        // Slot 1 and bit 0x2; a replaced video model recomputes the chat margin and rebinds the
        // media player layout.
        updateRegistration(1, VideoModel);
        this.mVideoModel = VideoModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoModel);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable com.privinix.spinthebottle.model.game.GameModel Game) {
        // Slot 2 and bit 0x4; bit 0x4 is part of every game mask, so swapping the game refreshes
        // rotation, visibility, timers, question and table number together.
        updateRegistration(2, Game);
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }
    @Override
    public void setOwnInfo(@Nullable com.privinix.spinthebottle.model.game.OwnUserInfo OwnInfo) {
        // Slot 3 and bit 0x8; the nested bottle pass model is registered separately under slot 11
        // during executeBindings, since it can change without ownInfo being replaced.
        updateRegistration(3, OwnInfo);
        this.mOwnInfo = OwnInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ownInfo);
        super.requestRebind();
    }
    @Override
    public void setChatModel(@Nullable com.privinix.spinthebottle.model.chat.ChatModel ChatModel) {
        // Slot 4 and bit 0x10; the inverse text listener reads mChatModel at each edit, so it
        // always writes into the most recent model.
        updateRegistration(4, ChatModel);
        this.mChatModel = ChatModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.chatModel);
        super.requestRebind();
    }
    @Override
    public void setAudioModel(@Nullable com.privinix.spinthebottle.model.music.AudioPlayer AudioModel) {
        // Slot 5 and bit 0x20; bit 0x20 feeds both the chat margin and the audio player layout.
        updateRegistration(5, AudioModel);
        this.mAudioModel = AudioModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.audioModel);
        super.requestRebind();
    }
    @Override
    public void setContentModel(@Nullable com.privinix.spinthebottle.model.content.ContentModel ContentModel) {
        // Slot 8 rather than 6 or 7, since 6 holds the game's change-table ObservableInt and 7 the
        // headline binding.
        updateRegistration(8, ContentModel);
        this.mContentModel = ContentModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.contentModel);
        super.requestRebind();
    }
    @Override
    public void setLeagueModel(@Nullable com.privinix.spinthebottle.model.game.LeagueModel LeagueModel) {
        // Slot 9 and bit 0x200; slots 10 and 11 are the media player layout and the bottle pass
        // model.
        updateRegistration(9, LeagueModel);
        this.mLeagueModel = LeagueModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.leagueModel);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable com.privinix.spinthebottle.model.Clicker Clicker) {
        // No registration here, so changes inside Clicker are not observed; only replacing it sets
        // bit 0x1000 and rebinds the six click listeners.
        this.mClicker = Clicker;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clicker);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings receive the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        audioPlayer.setLifecycleOwner(lifecycleOwner);
        mediaPlayerLayout.setLifecycleOwner(lifecycleOwner);
        headline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each handler turns a property id
        // into a dirty bit and returns true, or false for properties this layout does not bind.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreHeartModel((com.privinix.spinthebottle.model.store.StoreHeartModel) object, fieldId);
            case 1 :
                return onChangeVideoModel((com.privinix.spinthebottle.model.music.VideoPlayerManager) object, fieldId);
            case 2 :
                return onChangeGame((com.privinix.spinthebottle.model.game.GameModel) object, fieldId);
            case 3 :
                return onChangeOwnInfo((com.privinix.spinthebottle.model.game.OwnUserInfo) object, fieldId);
            case 4 :
                return onChangeChatModel((com.privinix.spinthebottle.model.chat.ChatModel) object, fieldId);
            case 5 :
                return onChangeAudioModel((com.privinix.spinthebottle.model.music.AudioPlayer) object, fieldId);
            case 6 :
                return onChangeGameChangeTableTimeout((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeHeadline((com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding) object, fieldId);
            case 8 :
                return onChangeContentModel((com.privinix.spinthebottle.model.content.ContentModel) object, fieldId);
            case 9 :
                return onChangeLeagueModel((com.privinix.spinthebottle.model.game.LeagueModel) object, fieldId);
            case 10 :
                return onChangeMediaPlayerLayout((com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBinding) object, fieldId);
            case 11 :
                return onChangeOwnInfoBottlePassModel((com.privinix.spinthebottle.model.game.BottlePassModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreHeartModel(com.privinix.spinthebottle.model.store.StoreHeartModel StoreHeartModel, int fieldId) {
        // BR._all reports a change of every property, so it sets the same bit as replacing the
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.incomingHearts) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.scale) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModel(com.privinix.spinthebottle.model.music.VideoPlayerManager VideoModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame(com.privinix.spinthebottle.model.game.GameModel Game, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.kissQuestion) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.timerAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.kissTimeout) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.bigRollAngle) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.gameState) {
            // ownTurn has no case here, so it is re-read only when gameState changes or the whole
            // game is replaced.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.gameId) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOwnInfo(com.privinix.spinthebottle.model.game.OwnUserInfo OwnInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.gold) {
            // gold sets 0x400000, which refreshes the heartsAmount text.
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.hasNewAchievements) {
            // hasNewAchievements sets 0x800000, which drives achievementsIndicator's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatModel(com.privinix.spinthebottle.model.chat.ChatModel ChatModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.newMessages) {
            // newMessages sets 0x1000000 for the new-messages badge; chatMessage below sets
            // 0x2000000 for the input text.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.chatMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioModel(com.privinix.spinthebottle.model.music.AudioPlayer AudioModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameChangeTableTimeout(androidx.databinding.ObservableInt GameChangeTableTimeout, int fieldId) {
        // The ObservableInt reports only through BR._all; bit 0x40 makes the change-table icon
        // adapter receive the new timeout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadline(com.privinix.spinthebottle.databinding.LayoutDrawerHeadlineBinding Headline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentModel(com.privinix.spinthebottle.model.content.ContentModel ContentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.move) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.fabMove) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeagueModel(com.privinix.spinthebottle.model.game.LeagueModel LeagueModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.leagueState) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.limitNotify) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.finishMs) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaPlayerLayout(com.privinix.spinthebottle.databinding.YoutubePlayerLayoutBinding MediaPlayerLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 follows whichever bottle pass model ownInfo returned at the last pass; its four
     * properties set bits 0x200000000 to 0x1000000000.
     */
    private boolean onChangeOwnInfoBottlePassModel(com.privinix.spinthebottle.model.game.BottlePassModel OwnInfoBottlePassModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.active) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.finishMs) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.runningOrAnnounce) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.availableRewards) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both flag words are taken and cleared in one locked step, so changes arriving during the
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each model field is read once into a local so the whole pass works on one consistent set
        // even if a setter runs meanwhile.
        StoreHeartModel storeHeartModel = mStoreHeartModel;
        VideoPlayerManager videoModel = mVideoModel;
        GameModel game = mGame;
        OwnUserInfo ownInfo = mOwnInfo;
        ChatModel chatModel = mChatModel;
        AudioPlayer audioModel = mAudioModel;
        ContentModel contentModel = mContentModel;
        LeagueModel leagueModel = mLeagueModel;
        Clicker clicker = mClicker;

        float heartScale = 0f;
        List<IncomingHeart> incomingHearts = null;
        // Outer mask: heart model replaced (0x1), incomingHearts (0x2000), scale (0x4000), or a
        // full refresh.
        if (((dirtyFlags & 0x2000006001L) != 0)) {
            if (((dirtyFlags & 0x2000004001L) != 0) && storeHeartModel != null) {
                // read storeHeartModel.scale
                heartScale = storeHeartModel.getScale();
            }
            if (((dirtyFlags & 0x2000002001L) != 0) && storeHeartModel != null) {
                // read storeHeartModel.incomingHearts
                incomingHearts = storeHeartModel.getIncomingHearts();
            }
        }

        boolean videoModelPlaying = false;
        boolean audioModelPlaying = false;
        // Both flags are re-read whenever either model is replaced or either playing property
        // changes, because setPlayerMargin takes both at once; a null model counts as not playing.
        if (((dirtyFlags & 0x2004008022L) != 0)) {
            if (videoModel != null) {
                // read videoModel.playing
                videoModelPlaying = videoModel.isPlaying();
            }
            if (audioModel != null) {
                // read audioModel.playing
                audioModelPlaying = audioModel.isPlaying();
            }
        }

        float bigRollAngle = 0f;
        boolean gameStateRoundStart = false;
        float timerAlpha = 0f;
        String kissTimeoutText = null;
        int kissTimerVisibility = 0;
        int changeTableTimeout = 0;
        String gameIdText = null;
        String gameKissQuestion = null;
        // Mask covers the game being replaced, its six properties, and the change-table
        // ObservableInt reporting through bit 0x40.
        if (((dirtyFlags & 0x20003f0044L) != 0)) {
            if (((dirtyFlags & 0x2000080004L) != 0) && game != null) {
                // read game.bigRollAngle
                bigRollAngle = game.getBigRollAngle();
            }
            if (((dirtyFlags & 0x2000100004L) != 0)) {
                GameState gameState = null;
                if (game != null) {
                    // read game.gameState
                    gameState = game.getGameState();
                }
                // A null game or null state compares unequal to ROUND_START, so the big roll stays
                // hidden.
                gameStateRoundStart = gameState == GameState.ROUND_START;
                // own turn is only read while a round is starting
                dirtyFlags_1 |= gameStateRoundStart ? 0x2L : 0x1L;
            }
            if (((dirtyFlags & 0x2000020004L) != 0) && game != null) {
                // read game.timerAlpha
                timerAlpha = game.getTimerAlpha();
            }
            if (((dirtyFlags & 0x2000040004L) != 0)) {
                int kissTimeout = 0;
                if (game != null) {
                    // read game.kissTimeout
                    kissTimeout = game.getKissTimeout();
                }
                // Example: a timeout of 5 shows "5" and makes kissTimer VISIBLE; 0 or a negative
                // value still shows its number but hides the timer with GONE.
                kissTimeoutText = String.valueOf(kissTimeout);
                boolean kissTimeoutRunning = kissTimeout > 0;
                dirtyFlags |= kissTimeoutRunning ? 2199023255552L : 1099511627776L;
                kissTimerVisibility = kissTimeoutRunning ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x2000000044L) != 0)) {
                ObservableInt gameChangeTableTimeout = null;
                if (game != null) {
                    // read game.changeTableTimeout
                    gameChangeTableTimeout = game.getChangeTableTimeout();
                }
                // Re-registering on each pass moves slot 6 to the ObservableInt the current game
                // returns; a null game unregisters it and the timeout falls back to 0.
                updateRegistration(6, gameChangeTableTimeout);
                if (gameChangeTableTimeout != null) {
                    changeTableTimeout = gameChangeTableTimeout.get();
                }
            }
            if (((dirtyFlags & 0x2000200004L) != 0)) {
                // read game.gameId
                gameIdText = "\n" + String.valueOf(game != null ? game.getGameId() : 0);
            }
            if (((dirtyFlags & 0x2000010004L) != 0) && game != null) {
                // read game.kissQuestion
                gameKissQuestion = game.getKissQuestion();
            }
        }

        String ownInfoGoldText = null;
        int achievementsVisibility = 0;
        long bottlePassFinishMs = 0L;
        int bottlePassTimerVisibility = 0;
        int bottlePassBtnVisibility = 0;
        int bottlePassIndicatorVisibility = 0;
        if (((dirtyFlags & 0x3e00c00808L) != 0)) {
            if (((dirtyFlags & 0x2000400008L) != 0)) {
                // read ownInfo.gold
                ownInfoGoldText = String.valueOf(ownInfo != null ? ownInfo.getGold() : 0);
            }
            if (((dirtyFlags & 0x2000800008L) != 0)) {
                boolean hasNewAchievements = false;
                if (ownInfo != null) {
                    // read ownInfo.hasNewAchievements
                    hasNewAchievements = ownInfo.getHasNewAchievements();
                }
                dirtyFlags |= hasNewAchievements ? 144115188075855872L : 72057594037927936L;
                achievementsVisibility = hasNewAchievements ? View.VISIBLE : View.GONE;
            }
            // Mask covers ownInfo replaced (0x8), its bottle pass model changing (0x800) or any of
            // that model's four properties.
            if (((dirtyFlags & 0x3e00000808L) != 0)) {
                BottlePassModel ownInfoBottlePassModel = null;
                if (ownInfo != null) {
                    // read ownInfo.bottlePassModel
                    ownInfoBottlePassModel = ownInfo.getBottlePassModel();
                }
                // Moves slot 11 to the model just fetched, so property changes on a new bottle
                // pass model are observed and the old one is dropped.
                updateRegistration(11, ownInfoBottlePassModel);
                // Each sub-mask re-reads only its own property plus the replacement bits 0x8 and
                // 0x800; here 0x400000000 is finishMs.
                if (((dirtyFlags & 0x2400000808L) != 0) && ownInfoBottlePassModel != null) {
                    // read ownInfo.bottlePassModel.finishMs
                    bottlePassFinishMs = ownInfoBottlePassModel.getFinishMs();
                }
                if (((dirtyFlags & 0x2800000808L) != 0)) {
                    boolean runningOrAnnounce = false;
                    if (ownInfoBottlePassModel != null) {
                        // read ownInfo.bottlePassModel.runningOrAnnounce
                        runningOrAnnounce = ownInfoBottlePassModel.isRunningOrAnnounce();
                    }
                    dirtyFlags |= runningOrAnnounce ? 562949953421312L : 281474976710656L;
                    // runningOrAnnounce controls the bottle pass timer text; false or no model
                    // hides it with GONE.
                    bottlePassTimerVisibility = runningOrAnnounce ? View.VISIBLE : View.GONE;
                }
                if (((dirtyFlags & 0x2200000808L) != 0)) {
                    boolean active = false;
                    if (ownInfoBottlePassModel != null) {
                        // read ownInfo.bottlePassModel.active
                        active = ownInfoBottlePassModel.isActive();
                    }
                    dirtyFlags |= active ? Long.MIN_VALUE : 4611686018427387904L;
                    // active controls the bottle pass button itself; false or no model hides it
                    // with GONE.
                    bottlePassBtnVisibility = active ? View.VISIBLE : View.GONE;
                }
                if (((dirtyFlags & 0x3000000808L) != 0)) {
                    boolean availableRewards = false;
                    if (ownInfoBottlePassModel != null) {
                        // read ownInfo.bottlePassModel.availableRewards
                        availableRewards = ownInfoBottlePassModel.getAvailableRewards();
                    }
                    dirtyFlags |= availableRewards ? 35184372088832L : 17592186044416L;
                    // availableRewards controls the indicator on the bottle pass button; false or
                    // no model hides it.
                    bottlePassIndicatorVisibility = availableRewards ? View.VISIBLE : View.GONE;
                }
            }
        }

        OnClickListenerImpl chatModelSendListener = null;
        int newMessagesVisibility = 0;
        String chatModelChatMessage = null;
        if (((dirtyFlags & 0x2003000010L) != 0)) {
            // The send listener is only built when a chat model exists; otherwise it stays null
            // and the send button loses its listener.
            if (((dirtyFlags & 0x2000000010L) != 0) && chatModel != null) {
                if (mChatModelSendAndroidViewViewOnClickListener == null) {
                    mChatModelSendAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance, now pointing at the current chat
                // model.
                chatModelSendListener = mChatModelSendAndroidViewViewOnClickListener.setValue(chatModel);
            }
            if (((dirtyFlags & 0x2001000010L) != 0)) {
                boolean newMessages = false;
                if (chatModel != null) {
                    // read chatModel.newMessages
                    newMessages = chatModel.isNewMessages();
                }
                dirtyFlags |= newMessages ? 2251799813685248L : 1125899906842624L;
                // newMessages true shows the badge whose click scrolls the chat to the end; false
                // hides it.
                newMessagesVisibility = newMessages ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x2002000010L) != 0) && chatModel != null) {
                // read chatModel.chatMessage
                chatModelChatMessage = chatModel.getChatMessage();
            }
        }

        float contentModelFabMove = 0f;
        float contentModelMove = 0f;
        int contentVisibility = 0;
        ContentModel.Content contentModelContent = null;
        if (((dirtyFlags & 0x2038000100L) != 0)) {
            if (((dirtyFlags & 0x2020000100L) != 0) && contentModel != null) {
                // read contentModel.fabMove
                contentModelFabMove = contentModel.getFabMove();
            }
            if (((dirtyFlags & 0x2008000100L) != 0)) {
                if (contentModel != null) {
                    // read contentModel.move
                    contentModelMove = contentModel.getMove();
                }
                // Exact float comparison: move 1.0 hides the content with INVISIBLE, keeping its
                // layout space, while any other value such as 0.5 leaves it VISIBLE.
                boolean contentFullyMoved = contentModelMove == 1.0F;
                dirtyFlags |= contentFullyMoved ? 36028797018963968L : 18014398509481984L;
                contentVisibility = contentFullyMoved ? View.INVISIBLE : View.VISIBLE;
            }
            // The content object is handed to showContent unchanged; a null model passes null.
            if (((dirtyFlags & 0x2010000100L) != 0) && contentModel != null) {
                // read contentModel.content
                contentModelContent = contentModel.getContent();
            }
        }

        LeagueState leagueModelLeagueState = null;
        long leagueModelFinishMs = 0L;
        boolean leagueRunning = false;
        int leagueWelcomeVisibility = 0;
        int leagueLimitsVisibility = 0;
        Drawable leagueButtonBackground = null;
        if (((dirtyFlags & 0x21c0000200L) != 0)) {
            // leagueState and finishMs are read together because the badge adapter takes both; a
            // change of either re-reads both.
            if (((dirtyFlags & 0x2140000200L) != 0)) {
                if (leagueModel != null) {
                    // read leagueModel.leagueState
                    leagueModelLeagueState = leagueModel.getLeagueState();
                    // read leagueModel.finishMs
                    leagueModelFinishMs = leagueModel.getFinishMs();
                }
                // Only a leagueState change or model replacement recomputes background, welcome
                // and running flag; a finishMs change alone skips this block.
                if (((dirtyFlags & 0x2040000200L) != 0)) {
                    // Example: RUNNING gives the dock_button_bg background; WELCOME, FINISHED or a
                    // null state give ui_btn_league, and only WELCOME shows leagueWelcome.
                    leagueRunning = leagueModelLeagueState == LeagueState.RUNNING;
                    boolean leagueWelcome = leagueModelLeagueState == LeagueState.WELCOME;
                    if (leagueRunning) {
                        dirtyFlags |= 0x800000000000L | 2305843009213693952L;
                    }
                    else {
                        // The not-running branch sets 0x400000000000, which later gates the
                        // FINISHED check, so FINISHED is tested only when RUNNING is false.
                        dirtyFlags |= 0x400000000000L | 1152921504606846976L;
                    }
                    if (((dirtyFlags & 0x2040000200L) != 0)) {
                        dirtyFlags |= leagueWelcome ? 8796093022208L : 4398046511104L;
                    }
                    leagueButtonBackground = AppCompatResources.getDrawable(leagueButton.getContext(),
                            leagueRunning ? R.drawable.dock_button_bg : R.drawable.ui_btn_league);
                    leagueWelcomeVisibility = leagueWelcome ? View.VISIBLE : View.GONE;
                }
            }
            if (((dirtyFlags & 0x2080000200L) != 0)) {
                boolean leagueModelLimitNotify = false;
                if (leagueModel != null) {
                    // read leagueModel.limitNotify
                    leagueModelLimitNotify = leagueModel.getLimitNotify();
                }
                dirtyFlags |= leagueModelLimitNotify ? 576460752303423488L : 288230376151711744L;
                // limitNotify true shows the leagueLimits view; false or no model hides it with
                // GONE.
                leagueLimitsVisibility = leagueModelLimitNotify ? View.VISIBLE : View.GONE;
            }
        }

        OnClickListenerImpl1 clickerOnLeague = null;
        OnClickListenerImpl2 clickerOnSettings = null;
        OnClickListenerImpl3 clickerOnHeartClick = null;
        OnClickListenerImpl4 clickerOnChangeTable = null;
        OnClickListenerImpl5 clickerOnMiscellaneous = null;
        OnClickListenerImpl6 clickerOnBottlePass = null;
        // All six Clicker listeners are refreshed together when the clicker is replaced or on a
        // full refresh; with a null clicker they stay null and the buttons lose their listeners.
        if (((dirtyFlags & 0x2000001000L) != 0) && clicker != null) {
            if (mClickerOnLeagueAndroidViewViewOnClickListener == null) {
                mClickerOnLeagueAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            clickerOnLeague = mClickerOnLeagueAndroidViewViewOnClickListener.setValue(clicker);
            if (mClickerOnSettingsAndroidViewViewOnClickListener == null) {
                mClickerOnSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            clickerOnSettings = mClickerOnSettingsAndroidViewViewOnClickListener.setValue(clicker);
            if (mClickerOnHeartClickAndroidViewViewOnClickListener == null) {
                mClickerOnHeartClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            clickerOnHeartClick = mClickerOnHeartClickAndroidViewViewOnClickListener.setValue(clicker);
            if (mClickerOnChangeTableAndroidViewViewOnClickListener == null) {
                mClickerOnChangeTableAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            clickerOnChangeTable = mClickerOnChangeTableAndroidViewViewOnClickListener.setValue(clicker);
            if (mClickerOnMiscellaneousAndroidViewViewOnClickListener == null) {
                mClickerOnMiscellaneousAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            clickerOnMiscellaneous = mClickerOnMiscellaneousAndroidViewViewOnClickListener.setValue(clicker);
            if (mClickerOnBottlePassAndroidViewViewOnClickListener == null) {
                mClickerOnBottlePassAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            clickerOnBottlePass = mClickerOnBottlePassAndroidViewViewOnClickListener.setValue(clicker);
        }

        // Example: state FINISHED gives leagueRunning false and this true, so the badge is
        // VISIBLE; a null state gives both false and the badge GONE.
        boolean leagueFinished = ((dirtyFlags & 0x400000000000L) != 0) && leagueModelLeagueState == LeagueState.FINISHED;
        boolean gameIsOwnTurn = false;
        // Bit 0x2 of the local second word is set in this same pass only when the state is
        // ROUND_START, so isOwnTurn is not called otherwise.
        if (((dirtyFlags_1 & 0x2L) != 0) && game != null) {
            // read game.ownTurn
            gameIsOwnTurn = game.isOwnTurn();
        }
        int leagueBadgeVisibility = 0;
        // Uses the same mask as the league background block, so leagueRunning and leagueFinished
        // are current whenever this runs.
        if (((dirtyFlags & 0x2040000200L) != 0)) {
            boolean showLeagueBadge = leagueRunning || leagueFinished;
            dirtyFlags |= showLeagueBadge ? 549755813888L : 274877906944L;
            leagueBadgeVisibility = showLeagueBadge ? View.VISIBLE : View.GONE;
        }
        int bigRollVisibility = 0;
        // bigRollVisibility starts at 0, which equals View.VISIBLE, so only the hidden case needs
        // assigning; ROUND_START with own turn shows arrow and text, anything else hides both.
        if (((dirtyFlags & 0x2000100004L) != 0)) {
            boolean showBigRoll = gameStateRoundStart && gameIsOwnTurn;
            dirtyFlags |= showBigRoll ? 9007199254740992L : 4503599627370496L;
            if (!showBigRoll) {
                bigRollVisibility = View.GONE;
            }
        }

        // batch finished
        if (((dirtyFlags & 0x2000080004L) != 0) && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.bigRollArrow.setRotation(bigRollAngle);
            this.bigRollTxt.setRotation(bigRollAngle);
        }
        if (((dirtyFlags & 0x2000100004L) != 0)) {
            this.bigRollArrow.setVisibility(bigRollVisibility);
            this.bigRollTxt.setVisibility(bigRollVisibility);
        }
        // Views are written only when their mask matches, using the same masks as the reads above,
        // so a view never receives a default left over from a skipped read.
        if (((dirtyFlags & 0x2000001000L) != 0)) {
            this.bottlePassBtn.setOnClickListener(clickerOnBottlePass);
            this.btnMiscellaneous.setOnClickListener(clickerOnMiscellaneous);
            this.changeTableBtn.setOnClickListener(clickerOnChangeTable);
            this.leagueButton.setOnClickListener(clickerOnLeague);
            this.settingsBtn.setOnClickListener(clickerOnSettings);
            this.storeHeart.setOnClickListener(clickerOnHeartClick);
        }
        if (((dirtyFlags & 0x2200000808L) != 0)) {
            this.bottlePassBtn.setVisibility(bottlePassBtnVisibility);
        }
        if (((dirtyFlags & 0x3000000808L) != 0)) {
            this.bottlePassIndicator.setVisibility(bottlePassIndicatorVisibility);
        }
        if (((dirtyFlags & 0x2000000044L) != 0)) {
            // The change-table icon follows the timeout each time the game or its ObservableInt
            // changes.
            this.mBindingComponent.getChangeTableIconAdapter().setIconByTimer(this.changeTableBtn, changeTableTimeout);
        }
        if (((dirtyFlags & 0x2004008022L) != 0)) {
            // Moves the chat list according to whether audio or video is playing.
            this.mBindingComponent.getLayoutPropertiesAdapter().setPlayerMargin(this.chatMessages, audioModelPlaying, videoModelPlaying);
        }
        if (((dirtyFlags & 0x2008000100L) != 0)) {
            // Offset and visibility are written together since both derive from move.
            this.mBindingComponent.getContentAdapter().setContentMove(this.content, contentModelMove);
            this.content.setVisibility(contentVisibility);
        }
        if (((dirtyFlags & 0x2010000100L) != 0)) {
            this.mBindingComponent.getContentAdapter().showContent(this.content, contentModelContent);
        }
        if (((dirtyFlags & 0x2000000100L) != 0)) {
            // The headline receives the content model here; its own pass runs through
            // executeBindingsOn at the end.
            this.headline.setContentModel(contentModel);
        }
        // Runs only on a full refresh: asset texts, the headline background flag, the two click
        // callbacks and the text watcher are set once and left untouched by model changes.
        if (((dirtyFlags & 0x2000000000L) != 0)) {
            this.headline.setIsBgOn(Boolean.TRUE);
            this.mboundView101.setOnClickListener(mCallback21);
            this.newChatMessages.setOnClickListener(mCallback20);
            this.mBindingComponent.getTextAdapter().setAssetsText(this.newChatMessages, "chat:new_messages", null, false, false);
            this.mBindingComponent.getTextAdapter().setAssetsHint(this.messageEditText, "chat:input_hint");
            // The watcher reports after each text change by calling the inverse listener, which
            // copies the text into the chat model.
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, messageTextandroidTextAttrChanged);
        }
        if (((dirtyFlags & 0x2000000008L) != 0)) {
            // The headline also receives ownInfo; replacing ownInfo is the only change that
            // resends it.
            this.headline.setOwn(ownInfo);
        }
        if (((dirtyFlags & 0x2000400008L) != 0)) {
            this.mBindingComponent.getTextAdapter().setText(this.heartsAmount, ownInfoGoldText);
        }
        if (((dirtyFlags & 0x2000010004L) != 0)) {
            this.mBindingComponent.getTextAdapter().setText(this.kissQuestion, gameKissQuestion);
        }
        if (((dirtyFlags & 0x2000020004L) != 0) && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.kissTimer.setAlpha(timerAlpha);
        }
        if (((dirtyFlags & 0x2000040004L) != 0)) {
            this.mBindingComponent.getTextAdapter().setText(this.kissTimer, kissTimeoutText);
            this.kissTimer.setVisibility(kissTimerVisibility);
        }
        if (((dirtyFlags & 0x2040000200L) != 0)) {
            // Place text and background are set only on a leagueState change, not on a finishMs
            // change.
            this.mBindingComponent.getLeagueAdapter().setLeagueRoundPlace(this.leagueButton, leagueModelLeagueState);
            ViewBindingAdapter.setBackground(this.leagueButton, leagueButtonBackground);
            this.leagueState.setVisibility(leagueBadgeVisibility);
            this.leagueWelcome.setVisibility(leagueWelcomeVisibility);
        }
        if (((dirtyFlags & 0x2080000200L) != 0)) {
            this.leagueLimits.setVisibility(leagueLimitsVisibility);
        }
        if (((dirtyFlags & 0x2000000020L) != 0)) {
            this.audioPlayer.setPlayerModel(audioModel);
        }
        if (((dirtyFlags & 0x2020000100L) != 0)) {
            this.mBindingComponent.getContentAdapter().setFabMove(this.mboundView101, contentModelFabMove);
        }
        if (((dirtyFlags & 0x2140000200L) != 0)) {
            // Also runs when only finishMs changes, so the badge timer updates without touching
            // the button background.
            this.mBindingComponent.getLeagueAdapter().setLeagueStateBadge(this.leagueState, leagueModelLeagueState, leagueModelFinishMs);
        }
        if (((dirtyFlags & 0x2000800008L) != 0)) {
            this.achievementsIndicator.setVisibility(achievementsVisibility);
        }
        if (((dirtyFlags & 0x2400000808L) != 0)) {
            // The bottle pass timer text takes the raw finishMs value, 0 when no model exists.
            this.mBindingComponent.getTextAdapter().setBottlePassTimer(this.bottlePassState, bottlePassFinishMs);
        }
        if (((dirtyFlags & 0x2800000808L) != 0)) {
            this.bottlePassState.setVisibility(bottlePassTimerVisibility);
        }
        if (((dirtyFlags & 0x2001000010L) != 0)) {
            this.newChatMessages.setVisibility(newMessagesVisibility);
        }
        if (((dirtyFlags & 0x2000000002L) != 0)) {
            // Passes the video model to the included player layout, which applies it in its own
            // pass.
            this.mediaPlayerLayout.setPlayerModel(videoModel);
        }
        if (((dirtyFlags & 0x2002000010L) != 0)) {
            // Model-to-view half of the two-way chat text; the view-to-model half is
            // messageTextandroidTextAttrChanged.
            this.mBindingComponent.getTextAdapter().setText(this.messageEditText, chatModelChatMessage);
        }
        if (((dirtyFlags & 0x2000002001L) != 0)) {
            // Hearts are drawn into the root layout parent; a null model passes a null list to
            // showHearts.
            this.mBindingComponent.getHeartsAdapter().showHearts(this.parent, incomingHearts);
        }
        if (((dirtyFlags & 0x2000000010L) != 0)) {
            this.sendButton.setOnClickListener(chatModelSendListener);
        }
        if (((dirtyFlags & 0x2000004001L) != 0) && ViewDataBinding.getBuildSdkInt() >= 11) {
            // Both axes get the same factor, so the heart scales uniformly.
            this.storeHeart.setScaleX(heartScale);
            this.storeHeart.setScaleY(heartScale);
        }
        if (((dirtyFlags & 0x2000200004L) != 0)) {
            // The room title asset text receives the game id string built earlier as its argument.
            this.mBindingComponent.getTextAdapter().setAssetsText(this.tableNumber, "chat:room_title", gameIdText, false, false);
        }
        // Included bindings run their own passes after this one, so values set on them above, such
        // as the player models and headline data, are applied within the same call.
        executeBindingsOn(audioPlayer);
        executeBindingsOn(mediaPlayerLayout);
        executeBindingsOn(headline);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is 1 or 2 as given to the callback objects in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // scroll the chat to its last message
                com.privinix.spinthebottle.model.chat.ChatModel chatModel = mChatModel;
                if (chatMessages != null && chatModel != null) {
                    // Example: three messages scroll to position 2; a null message array or a null
                    // chat model skips the scroll.
                    BaseGameMessage[] messages = chatModel.getMessages();
                    if (messages != null) {
                        chatMessages.scrollToPosition(messages.length - 1);
                    }
                }
                break;
            }
            case 2: {
                com.privinix.spinthebottle.model.content.ContentModel contentModel = mContentModel;
                if (contentModel != null) {
                    // With no content model the click has no effect.
                    contentModel.resetContent();
                }
                break;
            }
        }
    }

    /**
     * Forwards clicks to ChatModel.send; executeBindings calls setValue only with a non-null
     * model, so an installed instance always has a target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChatModel value;

        @Override
        public void onClick(View view) {
            value.send(view);
        }

        /**
         * Returns null for a null model so the caller clears the view's listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setValue(ChatModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on leagueButton to Clicker.onLeague; the instance is reused across passes
     * with only its target replaced.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onLeague(view);
        }

        public OnClickListenerImpl1 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on settingsBtn to Clicker.onSettings.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onSettings(view);
        }

        public OnClickListenerImpl2 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on storeHeart to Clicker.onHeartClick.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onHeartClick(view);
        }

        public OnClickListenerImpl3 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on changeTableBtn to Clicker.onChangeTable.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onChangeTable(view);
        }

        public OnClickListenerImpl4 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on btnMiscellaneous to Clicker.onMiscellaneous.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onMiscellaneous(view);
        }

        public OnClickListenerImpl5 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks on bottlePassBtn to Clicker.onBottlePass; like the others, setValue returns
     * null for a null clicker.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private Clicker value;

        @Override
        public void onClick(View view) {
            value.onBottlePass(view);
        }

        public OnClickListenerImpl6 setValue(Clicker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
