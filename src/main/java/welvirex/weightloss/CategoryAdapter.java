/*
 * Shows a RecyclerView list of category names, each row inflated from am_list_item with a text
 * label and an icon. The label comes from the items array at the bound position. The icon is
 * picked from that same position through a fixed switch, so the array order must match the
 * drawable order for labels and icons to line up.
 */
package welvirex.weightloss;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Activity activity;
    /**
     * Row labels, one row per element. Its length is the item count, so it must be non-null before
     * the list is laid out.
     */
    private String[] items;

    public CategoryAdapter(String[] items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public CategoryViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            iconView = (ImageView) view.findViewById(R.id.img);

        }
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.am_list_item, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Holders are reused across positions, so both the text and the icon are set again on
        // every bind rather than only when a holder is created.
        String item = items[position];
        holder.nameView.setText(item);
        ImageView img = holder.iconView;
        setIconForPosition(img, position);
    }

    /**
     * Maps positions 0 to 9 to fixed drawables, for example position 3 to foodwinter. Any other
     * position sets no image, so a recycled holder keeps the icon of the row it showed before. Add
     * a case here when the items array grows past ten.
     */
    private void setIconForPosition(ImageView img, int position){
        switch (position){
            case 0:img.setImageResource(R.drawable.guidelines);
                break;
            case 1:img.setImageResource(R.drawable.dietplan);
                break;
            case 2:img.setImageResource(R.drawable.homeremedies);
                break;
            case 3:img.setImageResource(R.drawable.foodwinter);
                break;
            case 4:img.setImageResource(R.drawable.foodsummer);
                break;
            case 5:img.setImageResource(R.drawable.foodmonsoon);
                break;
            case 6:img.setImageResource(R.drawable.exercise);
                break;
            case 7:img.setImageResource(R.drawable.gym);
                break;
            case 8:img.setImageResource(R.drawable.yoga);
                break;
            case 9:img.setImageResource(R.drawable.thirty_day_diet_plan);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
