/*
 * Click handler for a rating dialog: it reads the star rating, closes the dialog and records in
 * both a static flag and the default shared preferences that the prompt has been dealt with.
 * Ratings above 3 then open the app's store listing, with a web page as fallback; every rating
 * gets a thanks toast.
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

public class RatingDialogListener implements View.OnClickListener  {

    public final Dialog dialog;
    public final MusicAdapter adapter;
    public final RatingBar ratingBar;

    public RatingDialogListener(MusicAdapter adapter, RatingBar ratingBar, Dialog dialog) {
        this.adapter = adapter;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The rating is read before dismiss so the value is taken from the bar as the user left
        // it.
        float rating = ratingBar.getRating();
        dialog.dismiss();

        AdsHelper.fullStatusShown = true;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.adapter.context).edit();
        edit.putBoolean("FullStatus", true);
        // commit writes synchronously, so the FullStatus flag is stored before any store page
        // opens.
        edit.commit();

        // The test is strict: 3.0 stars only shows the toast, while 3.5 also opens the store.
        if (rating > 3.0f) {
            Toast.makeText(this.adapter.context, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
            try {
                this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("market://details?id=").append("com.obvivio.freemusicplayer.mp3player").toString())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                this.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append("com.obvivio.freemusicplayer.mp3player").toString())));
            }
        } else {
            Toast.makeText(this.adapter.context, "Thanks for Rating Us", Toast.LENGTH_SHORT).show();
        }
    }
}
