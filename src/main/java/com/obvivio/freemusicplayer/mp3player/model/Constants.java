package com.obvivio.freemusicplayer.mp3player.model;

import android.net.Uri;

public class Constants {

    /**
     * Appended to every Jamendo query as client_id.
     */
    private static String JAMENDO_CLIENT_ID = "YOUR_JAMENDO_CLIENT_ID";

    public static final String URL = "url";
    public static final String DOWNLOAD_URL = "downloadurl";
    public static final String NAME = "name";
    public static final String A_NAME = "aname";


    public static String getCCString(String findin) {
        // The search text is encoded, so spaces or '&' in it stay part of it. The result count is
        // capped at 200.
        return "http://ccmixter.org/api/query?search_text=" + Uri.encode(findin) + "&format=js&limit=200&search_type=pool";
    }

    public static String getJamendoForSharedString(String findin) {
        return "https://api.jamendo.com/v3.0/albums/tracks/?"
                + "client_id=" + JAMENDO_CLIENT_ID
                + "&format=jsonpretty"
                + "&limit=" + 100
                + "&namesearch="
                + Uri.encode(findin);
    }


    /**
     * limit=all asks for every match, and include=musicinfo adds the music info fields. The search
     * text is encoded.
     */
    public static String getJamendoString(String findin) {
        return "https://api.jamendo.com/v3.0/tracks/?"
                + "client_id=" + JAMENDO_CLIENT_ID
                + "&format=jsonpretty"
                + "&limit=" + "all"
                + "&include=musicinfo"
                + "&namesearch="
                + Uri.encode(findin);
    }

    /**
     * Fixed at 25 entries.
     */
    public static String getTagsString() {
        return "https://api.jamendo.com/v3.0/feeds/?"
                + "client_id=" + JAMENDO_CLIENT_ID
                + "&format=jsonpretty"
                + "&limit=" + 25;
    }



}
