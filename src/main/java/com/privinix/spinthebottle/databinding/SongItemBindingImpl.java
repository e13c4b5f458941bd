/*
 * Binds one song row to a MediaInfo song and a MusicPreviewPlayer. setVariable or the two setters
 * store each object, register it for change callbacks and set a dirty bit. executeBindings then
 * reads the song's title, artist, duration, provider, favorite state and id. From these it fills
 * the texts through the binding component's TextAdapter, picks the favorite and play icons and
 * wires three click listeners. Field change callbacks come back through onFieldChange, which sets
 * narrower bits so a favorite or preview-track change redraws only its own icon. All bits live in
 * mDirtyFlags and are read and written under the instance lock.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.privinix.spinthebottle.BR;
import com.privinix.spinthebottle.api.media.MediaProvider;

/**
 * Concrete binding for the song row layout. The favorite, play and time views and the Guideline
 * are passed to the superclass constructor; this class keeps the remaining views and the listener
 * holders.
 */
public class SongItemBindingImpl extends SongItemBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag: R.id.middle goes to slot 6 of the bindings array,
     * which the constructor casts to a Guideline.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privinix.spinthebottle.R.id.middle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 of the bindings array; receives the song title, or "-" when the title is null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5; receives the artist, or "-" when the artist is null.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl songOnPutListener;
    /**
     * These holders, and the one for whole-row clicks above, are created on the first bind with a
     * non-null song and then reused, with setValue pointing them at the current song; this one
     * forwards favorite-icon clicks to onStar.
     */
    private OnClickListenerImpl1 songOnStarListener;
    /**
     * Forwards play-button clicks to the song's onPreview.
     */
    private OnClickListenerImpl2 songOnPreviewListener;

    /**
     * mapBindings walks the root and fills a 7-slot array, slots 0 to 5 from tagged views and slot
     * 6 from sViewsWithIds; the private constructor then unpacks it by index.
     */
    public SongItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SongItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slot 0 used by
        // setSong and slot 1 used by setPreviewPlayer.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Throws if no binding component was supplied, because executeBindings calls
        // mBindingComponent.getTextAdapter() for the title, artist and duration.
        ensureBindingComponentIsNotNull(com.privinix.spinthebottle.utils.binding.TextAdapter.class);
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free again.
        this.favorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.play.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it instead of
        // creating another.
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills every view even before any variable
        // is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 4 (0x10) rather than OR-ing it in; every mask tested in
     * executeBindings (0x1f, 0x11, 0x15, 0x1b) contains 0x10, so this one bit already forces every
     * view to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 281 = song, 239 = previewPlayer
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than song or previewPlayer returns false and changes nothing; a wrongly
        // typed object fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.song == variableId) {
            setSong((com.privinix.spinthebottle.api.data.media.MediaInfo) variable);
        }
        else if (BR.previewPlayer == variableId) {
            setPreviewPlayer((com.privinix.spinthebottle.model.music.MusicPreviewPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves change observation in slot 0 from the previous song to this one,
     * then bit 0x1 asks for every song-derived view to refresh. A null song stops observation, and
     * the next pass shows "-" for title and artist, duration 0, a hidden favorite icon and no
     * click listeners.
     */
    public void setSong(@Nullable com.privinix.spinthebottle.api.data.media.MediaInfo Song) {
        updateRegistration(0, Song);
        this.mSong = Song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.song);
        super.requestRebind();
    }
    /**
     * Same pattern in slot 1 with bit 0x2; only the play icon depends on this object, through its
     * songId.
     */
    public void setPreviewPlayer(@Nullable com.privinix.spinthebottle.model.music.MusicPreviewPlayer PreviewPlayer) {
        updateRegistration(1, PreviewPlayer);
        this.mPreviewPlayer = PreviewPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.previewPlayer);
        super.requestRebind();
    }

    /**
     * Dispatches a change callback by the slot the object was registered under (0 song, 1 preview
     * player); returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSong((com.privinix.spinthebottle.api.data.media.MediaInfo) object, fieldId);
            case 1 :
                return onChangePreviewPlayer((com.privinix.spinthebottle.model.music.MusicPreviewPlayer) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and reuses the setter's bit 0x1. The favorite
     * field sets 0x4, which among the inner masks only 0x15 contains, so a favorite toggle redraws
     * just the star icon. Other field ids return false and trigger nothing.
     */
    private boolean onChangeSong(com.privinix.spinthebottle.api.data.media.MediaInfo Song, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // song.favorite
            case 94: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A songId change sets 0x8, which among the inner masks only 0x1b contains, so a new preview
     * track redraws only the play icon and leaves texts and listeners alone.
     */
    private boolean onChangePreviewPlayer(com.privinix.spinthebottle.model.music.MusicPreviewPlayer PreviewPlayer, int fieldId) {
        switch (fieldId) {
            // whole object
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // previewPlayer.songId
            case 282: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set marks fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one song and one preview player even if a
        // setter runs meanwhile.
        com.privinix.spinthebottle.api.data.media.MediaInfo song = mSong;
        java.lang.String songTitle = null;
        java.lang.String songArtist = null;
        int viewVISIBLEIsCzProvider = 0;
        boolean songIsFavorite = false;
        java.lang.String previewPlayerSongId = null;
        boolean songArtistIsNull = false;
        java.lang.String displayedArtist = null;
        java.lang.String displayedTitle = null;
        android.graphics.drawable.Drawable favoriteDrawable = null;
        android.graphics.drawable.Drawable playDrawable = null;
        com.privinix.spinthebottle.model.music.MusicPreviewPlayer previewPlayer = mPreviewPlayer;
        java.lang.String songId = null;
        int time = 0;
        boolean songTitleIsNull = false;
        boolean songIsCzProvider = false;
        boolean isSongIdEqualsPreviewPlayerSongId = false;
        OnClickListenerImpl songOnPutImpl = null;
        OnClickListenerImpl1 songOnStarImpl = null;
        OnClickListenerImpl2 songOnPreviewImpl = null;

        // Mask 0x1f covers bits 0 to 4, so any input change enters here. Inner masks pick what to
        // recompute: 0x11 (song or invalidate-all) for texts, visibility and listeners, 0x15 adds
        // the favorite field, 0x1b adds the preview player and its songId. Example: a favorite
        // toggle leaves only 0x4; 0x4 & 0x11 and 0x4 & 0x1b are both 0, so only the favorite
        // drawable is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                MediaProvider songProvider = null;

                // With a null song every value below keeps its default: null strings, duration 0,
                // a null provider and null listeners.
                if (song != null) {
                    // read song.artist
                    songArtist = song.getArtist();
                    // read song.provider
                    songProvider = song.getProvider();
                    // read song.duration
                    time = song.getDuration();
                    // read song.title
                    songTitle = song.getTitle();

                    if(songOnPutListener == null) {
                        songOnPutListener = new OnClickListenerImpl();
                    }
                    // The song is non-null inside this branch, so setValue returns the holder
                    // itself rather than null.
                    songOnPutImpl = songOnPutListener.setValue(song);

                    if(songOnStarListener == null) {
                        songOnStarListener = new OnClickListenerImpl1();
                    }
                    songOnStarImpl = songOnStarListener.setValue(song);

                    if(songOnPreviewListener == null) {
                        songOnPreviewListener = new OnClickListenerImpl2();
                    }
                    songOnPreviewImpl = songOnPreviewListener.setValue(song);
                }


                // A null provider leaves songIsCzProvider false, which hides the favorite icon.
                if (songProvider != null) {
                    // read (song.provider.equals(MediaProvider.CZ))
                    songIsCzProvider = songProvider.equals(MediaProvider.CZ);
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(songIsCzProvider) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read (song.artist == null)
                songArtistIsNull = (songArtist) == (null);
                // read (song.title == null)
                songTitleIsNull = (songTitle) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(songArtistIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(songTitleIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (song.artist == null) ? "-" : song.artist
                displayedArtist = ((songArtistIsNull) ? ("-") : (songArtist));
                // read (song.title == null) ? "-" : song.title
                displayedTitle = ((songTitleIsNull) ? ("-") : (songTitle));
                // read songIsCzProvider ? View.VISIBLE : View.GONE
                viewVISIBLEIsCzProvider = ((songIsCzProvider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Rereads song.favorite when the song or only its favorite field changed; a null song
            // counts as not favorite and gets ic_song_favourite_disabled.
            if((dirtyFlags & 0x15L) != 0) {
                if(song != null) {
                    // read song.favorite
                    songIsFavorite = song.isFavorite();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(songIsFavorite) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read song.favorite ? ic_song_favourite_enabled : ic_song_favourite_disabled
                favoriteDrawable = AppCompatResources.getDrawable(favorite.getContext(), ((songIsFavorite) ? (com.privinix.spinthebottle.R.drawable.ic_song_favourite_enabled) : (com.privinix.spinthebottle.R.drawable.ic_song_favourite_disabled)));
            }
            // song.id is also needed when only the preview player changed, because the play icon
            // compares the two ids; without a song, songId stays null.
            if ((dirtyFlags & 0x1bL) != 0 && song != null) {
                // read song.id
                songId = song.getId();
            }
        }
        // Example: preview songId "x" and a song id "x" give ic_song_pause, and any other pair
        // gives ic_song_play. TextUtils.equals also counts two nulls as equal, so a missing song
        // id together with a missing preview id gives the pause icon too.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (previewPlayer != null) {
                    // read previewPlayer.songId
                    previewPlayerSongId = previewPlayer.getSongId();
                }


                // read TextUtils.equals(previewPlayer.songId, song.id)
                isSongIdEqualsPreviewPlayerSongId = android.text.TextUtils.equals(previewPlayerSongId, songId);
            if((dirtyFlags & 0x1bL) != 0) {
                if(isSongIdEqualsPreviewPlayerSongId) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read TextUtils.equals(previewPlayer.songId, song.id) ? ic_song_pause : ic_song_play
                playDrawable = AppCompatResources.getDrawable(play.getContext(), ((isSongIdEqualsPreviewPlayerSongId) ? (com.privinix.spinthebottle.R.drawable.ic_song_pause) : (com.privinix.spinthebottle.R.drawable.ic_song_play)));
        }
        // Views are written only after all values are computed. This group depends on the song
        // alone, so favorite or preview changes never reset the texts or listeners.
        if ((dirtyFlags & 0x11L) != 0) {

            // VISIBLE only when the provider equals MediaProvider.CZ, otherwise GONE.
            this.favorite.setVisibility(viewVISIBLEIsCzProvider);
            // A null listener here, as with a null song, removes any handler set by an earlier
            // bind.
            this.favorite.setOnClickListener(songOnStarImpl);
            this.mboundView0.setOnClickListener(songOnPutImpl);
            // Title, artist and duration go through the binding component's TextAdapter rather
            // than being set directly.
            this.mBindingComponent.getTextAdapter().setText(this.mboundView4, displayedTitle);
            this.mBindingComponent.getTextAdapter().setText(this.mboundView5, displayedArtist);
            this.play.setOnClickListener(songOnPreviewImpl);
            this.mBindingComponent.getTextAdapter().setDuration(this.time, time);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.favorite.setImageDrawable(favoriteDrawable);
        }
        // Runs on song, preview player, songId or invalidate-all changes; the drawable was loaded
        // with the play view's own context.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.play.setImageDrawable(playDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the song whose onPut receives clicks on the whole row; value must be non-null when
         * a click arrives, and executeBindings installs the holder only in that case.
         */
        private com.privinix.spinthebottle.api.data.media.MediaInfo value;
        public OnClickListenerImpl setValue(com.privinix.spinthebottle.api.data.media.MediaInfo value) {
            this.value = value;
            // Returning null for a null song lets the result go straight to setOnClickListener and
            // clear the handler.
            return (value == null) ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPut(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding play-button clicks to onPreview.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.media.MediaInfo value;
        public OnClickListenerImpl2 setValue(com.privinix.spinthebottle.api.data.media.MediaInfo value) {
            this.value = value;
            return (value == null) ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPreview(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding favorite-icon clicks to onStar.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privinix.spinthebottle.api.data.media.MediaInfo value;
        public OnClickListenerImpl1 setValue(com.privinix.spinthebottle.api.data.media.MediaInfo value) {
            this.value = value;
            return (value == null) ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onStar(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): song
        flag 1 (0x2L): previewPlayer
        flag 2 (0x4L): song.favorite
        flag 3 (0x8L): previewPlayer.songId
        flag 4 (0x10L): null
        flag 5 (0x20L): song.title == null
        flag 6 (0x40L): song.title == null
        flag 7 (0x80L): song.artist == null
        flag 8 (0x100L): song.artist == null
        flag 9 (0x200L): song.favorite
        flag 10 (0x400L): song.favorite
        flag 11 (0x800L): song.provider.equals(MediaProvider.CZ)
        flag 12 (0x1000L): song.provider.equals(MediaProvider.CZ)
        flag 13 (0x2000L): TextUtils.equals(previewPlayer.songId, song.id)
        flag 14 (0x4000L): TextUtils.equals(previewPlayer.songId, song.id)
    flag mapping end*/
}
