/*
 * Covers the online song screen in two tests. The first waits for the list to load, filters it
 * through the search field and plays one row in OnlineAudioPlayActivity, checking the spinner, the
 * seek bar and the time texts. It then downloads the same row and checks that leaving the player
 * releases it. The second removes the active network and expects the empty view. Both tests read
 * static fields of OnlineSongActivity (searchLayout, searchEditText, songList) and rely on
 * AppHost.start having run first.
 */
package com.obvivio.freemusicplayer.mp3player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.OnlineAudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.OnlineSongActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.core.AdsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server 2: the song list, its search, a row played and downloaded; offline. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSongTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Returns null until the RecyclerView has bound a holder at that position, which is why
     * callers wait through AppHost.until.
     */
    private static OnlineSongActivity.SongAdapter.SongViewHolder row(OnlineSongActivity activity, int position) {
        return (OnlineSongActivity.SongAdapter.SongViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void songListSearchPlayAndDownload() throws Exception {
        // The file is deleted first, so the non-empty length and the hidden download button
        // checked later can only come from this run's download.
        File saved = new File(AdsHelper.songDir, "city-love.mp3");
        saved.delete();
        OnlineSongActivity activity = Robolectric.buildActivity(OnlineSongActivity.class).setup().get();
        AppHost.until(() -> activity.songAdapter != null && row(activity, 0) != null);
        assertTrue(activity.songAdapter.getItemCount() > 3);
        // Row 0 is expected to be "morning-light.mp3", the first entry of the list the screen
        // receives.
        assertEquals("morning-light.mp3", row(activity, 0).songNameText.getText().toString());

        activity.findViewById(R.id.serch).performClick();
        assertEquals(View.VISIBLE, OnlineSongActivity.searchLayout.getVisibility());
        // Upper-case "LOVE" still leaves "city-love.mp3" among the three matches, so the filter
        // must ignore case.
        OnlineSongActivity.searchEditText.setText("LOVE");
        AppHost.until(() -> activity.songAdapter.getItemCount() == 3 && row(activity, 1) != null);
        assertEquals("city-love.mp3", row(activity, 1).songNameText.getText().toString());

        // The click only records an intent. The player is then built from that intent through a
        // controller, so the test can stop at chosen lifecycle steps and later destroy it.
        row(activity, 1).rowLayout.performClick();
        // The stream prepares off the main thread, with the spinner and no play button meanwhile.
        ActivityController<OnlineAudioPlayActivity> controller = Robolectric.buildActivity(OnlineAudioPlayActivity.class,
                shadowOf(activity).getNextStartedActivity()).create().start().resume();
        OnlineAudioPlayActivity player = controller.get();
        // Checked before visible(), the player is still PREPARING. The spinner shows and the play
        // button is INVISIBLE rather than GONE.
        AppHost.step(550);
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.mediaPlayer).getState());
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, player.playButton.getVisibility());
        // Once the window is visible and 500 ms have run, preparation has finished and playback
        // has started.
        controller.visible();
        AppHost.idle(500);
        assertEquals("city-love.mp3", player.titleText.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        // The host's media last 30 s: the bar spans them; after pause and play the current time follows the position.
        assertEquals(30000, player.seekBar.getMax());
        // The final time shows the raw millisecond count as a double, so 30000 ms reads "30000.0"
        // rather than a formatted clock.
        assertEquals("30000.0", player.finalTimeText.getText().toString());
        player.pauseButton.performClick();
        player.playButton.performClick();
        AppHost.idle(2000);
        assertTrue(player.seekBar.getProgress() > 2000);
        // The start time uses the same raw form: a progress of 2345 reads "2345.0".
        assertEquals(player.seekBar.getProgress() + ".0", player.startTimeText.getText().toString());

        // The row still shows its download button because the file was deleted at the start of the
        // test.
        assertEquals(View.VISIBLE, row(activity, 1).downloadButton.getVisibility());
        row(activity, 1).downloadButton.performClick();
        assertTrue(activity.downloadDialog.isShowing());
        // The dialog stays open until the download ends. By then the progress text reads "100%"
        // and the saved file holds data.
        AppHost.until(() -> !activity.downloadDialog.isShowing());
        assertEquals("100%", activity.progressText.getText().toString());
        assertTrue(saved.length() > 0);
        // Once the file exists, the row hides its download button after the next rebind, which
        // this idle allows.
        AppHost.idle(500);
        assertEquals(View.INVISIBLE, row(activity, 1).downloadButton.getVisibility());

        // Leaving the player ends its updates and frees it.
        controller.pause().stop().destroy();
        AppHost.idle(300);
        // END is the state ShadowMediaPlayer reports after release(), so destroying the screen
        // released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void offlineShowsNoData() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report offline before the activity is
        // created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OnlineSongActivity activity = Robolectric.buildActivity(OnlineSongActivity.class).setup().get();
        AppHost.idle(1000);
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        // Offline, the static list gets no entries, and the list view is GONE rather than merely
        // empty.
        assertEquals(0, OnlineSongActivity.songList.size());
    }
}
