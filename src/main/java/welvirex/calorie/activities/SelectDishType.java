/*
 * Shows a list of dish types read from a JSON file kept in the app's private "imageDir" folder,
 * and opens SelectDish for the tapped entry. onCreate queues a download of that list file and at
 * once builds the list from whatever copy is already on disk. Each parsed entry also queues a
 * download of its image. Download results come back as messages to handleMessage: a finished list
 * file reloads the list, any other finished file only redraws it, and a failure closes the screen
 * if the list is still empty.
 */
package welvirex.calorie.activities;

import welvirex.ContentManager;
import welvirex.core.DishType;
import welvirex.core.ImageDownloadTask;
import welvirex.core.adapters.DishTypeAdapter;
import welvirex.weightloss.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDishType extends Activity implements Handler.Callback, AdapterView.OnItemClickListener {
    //Descriptor of file with default dish types
    private static final String DEFAULT_DISH_TYPES_FILE_DESCRIPTOR = "TtmWTCgs_aFzw0KX2CljaWZh01MVOwLP";
    ContentManager contentManager;

    ListView dishTypeList;
    Context context;
    private DishTypeAdapter dishTypeAdapter;
    /**
     * The adapter shares this list object, so refreshList changes it in place rather than
     * assigning a new list.
     */
    private ArrayList<DishType> dishTypes;
    private AdView adView;
    @SuppressLint("ResourceType")
    private ArrayList<DishType> loadDefaultDishTypes() {
        return loadDishTypes(DEFAULT_DISH_TYPES_FILE_DESCRIPTOR);
    }


    /**
     * Reads the named file from "imageDir" and parses it as a JSON array of objects with
     * REMEDIE_NAME, STATUS and IMAGE_NAME strings. A malformed item or missing key stops parsing
     * there, and the entries built before it are still returned; text that is not a JSON array
     * gives an empty list.
     */
    private ArrayList<DishType> loadDishTypes(String fileName) {
        ArrayList<DishType> types = new ArrayList<>();
        ContextWrapper cw = new ContextWrapper(getApplicationContext());

       // image dir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        File file = new File(directory, fileName);
        String content = contentManager.readFile(file);
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                DishType currentDishType = new DishType();
                currentDishType.setName(item.getString("REMEDIE_NAME"));
                currentDishType.setStatus(item.getString("STATUS"));
                String imageName = item.getString("IMAGE_NAME");
                currentDishType.setImageName(imageName);
                Handler handler = new Handler(this);
                // This queues one image download per entry, so every reload of the list queues
                // them again; each result reaches handleMessage through this handler.
                contentManager.getExecutor().execute(new ImageDownloadTask(ContentManager.BASE_URL, imageName, handler, this));

                currentDishType.setFlag("UN");
                types.add(currentDishType);
            }
        } catch (JSONException jex) {
            jex.printStackTrace();
        }
        return types;
    }

    private void setupBanner() {
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.c_dishtype_banner);
        bannerContainer.addView(adView);
        adView.loadAd();
    }

    private void refreshList(String filename) {
        // A fresh list file replaces the list read before its download finished.
        if (filename.equals(DEFAULT_DISH_TYPES_FILE_DESCRIPTOR)) {
            dishTypes.clear();
            dishTypes.addAll(loadDefaultDishTypes());
        }
        // Runs for every finished file, whether list or image, so the adapter redraws its rows
        // each time.
        dishTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For a completed download, obj is "Thread Completed " followed by the file name, so
        // "Thread Completed a.png" leads to refreshList("a.png").
        if (msg.obj.toString().contains("Thread Completed")) {
            refreshList(msg.obj.toString().replace("Thread Completed ", ""));
            Log.i("DEV_TAG", msg.obj.toString());
        } else if (msg.obj.toString().contains("Thread Failed")) {
            // A failed download ends the screen only when nothing could be read from disk; once a
            // stored list is shown, failures are ignored.
            if (dishTypes.size() == 0) {
                Toast.makeText(context, "Unable to get the file, Please try again later.", Toast.LENGTH_LONG).show();
                this.finish();
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_select_dish_type);
        context = this;
        try {
            contentManager = new ContentManager(this);
            Handler handler = new Handler(this);

            // The download runs in the background while the stored copy is read below, and its
            // completion message replaces that list.
            contentManager.getExecutor().execute(new ImageDownloadTask(ContentManager.BASE_URL, DEFAULT_DISH_TYPES_FILE_DESCRIPTOR, handler, this));


            // This handler was made on the main thread, so its messages are handled only after
            // onCreate returns, and dishTypes and the adapter already exist when handleMessage
            // runs.
            dishTypes = loadDefaultDishTypes();
            dishTypeAdapter = new DishTypeAdapter(dishTypes, this);
            dishTypeList = (ListView) findViewById(R.id.pick_dish_list);
            dishTypeList.setAdapter(dishTypeAdapter);
            dishTypeList.setOnItemClickListener(this);
            setupBanner();
        } catch (Exception jex) {
            jex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // adView is set only in setupBanner, the last step of onCreate, so it is still null if an
        // earlier step threw.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SelectDishType.this, SelectDish.class);
        // The position indexes dishTypes directly, so the adapter must hold the same list in the same
        // order.
        intent.putExtra("dLoc", dishTypes.get(position).getLocation());
        intent.putExtra("title", dishTypes.get(position).getTitle());
        intent.putExtra("status", dishTypes.get(position).getStatus());
        SelectDishType.this.startActivity(intent);
        Log.d("DEV_TAG","position"  + position);

    }
}
