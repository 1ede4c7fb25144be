/*
 * Feeds a RecyclerView from a list of OtherApps.AppInfo that is held, not copied, creating an
 * AppViewHolder for each inflated other_apps_item row and filling it on bind. The activity
 * supplies the resources and package name that turn each entry's icon name into a drawable id.
 * That lookup happens at bind time.
 */
package welvirex.weightloss;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds each AppInfo to a row: its icon, found by the entry's icon name among the drawables, its
 * title and its description.
 */
public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.AppViewHolder> {

    /**
     * Kept by reference: positions index straight into this list, and the item count follows its
     * size.
     */
    private ArrayList<OtherApps.AppInfo> apps;
    private Activity activity;

    public OtherAppsAdapter(ArrayList<OtherApps.AppInfo> apps, Activity activity) {
        this.apps = apps;
        this.activity = activity;
    }

    /**
     * Caches the three child views once per inflated row, so binding does no view lookups.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;

        public AppViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.app_icon);
            titleView = (TextView) view.findViewById(R.id.app_title);
            descriptionView = (TextView) view.findViewById(R.id.app_description);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.other_apps_item, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        OtherApps.AppInfo app = apps.get(position);
        holder.titleView.setText(app.getTitle());
        holder.descriptionView.setText(app.getDescription());
        // getIdentifier returns 0 when no drawable has that name. The lookup by name repeats on
        // every bind.
        holder.iconView.setImageResource(activity.getResources().getIdentifier(
                app.getIconName(), "drawable", activity.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
