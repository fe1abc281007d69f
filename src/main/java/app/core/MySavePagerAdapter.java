/*
 * Gives MySaveActivity's pager two pages. Both are SavedFilesFragment instances, told apart by a
 * boolean "video" argument.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvivio.freemusicplayer.mp3player.activities.MySaveActivity;

/**
 * The two tabs of MySaveActivity: the saved songs (files of AdsHelper.songDir) and the saved
 * videos (files of AdsHelper.videoDir).
 */
public class MySavePagerAdapter extends FragmentPagerAdapter {
    public final MySaveActivity activity;

    public MySavePagerAdapter(FragmentManager fragmentManager, MySaveActivity activity) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 is titled Videos; with getCount at 2, the pager asks only for
        // 0 and 1.
        return position == 0 ? "Songs" : "Videos";
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new SavedFilesFragment();
        Bundle bundle = new Bundle();
        // Page 0 gets video=false and page 1 gets video=true; SavedFilesFragment reads this key in
        // onCreateView.
        bundle.putBoolean("video", position == 1);
        fragment.setArguments(bundle);
        return fragment;
    }
}
