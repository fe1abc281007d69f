package com.obvivio.freemusicplayer.mp3player.model;

import java.util.List;

/**
 * The tags nested in a track's music info.
 */
public class Tags {
    private List<String> genres, instruments, vartags;
}
