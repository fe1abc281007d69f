package app.core;

import com.obvivio.freemusicplayer.mp3player.activities.MainActivity;
import com.obvivio.freemusicplayer.mp3player.model.AppList;

import androidx.recyclerview.widget.GridLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppListCallback implements Callback<AppList> {
    public final MainActivity activity;

    public AppListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppList> call, Response<AppList> response) {
        // The apps are kept in MainActivity's shared list, which the exit screen shows.
        if (response.raw().code() == 200 && response.body() != null) {
            MainActivity.appList.addAll(response.body().getDATA());
            // Shown under the home screen's "More Apps" title, as the exit screen shows it.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            activity.recyclerView.setAdapter(new AppListAdapter(activity, MainActivity.appList));
        }
    }

    @Override
    public void onFailure(Call<AppList> call, Throwable t) {

    }
}
