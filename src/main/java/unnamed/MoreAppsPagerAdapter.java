package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The promo pager of the more-apps screen: one PromoFragment a page for the first four apps of
 * InterstitialAdManager.adListeners.
 */
public final class MoreAppsPagerAdapter extends FragmentPagerAdapter {
    public static final int MAX_PAGES = 4;

    public MoreAppsPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return PromoFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // No list yet means no pages.
        if (InterstitialAdManager.adListeners == null) {
            return 0;
        }
        // Capped at four; for example, 10 apps give 4 pages and 2 apps give 2.
        return Math.min(MAX_PAGES, InterstitialAdManager.adListeners.size());
    }
}
