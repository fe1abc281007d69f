/*
 * A plain data holder with a setter for each of its four strings. name and artistName have getters
 * used by the search list and filter, audiodownload has a getter, and audio only has a setter.
 */
package com.obvivio.freemusicplayer.mp3player.model;

/**
 * One Jamendo track of a search: its name, artist name and audio URLs.
 */
public class Result {
    private String name, artistName, audio, audiodownload;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudiodownload() {
        return audiodownload;
    }

    public void setAudiodownload(String audiodownload) {
        this.audiodownload = audiodownload;
    }
}
