/*
 * Handles the submit tap of a rating dialog. It reads the stars, closes the dialog, records that
 * the rating prompt is done both in AdsHelper and in default shared preferences, and thanks the
 * user. Ratings above three stars also open the app's store listing, first through a market URI
 * and, if no app handles that, through the https page.
 */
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

public class RatingClickListener implements View.OnClickListener {
    public final VideoPlayerFragment videoPlayerFragment;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public RatingClickListener(VideoPlayerFragment videoPlayerFragment, RatingBar ratingBar, Dialog dialog) {
        this.videoPlayerFragment = videoPlayerFragment;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        float rating = this.ratingBar.getRating();
        this.dialog.dismiss();
        AdsHelper.fullStatusShown = true;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.videoPlayerFragment.activity).edit();
        edit.putBoolean("FullStatus", true);
        // commit writes synchronously, so the FullStatus flag is saved before any store activity
        // is started.
        edit.commit();
        // The comparison is strictly greater than 3. A 3.0 rating only shows the toast, while 3.5
        // or 4.0 also opens the store.
        if (rating > 3.0f) {
            Toast.makeText(this.videoPlayerFragment.activity, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append("com.obvivio.freemusicplayer.mp3player");
                this.videoPlayerFragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("https://play.google.com/store/apps/details?id=");
                sb2.append("com.obvivio.freemusicplayer.mp3player");
                this.videoPlayerFragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb2.toString())));
            }
        } else {
            Toast.makeText(this.videoPlayerFragment.activity, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
        }
    }
}
