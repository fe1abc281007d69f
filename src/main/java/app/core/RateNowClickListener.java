package app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * The adapter's rate dialog "rate now": records that the prompt was answered, then opens the store
 * page for ratings above 3.
 */
public class RateNowClickListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RateNowClickListener(MusicAdapter adapter, RatingBar ratingBar, Dialog dialog) {
        this.adapter = adapter;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        float rating = ratingBar.getRating();
        dialog.dismiss();
        AdsHelper.fullStatusShown = true;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(adapter.context).edit();
        edit.putBoolean("FullStatus", true);
        edit.commit();
        Toast.makeText(adapter.context, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
        if (rating > 3.0f) {
            try {
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.obvivio.freemusicplayer.mp3player")));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.obvivio.freemusicplayer.mp3player")));
            }
        }
    }
}
