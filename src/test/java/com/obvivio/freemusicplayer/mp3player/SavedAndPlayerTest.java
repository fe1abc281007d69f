/*
 * Tests the saved-downloads screen (MySaveActivity), the local audio player (AudioPlayActivity),
 * video playback in PlayerActivity's pages, and the shared time format. Before each test, setUp
 * empties the song and video directories, so each test sees only the files it writes with save.
 * play starts AudioPlayActivity with a path or URL in the "downloadurl" extra and keeps its
 * controller in `playing`, so a test can later pause, stop and destroy it. Checks go through
 * ShadowMediaPlayer's data source and state rather than through real audio.
 */
package com.obvivio.freemusicplayer.mp3player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.activities.AudioDownloadActivity;
import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.MySaveActivity;
import com.obvivio.freemusicplayer.mp3player.activities.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import app.core.AdsHelper;
import app.core.PlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

/** My downloads, the local player and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SavedAndPlayerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        for (File dir : new File[]{AdsHelper.songDir, AdsHelper.videoDir}) {
            // mkdirs comes first because listFiles returns null for a missing directory, and the
            // loop would then throw. Only files directly inside a directory are removed.
            dir.mkdirs();
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
    }

    private static File save(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // The three bytes are never played as audio; the tests need a real file at the path but
        // only check data sources and player states.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /**
     * Holds the controller from the latest play() call; each call replaces it, so the share test
     * must destroy its screen before any further play().
     */
    private static ActivityController<AudioPlayActivity> playing;

    private static AudioPlayActivity play(String downloadUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayActivity.class).putExtra("downloadurl", downloadUrl);
        playing = Robolectric.buildActivity(AudioPlayActivity.class, intent).setup();
        AudioPlayActivity activity = playing.get();
        // Lets the work posted during setup run, so by the time play returns the player has
        // usually reached STARTED.
        AppHost.idle(300);
        return activity;
    }

    /** The list on the pager's page at the position (0 songs, 1 videos). */
    private static RecyclerView page(MySaveActivity activity, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The lookup
        // therefore finds only pages the pager has already created, which is why the tests select
        // a tab and idle first.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_wp + ":" + position);
        return page.getView().findViewById(R.id.saved_list);
    }

    /** Scrolls the list to its row at the position and returns it. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls there and idles first.
        list.scrollToPosition(position);
        AppHost.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.saved_name)).getText().toString();
    }

    @Test
    public void myDownloadsListsSavedFilesAndPlaysThem() throws Exception {
        // With both directories empty, the songs page hides its list and shows the empty view that
        // shares the list's parent.
        MySaveActivity empty = Robolectric.buildActivity(MySaveActivity.class).setup().get();
        AppHost.idle(300);
        RecyclerView emptyList = page(empty, 0);
        assertEquals(View.GONE, emptyList.getVisibility());
        assertEquals(View.VISIBLE, ((View) emptyList.getParent()).findViewById(R.id.saved_empty).getVisibility());

        File song = save(AdsHelper.songDir, "song one.mp3");
        save(AdsHelper.videoDir, "a.mp4");
        save(AdsHelper.videoDir, "b.mp4");
        MySaveActivity activity = Robolectric.buildActivity(MySaveActivity.class).setup().get();
        AppHost.idle(300);
        RecyclerView songs = page(activity, 0);
        assertEquals(View.VISIBLE, songs.getVisibility());
        assertEquals(View.GONE, ((View) songs.getParent()).findViewById(R.id.saved_empty).getVisibility());
        View songRow = row(songs, 0);
        assertEquals("song one.mp3", name(songRow));
        songRow.performClick();
        AudioPlayActivity player = (AudioPlayActivity) AppHost.follow(activity);
        AppHost.idle(300);
        assertEquals(DataSource.toDataSource(song.getAbsolutePath()), shadowOf(player.mp).getDataSource());
        assertEquals(STARTED, shadowOf(player.mp).getState());

        // The second video opens the video player at its page, which plays it.
        activity.tabLayout.getTabAt(1).select();
        AppHost.idle(300);
        RecyclerView videos = page(activity, 1);
        assertEquals(2, videos.getAdapter().getItemCount());
        String first = name(row(videos, 0));
        View videoRow = row(videos, 1);
        // The two videos are compared as a set because File.listFiles gives no fixed order. The
        // file to expect is then taken from the clicked row's own name.
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "b.mp4")), new HashSet<>(Arrays.asList(first, name(videoRow))));
        File video = new File(AdsHelper.videoDir, name(videoRow));
        videoRow.performClick();
        PlayerActivity videoPlayer = (PlayerActivity) AppHost.follow(activity);
        AppHost.idle(500);
        PlayerFragment shown = null;
        // The pager keeps several PlayerFragments alive. Only the page on screen is resumed, and
        // the last resumed fragment found is kept.
        for (Fragment fragment : videoPlayer.getSupportFragmentManager().getFragments()) {
            shown = fragment.isResumed() ? (PlayerFragment) fragment : shown;
        }
        assertEquals(DataSource.toDataSource(Uri.fromFile(video).toString()), shadowOf(shown.player.mediaPlayer).getDataSource());
        assertEquals(STARTED, shadowOf(shown.player.mediaPlayer).getState());
    }

    @Test
    public void localPlayerControlsActOnThePlayerAndShareSendsTheFile() throws Exception {
        File song = save(AdsHelper.songDir, "track.mp3");
        AudioPlayActivity activity = play(song.getAbsolutePath());
        ShadowMediaPlayer player = shadowOf(activity.mp);
        assertEquals(STARTED, player.getState());
        // Plays for 1000 ms, so the paused position is above zero and rewinding can be checked
        // without clamping at the start.
        AppHost.idle(1000);

        activity.pauseButton.performClick();
        assertEquals(PAUSED, player.getState());
        int position = activity.mp.getCurrentPosition();
        assertTrue(position > 0);
        activity.forwardButton.performClick();
        AppHost.idle(100);
        // While paused, forward adds exactly 10000 ms and rewind takes the same 10000 ms off
        // again. For example, a position of 1000 becomes 11000 and then 1000.
        assertEquals(position + 10000, activity.mp.getCurrentPosition());
        activity.rewindButton.performClick();
        AppHost.idle(100);
        assertEquals(position, activity.mp.getCurrentPosition());
        // A DPAD_RIGHT key moves the seek bar by its key increment. The bar's change listener then
        // seeks the player, so afterwards the position equals the progress.
        activity.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AppHost.idle(100);
        assertTrue(activity.seekBar.getProgress() > position);
        assertEquals(activity.seekBar.getProgress(), activity.mp.getCurrentPosition());
        activity.playButton.performClick();
        assertEquals(STARTED, player.getState());

        activity.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser, and the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.obvivio.freemusicplayer.mp3player.provider", stream.getAuthority());
        // The stream is a content URI from the app's own provider authority. Its path keeps the
        // "Song Download/Song" directory layout and the file name.
        assertTrue(stream.getPath(), stream.getPath().endsWith("/Song Download/Song/track.mp3"));

        // Leaving the screen ends the updates and frees the player.
        playing.pause().stop().destroy();
        AppHost.idle(300);
        assertEquals(END, player.getState());
    }

    @Test
    public void formatTimeOfThePlayers() {
        // Negative times clamp to 00:00, and part-seconds are dropped (999 gives 00:00). Times
        // under an hour read mm:ss; from an hour on they read hh:mm:ss, and hours never wrap at
        // 24. For example, 3725000 is 1 h 2 min 5 s, giving "01:02:05", and 90061000 is 25 h 1 min
        // 1 s, giving "25:01:01". Both activities must agree on every case.
        long[] millis = {-5, 999, 1000, 59999, 60000, 3599999, 3600000, 3725000, 90061000};
        String[] texts = {"00:00", "00:00", "00:01", "00:59", "01:00", "59:59", "01:00:00", "01:02:05", "25:01:01"};
        for (int i = 0; i < millis.length; i++) {
            assertEquals(texts[i], AudioPlayActivity.formatTime(millis[i]));
            assertEquals(texts[i], AudioDownloadActivity.formatTime(millis[i]));
        }
    }

    @Test
    public void localPlayerTurnsFileAndContentUrlsIntoItsDataSource() throws Exception {
        File song = save(AdsHelper.songDir, "my song.mp3");
        // %20 in the file URL is decoded back to a space, so the player gets the real path. The
        // title is the bare file name.
        AudioPlayActivity fromFileUrl = play("file://" + song.getAbsolutePath().replace(" ", "%20"));
        assertEquals(DataSource.toDataSource(song.getAbsolutePath()), shadowOf(fromFileUrl.mp).getDataSource());
        assertEquals("my song.mp3", fromFileUrl.titleName.getText().toString());
        assertEquals(STARTED, shadowOf(fromFileUrl.mp).getState());

        // A song saved through the media store: its content URL names no file, the file is its _data.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // RELATIVE_PATH and MediaStore.Downloads need API 29 or later. The store picks the file's
        // location itself, and the test reads that back from the DATA column before writing bytes
        // there.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Song Download/Song/");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "stored.mp3");
        Uri media = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        Cursor row = resolver.query(media, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File stored = new File(row.getString(0));
        row.close();
        Files.write(stored.toPath(), new byte[]{1, 2, 3});
        AudioPlayActivity fromMediaStore = play(media.toString());
        assertEquals(DataSource.toDataSource(stored.getPath()), shadowOf(fromMediaStore.mp).getDataSource());
        assertEquals(STARTED, shadowOf(fromMediaStore.mp).getState());

        // A content URL that names the file (as the app's own provider gives) maps onto the device's storage.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The decoded path after "external_files/" is placed under /storage/emulated/0, and the
        // title comes from the last path segment.
        AudioPlayActivity fromProviderUrl = play("content://com.obvivio.freemusicplayer.mp3player.provider/external_files/Download/Song%20Download/Song/my%20song.mp3");
        assertEquals(DataSource.toDataSource("/storage/emulated/0/Download/Song Download/Song/my song.mp3"), shadowOf(fromProviderUrl.mp).getDataSource());
        assertEquals("my song.mp3", fromProviderUrl.titleName.getText().toString());

        // A content URL whose row is gone names no file: it goes to the player as it is.
        String gone = MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/999999";
        assertEquals(DataSource.toDataSource(gone), shadowOf(play(gone).mp).getDataSource());
    }
}
