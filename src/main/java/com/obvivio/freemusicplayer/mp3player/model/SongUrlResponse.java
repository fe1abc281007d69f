package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the video status provider: the first link names the video list URL.
 */
public class SongUrlResponse {

    @SerializedName("APIlinks")
    @Expose
    public List<APIlink> aPIlinks = null;
}
