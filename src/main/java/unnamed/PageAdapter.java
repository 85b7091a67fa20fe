/*
 * Fragment pager adapter with four pages, each backed by a PromoFragment, and titles built from
 * "Page " and the position.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class PageAdapter
extends FragmentPagerAdapter {
    @Override
    public CharSequence getPageTitle(int position) {
        return ViewUtils.concatInt("Page ", position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 1 to 3 pass their index to newInstance, while position 0 and any larger
        // position use the no-argument constructor.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        fragment = new PromoFragment();
                    } else {
                        fragment = PromoFragment.newInstance(3);
                    }
                } else {
                    fragment = PromoFragment.newInstance(2);
                }
            } else {
                fragment = PromoFragment.newInstance(1);
            }
        } else {
            fragment = new PromoFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The pager only asks getItem for positions 0 to 3.
        return 4;
    }

    public PageAdapter(FragmentManager fragmentHost) {
        super(fragmentHost);
    }
}
