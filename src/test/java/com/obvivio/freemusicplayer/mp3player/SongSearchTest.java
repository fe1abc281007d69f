package com.obvivio.freemusicplayer.mp3player;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivio.freemusicplayer.mp3player.activities.AllSongActivity;
import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.ExoplayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.core.AdsHelper;
import app.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Song search (AllSongActivity): the tags, the three engines, the filter, and playing a found track. */
@RunWith(RobolectricTestRunner.class)
// A phone's screen: on Robolectric's default 470dp the placeholder native ad leaves the lists no room.
@Config(qualifiers = "w411dp-h891dp")
public class SongSearchTest {
    private JsonObject data;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        try (Reader in = new FileReader(StandInServer.CATALOGUE)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Job 4: the feed titles show as tags less the first; a query fills each engine with exactly its matches; typing filters. */
    @Test
    public void searchFillsTheThreeEnginesAndTypingFiltersThem() throws Exception {
        AllSongActivity activity = open();
        List<String> feeds = new ArrayList<>();
        data.getAsJsonArray("feeds").forEach(feed -> feeds.add(feed.getAsString()));
        assertEquals(feeds.subList(1, feeds.size()), texts(activity.tagGroup));
        assertEquals(View.VISIBLE, activity.tagsGroupBlock.getVisibility());

        List<List<String>> found = search(activity, "Summer");
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.tagsLayout.getVisibility());

        // Typing narrows every engine to the rows that hold the text; the clear button brings them all back.
        AllSongActivity.searchInput.setText("night");
        await(() -> lists(activity).get(2).size() < found.get(2).size());
        for (int engine = 0; engine < 3; engine++) {
            List<String> kept = new ArrayList<>(found.get(engine));
            kept.removeIf(name -> !name.toLowerCase(Locale.ROOT).contains("night"));
            assertEquals(kept, lists(activity).get(engine));
        }
        activity.findViewById(R.id.iv_clear).performClick();
        await(() -> lists(activity).equals(found));
        assertEquals(found, lists(activity));

        // A second search replaces the lists, also the rows that the typed text left in place.
        search(activity, "Night");
    }

    /** Job 4: a request that gets no answer shows the no-connection views; tapping them asks again. */
    @Test
    public void aFailedRequestShowsTheNoConnectionViewsAndATapRetries() throws Exception {
        String port = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        AllSongActivity activity;
        try {
            activity = Robolectric.buildActivity(AllSongActivity.class).setup().get();
            await(() -> activity.noConnectionLayout.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        assertEquals(View.VISIBLE, activity.noConnectionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.mainContainer.getVisibility());
        assertEquals(View.GONE, activity.tagsGroupBlock.getVisibility());

        activity.noConnectionLayout.performClick();
        await(() -> activity.tagsGroupBlock.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.noConnectionLayout.getVisibility());
        assertEquals(data.getAsJsonArray("feeds").size() - 1, texts(activity.tagGroup).size());
    }

    /** Job 5: an Engine 1 track streams in ExoplayerActivity; an Engine 3 track already saved opens AudioPlayActivity. */
    @Test
    public void aFoundTrackStreamsAndASavedOneOpensTheLocalPlayer() throws Exception {
        AllSongActivity activity = open();
        search(activity, "Summer");
        JsonObject song = song(lists(activity).get(0).get(0));
        activity.engine1Fragment.recyclerView.getChildAt(0).performClick();
        Intent stream = shadowOf(activity).peekNextStartedActivity();
        assertEquals(ExoplayerActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals(song.get("name").getAsString(), stream.getStringExtra("name"));
        assertEquals(media("jamendoDownload") + song.get("file").getAsString(), stream.getStringExtra("downloadurl"));
        ExoplayerActivity player = (ExoplayerActivity) AppHost.follow(activity);
        await(() -> shadowOf(player.player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.player.mediaPlayer).getState());
        assertEquals(song.get("name").getAsString(), player.titleView.getText().toString());

        // Saved as "<track>-<album's artist>.mp3", the second track of Engine 3 plays from the file.
        JsonObject track = song(lists(activity).get(2).get(1));
        String artist = "";
        for (JsonElement album : data.getAsJsonArray("albums")) {
            if (album.getAsJsonObject().get("id").equals(track.get("album"))) {
                artist = album.getAsJsonObject().get("artist").getAsString();
            }
        }
        File saved = new File(AdsHelper.songDir, track.get("name").getAsString() + "-" + artist + ".mp3");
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
        await(() -> texts(activity.tagGroup).size() > 0);
        return activity;
    }

    /** Types the query and taps the search icon; returns the engines' lists once they match the catalogue. */
    private List<List<String>> search(AllSongActivity activity, String query) throws InterruptedException {
        List<List<String>> expected = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (JsonElement e : data.getAsJsonArray("songs")) {
            JsonObject song = e.getAsJsonObject();
            if (contains(song.get("name"), query)) {
                expected.get(0).add(song.get("name").getAsString());
                expected.get(1).add(song.get("file").getAsString());
            }
            for (JsonElement album : data.getAsJsonArray("albums")) {
                if (album.getAsJsonObject().get("id").equals(song.get("album")) && contains(album.getAsJsonObject().get("name"), query)) {
                    expected.get(2).add(song.get("name").getAsString());
                }
            }
        }
        AllSongActivity.searchInput.setText(query);
        activity.findViewById(R.id.iv_search).performClick();
        await(() -> lists(activity).equals(expected));
        assertEquals(expected, lists(activity));
        return expected;
    }

    private static boolean contains(JsonElement name, String query) {
        return name.getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private JsonObject song(String name) {
        for (JsonElement e : data.getAsJsonArray("songs")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    private String media(String kind) {
        return data.getAsJsonObject("media").get(kind).getAsString();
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

    /** Runs the main looper until the condition holds, giving the network threads (Volley's) a moment between steps. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            AppHost.idle(100);
            Thread.sleep(20);
        }
    }
}
