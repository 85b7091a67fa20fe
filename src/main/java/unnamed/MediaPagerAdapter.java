package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two tabs of the mixed vault: page 0 lists every hidden file (AllMediaFragment), page 1 the
 * vault folders (FolderFragment2). fragmentAt returns the live fragment of a page, so the screen's
 * tasks can reload it.
 */
public final class MediaPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] pages = new Fragment[2];

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AllMediaFragment() : new FolderFragment2();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "All" : "Folders";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    public Fragment fragmentAt(int position) {
        return pages[position];
    }
}
