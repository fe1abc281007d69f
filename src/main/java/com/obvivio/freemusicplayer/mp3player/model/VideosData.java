package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the video list. equals is not overridden, so two entries are equal only when they
 * are the same object.
 */
public class VideosData {

    @SerializedName("Title")
    @Expose
    public String title;
    @SerializedName("Thumb")
    @Expose
    public String thumb;
    @SerializedName("Video")
    @Expose
    public String video;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }
}
