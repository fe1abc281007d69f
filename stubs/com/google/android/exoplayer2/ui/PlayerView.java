/*
 * Drives the app's own StreamPlayer, where ExoPlayer's PlayerView takes any Player, and shows its
 * video on a SurfaceView added as this frame's first child.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import app.core.PlayerEvents;
import app.core.PlayerListenerSet;
import app.core.StreamPlayer;

/**
 * Stand-in for ExoPlayer 2's PlayerView: a frame that shows the player's video on a SurfaceView
 * and lets its exo_play / exo_pause children start and pause the player, showing pause while the
 * player plays and play while it does not.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback, View.OnClickListener {
    public StreamPlayer player;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(StreamPlayer player) {
        this.player = player;
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(this);
            addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (surfaceHolder != null) {
            player.setVideoSurfaceHolder(surfaceHolder);
        }
        // Only play and pause children already in this frame are wired, looked up by resource
        // name; ExoPlayer's view inflates its own controller with these buttons.
        View play = control("exo_play");
        View pause = control("exo_pause");
        if (play != null && pause != null) {
            play.setOnClickListener(this);
            pause.setOnClickListener(this);
            player.internalPlayer.listeners.addIfAbsent(new PlayerListenerSet.Holder(new PlayerEvents.BaseListener() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState) {
                    showControls();
                }
            }));
            showControls();
        }
    }

    @Override
    public void onClick(View view) {
        if (player != null) {
            player.setPlayWhenReady(view == control("exo_play"));
        }
    }

    private void showControls() {
        control("exo_play").setVisibility(player.getPlayWhenReady() ? View.GONE : View.VISIBLE);
        control("exo_pause").setVisibility(player.getPlayWhenReady() ? View.VISIBLE : View.GONE);
    }

    private View control(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
