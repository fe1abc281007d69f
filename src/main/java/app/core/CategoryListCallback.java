/*
 * Handles the Retrofit reply for AllVideoActivity's categories by writing straight into the
 * activity's fields. A 200 reply with a non-empty list is stored and turned into one pager page
 * per category, with the tabs tied to the pager; any other reply, or a failed call, shows the
 * no-data layout.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvivio.freemusicplayer.mp3player.activities.AllVideoActivity;
import com.obvivio.freemusicplayer.mp3player.model.CategoryData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListCallback implements Callback<CategoryData> {
    public final AllVideoActivity activity;

    public CategoryListCallback(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
        // A reply without categories (such as a refused token) shows the no-data layout.
        if (response.raw().code() == 200 && response.body() != null && response.body().getData() != null
                && !response.body().getData().isEmpty()) {
            activity.categories = response.body().getData();
            // The pager adapter is an inner class of the activity, so it is created through the
            // activity instance; this behavior lets only the shown page reach the resumed state.
            activity.viewPager.setAdapter(activity.new CategoryPagerAdapter(activity.getSupportFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, activity.categories));
            // Comes after setAdapter because the tabs are built from the adapter's pages.
            activity.tabLayout.setupWithViewPager(activity.viewPager);
            activity.noDataLayout.setVisibility(View.INVISIBLE);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<CategoryData> call, Throwable t) {
        activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
