package com.obvivio.freemusicplayer.mp3player.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button-like view of the splash layout. The splash screen only looks it up.
 */
public class CircularProgressButton extends Button {

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
