/*
 * Shows six pages in a swipeable pager, each a ReviewFragment that pairs a text resource with an
 * image, together with a page counter and a banner ad. onCreate inflates the layout, installs the
 * adapter, and adds a page listener that writes "n/total" into the counter, then loads the ad.
 * onDestroy releases the ad view. The adapter builds all six fragments up front and hands them out
 * by index.
 */
package welvirex.drinkWater.OutlinesFragments;

import welvirex.weightloss.R;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class OutlineActivity extends Activity {
    /**
     * Kept as a field so the page listener can read the page count.
     */
    private OutlinePagerAdapter pagerAdapter;
    private TextView pageNumView;

    private AdView adView;

    private void loadBannerAd() {
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // The container comes from fragment_outline, so this must run after setContentView.
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.drinkwater_fragmentoutline_banner);
        adContainer.addView(adView);

        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_outline);

        pageNumView = (TextView)findViewById(R.id.pageNum);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Uses the platform FragmentManager, which matches the androidx.legacy
        // FragmentPagerAdapter built on android.app.Fragment.
        viewPager.setAdapter(pagerAdapter = new OutlinePagerAdapter(getFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Updates the "current/total" page counter when a page is selected
            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so index 2 of 6 shows "3/6". ViewPager does not call
                // this for the first page on start, so the counter keeps its layout text until the
                // page first changes.
                pageNumView.setText((position + 1) + "/" + pagerAdapter.getCount());
            }
        });

        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // adView stays null if onCreate never reached loadBannerAd.
        if(adView != null)
            adView.destroy();

        super.onDestroy();
    }

    private class OutlinePagerAdapter extends FragmentPagerAdapter {
        /**
         * getItem indexes this array directly, so pager positions 0 to 5 map straight to these
         * entries.
         */
        Fragment[] fragments;

        public OutlinePagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new Fragment[6];
            fragments[0] = ReviewFragment.newInstance(R.string.wake_up_review, R.drawable.wakeup);
            fragments[1] = ReviewFragment.newInstance(R.string.sleep_review, R.drawable.sleep);
            fragments[2] = ReviewFragment.newInstance(R.string.shower_review, R.drawable.shower);
            fragments[3] = ReviewFragment.newInstance(R.string.meal_review, R.drawable.eat);
            fragments[4] = ReviewFragment.newInstance(R.string.lose_weight, R.drawable.lose_weight);
            fragments[5] = ReviewFragment.newInstance(R.string.lack_water, R.drawable.pheart);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

    }
}
