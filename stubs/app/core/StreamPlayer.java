/*
 * Hands playback to android.media.MediaPlayer and reports each state to the added listeners
 * through onStateChanged; unlike ExoPlayer 2, it never consults the track selector.
 */
package app.core;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Collections;

/**
 * Stand-in for ExoPlayer 2's player: hands the media on to android.media.MediaPlayer and reports
 * its states (1 idle, 2 buffering, 3 ready, 4 ended) to the added listeners.
 */
public class StreamPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public final PlayerListenerSet internalPlayer = new PlayerListenerSet();
    public final Context context;
    public final StreamTrackSelector trackSelector;
    public final Looper applicationLooper;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean playWhenReady;
    public boolean prepared;
    public boolean released;
    public int playbackState = 1;

    public StreamPlayer(Context context, StreamTrackSelector trackSelector) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void prepare(StreamMediaSource source) {
        try {
            mediaPlayer.setDataSource(context, source.uri,
                    Collections.singletonMap("User-Agent", source.dataSourceFactory.userAgent));
        } catch (IOException e) {
            // Unlike ExoPlayer 2, a source that cannot be set or played (see onError) only moves
            // the player to idle (1), with no player-error callback.
            setState(1);
            return;
        }
        setState(2);
        mediaPlayer.prepareAsync();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && !released) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        setState(playbackState);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Mode 0 plays once; any other mode loops the one item. */
    public void setRepeatMode(int repeatMode) {
        mediaPlayer.setLooping(repeatMode != 0);
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (!released) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void release() {
        if (!released) {
            released = true;
            mediaPlayer.release();
            playbackState = 1;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (released) {
            return;
        }
        prepared = true;
        if (playWhenReady) {
            mp.start();
        }
        setState(3);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(4);
    }

    /** A playback error leaves the player idle instead of reporting an end. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        setState(1);
        return true;
    }

    private void setState(int state) {
        playbackState = state;
        for (PlayerListenerSet.Holder holder : internalPlayer.listeners) {
            holder.listener.onStateChanged(playWhenReady, state);
        }
    }
}
