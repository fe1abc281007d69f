package com.obvivio.freemusicplayer.mp3player;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvivio.freemusicplayer.mp3player.activities.AllSongActivity;
import com.obvivio.freemusicplayer.mp3player.activities.AudioDownloadActivity;
import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.core.AdsHelper;
import app.core.MusicAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Engine 2's song rows (play and download) and the streaming player's download button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone screen: the song list shows rows below the ad
public class DownloadTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** Searches the song screen and returns Engine 2's rows once its answer is shown. */
    private static AllSongActivity searchEngine2(String query) throws InterruptedException {
        AllSongActivity activity = Robolectric.buildActivity(AllSongActivity.class).setup().get();
        AllSongActivity.searchInput.setText(query);
        activity.findViewById(R.id.iv_search).performClick();
        // The pager makes its pages on its first layout, which the tags' answer can forestall by
        // hiding it; a search before the pages exist is dropped, so the user searches again.
        if (!activity.engine2Fragment.activityCreated) {
            AppHost.until(() -> activity.engine2Fragment.activityCreated);
            activity.findViewById(R.id.iv_search).performClick();
        }
        AppHost.until(() -> activity.engine2Fragment.songs.size() > 1 && row(activity, 1) != null);
        return activity;
    }

    private static MusicAdapter.SongViewHolder row(AllSongActivity activity, int position) {
        return (MusicAdapter.SongViewHolder) activity.engine2Fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The streaming player as Engine 1 opens it: the track's name and its download URL. */
    private static ExoplayerActivity streamingPlayer(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExoplayerActivity.class).putExtra("name", name)
                .putExtra("downloadurl", "https://prod-1.storage.jamendo.com/download/" + name.toLowerCase().replace(' ', '-') + ".mp3");
        return Robolectric.buildActivity(ExoplayerActivity.class, intent).setup().get();
    }

    @Test
    public void engine2SongPlaysAndDownloads() throws Exception {
        File saved = new File(AdsHelper.songDir, "night-drive.mp3-The Long Roads");
        saved.delete();
        AllSongActivity activity = searchEngine2("night");
        assertEquals("night-drive.mp3", row(activity, 0).title.getText().toString());

        row(activity, 0).parent.performClick();
        // The stream prepares off the main thread, with the spinner and no play button meanwhile.
        ActivityController<AudioDownloadActivity> controller = Robolectric.buildActivity(AudioDownloadActivity.class,
                shadowOf(activity).getNextStartedActivity()).create().start().resume();
        AudioDownloadActivity player = controller.get();
        AppHost.step(550);
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.mediaPlayer).getState());
        assertEquals(View.VISIBLE, player.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, player.playButton.getVisibility());
        controller.visible();
        AppHost.idle(500);
        assertEquals("night-drive.mp3", player.titleText.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());

        assertEquals(View.VISIBLE, row(activity, 0).downloadButton.getVisibility());
        row(activity, 0).downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppHost.until(() -> !dialog.isShowing());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.textprogress)).getText().toString());
        assertTrue(saved.length() > 0);
        AppHost.idle(500);
        assertEquals(View.INVISIBLE, row(activity, 0).downloadButton.getVisibility());

        // Leaving the player ends its updates and frees it.
        controller.pause().stop().destroy();
        AppHost.idle(300);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void streamingPlayerDownloadWritesSong() throws Exception {
        File saved = new File(AdsHelper.songDir, "Night Drive");
        saved.delete();
        ExoplayerActivity activity = streamingPlayer("Night Drive");
        activity.downloadButton.performClick();
        AppHost.until(() -> !activity.downloadDialog.isShowing());
        assertEquals("100%", activity.progressText.getText().toString());
        assertTrue(saved.length() > 0);
    }

    /** The target must stay inside the song folder. */
    @Test
    public void streamingPlayerDownloadFolderCheck() throws Exception {
        File outside = new File(AdsHelper.songDir.getParentFile(), "Night Drive");
        ExoplayerActivity climbing = streamingPlayer("../Night Drive");
        climbing.downloadButton.performClick();
        AppHost.idle(1000);
        assertNull(climbing.downloadDialog);
        assertFalse(outside.exists());
    }

    /**
     * The dialog's percent comes from the download's size (the tests above end at 100%); a song sent
     * without its length (chunked) leaves the text as it was and is saved all the same.
     */
    @Test
    public void downloadPercentWithoutKnownSize() throws Exception {
        File saved = new File(AdsHelper.songDir, "summer-night.mp3-Mira Sol");
        saved.delete();
        AllSongActivity activity = searchEngine2("night");
        row(activity, 1).downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppHost.until(() -> !dialog.isShowing());
        assertEquals("Downloading...", ((TextView) dialog.findViewById(R.id.textprogress)).getText().toString());
        assertTrue(saved.length() > 0);

        ExoplayerActivity player = streamingPlayer("Summer Night");
        player.downloadButton.performClick();
        AppHost.until(() -> !player.downloadDialog.isShowing());
        assertEquals("Downloading...", player.progressText.getText().toString());
        assertTrue(new File(AdsHelper.songDir, "Summer Night").length() > 0);
    }

    /** An address the server does not know: the dialog closes and no file is left. */
    @Test
    public void failedDownloadClosesDialogWithoutFile() throws Exception {
        ExoplayerActivity activity = streamingPlayer("No Such Song");
        activity.downloadButton.performClick();
        assertNotNull(activity.downloadDialog);
        AppHost.until(() -> !activity.downloadDialog.isShowing());
        assertEquals("Downloading...", activity.progressText.getText().toString());
        assertFalse(new File(AdsHelper.songDir, "No Such Song").exists());
    }
}
