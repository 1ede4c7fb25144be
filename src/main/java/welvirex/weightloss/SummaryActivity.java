/*
 * Shows the entries of one chosen topic as animated cards and lets the user share their names. The
 * "item" intent extra names the topic; with spaces removed it becomes the prefix of numbered int
 * fields on Constants. Each field holds the id of a typed-array resource whose slots 1 to 3 give
 * an entry's name, description and image. populateCards turns each array into a clickable card
 * that opens DescriptionActivity and also builds shareText, which the share button sends once the
 * storage-permission check passes.
 */
package welvirex.weightloss;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SummaryActivity extends Activity implements OnClickListener {


    private TextView titleView;
    private LinearLayout container;
    private Activity activity;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's own
     * permission request.
     */
    private int permissionRequestCode = 463;
    /**
     * Grows by one "name : " line per card in populateCards and is sent whole by shareApp. It
     * stays empty if no cards were built.
     */
    private String shareText = "";
    String item;
    private AdView adView;

    /**
     * Reads the static int fields name_0, name_1 and so on from Constants by reflection, stopping
     * at the first missing index. For "DietPlan" with DietPlan_0 and DietPlan_1 present, two
     * arrays are added, then getField("DietPlan_2") throws NoSuchFieldException and the loop ends.
     * Any other exception also ends the loop and keeps what was already loaded. The caller owns
     * the returned arrays and must recycle them.
     */
    public static List<TypedArray> loadTypedArrays(Context context, String name) {
        List<TypedArray> typedArrays = new ArrayList<TypedArray>();

        try {
            // Reads name_0, name_1, ... until no such field exists
            for (int i = 0; ; i++) {
                Field idField = Constants.class.getField(name + "_" + i);
                int id = idField.getInt(null);
                TypedArray typedArray = context.getResources().obtainTypedArray(
                        id);
                typedArrays.add(typedArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }

        // The list is empty when name_0 does not exist, and the screen then shows no cards.
        return typedArrays;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.summary_act);

        titleView = (TextView) findViewById(R.id.name);
        findViewById(R.id.share).setOnClickListener(this);
        container = (LinearLayout) findViewById(R.id.layout);
        activity = this;

        // Callers must supply the "item" extra. If it is missing, getStringExtra returns null and
        // toUpperCase throws.
        item = getIntent().getStringExtra("item");
        titleView.setText(item.toUpperCase());
        // Spaces are removed only after the title is set, so "Diet Plan" is shown with its space
        // but looks up DietPlan_0, DietPlan_1 and so on.
        item = item.replace(" ", "");
        populateCards();
        loadBannerAd();
    }

    private void loadBannerAd(){
        // Instantiate an AdView view
        adView  = new AdView(this, "YOUR_SUMMARY_BANNER_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.summeryactivity_banner);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressLint("ResourceType")
    private void populateCards() {
        try {
            container.removeAllViews();
            JSONObject jsonObject = new JSONObject();
            // Staggers the cards: the k-th card is posted at 100 + 300k ms, so the first three
            // appear at 100, 400 and 700 ms.
            int delay=100;
            for (TypedArray entry : loadTypedArrays(this, item)) {
                int id = entry.getInt(0, 0);
                final String name = entry.getString(1);
                final String description = entry.getString(2);
                final String image = entry.getString(3);
                // The values are copied out before recycle, because the array must not be read
                // once it is returned to the pool.
                entry.recycle();
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so the root's XML layout params are dropped. The
                // MATCH_PARENT/WRAP_CONTENT params set below, with 20px top and bottom margins,
                // take their place.
                final CardView card = (CardView) inflater.inflate(R.layout.list_item, null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 20, 0, 20);
                card.setLayoutParams(params);

                final TextView nameView = (TextView) card.findViewById(R.id.name);

                nameView.setText(name);
                // Only names go into the share text; descriptions are not included.
                shareText+="\n"+name+" : ";
                card.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The title is read back from the card's TextView, while description and
                        // image come from this iteration's captured final locals.
                        String clickedItem = nameView.getText().toString();
                        Intent i = new Intent(SummaryActivity.this,DescriptionActivity.class);
                        i.putExtra("title",clickedItem);
                        i.putExtra("desc", description);
                        i.putExtra("image", image);
                        startActivity(i);
                    }
                });
                // The card is attached later on the main looper rather than now. When the runnable
                // runs, it adds the card and starts the slide-in animation, so cards appear one by
                // one in list order.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.addView(card);
                        Animation slideInRight = AnimationUtils.loadAnimation(activity, R.anim.item_animation_from_right);
                        card.startAnimation(slideInRight);

                    }
                }, delay);

                delay+=300;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void shareApp(){
        final String appName = getResources().getString(R.string.app_name);
        // The link is built from getPackageName, so it points at the store page of the running app
        // itself.
        String text = "For More Information Please Install : https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
               shareText + "\n\n" + text);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, appName));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.share) {
            // Sharing depends on WRITE_EXTERNAL_STORAGE. If it is already granted, the text is
            // shared at once. If it is denied on API 23 or higher, the permission is requested and
            // the answer arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionRequestCode
                    );
                }
            } else {
                shareApp();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==permissionRequestCode){
            // An empty grantResults array, as when the request is interrupted, counts as a refusal
            // and shows the toast instead of sharing.
            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                shareApp();
            }else{
                Toast.makeText(this,"Until you grant the permission, we cannot share.",Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
