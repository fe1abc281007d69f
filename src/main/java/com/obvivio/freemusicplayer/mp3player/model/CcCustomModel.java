/*
 * Plain holder for a track's name, audio URL and artist name. It has no logic beyond getters and
 * setters.
 */
package com.obvivio.freemusicplayer.mp3player.model;

public class CcCustomModel {
    private String name, audio_url, artist_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }
}
