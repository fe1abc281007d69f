/*
 * Plays one local video file per pager page. The player is built and prepared in onResume and
 * released in onPause, so only a resumed page holds a player, and a page that comes back builds a
 * fresh one. A listener on the player's internal listener set moves PlayerActivity's static pager
 * one page on.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.activities.PlayerActivity;

import java.io.File;

/**
 * One page of PlayerActivity: plays a saved video file while the page is resumed, with the player
 * view's play and pause buttons; when the video ends the pager moves to the next page.
 */
public class PlayerFragment extends Fragment {
    public SongItem songItem;
    public int position;
    public PlayerView videoView;
    public StreamPlayer player;

    @SuppressLint("ValidFragment")
    public PlayerFragment(SongItem songItem, int position) {
        this.songItem = songItem;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_item, container, false);
        videoView = view.findViewById(R.id.videoview);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(songItem.getName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext();
        // Built here instead of in onCreateView so that each resume gets a new player, matching
        // the release in onPause.
        player = PlayerFactory.newPlayer(context, new StreamTrackSelector(new AdaptiveSelection.Factory(new BandwidthEstimator())));
        player.internalPlayer.listeners.addIfAbsent(new PlayerListenerSet.Holder(new EndListener()));
        player.setPlayWhenReady(true);
        videoView.setPlayer(player);
        // The source is a file URI built from the saved path, and the user agent is made from the
        // app name string.
        player.prepare(new StreamMediaSource(Uri.fromFile(new File(songItem.getPath())),
                new StreamDataSourceFactory(context, PlayerUtils.getUserAgent(context, getString(R.string.app_name))),
                new ExtractorProvider(), null, null));
    }

    @Override
    public void onPause() {
        player.release();
        super.onPause();
    }

    public class EndListener extends PlayerEvents.BaseListener {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            // On playback state 4 the pager scrolls to position + 1, e.g. when page 2 reaches it,
            // page 3 is shown.
            if (playbackState == 4) {
                PlayerActivity.pager.smoothScrollToPosition(position + 1);
            }
        }
    }
}
