/*
 * Serializable holder for the single string found under the VideoStatusAPI JSON key.
 */
package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIlink implements Serializable {

    @SerializedName("VideoStatusAPI")
    @Expose
    public String videoStatusAPI;
}
