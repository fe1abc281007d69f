/*
 * Lists the files of one save folder as a page. onCreateView reads the "video" argument and takes
 * the video or song directory from AdsHelper. It turns each file into a SongItem holding its name
 * and absolute path, then gives the list to an inner adapter on an EmptyRecyclerView, whose empty
 * view stands in when nothing is found. Tapping a video row sends the whole list as JSON, plus the
 * row index, to PlayerActivity. Tapping a song sends its name and local path to AudioPlayActivity.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.activities.AudioPlayActivity;
import com.obvivio.freemusicplayer.mp3player.activities.EmptyRecyclerView;
import com.obvivio.freemusicplayer.mp3player.activities.PlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of MySaveActivity: the saved songs, or with the "video" argument the saved videos, or an
 * empty view when there are none. A song opens AudioPlayActivity, a video PlayerActivity with the
 * whole list.
 */
public class SavedFilesFragment extends Fragment {
    public boolean video;
    public List<SongItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.saved_list_page, container, false);
        // With no arguments the page shows songs.
        video = getArguments() != null && getArguments().getBoolean("video");
        // Rebuilt on each view creation, so a recreated page shows the folder as it is now,
        // without entries from an earlier pass.
        items = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder; that case, like an empty
        // folder, leaves the list empty. Rows follow listFiles' order, which is not sorted.
        File[] files = (video ? AdsHelper.videoDir : AdsHelper.songDir).listFiles();
        if (files != null) {
            for (File file : files) {
                items.add(new SongItem(file.getName(), file.getAbsolutePath()));
            }
        }
        EmptyRecyclerView recyclerView = rootView.findViewById(R.id.saved_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(rootView.findViewById(R.id.saved_empty));
        recyclerView.setAdapter(new SavedAdapter());
        return rootView;
    }

    public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.SavedViewHolder> {

        public class SavedViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public SavedViewHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.saved_name);
            }
        }

        @Override
        public SavedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SavedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SavedViewHolder holder, final int position) {
            final SongItem item = items.get(position);
            holder.nameText.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (video) {
                        intent = new Intent(getActivity(), PlayerActivity.class);
                        // The whole list is sent so the player can page through every saved video,
                        // and position marks where to start; e.g. tapping the third row sends
                        // position 2.
                        intent.putExtra("list_as_string", new Gson().toJson(items));
                        intent.putExtra("position", position);
                    } else {
                        intent = new Intent(getActivity(), AudioPlayActivity.class);
                        intent.putExtra("name", item.getName());
                        // For a saved song, this extra carries the local absolute path, not a web
                        // address.
                        intent.putExtra("downloadurl", item.getPath());
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
