/*
 * Shows a grid of dishes for one category, read from a JSON file in the app's private "imageDir"
 * directory. When online, fetchDishes first runs an ImageDownloadTask on the ContentManager
 * executor. That task replies through a Handler to handleMessage, which then loads the fresh file,
 * loads a stored older copy, or shows an error and closes. Offline, the stored file is loaded
 * directly. Tapping a dish starts PickDish with that dish's JSON, and a banner ad is added at the
 * bottom.
 */
package welvirex.calorie.activities;

import welvirex.ContentManager;
import welvirex.core.ImageDownloadTask;
import welvirex.exercise.adapter.ItemAdapter;
import welvirex.weightloss.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDish extends Activity implements Handler.Callback
{
	private GridView dishGrid;
	private TextView statusText;
    private AdView adView;
	private Context context;
	/**
	 * Parsed from the loaded file; grid positions index into it directly, because items are added
	 * in array order.
	 */
	private JSONArray dishes;
	/**
	 * Taken from the intent's "title" extra; with spaces removed it names the array to read, so
	 * "Main Dishes" reads "MainDishes".
	 */
	String category;
	ContentManager contentManager;

	private ArrayList<HashMap<String, String>> dishItems = new ArrayList<>();

	/**
	 * Unreadable content or a missing category array is printed and leaves the grid without an
	 * adapter. A failure partway through keeps the dishes read so far.
	 */
	private void loadDishesFromFile(String file)
	{
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("imageDir", MODE_PRIVATE);
		File path = new File(directory, file);
		String content = contentManager.readFile(path);

		try
		{
			this.dishes = new JSONObject(content).getJSONArray(category.replace(" ", ""));

            try
            {
                for (int i = 0; i < this.dishes.length(); i++)
                {
                    JSONObject meal = this.dishes.getJSONObject(i);
                    String title = meal.getString("displayName");

                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("icon", meal.getString("displayImage"));
                    this.dishItems.add(map);
                }
            } catch (JSONException ex)
            {
                ex.printStackTrace();
            }
        }

		catch (JSONException ex)
		{
			ex.printStackTrace();
		}

        if (!this.dishItems.isEmpty())
        {
            ItemAdapter adapter = new ItemAdapter(this, this.dishItems);
            dishGrid.setAdapter(adapter);
        }
	}

    private void loadBannerAd()
    {
        // The view is created in code, added to the banner layout, then loaded; onDestroy releases
        // it.
        this.adView = new AdView(SelectDish.this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout linearLayout = findViewById(R.id.cc_selectdish_banner);
        linearLayout.addView(this.adView);
        this.adView.loadAd();
    }

    private void fetchDishes(String file, String path)
	{
		if (this.contentManager.isConnected())
		{
            this.statusText.setText(getString(R.string.plz_wait));
            // The Handler is created on the main thread in onCreate, so handleMessage and its UI
            // updates run on the main thread.
            this.contentManager.getExecutor().execute(new ImageDownloadTask(ContentManager.BASE_URL, file, new Handler(this), this));
        }

		else
		{
            if (this.statusText.getVisibility() == View.VISIBLE)
                this.statusText.setVisibility(View.GONE);

             // Offline, whatever copy is stored is read with no download attempt.
             loadDishesFromFile(file);
		}
	}

    /**
     * Shows a status message, then hides it after 500 ms. When finish is true it waits 5 s instead
     * and closes the activity.
     */
    private void showStatus(String status, final boolean finish)
    {
        if (this.statusText.getVisibility() == View.GONE)
            this.statusText.setVisibility(View.VISIBLE);

        this.statusText.setText(status);
        final Handler h = new Handler(Looper.getMainLooper());
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                statusText.setVisibility(View.GONE);

                if (finish)
                    finish();
            }
        };

        // The delay is scheduled through the main looper, so the hide and finish run on the UI
        // thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (finish)
                    h.postDelayed(runnable, 5000);

                else
                    h.postDelayed(runnable, 500);
            }
        });
    }

	@Override
	public boolean handleMessage(Message msg)
	{
		// The task's reply text is a status prefix followed by the file name; stripping the prefix
		// recovers the name. A reply with neither prefix is treated as a failure and closes the
		// screen.
		if (msg.obj.toString().contains("Thread Completed"))
		{
            showStatus(getResources().getString(R.string.downloading), false);

            // The file is loaded whether it was downloaded now or answered from the stored copy.
            loadDishesFromFile(msg.obj.toString().replace("Thread Completed ", ""));
        }
		
		else if (msg.obj.toString().contains("Thread Failed"))
		{
            String file = msg.obj.toString().replace("Thread Failed ", "");

            // After a failed download, a previously stored copy is still shown with an old-data
            // notice; with no copy the screen closes after the 5-second message.
            if (this.contentManager.hasOldData(file))
            {
                showStatus(getResources().getString(R.string.old_data), false);
                loadDishesFromFile(file);
            }

            else
                showStatus(getResources().getString(R.string.plz_try_agn), true);
		}

        else
            showStatus(getResources().getString(R.string.plz_try_agn), true);

        // Returning true marks the message as handled.
        return true;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_select_dish);
        String file = getIntent().getStringExtra("dLoc");
        category = getIntent().getStringExtra("title");
        this.context = this;
        this.contentManager = new ContentManager(this);
        dishGrid = findViewById(R.id.grid_view);
        statusText = findViewById(R.id.status);

        try
		{
            // Registered before loading so the grid is clickable as soon as an adapter is set.
            // Each tap forwards the full JSON entry, not just the title shown.
            dishGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                {
                    try
                    {
                        JSONObject jsonObject = dishes.getJSONObject(position);
                        Intent intent = new Intent(SelectDish.this, PickDish.class);
                        intent.putExtra("selectedItem", jsonObject.toString());
                        startActivity(intent);
                    }

                    catch (JSONException ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
		}

		catch (Exception ex)
		{
			ex.printStackTrace();
		}

        // Runs after the views and listener are bound, because both the online and the offline
        // paths use statusText and dishGrid.
        this.fetchDishes(file, "");
        this.loadBannerAd();
	}

    @Override
    protected void onDestroy()
    {
        // Released only if loadBannerAd has created it.
        if (this.adView != null)
            this.adView.destroy();

        super.onDestroy();
    }
}
