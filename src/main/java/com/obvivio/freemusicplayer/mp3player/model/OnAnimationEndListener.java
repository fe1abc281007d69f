/*
 * A single callback with no arguments, for the end of an animation.
 */
package com.obvivio.freemusicplayer.mp3player.model;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
