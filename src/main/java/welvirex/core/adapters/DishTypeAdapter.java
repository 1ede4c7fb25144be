/*
 * Feeds a ListView from a list of DishType, one platform two-line row per item with the title on
 * top and the status beneath.
 */
package welvirex.core.adapters;

import welvirex.core.DishType;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per dish type: its title over its status.
 */
public class DishTypeAdapter extends BaseAdapter {
    private final ArrayList<DishType> dishTypes;
    private final Activity activity;

    public DishTypeAdapter(ArrayList<DishType> dishTypes, Activity activity) {
        // The list is kept by reference, so changes to it appear once the adapter is told its data
        // changed.
        this.dishTypes = dishTypes;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dishTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return dishTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses the same layout, so a recycled view is reused as is; passing false lets
        // the ListView attach the new row itself.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        DishType dishType = dishTypes.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(dishType.getTitle());
        ((TextView) row.findViewById(android.R.id.text2)).setText(dishType.getStatus());
        return row;
    }
}
