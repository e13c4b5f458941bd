/*
 * Represents one song entry, built with a no-argument constructor, from a MoyMir audio record or
 * from a JSON object, and each constructor sets its own provider code. Every constructor calls
 * Bottle.component.inject(this) first, so the players, content model and the models the superclass
 * uses are set before any field is read. onPreview starts or stops a local preview through the
 * MusicPreviewPlayer and mutes the audio and YouTube players while the preview runs. isPlaying
 * decides its state by asking the preview player which song id it holds.
 */
package com.privinix.spinthebottle.api.data;

import android.text.TextUtils;
import android.view.View;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.model.AudioPlayer;
import com.privinix.spinthebottle.model.MusicPreviewPlayer;
import com.privinix.spinthebottle.model.YoutubePlayer;
import com.privinix.spinthebottle.model.content.ContentModel;
import com.privinix.spinthebottle.social.network.MoyMir;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

public class SongInfo extends MediaInfo {

    /**
     * Marked transient so Java serialization skips these fields; each constructor fills them again
     * through injection.
     */
    @Inject
    transient ContentModel contentModel;
    @Inject
    transient AudioPlayer audioPlayer;
    @Inject
    transient YoutubePlayer youtubePlayer;
    @Inject
    transient MusicPreviewPlayer previewPlayer;

    public SongInfo() {
        Bottle.component.inject(this);
        provider = "cz";
    }

    public SongInfo(MoyMir.MoyMirAudio audio) {
        Bottle.component.inject(this);
        // The id joins owner and mid with an underscore, e.g. owner 12 and mid 345 give "12_345".
        id = String.format(Locale.ENGLISH, "%s_%s", audio.owner, audio.mid);
        artist = audio.artist;
        title = audio.title;
        duration = audio.duration;
        url = audio.link;
        uploader = audio.uploader;
        provider = "mm";
    }

    public SongInfo(JSONObject json) {
        Bottle.component.inject(this);
        // optInt yields 0 for a missing key, so a JSON object without owner_id and id gets the id
        // "0_0".
        id = String.format(Locale.ENGLISH, "%d_%d", json.optInt("owner_id"), json.optInt("id"));
        artist = json.optString("artist");
        title = json.optString("title");
        duration = json.optInt("duration");
        url = json.optString("url");
        provider = "vk";
    }

    @Override
    protected void onSongRequest() {
        // Stops the preview (reset, then release) before the content view is cleared and the popup
        // is finished.
        previewPlayer.reset();
        previewPlayer.release();
        contentModel.setContent(null);
        popupModel.finishPopup();
    }

    @Override
    public void onPreview(View v) {
        if (!isPlaying()) {
            audioPlayer.mute();
            youtubePlayer.mute();
            // Playback starts before the change notice, so when the binding reads isPlaying it
            // already finds this id in the preview player.
            previewPlayer.playMusic(id, provider, url, 0L);
            // 100 is the data binding id of the "playing" property
            notifyPropertyChanged(100);
            // Songs from gameData slots 0 and 1 are merged into one list; a null second list is
            // skipped.
            List<SongInfo> songs = (List<SongInfo>) gameData.getData(0);
            List<SongInfo> songsWorld = (List<SongInfo>) gameData.getData(1);
            List<SongInfo> allSongs = new ArrayList<>(songs);
            if (songsWorld != null) allSongs.addAll(songsWorld);
            // Compared by reference, so every other song gets setPlaying(false) and this instance
            // is left alone.
            for (SongInfo song : allSongs)
                if (song != this) song.setPlaying(false);
        } else {
            // Stopping restores sound on the other two players before the preview is torn down.
            audioPlayer.unmute();
            youtubePlayer.unmute();
            previewPlayer.reset();
            previewPlayer.release();
            notifyPropertyChanged(100);
        }
    }

    @Override
    public boolean isPlaying() {
        // True only while the preview player reports this song's id.
        return TextUtils.equals(previewPlayer.getSongId(), id);
    }

    @Override
    public int getStorePrice() {
        return 5;
    }

}
