package com.obvivio.freemusicplayer.mp3player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.activities.AllVideoActivity;
import com.obvivio.freemusicplayer.mp3player.activities.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AdsHelper;
import app.core.VideoListFragment;
import app.core.VideoPlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screens against the stand-in server, whose "Latest" category (index 0) holds 10
 * videos in pages of 4 and whose "Old Films" category holds none: the category grid with its paging and search, and the video pager that a
 * tapped video opens, with its playback, download and share.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // As in a new process: the exit screen's "yes" of an earlier test stops the pager's paging.
        AdsHelper.adsPaused = false;
        File[] saved = AdsHelper.videoDir.listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    /**
     * The "Latest" page of a started AllVideoActivity, once it shows two pages: the first page
     * fits on the screen, so the grid's scroll listener asks for the second one at once.
     */
    private static VideoListFragment latest(AllVideoActivity activity) throws InterruptedException {
        AppHost.until(() -> activity.tabLayout.getTabCount() == 5);
        VideoListFragment found = grid(activity, 1);
        AppHost.until(() -> found.currentPage == 2 && !found.loading);
        return found;
    }

    /** The grid page of the category with the index number. */
    private static VideoListFragment grid(AllVideoActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoListFragment && ((VideoListFragment) fragment).position == index) {
                return (VideoListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Scrolls the list to the position with the http proxy pointed at a closed port, so that the
     * page asked for fails as when the network drops, and waits until the loading has ended.
     */
    private static void scrollOffline(RecyclerView list, int position, BooleanSupplier loading) throws Exception {
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            list.scrollToPosition(position);
            AppHost.idle(100);
            AppHost.until(() -> !loading.getAsBoolean());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    private static List<String> shownTitles(VideoListFragment page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) page.recyclerView.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return titles;
    }

    /** Taps the video at position on the grid and starts the activity that the tap asks for. */
    private static ActivityController<VideoActivity> open(AllVideoActivity activity, VideoListFragment page, int position, String token) {
        page.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardview).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (token != null) {
            intent.putExtra("token_api_get", token);
        }
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    private static VideoPlayerFragment page(VideoActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoPlayerFragment && ((VideoPlayerFragment) fragment).position == position) {
                return (VideoPlayerFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void categoriesFillTabsPagesLoadOnScrollAndSearchFilters() throws Exception {
        AllVideoActivity activity = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        VideoListFragment page = latest(activity);
        assertEquals("Latest", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Funny", activity.tabLayout.getTabAt(3).getText());
        assertEquals(8, page.adapter.getItemCount());
        assertTrue(shownTitles(page).contains(page.adapter.videos.get(0).getTitle()));

        // A page that fails to come ends the loading; the next scroll to the end asks for it again.
        scrollOffline(page.recyclerView, 7, () -> page.loading);
        assertEquals(2, page.currentPage);
        assertEquals(View.GONE, page.loadMoreLayout.getVisibility());
        page.recyclerView.scrollToPosition(0);
        AppHost.idle(100);
        page.recyclerView.scrollToPosition(7);
        AppHost.until(() -> page.adapter.getItemCount() == 10 && !page.loading);

        activity.searchButton.performClick();
        assertEquals(View.VISIBLE, AllVideoActivity.searchLayout.getVisibility());
        AllVideoActivity.editSearch.setText("sunset");
        AppHost.idle(300);
        assertEquals(List.of("Sunset Walk"), shownTitles(page));

        // A page whose view is made again leaves no watcher behind on the search text.
        int watchers = AppHost.watchers(AllVideoActivity.editSearch);
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(watchers, AppHost.watchers(AllVideoActivity.editSearch));

        // A category without videos shows its no-data view once its answer is in.
        activity.tabLayout.getTabAt(4).select();
        AppHost.until(() -> grid(activity, 5) != null && grid(activity, 5).totalRecords != null);
        assertTrue(grid(activity, 5).noDataLayout.isShown());
    }

    /** A token that the server no longer takes is answered without totalRecords. */
    @Test
    public void categoryPagingRefreshesTokenAndStopsAtLastPage() throws InterruptedException {
        AllVideoActivity activity = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        VideoListFragment page = latest(activity);
        page.token = "expired";
        page.recyclerView.scrollToPosition(7);
        AppHost.until(() -> page.adapter.getItemCount() == 10 && !page.loading);
        assertNotEquals("expired", page.token);

        page.recyclerView.scrollToPosition(9);
        AppHost.idle(1000);
        assertEquals(3, page.currentPage);
        assertEquals(View.GONE, page.loadMoreLayout.getVisibility());
    }

    @Test
    public void tappedVideoPlaysAndPagerMovesOnAtItsEnd() throws InterruptedException {
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        VideoListFragment grid = latest(all);
        ActivityController<VideoActivity> controller = open(all, grid, 1, null);
        VideoActivity activity = controller.get();
        AppHost.idle(300);
        LinearLayoutManager pager = (LinearLayoutManager) VideoActivity.pagerView.getLayoutManager();
        assertEquals(1, pager.findFirstCompletelyVisibleItemPosition());
        VideoPlayerFragment first = page(activity, 1);
        assertEquals(grid.adapter.videos.get(1).getTitle(), first.titleView.getText().toString());
        MediaPlayer player = first.player.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // The host's videos last 30 s; 3.5 s after the end the pager moves on.
        AppHost.idle(30000);
        assertEquals(1, pager.findFirstCompletelyVisibleItemPosition());
        AppHost.idle(4000);
        assertEquals(2, pager.findFirstCompletelyVisibleItemPosition());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(page(activity, 2).player.mediaPlayer).getState());

        // Paused and resumed, the page plays again on a new player.
        controller.pause().resume();
        AppHost.until(() -> shadowOf(page(activity, 2).player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);

        // Turned, the screen is made again and plays the video that it showed.
        controller.recreate();
        AppHost.until(() -> page(controller.get(), 2) != null
                && shadowOf(page(controller.get(), 2).player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void downloadWritesVideoAndShareSendsIt() throws Exception {
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        VideoActivity activity = open(all, latest(all), 1, null).get();
        AppHost.idle(300);
        VideoPlayerFragment first = page(activity, 1);
        // A video without a file asks for no download, and its dialog goes.
        String video = first.videosData.video;
        first.videosData.video = null;
        first.downloadButton.performClick();
        AppHost.until(() -> !first.progressDialog.isShowing());
        first.videosData.video = video;
        first.downloadButton.performClick();
        File saved = new File(AdsHelper.videoDir, first.videosData.getTitle() + ".mp4");
        AppHost.until(() -> saved.length() > 0 && !first.progressDialog.isShowing());

        // A device with an app that takes shared videos; share on a video not yet saved downloads it first.
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Send");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("video/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target, filter);
        VideoActivity.pagerView.scrollToPosition(2);
        AppHost.idle(300);
        VideoPlayerFragment second = page(activity, 2);
        second.shareButton.performClick();
        File shared = new File(AdsHelper.videoDir, second.videosData.getTitle() + ".mp4");
        AppHost.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shared.length() > 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getString(R.string.file_provider_authority), stream.getAuthority());
        assertEquals(shared.getName(), stream.getLastPathSegment());
    }

    /** The pager goes on loading from the grid's page with the grid's token, here one the server no longer takes. */
    @Test
    public void pagerPagingRefreshesTokenAndStopsAtLastPage() throws Exception {
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        VideoActivity activity = open(all, latest(all), 1, "expired").get();
        AppHost.idle(300);
        // A page that fails to come ends the loading; the next scroll to the end asks for it again.
        scrollOffline(VideoActivity.pagerView, 7, () -> activity.loading);
        assertEquals(2, activity.CurrentPos);
        VideoActivity.pagerView.scrollToPosition(0);
        AppHost.idle(100);
        VideoActivity.pagerView.scrollToPosition(7);
        AppHost.until(() -> AdsHelper.pagerVideos.size() == 10 && !activity.loading);
        assertNotEquals("expired", activity.new_token);

        // A swipe up reaches the first video of the loaded page.
        View pager = VideoActivity.pagerView;
        long time = SystemClock.uptimeMillis();
        float x = pager.getWidth() / 2f, y = pager.getHeight() * 0.8f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y - step * pager.getHeight() * 0.1f, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, y - pager.getHeight() * 0.5f, 0));
        AppHost.idle(1000);
        assertEquals(8, ((LinearLayoutManager) VideoActivity.pagerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(AdsHelper.pagerVideos.get(8).getTitle(), page(activity, 8).titleView.getText().toString());

        VideoActivity.pagerView.scrollToPosition(9);
        AppHost.idle(1000);
        assertEquals(3, activity.CurrentPos);
    }
}
