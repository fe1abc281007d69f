/*
 * Shows a paged two-column grid of videos from a remote API, with a native ad in one grid row.
 * onCreateView builds the grid and either fetches a bearer token with TokenTask or calls
 * loadVideos. A scroll listener asks for the next page near the end of the list, and a watcher on
 * the activity's shared search field filters the adapter. loading, lastPageReached, currentPage,
 * totalPages and recordsPerPage are shared by the scroll listener and the network callbacks and
 * decide when another page is requested.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.activities.AllVideoActivity;
import com.obvivio.freemusicplayer.mp3player.activities.SplashActivity;
import com.obvivio.freemusicplayer.mp3player.model.ApiClient;
import com.obvivio.freemusicplayer.mp3player.model.StatusData;
import com.obvivio.freemusicplayer.mp3player.model.VideosData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListFragment extends Fragment {

    public GridLayoutManager layoutManager;
    public VideoAdapter adapter;
    /**
     * Last page asked for; raised before each request and lowered again on failure or a missing
     * total so the same page is retried.
     */
    public int currentPage = 0;
    public RecyclerView recyclerView;
    /**
     * Null until a response with a total count arrives.
     */
    public Integer totalPages;
    public boolean lastPageReached = false;
    /**
     * hasLoadedOnce tells TokenTask whether its load should replace the list or append to it.
     */
    public boolean loading = false, hasLoadedOnce = false;
    public RelativeLayout loadMoreLayout;
    public List<VideosData> videos = new ArrayList<>();
    public int position;
    public LinearLayout noDataLayout;
    public Integer totalRecords;
    /**
     * Page size reported by the server; while it is 0 the full-page check in the scroll listener
     * always passes.
     */
    public int recordsPerPage = 0;
    /**
     * Bearer token from TokenTask; it survives view recreation, so a new view can load without
     * fetching it again.
     */
    public String token = null;
    public int[] pageSizes = {3, 4, 5};
    public TextWatcher searchWatcher;

    /**
     * Requests the page after currentPage, so the first call asks for page 1. isSearch true
     * replaces the adapter's list and false appends to it. Only a non-empty page or a failed
     * request clears loading, so no scroll-triggered load starts while a request is in flight or
     * after an empty page.
     */
    public void loadVideos(boolean isSearch, String token) {

        // Set before the request so a TokenTask run started by this call appends rather than
        // replaces.
        hasLoadedOnce = true;
        loading = true;
        currentPage = currentPage + 1;

        Call<StatusData> call;
        // Position 1 sends "0" as the last value; every other position sends its own number, so
        // position 3 sends "3".
        if (position == 1) {
            call = ApiClient.getVideoStatusClient().getVideoList(AdsHelper.videoListUrl, "Bearer " + token, String.valueOf(currentPage), String.valueOf(0));
        } else {
            call = ApiClient.getVideoStatusClient().getVideoList(AdsHelper.videoListUrl, "Bearer " + token, String.valueOf(currentPage), String.valueOf(position));
        }

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, where the view changes below are allowed.
        call.enqueue(new Callback<StatusData>() {
            @Override
            public void onResponse(Call<StatusData> call, Response<StatusData> response) {
                StatusData data = response.body();
                if (data != null) {
                    totalRecords = data.getTotalRecords();
                    // A body without total records makes TokenTask fetch a new token, and
                    // TokenTask then calls loadVideos again for the same page.
                    if (totalRecords == null){
                        currentPage = currentPage - 1;
                        new TokenTask().execute();
                        return;
                    }
                    totalPages = data.getTotalPages();
                    // The field now holds just this page; the adapter keeps the accumulated list.
                    videos = data.getData();
                    recordsPerPage = data.getRecordsPage();

                    if (videos.isEmpty()) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {

                        if (!isSearch) {
                            // Only the new page is shuffled, so rows already shown keep their
                            // places.
                            Collections.shuffle(videos);
                            // Insertion starts after the existing rows: with 20 rows and a 10-item
                            // page, rows 20 to 29 are reported.
                            int start = adapter.videos.size();
                            adapter.videos.addAll(videos);
                            // notify the adapter's observers of the inserted range
                            adapter.notifyItemRangeInserted(start, videos.size());
                            if (loadMoreLayout.getVisibility() == View.VISIBLE) {
                                loadMoreLayout.setVisibility(View.GONE);
                            }
                        } else {
                            Collections.shuffle(videos);
                            // In search mode the adapter takes this page's list object itself,
                            // dropping earlier rows.
                            adapter.videos = videos;
                            // notify the adapter's observers that all data changed
                            adapter.notifyDataSetChanged();
                            if (loadMoreLayout.getVisibility() == View.VISIBLE) {
                                loadMoreLayout.setVisibility(View.GONE);
                            }
                        }
                        loading = false;
                        // totalPages is unboxed here; with currentPage 5 and totalPages 5,
                        // lastPageReached stops further scroll loads.
                        if (currentPage == totalPages) {
                            lastPageReached = true;
                        }
                        noDataLayout.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<StatusData> call, Throwable t) {
                call.cancel();
                // The page is asked for again on the next scroll to the end.
                currentPage = currentPage - 1;
                loading = false;
                // Hides the footer shown by the scroll listener or TokenTask.
                loadMoreLayout.setVisibility(View.GONE);
            }
        });
    }

    public VideoListFragment() {
        int initialPageSize = pageSizes[new Random().nextInt(pageSizes.length)];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments position stays 0, which takes the else branch in loadVideos.
            position = getArguments().getInt("pos");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_item_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        loadMoreLayout = rootView.findViewById(R.id.rv_load_more);
        noDataLayout = rootView.findViewById(R.id.no_data_found);

        // A recreated view reuses this fragment instance, so paging state restarts at page 1 while
        // the token is kept.
        currentPage = 0;
        loading = false;
        lastPageReached = false;
        recordsPerPage = 0;

        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // With 2 children visible, the first at position 18, and 20 items, 2 + 18 >= 20
                // counts as the end; with recordsPerPage 10, 20 >= 10 counts as a full page.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // No load starts while a request is in flight or after the last page.
                final boolean isMoreDataAvailable = !loading && !lastPageReached;

                final boolean isAtEnd = visibleItemCount + pastVisibleItem >= totalItemCount;

                // findFirstVisibleItemPosition returns -1 when no item is laid out, which this
                // excludes.
                final boolean isNotBeforeStart = pastVisibleItem >= 0;

                final boolean isFullPage = totalItemCount >= recordsPerPage;

                boolean shouldLoadMore = isNotBeforeStart && isAtEnd && isFullPage && isMoreDataAvailable;

                if (shouldLoadMore) {
                    // Also requires the current page not to exceed the reported page count.
                    if (totalPages >= currentPage) {
                        if (loadMoreLayout.getVisibility() == View.GONE) {
                            // The footer stays up until onResponse adds rows or onFailure hides
                            // it.
                            loadMoreLayout.setVisibility(View.VISIBLE);
                        }
                        loadVideos(false, token);
                    }
                }
            }

        });
        {
            // With no token, TokenTask fetches one and then calls loadVideos in replace mode when
            // hasLoadedOnce is still false.
            if (token == null) {
                new TokenTask().execute();
            } else {
                loadVideos(true, token);
            }
        }

        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke builds a new VideoFilter over the adapter and filters by the
                // whole current text.
                new VideoFilter(adapter).filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // editSearch is static on the activity, so each view of each fragment adds its own
        // watcher; onDestroyView removes it.
        AllVideoActivity.editSearch.addTextChangedListener(searchWatcher);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search input outlives this view, so its watcher goes with the view's adapter.
        AllVideoActivity.editSearch.removeTextChangedListener(searchWatcher);
    }



    public class VideoAdapter extends RecyclerView.Adapter {

        public final VideoListFragment fragment = VideoListFragment.this;

        public List<VideosData> searchResults;
        public Context context;
        /**
         * Backing list for the grid: appended to when paging, replaced when searching.
         */
        public List<VideosData> videos;

        public VideoAdapter(Context context) {
            this.context = context;
            videos = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // While online, row 6 holds an ad instead of its video, which is not shown; offline it
            // shows a video like any other row.
            if (AdsHelper.isNetworkAvailable(context)) {

                if (position == 6) {
                    if (AdsHelper.isNetworkAvailable(context)) {
                        videoViewHolder.itemCard.setVisibility(View.GONE);
                        videoViewHolder.bigAdLayout.setVisibility(View.VISIBLE);
                        FrameLayout adPlaceholder = videoViewHolder.adPlaceholder;
                        CardView cardView = videoViewHolder.adCard;
                        // The context must be an Activity for this cast.
                        AdLoader.Builder builder = new AdLoader.Builder((Activity) context, AdsHelper.nativeAdUnitId);
                        builder.forUnifiedNativeAd( new VideoAdLoadedListener(VideoAdapter.this, adPlaceholder, cardView) );
                        VideoAdListener videoListener = new VideoAdListener(VideoAdapter.this,adPlaceholder, cardView);
                        builder.withAdListener(videoListener);
                        AdLoader adLoader = builder.build();
                        // Every bind of row 6 builds a new loader and requests a new ad.
                        StringUtil.loadAd(adLoader);
                    }
                } else {

                    videoViewHolder.bigAdLayout.setVisibility(View.GONE);
                    videoViewHolder.itemCard.setVisibility(View.VISIBLE);
                    videoViewHolder.titleView.setText(videos.get(position).getTitle());
                    Glide.with(context).load(videos.get(position).getThumb()).into(videoViewHolder.thumbView);


                    videoViewHolder.titleView.setSelected(true);
                    videoViewHolder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    videoViewHolder.titleView.setSingleLine(true);
                    // The listener captures the row position at bind time.
                    videoViewHolder.itemCard.setOnClickListener(new VideoClickListener(this, position));
                }
            } else {

                videoViewHolder.bigAdLayout.setVisibility(View.GONE);
                videoViewHolder.itemCard.setVisibility(View.VISIBLE);
                videoViewHolder.titleView.setText(videos.get(position).getTitle());
                Glide.with(context).load(videos.get(position).getThumb()).into(videoViewHolder.thumbView);


                videoViewHolder.titleView.setSelected(true);
                videoViewHolder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                videoViewHolder.titleView.setSingleLine(true);
                videoViewHolder.itemCard.setOnClickListener(new VideoClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Each row layout holds both a video card and an ad frame; onBindViewHolder shows one and
         * hides the other.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;
            public final FrameLayout bigAdLayout;
            public TextView titleView;
            public CardView itemCard;
            public CardView adCard;
            public final FrameLayout adPlaceholder;
            public final Space spacer;

            public VideoViewHolder(View itemView) {
                super(itemView);

                thumbView = itemView.findViewById(R.id.item_thumb);
                titleView = itemView.findViewById(R.id.name);
                itemCard = itemView.findViewById(R.id.cardview);


                adCard = itemView.findViewById(R.id.view1);
                // Thumbnails get half the screen width and a height of the screen width divided by
                // 1.4: a 1080 px screen gives 540 by 771.
                float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();

                layoutParams.height = (int) (screenWidth / 1.4);
                layoutParams.width = (int) (screenWidth / 2);


                bigAdLayout = itemView.findViewById(R.id.lytTempBig);

                spacer = itemView.findViewById(R.id.space);

                adPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);

                ViewGroup.LayoutParams spaceLayoutParams = spacer.getLayoutParams();
                // The spacer takes a fifth of the screen height, for example 384 px on a 1920 px
                // screen.
                spaceLayoutParams.height = SplashActivity.screenHeight / 5;
                spaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                spacer.setLayoutParams(spaceLayoutParams);
            }
        }


    }

    /**
     * Posts an empty form to the token URL off the main thread, then on the main thread reads the
     * token from the JSON reply and requests a page with it.
     */
    public class TokenTask extends AsyncTask<Object, Object, Object> {
        public TokenTask() {

        }

        @Override
        public Object doInBackground(Object... strings) {
            okhttp3.Call call = null;
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(AdsHelper.tokenUrl);
                requestBuilder.method("POST", new FormBody.Builder().build());

                call = httpClient.newCall(requestBuilder.build());
                okhttp3.Response response = call.execute();

                // A non-success status closes the response and throws, and the catch below turns
                // that into a null result.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                // string() reads the whole body and closes it.
                return response.body().string();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null result makes onPostExecute do nothing, so no page is requested.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                if (s != null) {
                    String result = (String) s;
                    JSONObject jObj = new JSONObject(result);
                    // A reply without a "token" key throws JSONException, caught below, and leaves
                    // token unchanged.
                    token = jObj.getString("token");

                    // The first load replaces the list; later ones, such as the retry after a
                    // missing total, append and show the footer.
                    if (!hasLoadedOnce) {
                        loadVideos(true, token);
                    } else {
                        if (loadMoreLayout.getVisibility() == View.GONE) {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                        }
                        loadVideos(false, token);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
