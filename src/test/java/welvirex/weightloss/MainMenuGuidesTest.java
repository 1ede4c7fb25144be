/*
 * Tests the main menu and the weight-loss guide screens through real clicks and touch events: each
 * menu button's label and target screen, the guide list and its animated cards, the description
 * page with a drawable, no image or a downloaded image, the text sent through the share chooser,
 * the other-apps list and the about page. setUp resets app state and builds a fresh MainActivity
 * for each test. The helpers return the intent an activity started, so the next screen is built
 * from it with its extras. Tests that need downloaded images start the content server first and
 * wait for results with TestSupport.idleUntil.
 */
package welvirex.weightloss;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import welvirex.TestSupport;
import welvirex.bmi.BMICalculator;
import welvirex.calorie.activities.DiaryActivity;
import welvirex.drinkWater.view.DrinkWater;
import welvirex.profile.ProfileActivity;

/** Main menu, weight-loss guides and their sharing, other apps, about. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuGuidesTest {
    /**
     * The package name is appended to this prefix to form the store page URL a view intent must
     * carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * The Diet Plan category's three entries in the order its summary shows and shares them; index
     * 1 of each array is the card name.
     */
    private static final int[] DIET_PLAN = {R.array.dietplan_0, R.array.dietplan_1, R.array.dietplan_2};
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static org.robolectric.shadows.ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views and
        // listeners are ready.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        // Idle runs work the click posted; the result is null when nothing was started.
        activity.findViewById(id).performClick();
        looper().idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Without an explicit measure and layout the RecyclerView has no rows, and
        // findViewByPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static Intent tap(Activity activity, RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The touch lands on the row's center, so it hits that row and not a neighbor.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 10 ms apart make a short tap, not a long press, going through the list's own
        // touch handling rather than performClick.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        looper().idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent sits inside the chooser as its EXTRA_INTENT; the shared text is
        // read from it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static DescriptionActivity description(String image) {
        // Built directly with fixed title, text and image extras, so each image branch of the page
        // can be hit by name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class)
                .putExtra("title", "Tip").putExtra("desc", "Eat slowly.").putExtra("image", image);
        return start(DescriptionActivity.class, intent);
    }

    @Test
    public void mainMenuButtonsOpenTheirScreensAndAdsBreakNothing() {
        // Each row holds a button id, the label it must show and the screen its click must open.
        Object[][] screens = {{R.id.water_reminder_btn, "Water Reminder", DrinkWater.class},
                {R.id.bmi_calc_btn, "BMI Calculator", BMICalculator.class},
                {R.id.calorie_counter_btn, "Calorie Counter", DiaryActivity.class},
                {R.id.profile_btn, "Profile", ProfileActivity.class}, {R.id.about_btn, "About", AboutApp.class},
                {R.id.other_apps_btn, "Other Apps", OtherApps.class},
                {R.id.get_access_btn, "Weight Loss Guides", AmListActivity.class}};
        for (Object[] s : screens) {
            assertEquals(s[1], text(main.getWindow().getDecorView(), (Integer) s[0]));
            // Comparing ComponentName checks both the package and the target class.
            assertEquals(new ComponentName(main, (Class<?>) s[2]), click(main, (Integer) s[0]).getComponent());
        }
        assertView("https://docs.example/privacy-policy", click(main, R.id.privacy_policy_btn));
        assertView(STORE + "welvirex.weightloss", click(main, R.id.rate_btn));

        LinearLayout banner = main.findViewById(R.id.activitymain_banner);
        // The banner container must hold exactly one child, the ad view.
        assertTrue(banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
        // The interstitial check after 3 s finds no ad: nothing is shown, nothing breaks.
        looper().idleFor(Duration.ofSeconds(4));
        // Null shows the timed check started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void guideFromMenuToCardToDescriptionWithDownloadedImage() throws Exception {
        // The server must be up before the guide screens ask for downloaded images.
        TestSupport.startContentServer();
        AmListActivity list = start(AmListActivity.class, click(main, R.id.get_access_btn));
        RecyclerView rv = laidOut(list, R.id.recyclerView);
        String[] items = list.getResources().getStringArray(R.array.items);
        int[] icons = {R.drawable.guidelines, R.drawable.dietplan, R.drawable.homeremedies, R.drawable.foodwinter,
                R.drawable.foodsummer, R.drawable.foodmonsoon, R.drawable.exercise, R.drawable.gym, R.drawable.yoga,
                R.drawable.thirty_day_diet_plan};
        assertEquals(10, items.length);
        for (int i = 0; i < 10; i++) {
            View row = rv.getLayoutManager().findViewByPosition(i);
            assertEquals(items[i], text(row, R.id.name));
            ImageView icon = row.findViewById(R.id.img);
            // getCreatedFromResId checks that each row's icon came from the matching drawable, not
            // just that it has one.
            assertEquals(items[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Row 1 is the category whose cards are the DIET_PLAN entries checked below.
        Intent toSummary = tap(list, rv, 1);
        assertEquals(items[1], toSummary.getStringExtra("item"));
        SummaryActivity summary = start(SummaryActivity.class, toSummary);
        assertEquals(items[1].toUpperCase(), text(summary.getWindow().getDecorView(), R.id.name));
        LinearLayout cards = summary.findViewById(R.id.layout);
        // Frames come only when the clock gets there, so a slide-in does not run the clock on.
        ShadowChoreographer.setPaused(true);
        looper().idleFor(Duration.ofMillis(100));
        // After 100 ms of clock only the first card exists and it is still animating; the rest are
        // added as time passes.
        assertEquals(1, cards.getChildCount());
        assertNotNull(cards.getChildAt(0).getAnimation());
        looper().idleFor(Duration.ofSeconds(2));
        assertEquals(DIET_PLAN.length, cards.getChildCount());
        for (int i = 0; i < DIET_PLAN.length; i++) {
            // Cards keep the order of DIET_PLAN, each titled with index 1 of its array.
            assertEquals(summary.getResources().obtainTypedArray(DIET_PLAN[i]).getString(1), text(cards.getChildAt(i), R.id.name));
        }

        TypedArray first = summary.getResources().obtainTypedArray(DIET_PLAN[0]);
        cards.getChildAt(0).performClick();
        DescriptionActivity desc = start(DescriptionActivity.class, shadowOf(summary).getNextStartedActivity());
        // The toolbar title is the card name and the body is index 2 of the same entry.
        assertEquals(first.getString(1), desc.collapsingToolbar.getTitle().toString());
        TextView body = desc.findViewById(R.id.name);
        assertEquals(first.getString(2), body.getText().toString());
        // A typeface different from a plain TextView's shows a custom font is applied to the body.
        assertNotEquals(new TextView(desc).getTypeface(), body.getTypeface());
        String image = first.getString(3);
        // A 32-character image name is the kind the page downloads rather than looks up as a
        // drawable.
        assertEquals(32, image.length());
        ImageView picture = desc.findViewById(R.id.desc_img);
        // The handler's answer to the download shows the picture or hides it on failure.
        TestSupport.idleUntil(() -> picture.getDrawable() != null || picture.getVisibility() == View.GONE);
        // Visibility is checked before the drawable so a failed download gives the clearer
        // message.
        assertEquals("the download failed", View.VISIBLE, picture.getVisibility());
        assertNotNull("no download result", picture.getDrawable());
    }

    @Test
    public void everyCategoryHasEntriesWithImagesThatCanBeShown() {
        Context context = RuntimeEnvironment.getApplication();
        boolean drawable = false, none = false, download = false;
        for (String item : context.getResources().getStringArray(R.array.items)) {
            // Resources are loaded under the category name with its spaces removed, e.g. "Diet
            // Plan" becomes "DietPlan".
            java.util.List<TypedArray> entries = SummaryActivity.loadTypedArrays(context, item.replace(" ", ""));
            assertTrue(item, entries.size() >= 2);
            for (TypedArray entry : entries) {
                assertEquals(item, 4, entry.length());
                assertFalse(item, entry.getString(1).isEmpty() || entry.getString(2).isEmpty());
                String image = entry.getString(3);
                // Three kinds of image value: "Image" in any case means none, 32 characters means
                // a file on the content server, anything else must name a drawable.
                if (image.equalsIgnoreCase("Image")) {
                    none = true;
                } else if (image.length() == 32) {
                    download = true;
                    assertTrue(image, new File("stubs/content-server", image).isFile());
                } else {
                    drawable = true;
                    // getIdentifier returns 0 when no drawable of that name exists in the app
                    // package.
                    assertNotEquals(image, 0, context.getResources()
                            .getIdentifier(context.getPackageName() + ":drawable/" + image, null, null));
                }
            }
        }
        // All three kinds must occur somewhere, so each branch of the description page has real
        // data behind it.
        assertTrue(drawable && none && download);
    }

    @Test
    public void descriptionShowsDrawableHidesNoImageAndFailedDownload() throws Exception {
        ImageView byName = description("guidelines").findViewById(R.id.desc_img);
        assertTrue(byName.getDrawable() != null && byName.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, description("Image").findViewById(R.id.desc_img).getVisibility());

        TestSupport.startContentServer();
        // Threads alive before the download are recorded, so only threads it started count below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // A 32-character name with no matching file takes the download path and fails.
        ImageView missing = description("Missing0000000000000000000000000").findViewById(R.id.desc_img);
        TestSupport.idleUntil(() -> missing.getVisibility() == View.GONE);
        assertEquals(View.GONE, missing.getVisibility());
        // The download's own pool ends its thread once the download is done.
        BooleanSupplier poolGone = () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-"));
        TestSupport.idleUntil(poolGone);
        assertTrue("a download thread is left", poolGone.getAsBoolean());
    }

    @Test
    public void guidesShareCardNamesAndDescriptionsAsText() {
        SummaryActivity summary = start(SummaryActivity.class, new Intent(main, SummaryActivity.class).putExtra("item", "Diet Plan"));
        String install = "For More Information Please Install : " + STORE + "welvirex.weightloss";

        // Without the storage permission it is asked for; refused: the toast and no share.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(summary, R.id.share).getAction());
        int code = shadowOf(summary).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(summary).getLastRequestedPermission().requestedPermissions;
        // The permission asked for is the one checked.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // Denied: the toast is shown and no chooser is started.
        summary.onRequestPermissionsResult(code, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Until you grant the permission, we cannot share.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(summary).getNextStartedActivity());
        // Granted for the same request code, the share goes ahead and the chooser is started.
        summary.onRequestPermissionsResult(code, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        String text = shared(shadowOf(summary).getNextStartedActivity());
        for (int entry : DIET_PLAN) {
            assertTrue(text, text.contains(summary.getResources().obtainTypedArray(entry).getString(1)));
        }
        assertTrue(text, text.contains(install));

        // Permission held: straight to the chooser; a second share has the install line once.
        shadowOf(summary.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        text = shared(click(summary, R.id.share));
        // Equal first and last positions mean the install line appears once, so a repeated share
        // does not add it again.
        assertEquals(text, text.indexOf(install), text.lastIndexOf(install));

        // The description page shares its title and text through the same chooser form.
        text = shared(click(description("Image"), R.id.share_fav));
        assertTrue(text, text.contains("Tip") && text.contains("Eat slowly."));
    }

    @Test
    public void otherAppsFromMenuListsAllAppsAndOpensTheTappedStorePage() {
        OtherApps apps = start(OtherApps.class, click(main, R.id.other_apps_btn));
        RecyclerView rv = laidOut(apps, R.id.main_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // 21 apps are listed; every position is then created and bound by hand, because layout
        // only builds rows that fit on screen.
        assertEquals(21, adapter.getItemCount());
        for (int i = 0; i < 21; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            assertFalse(text(holder.itemView, R.id.app_title).isEmpty() || text(holder.itemView, R.id.app_description).isEmpty());
            assertNotNull("icon of row " + i, ((ImageView) holder.itemView.findViewById(R.id.app_icon)).getDrawable());
        }
        // Row 1 opens that app's store page through a view intent.
        assertView(STORE + "com.example.beautytips", tap(apps, rv, 1));
    }

    @Test
    public void aboutFromMenuShowsNameAndText() {
        AboutApp about = start(AboutApp.class, click(main, R.id.about_btn));
        for (int text : new int[] {R.string.app_name, R.string.about_text}) {
            ArrayList<View> shown = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT collects views whose text contains the string, so it checks the
            // string is shown anywhere on the page.
            about.getWindow().getDecorView().findViewsWithText(shown, about.getString(text), View.FIND_VIEWS_WITH_TEXT);
            assertFalse(about.getString(text), shown.isEmpty());
        }
    }
}
