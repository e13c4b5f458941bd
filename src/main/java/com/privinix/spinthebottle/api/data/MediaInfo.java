/*
 * Base for a song entry that the user can preview, put on, confirm, star or cancel, and a
 * data-binding observable for its favorite and playing state. onPut chooses between the store
 * popup, the put-on-song popup, and a toast naming the current DJ. onConfirm sends the song
 * request, lets the subclass react through onSongRequest, charges the user and turns music on.
 * Favorite state is not stored here: it is read again from the shared FavoriteSongsMessage in
 * gameData on every call.
 */
package com.privinix.spinthebottle.api.data;

import android.databinding.BaseObservable;
import android.view.View;
import android.widget.Toast;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.api.data.assets.Purchasable;
import com.privinix.spinthebottle.api.data.request.MarkSongFavoriteRrequest;
import com.privinix.spinthebottle.api.data.request.SongRequest;
import com.privinix.spinthebottle.api.data.response.FavoriteSongsMessage;
import com.privinix.spinthebottle.model.content.PlayerHolder;
import com.privinix.spinthebottle.model.game.GameModel;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.sound.SoundManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.MediaUtils;

public abstract class MediaInfo extends BaseObservable implements Purchasable {
	transient Assets assets;
	transient ApiManager api;
	transient GameModel gameModel;
	transient OwnUserInfo ownUserInfo;
	transient PlayerHolder playerHolder;
	transient PopupModel popupModel;
	transient GameData gameData;
	transient MediaUtils mediaUtils;
	transient BottlePreferences preferences;
    transient SoundManager soundManager;

	public String id;
	public String title;
	public String artist;
	public String icon;
	public int duration;
	public String uploader;
    public String url;
	public String provider;

	private boolean playing;

    public abstract void onPreview(View view);

    /**
     * When new music is blocked, the user gets a short toast with the last DJ's name and the song
     * change time instead of a popup.
     */
    public void onPut(View view) {
        if (mediaUtils.isNewMusicAllowed()) {
            // putting a song on needs at least 5 gold
            if (ownUserInfo.getGold() < 5) {
                popupModel.enqueuePopup(PopupModel.Popup.STORE);
            } else {
                popupModel.enqueuePopup(PopupModel.Popup.PUT_ON_SONG, this);
            }
        } else {
            UserShortMusic djShort = mediaUtils.getLastDJ();
            int minutes = mediaUtils.getSongChangeTime();
            String text = assets.getFormatString("dlg:music_busy:msg",
                    gameModel.getUserName(djShort.id, djShort.name), djShort.male, minutes, minutes);
            Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns 0 for every song here; subclasses can override it.
     */
    @Override
    public int getRealPrice() {
        return 0;
    }

    public void onConfirm(View view) {
        Player player = playerHolder.getPlayer();
        // In mode 1 an empty player list leaves no target, so the request carries an empty player
        // id even when getPlayer returned someone.
        boolean missingRequiredPlayer = (playerHolder.getMode() == 1) && playerHolder.getPlayers().isEmpty();
        String playerId = player != null && !missingRequiredPlayer ? player.id : "";
        api.send(new SongRequest(id, duration, artist, title, playerId, "default", provider, url));

        // The request is sent first, then the subclass hook runs, then the user pays through
        // payFor; music is switched on only if it was off.
        onSongRequest();
        ownUserInfo.payFor(this);
        if (!preferences.isMusicEnabled()) {
            preferences.setIsMusicEnable(true);
        }
    }

    public void onStar(View view) {
	    FavoriteSongsMessage favoriteSongs = (FavoriteSongsMessage) gameData.getData(2);
	    // The old state is read before the local list changes, so the request carries the flipped
	    // value; if the message is absent, the request is still sent but isFavorite keeps
	    // returning false.
	    boolean wasFavorite = isFavorite();

	    if (favoriteSongs != null) {
	        if (wasFavorite) {
                favoriteSongs.song_ids.remove(id);
            } else {
                favoriteSongs.song_ids.add(id);
            }
        }
        api.send(new MarkSongFavoriteRrequest(id, !wasFavorite));
        // 34: data binding id of the "favorite" property
        notifyPropertyChanged(34);
    }

    public void onCancel(View view) {
        popupModel.finishPopup();
    }

    public boolean isFavorite() {
		FavoriteSongsMessage favoriteSongs = (FavoriteSongsMessage) gameData.getData(2);
		return (favoriteSongs != null) && favoriteSongs.song_ids.contains(id);
	}

	public boolean isPlaying() {
		return playing;
	}

	protected abstract void onSongRequest();

	public void setPlaying(boolean playing) {
	    this.playing = playing;
		// 100: data binding id of the "playing" property
		notifyPropertyChanged(100);
	}

}
