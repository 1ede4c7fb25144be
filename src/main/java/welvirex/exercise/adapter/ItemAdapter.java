/*
 * Builds grid cells from maps that each hold a "title" and an "icon". The icon is looked up by
 * name among the app's drawables each time a cell is drawn.
 */
package welvirex.exercise.adapter;

import welvirex.weightloss.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Grid cells for dishes and exercises: the "icon" drawable (no_image where the app has none by
 * that name) over the "title".
 */
public class ItemAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Each map is read only for the keys "title" and "icon"; other keys are ignored.
     */
    private final ArrayList<HashMap<String, String>> items;

    public ItemAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All cells share c_grid_item, so a recycled cell is refilled instead of being inflated
        // again.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.c_grid_item, parent, false);
        HashMap<String, String> item = items.get(position);
        ((TextView) cell.findViewById(R.id.item_title)).setText(item.get("title"));
        // getIdentifier returns 0 when no drawable has that name, which is the case the fallback
        // below handles.
        int icon = activity.getResources().getIdentifier(item.get("icon"), "drawable", activity.getPackageName());
        ((ImageView) cell.findViewById(R.id.item_icon)).setImageResource(icon != 0 ? icon : R.drawable.no_image);
        return cell;
    }
}
