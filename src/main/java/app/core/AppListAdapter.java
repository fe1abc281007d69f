/*
 * Binds AppList.DATum entries to grid cells: each holder shows the entry's name and its icon,
 * loaded by Glide, and a tap sends a view intent for the package's store page. The adapter keeps
 * the list it is given rather than a copy, and AppListCallback passes it MainActivity's shared
 * list.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvivio.freemusicplayer.mp3player.R;
import com.obvivio.freemusicplayer.mp3player.model.AppList;

import java.util.List;

/**
 * Grid of the listed apps on the exit screen: icon and name; a tap opens the app's store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final Context context;
    public final List<AppList.DATum> apps;

    public AppListAdapter(Context context, List<AppList.DATum> apps) {
        this.context = context;
        this.apps = apps;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;

        public AppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.app_icon);
            appName = view.findViewById(R.id.app_name);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppList.DATum app = apps.get(position);
        holder.appName.setText(app.getName());
        Glide.with(context).load(app.getIcon()).into(holder.appIcon);
        // The listener is set again on every bind because holders are reused, and it captures this
        // row's app, so a recycled cell opens its current app's page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the market: scheme first; if no app handles it, the catch branch opens
                    // the same package id as a web store URL, e.g. id a.b gives ...details?id=a.b.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
