package com.obvivio.freemusicplayer.mp3player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the song server's list (APIInterface2). The JSON keys follow AppList.
 */
public class SongList {

    @SerializedName("DATA")
    @Expose
    private List<Products> dATA = new ArrayList<>();

    public List<Products> getDATA() {
        return dATA;
    }

    /**
     * One song; its name is also the file name under which it is stored and fetched.
     */
    public static class Products {
        @SerializedName("Name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
