/*
 * Sets up a tabbed video screen. A ViewPager is filled by VideoCategoryPagerAdapter from the
 * categories it loads, a TabLayout mirrors the pager's pages, and the toolbar's navigation button
 * uses CloseClickListener with this activity.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.VideoCategoryPagerAdapter;

public final class VideoPActivity extends BaseActivity {
    public VideoCategoryPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_p);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager_video);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout);
        VideoCategoryPagerAdapter adapter = new VideoCategoryPagerAdapter(this, getSupportFragmentManager());
        this.pagerAdapter = adapter;
        // The adapter gets its loaded categories before it is attached to the pager below.
        adapter.updateCategories(adapter.loadCategories());
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setAdapter(this.pagerAdapter);
        }
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them.
            viewPager2.setOffscreenPageLimit(3);
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            // Called after the adapter is set, so the tabs are built from the adapter's page
            // titles.
            tabLayout.setupWithViewPager(this.viewPager);
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        }
    }
}
