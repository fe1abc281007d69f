package app.core;

import android.content.Intent;
import android.view.View;

import com.obvivio.freemusicplayer.mp3player.activities.VideoActivity;

import java.util.ArrayList;

/**
 * Tap on a video of the category grid: hands the adapter's list to VideoActivity through
 * AdsHelper.pagerVideos and opens it at that position, with the fragment's paging state so
 * that VideoActivity goes on loading from the same page and token.
 */
public class VideoClickListener implements View.OnClickListener {
    public final VideoListFragment.VideoAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListFragment.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VideoListFragment fragment = adapter.fragment;
        AdsHelper.pagerVideos = new ArrayList<>(adapter.videos);
        Intent intent = new Intent(adapter.context, VideoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("currentPage", fragment.currentPage);
        intent.putExtra("totalpage111", fragment.totalPages.intValue());
        intent.putExtra("mNum", fragment.position);
        intent.putExtra("token_api_get", fragment.token);
        intent.putExtra("valueLoading", fragment.loading);
        intent.putExtra("valueLastPage", fragment.lastPageReached);
        adapter.context.startActivity(intent);
    }
}
