/*
 * Lists a fixed set of other apps and opens an app's store page when its row is tapped. onCreate
 * builds the AppInfo list and hands it to OtherAppsAdapter. It then attaches a
 * RecyclerItemClickListener whose callback indexes that same list by adapter position, so the
 * shown list and the list read on click are one object. A banner ad is added to the
 * otherapp_banner container after the list is set up, and it is destroyed in onDestroy.
 */
package welvirex.weightloss;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class OtherApps extends Activity {

    private RecyclerView recyclerView;
    private OtherAppsAdapter adapter;
    /**
     * Kept as a field so onDestroy can release the banner. It stays null until loadBannerAd has
     * run.
     */
    private AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.other_apps);

        recyclerView = (RecyclerView) findViewById(R.id.main_view);

        // Declared final so the anonymous click callback below can capture it and read the store
        // URL of the tapped entry.
        final ArrayList<AppInfo> appList = buildAppList();
        adapter = new OtherAppsAdapter(appList,this);

        // A LinearLayoutManager with its default vertical orientation gives one full row per app,
        // in list order.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Taps are detected once for the whole RecyclerView rather than by per-row listeners. The
        // callback gets the tapped child's adapter position, and that position indexes appList
        // directly because the adapter was built from the same list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new OnAppClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With ACTION_VIEW and an https URI, the system picks a handler such as a store
                // app or a browser. startActivity throws ActivityNotFoundException if nothing on
                // the device can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appList.get(position).getPlayUrl()));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The banner is created on every onCreate, and its reference is kept in adView for
        // onDestroy.
        loadBannerAd();

    }

    /**
     * Builds the catalogue in memory each time the screen is created; nothing is read from
     * resources or the network. The order of the add calls is the display order and fixes each
     * entry's position, so reordering blocks changes which row opens which URL. Each entry gets a
     * title, a description, an icon name and a store URL.
     */
    private ArrayList<AppInfo> buildAppList(){
        ArrayList<AppInfo> list = new ArrayList<>();

        // Every AppInfo starts with all four fields null and is filled through its setters before
        // being added. An entry added without setPlayUrl would carry a null URL into the click
        // handler.
        AppInfo i1 = new AppInfo();
        i1.setTitle("English Stories");
        i1.setDescription("The best collection of Stories only for those who are fond of reading and looking out for knowledge.");
        i1.setIconName("stories");
        i1.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.englishstories");
        list.add(i1);

        AppInfo i2 = new AppInfo();
        i2.setTitle("Beauty Tips");
        i2.setDescription("Best and effective Beauty tips to enhance your body and beauty.");
        i2.setIconName("beauty_tips");
        i2.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.beautytips");
        list.add(i2);

        AppInfo i3 = new AppInfo();
        i3.setTitle("QUOTES");
        i3.setDescription("QUOTES is an app that provides large collection of QUOTES for different categories.");
        i3.setIconName("quotes");
        i3.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.quotes");
        list.add(i3);

        AppInfo i4 = new AppInfo();
        i4.setTitle("Neck Designs Gallery");
        i4.setDescription("Latest Trendy and Cool Neck Designs for Ladies and Girls.");
        i4.setIconName("neck_designs_gallery");
        i4.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.neckdesignsgallery");
        list.add(i4);

        AppInfo i5 = new AppInfo();
        i5.setTitle("NCERT Books Solutions Notes Papers for All Classes");
        i5.setDescription("NCERT Books, Solutions, Notes, Papers, General Knowledge and all you can expect from an educational app is here in this app.");
        i5.setIconName("ncert");
        i5.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.ncretbooks");
        list.add(i5);

        AppInfo i6 = new AppInfo();
        i6.setTitle("Motivational Stories");
        i6.setDescription("Read motivational stories and inspire citation from the whole world.");
        i6.setIconName("motivational_stories");
        i6.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.motivationalstories");
        list.add(i6);

        AppInfo i7 = new AppInfo();
        i7.setTitle("Nail Polish");
        i7.setDescription("Hundreds of Nail Polish images for giving you best idea for your nail design.");
        i7.setIconName("nail_polish");
        i7.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.nailpolish");
        list.add(i7);

        AppInfo i8 = new AppInfo();
        i8.setTitle("पौराणिक कथाएं");
        i8.setDescription("आध्यात्मिक, प्रेरक, तेनाली रमन, पंचतंत्र, बेताल पच्चीसी और बहुत कुछ, पौराणिक कहानियों के बारे में कई दिलचस्प कहानियों का वर्णन करता है। ");
        i8.setIconName("p_kahaniya");
        i8.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.pouranikkahaniya");
        list.add(i8);

        AppInfo i9 = new AppInfo();
        i9.setTitle("Device Details");
        i9.setDescription("Details of Device, Build, CPU, Battery & Memory of your Phone or Tablet.");
        i9.setIconName("device_details");
        i9.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.devicedetails");
        list.add(i9);

        AppInfo i10 = new AppInfo();
        i10.setTitle("Sainik Schools");
        i10.setDescription("A descriptive app for all the SAINIK SCHOOLS in India.");
        i10.setIconName("sainik_schools");
        i10.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.sainikschools");
        list.add(i10);

        AppInfo i11 = new AppInfo();
        i11.setTitle("The Great Indians");
        i11.setDescription("Important Information, Achievements, Awards, Biography of Great Indians.");
        i11.setIconName("the_great_indians");
        i11.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.thegreatindians");
        list.add(i11);

        AppInfo i12 = new AppInfo();
        i12.setTitle("Guide for Game Of Thrones");
        i12.setDescription("Guide for Game Of Thrones is a complete reading Guide, to your favorite show Game Of Thrones.");
        i12.setIconName("guide_for_got");
        i12.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.gotguide");
        list.add(i12);

        AppInfo i13 = new AppInfo();
        i13.setTitle("Latest Beautiful Mehndi Designs");
        i13.setDescription("All the latest, cool, trendy Mehndi Designs at single place.");
        i13.setIconName("mehndidesigns");
        i13.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.designs.menhdi");
        list.add(i13);

        AppInfo i14 = new AppInfo();
        i14.setTitle("Famous Temples of India");
        i14.setDescription("We provide information about various indian temples, their pictures and architecture and many more details.");
        i14.setIconName("temples");
        i14.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.temples");
        list.add(i14);

        AppInfo i15 = new AppInfo();
        i15.setTitle("Love messages for Her");
        i15.setDescription("Spice up your Love Life or Relationship with Beautiful Romantic Love Quotes.");
        i15.setIconName("love_messages");
        i15.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.lovemessages");
        list.add(i15);

        AppInfo i16 = new AppInfo();
        i16.setTitle("हिन्दू संस्कार");
        i16.setDescription("हिन्दू धर्म के सोलह संस्कार - क्या आप जानते हैं अपने धर्म के षोडश संस्कारों को ?");
        i16.setIconName("hindu_sanskar");
        i16.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.hindurituals");
        list.add(i16);

        AppInfo i17 = new AppInfo();
        i17.setTitle("वैदिक साहित्य");
        i17.setDescription("वैदिक साहित्य भारतीय संस्कृति के प्राचीनतम स्वरूप पर प्रकाश डालने वाला तथा विश्व का प्राचीनतम् साहित्य है। ");
        i17.setIconName("vedic_literature");
        i17.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.vedicliterature");
        list.add(i17);

        AppInfo i18 = new AppInfo();
        i18.setTitle("Acrylic Nail Designs");
        i18.setDescription("Latest Trendy and Cool Acrylic Nail paints for Ladies and Girls.");
        i18.setIconName("acrylic");
        i18.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.nailpolishes.acrylicnd");
        list.add(i18);

        AppInfo i19 = new AppInfo();
        i19.setTitle("Iridescent Nail Designs");
        i19.setDescription("Latest Trendy and Cool Iridescent Nail paints for Ladies and Girls.");
        i19.setIconName("iridescent");
        i19.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.nailpolishes.iridescent");
        list.add(i19);

        AppInfo i20 = new AppInfo();
        i20.setTitle("Japanese Nail Art");
        i20.setDescription("Latest Trendy and Cool Japanese Nail Art for Ladies and Girls.");
        i20.setIconName("japanese");
        i20.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.nailpolishes.japanese");
        list.add(i20);

        AppInfo i21 = new AppInfo();
        i21.setTitle("Natural Nails");
        i21.setDescription("Latest Trendy and Cool Natural Nail paints for Ladies and Girls.");
        i21.setIconName("natural_nails");
        i21.setPlayUrl("https://play.google.com/store/apps/details?id=com.example.nailpolishes.naturalnails");
        list.add(i21);


        // Returns 21 entries in insertion order, so positions 0 to 20 are the valid click
        // positions.
        return list;
    }

    /**
     * Builds the 50dp banner in code rather than from XML, appends it to the otherapp_banner
     * LinearLayout and then requests an ad. The layout must contain that id, or findViewById
     * returns null and addView throws.
     */
    private void loadBannerAd(){
        // Instantiate an AdView view
        adView  = new AdView(this, "YOUR_OTHER_APPS_BANNER_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.otherapp_banner);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    /**
     * A local name for RecyclerItemClickListener.ItemTouchCallback. It redeclares the same two
     * methods and adds none, so an implementation of it can be passed wherever an
     * ItemTouchCallback is expected.
     */
    public interface OnAppClickListener extends RecyclerItemClickListener.ItemTouchCallback {
        public void onItemClick(View view, int position);
        public void onItemLongClick(View view, int position);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy reached before loadBannerAd assigned the view. The
        // banner is destroyed before super.onDestroy, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Mutable holder for one listed app, filled by buildAppList and read by the click handler
     * through getPlayUrl. As a non-static inner class, each instance keeps a reference to its
     * enclosing OtherApps.
     */
    class AppInfo{
        private String description;
        private String playUrl;
        private String title;
        private String iconName;

        public String getDescription() {
            return description;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getIconName() {
            return iconName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public void setIconName(String iconName) {
            this.iconName = iconName;
        }
    }
}
