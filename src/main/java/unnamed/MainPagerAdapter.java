package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the vault home: the camera, music and file tiles (CameraFragment) on page 0 and
 * the main menu (MainFragment) on page 1, where the pager starts. Keeps the fragment of each page
 * so the activity can reach the one on screen.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments = new Fragment[2];

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the other page stays merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives the main menu.
        if (position == 0) {
            return new CameraFragment();
        }
        return new MainFragment();
    }

    @Override
    public int getCount() {
        // This is always 2, the size of the array.
        return this.fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may return a fragment restored by the FragmentManager without calling getItem,
        // so the reference is stored here rather than in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments[position] = fragment;
        return fragment;
    }

    /** The fragment shown on this page, or null before the pager made it. */
    public Fragment getFragment(int position) {
        return this.fragments[position];
    }
}
