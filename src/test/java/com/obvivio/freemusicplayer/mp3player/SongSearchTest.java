package com.obvivio.freemusicplayer.mp3player;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivio.freemusicplayer.mp3player.activities.AllSongActivity;
import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;
import com.obvivio.freemusicplayer.mp3player.model.Constants;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.AdsHelper;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Song search (AllSongActivity): the tags, the three engines, the filter, and playing a found track,
 * against the stand-in server's catalogue.json (Engine 1 matches track names, Engine 2 shows the
 * matching tracks' files, Engine 3 lists the tracks of the albums whose names match).
 */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: on Robolectric's default 470dp the placeholder native ad leaves the lists no room.
@Config(qualifiers = "w411dp-h891dp")
public class SongSearchTest {
    private static final List<List<String>> SUMMER = List.of(List.of("Summer Night"), List.of("summer-night.mp3"),
            List.of("Summer Night", "Ocean Breeze", "Endless Love"));

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /** The feed titles show as tags; a query fills each engine with exactly its matches; typing filters. */
    @Test
    public void searchFillsTheThreeEnginesAndTypingFiltersThem() throws Exception {
        AllSongActivity activity = open();
        assertEquals("Placeholder ad", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(List.of("Featured", "Pop", "Rock", "Electronic", "Jazz", "Lounge", "Classical", "Hiphop", "Ambient"), texts(activity.tagGroup));
        assertEquals(View.VISIBLE, activity.tagsGroupBlock.getVisibility());

        search(activity, "Summer", SUMMER);
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.tagsLayout.getVisibility());

        // Typing narrows every engine to the rows that hold the text; the clear button brings them all back.
        AllSongActivity.searchInput.setText("night");
        List<List<String>> kept = List.of(List.of("Summer Night"), List.of("summer-night.mp3"), List.of("Summer Night"));
        AppHost.until(() -> lists(activity).equals(kept));
        activity.findViewById(R.id.iv_clear).performClick();
        AppHost.until(() -> lists(activity).equals(SUMMER));

        // A second search replaces the lists, also the rows that the typed text left in place.
        search(activity, "Night", List.of(List.of("Night Drive", "Summer Night"), List.of("night-drive.mp3", "summer-night.mp3"), List.of()));

        // A page whose view is made again leaves no watcher behind on the search input.
        int watchers = AppHost.watchers(AllSongActivity.searchInput);
        FragmentManager fragments = activity.getSupportFragmentManager();
        for (Fragment page : new Fragment[]{activity.engine1Fragment, activity.engine2Fragment}) {
            fragments.beginTransaction().detach(page).commitNow();
            fragments.beginTransaction().attach(page).commitNow();
        }
        assertEquals(watchers, AppHost.watchers(AllSongActivity.searchInput));

        // A search that finds nothing ends each page's loading with its empty view.
        AllSongActivity.searchInput.setText("xyzzy");
        activity.findViewById(R.id.iv_search).performClick();
        AppHost.until(() -> activity.engine1Fragment.noItemFound.isShown() && activity.engine2Fragment.noItemView.isShown()
                && activity.engine3Fragment.noItemFound.isShown());
        assertEquals(View.GONE, activity.engine1Fragment.loadingContainer.getVisibility());
        assertEquals(View.GONE, activity.engine2Fragment.loadingContainer.getVisibility());
        assertEquals(View.GONE, activity.engine3Fragment.loadingContainer.getVisibility());

        // An Engine 2 answer with an entry that lacks its files shows the entries before it and ends the loading.
        activity.engine2Fragment.notifyStarted();
        activity.engine2Fragment.notifyArraySuccess("GET", new JSONArray("[{\"files\": [{\"file_name\": \"a.mp3\", "
                + "\"file_nicname\": \"A\", \"download_url\": \"http://ccmixter.org/content/a.mp3\"}]}, {}]"));
        AppHost.idle(100);
        assertEquals(View.GONE, activity.engine2Fragment.loadingContainer.getVisibility());
        assertEquals(List.of("a.mp3"), lists(activity).get(1));

        // Search text with a space and '&' goes to each catalogue whole.
        assertEquals("Rock & Roll", HttpUrl.get(Constants.getJamendoString("Rock & Roll")).queryParameter("namesearch"));
        assertEquals("Rock & Roll", HttpUrl.get(Constants.getJamendoForSharedString("Rock & Roll")).queryParameter("namesearch"));
        assertEquals("Rock & Roll", HttpUrl.get(Constants.getCCString("Rock & Roll")).queryParameter("search_text"));
    }

    /** A request that gets no answer shows the no-connection views; tapping them asks again. */
    @Test
    public void aFailedRequestShowsTheNoConnectionViewsAndATapRetries() throws Exception {
        String port = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        AllSongActivity activity;
        try {
            activity = Robolectric.buildActivity(AllSongActivity.class).setup().get();
            AppHost.until(() -> activity.noConnectionLayout.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.mainContainer.getVisibility());
        assertEquals(View.GONE, activity.tagsGroupBlock.getVisibility());

        activity.noConnectionLayout.performClick();
        AppHost.until(() -> activity.tagsGroupBlock.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.noConnectionLayout.getVisibility());
        assertEquals(9, texts(activity.tagGroup).size());
    }

    /** An Engine 1 track streams in ExoplayerActivity, pause showing while it plays; an Engine 3 track already saved opens AudioPlayActivity. */
    @Test
    public void aFoundTrackStreamsAndASavedOneOpensTheLocalPlayer() throws Exception {
        AllSongActivity activity = open();
        search(activity, "Summer", SUMMER);
        activity.engine1Fragment.recyclerView.getChildAt(0).performClick();
        Intent stream = shadowOf(activity).peekNextStartedActivity();
        assertEquals(ExoplayerActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("Summer Night", stream.getStringExtra("name"));
        assertEquals("https://prod-1.storage.jamendo.com/download/summer-night.mp3", stream.getStringExtra("downloadurl"));
        ExoplayerActivity player = (ExoplayerActivity) AppHost.follow(activity);
        AppHost.until(() -> shadowOf(player.player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals("Summer Night", player.titleView.getText().toString());
        assertEquals(View.VISIBLE, player.pauseButton.getVisibility());
        assertEquals(View.GONE, player.playButton.getVisibility());
        player.pauseButton.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player.player.mediaPlayer).getState());
        assertEquals(View.VISIBLE, player.playButton.getVisibility());
        assertEquals(View.GONE, player.pauseButton.getVisibility());
        // Paused and resumed, the track plays again on a new player.
        AppHost.followed.pause().resume();
        AppHost.until(() -> shadowOf(player.player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);

        // Saved as "<track>-<album's artist>.mp3", the second track of Engine 3 plays from the file.
        File saved = new File(AdsHelper.songDir, "Ocean Breeze-Mira Sol.mp3");
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        activity.engine3Fragment.recyclerView.getChildAt(1).performClick();
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), local.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), local.getStringExtra("downloadurl"));
    }

    /**
     * Starts the screen with its first frame drawn before any answer arrives, as on a device: the
     * pager lays out its engine pages then, before the tag answer hides the pager's container.
     */
    private static AllSongActivity open() throws InterruptedException {
        ProxySelector proxies = ProxySelector.getDefault();
        CountDownLatch drawn = new CountDownLatch(1);
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                try {
                    drawn.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return proxies.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                proxies.connectFailed(uri, address, e);
            }
        });
        AllSongActivity activity;
        try {
            activity = Robolectric.buildActivity(AllSongActivity.class).setup().get();
        } finally {
            ProxySelector.setDefault(proxies);
            drawn.countDown();
        }
        AppHost.until(() -> texts(activity.tagGroup).size() > 0);
        return activity;
    }

    /** Types the query and taps the search icon; waits until the engines' lists are the expected ones. */
    private static void search(AllSongActivity activity, String query, List<List<String>> expected) throws InterruptedException {
        AllSongActivity.searchInput.setText(query);
        activity.findViewById(R.id.iv_search).performClick();
        AppHost.until(() -> lists(activity).equals(expected));
    }

    /** The names that Engine 1, 2 and 3 show (none while a list is hidden). */
    private static List<List<String>> lists(AllSongActivity activity) {
        List<List<String>> lists = new ArrayList<>();
        for (RecyclerView list : new RecyclerView[]{activity.engine1Fragment.recyclerView,
                activity.engine2Fragment.recyclerView, activity.engine3Fragment.recyclerView}) {
            List<String> names = new ArrayList<>();
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_songname)).getText().toString());
            }
            lists.add(names);
        }
        return lists;
    }

    private static List<String> texts(android.view.ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && ((TextView) group.getChildAt(i)).getText().length() > 0) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }
}
