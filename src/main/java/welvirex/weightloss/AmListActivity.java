package welvirex.weightloss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class AmListActivity extends Activity
{
    private CategoryAdapter categoryAdapter;
    private String[] items;
    private AdView adView;
    /**
     * adView is kept in a field so onDestroy can release it. The container must exist in
     * am_list_act.
     */
    private void loadBannerAd(){
        adView = new AdView(this, "LIST_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.startAppBannerSecondAct);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }
    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.am_list_act);
        final RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
        // The same array feeds the adapter and maps a clicked position to the "item" extra, so row
        // order must match array order.
        items = getResources().getStringArray(R.array.items);
        categoryAdapter = new CategoryAdapter(items,this);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(categoryAdapter);
        rv.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), rv, new RecyclerItemClickListener.ItemTouchCallback() {

            @Override
            public void onItemClick(View childView, int position) {
                Intent summaryIntent=new Intent(AmListActivity.this, SummaryActivity.class);
                summaryIntent.putExtra("item",items[position]);
                startActivity(summaryIntent);
            }

            @Override
            public void onItemLongClick(View childView, int position) {

            }

        }));
        // Runs after setContentView because the banner container is looked up in the inflated
        // layout.
        loadBannerAd();
    }
    
    @Override
    protected void onDestroy() {
 		// adView stays null if onCreate stopped before loadBannerAd ran.
 		if (adView != null) {
			adView.destroy();
		}
 		super.onDestroy();
    }
}
