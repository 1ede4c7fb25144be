package welvirex.weightloss;

import welvirex.bmi.BMICalculator;
import welvirex.calorie.activities.DiaryActivity;
import welvirex.drinkWater.view.DrinkWater;
import welvirex.profile.ProfileActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Reassigned to the newest MainActivity instance on every onCreate.
     */
    public static Context context;
    InterstitialAd interstitialAd;
     String logTag = "AdLog";
      private AdView adView;
    private void loadBannerAd(){
         adView = new AdView(this, "MAIN_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
         // Find the Ad Container
         LinearLayout adContainer = (LinearLayout) findViewById(R.id.activitymain_banner);

// Add the ad view to your activity layout
         adContainer.addView(adView);

// Request an ad
         adView.loadAd();
   }
   private void loadInterstitialAd() {

       // Kept in the field so that showInterstitialAdDelayed and onDestroy can reach the ad.
       interstitialAd = new InterstitialAd(this, "MAIN_INTERSTITIAL_PLACEMENT_ID");
       // The callbacks only log. The ad is shown by the delayed check, not from onAdLoaded.
       InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
           @Override
           public void onInterstitialDisplayed(Ad ad) {
               // Interstitial ad displayed callback
               Log.i(logTag, "onInterstitialDisplayed");
           }

           @Override
           public void onInterstitialDismissed(Ad ad) {
               // Interstitial dismissed callback
               Log.i(logTag, "onInterstitialDismissed");
           }

           @Override
           public void onError(Ad ad, AdError adError) {
               // Ad error callback
               Log.i(logTag, "onError");
           }

           @Override
           public void onAdLoaded(Ad ad) {
               // Interstitial ad is loaded and ready to be displayed
               Log.i(logTag, "onAdLoaded");
           }

           @Override
           public void onAdClicked(Ad ad) {
               // Ad clicked callback
               Log.i(logTag, "onAdClicked");
           }

           @Override
           public void onLoggingImpression(Ad ad) {
               // Ad impression logged callback
               Log.i(logTag, "onLoggingImpression");
           }
       };

       interstitialAd.loadAd(
               interstitialAd.buildLoadAdConfig()
                       .withAdListener(interstitialAdListener)
                       .build());
   }

   /**
    * Checks once, 3000 ms after being called. If the ad is not loaded or is invalidated by then,
    * it is skipped and never retried. The Handler is created on the main thread, so the check runs
    * there.
    */
   void showInterstitialAdDelayed() {
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
           public void run() {
               // Check if interstitialAd has been loaded successfully
               if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                   Log.i(logTag, "Ad is Not Loaded");
                   return;
               }
               // Check if ad is already expired or invalidated, and do not show ad if that is the case.
               if (interstitialAd.isAdInvalidated()) {
                   Log.i(logTag, "isAdInvalidated");
                   return;
               }
               // Show the ad
               interstitialAd.show();
           }
       }, 3000);
   }
   
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
    
    /**
     * Each case maps a button id to its destination. A button also needs a listener registered in
     * onCreate, or its case is never reached.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.water_reminder_btn:
                startActivity(new Intent(this, DrinkWater.class));
                break;
            case R.id.bmi_calc_btn:
                startActivity(new Intent(this, BMICalculator.class));
                break;
            case R.id.calorie_counter_btn:
                startActivity(new Intent(this, DiaryActivity.class));
                break;
            case R.id.profile_btn:
                startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.about_btn:
                startActivity(new Intent(this, AboutApp.class));
                break;
            case R.id.privacy_policy_btn:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy"));
                startActivity(browserIntent);
                break;
            case R.id.other_apps_btn:
                startActivity(new Intent(this, OtherApps.class));
                break;
            case R.id.get_access_btn:
                startActivity(new Intent(this, AmListActivity.class));
                break;
            case R.id.rate_btn:
                // The store page is built from this app's own package name.
                Intent browserRateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserRateIntent);
                break;
        }
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        findViewById(R.id.get_access_btn).setOnClickListener(this);
        findViewById(R.id.about_btn).setOnClickListener(this);
        findViewById(R.id.rate_btn).setOnClickListener(this);
        findViewById(R.id.other_apps_btn).setOnClickListener(this);
        findViewById(R.id.privacy_policy_btn).setOnClickListener(this);
        findViewById(R.id.water_reminder_btn).setOnClickListener(this);
        findViewById(R.id.bmi_calc_btn).setOnClickListener(this);
        findViewById(R.id.calorie_counter_btn).setOnClickListener(this);
        findViewById(R.id.profile_btn).setOnClickListener(this);
        // The load starts before the 3-second timer so the ad gets the full delay to arrive.
        loadInterstitialAd();
        loadBannerAd();
        showInterstitialAdDelayed();
    }
    @Override
    protected void onDestroy() {
        // Both ads are released before super.onDestroy. Either can still be null if onCreate did
        // not reach its loader.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if(adView !=null){
            adView.destroy();
        }

        super.onDestroy();
    }
}
