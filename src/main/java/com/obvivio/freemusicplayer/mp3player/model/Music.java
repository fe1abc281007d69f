/*
 * Serializable holder for one track, so it can be put into a Bundle or Intent extras whole. It
 * stores titles, image and audio links, artist and song names, an id, a duration and a time value,
 * with only getters and setters.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import java.io.Serializable;

public class Music implements Serializable {
    /**
     * All string fields are null until set, and nothing checks that they agree with one another,
     * for example title against songname.
     */
    private String title ,image,imgurl,mp3url,downloadLink,artistname,songname,songid;
    /**
     * Defaults to 0 when not set. The unit is not fixed by this class.
     */
    private int duation;
    /**
     * Defaults to 0. The class puts no meaning on the value and simply stores what the caller
     * sets.
     */
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getMp3url() {
        return mp3url;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getArtistname() {
        return artistname;
    }

    public void setArtistname(String artistname) {
        this.artistname = artistname;
    }

    public String getSongname() {
        return songname;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public int getDuation() {
        return duation;
    }

    public void setDuation(int duation) {
        this.duation = duation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
