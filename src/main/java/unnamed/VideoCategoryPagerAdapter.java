package unnamed;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;

import destiny.locker.calculator.hidevideo.photovault.Utils.model.VideoCategoryInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Pager over the enabled video categories; each tab stores a fragment class name and an
 * upper-cased title, and live fragments are tracked per position through weak references.
 */
public final class VideoCategoryPagerAdapter extends BaseFragmentPagerAdapter {

    public final Context context;

    public VideoCategoryPagerAdapter(Context mContext, FragmentHostManager fragmentManager) {

        super(fragmentManager);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNull(fragmentManager);

        this.context = mContext;
        this.fragmentRefs = new SparseArray();
        this.tabs = new ArrayList();
        // Tabs are built once at construction, so the pager has pages before any later call to
        // updateCategories.
        List list2 = loadCategories();
        updateCategories(list2);
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.destroyItem(container, position, object);
        // Only the weak reference is cleared; the slot stays in the array and is replaced on the
        // next instantiateItem for this position.
        WeakReference weakReference = (WeakReference) fragmentRefs.get(position);

        if (weakReference != null) {
            weakReference.clear();
        }
    }



    @Override
    public int getCount() {

        return tabs.size();
    }



    @Override
    public int getItemPosition(Object fragment) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Pages are matched by fragment class name, so two tabs of the same class always resolve
        // to the first one.
        int j = ((List) tabs).size();

        for (int i = 0; i < j; i++) {

            if (Intrinsics.areEqual(((CategoryTab) tabs.get(i)).className, fragment.getClass().getName())){

                return i;
            }
        }
        // -2 is PagerAdapter.POSITION_NONE: a fragment whose class no longer has a tab gets
        // removed.
        return -2;
    }



    @Override
    public CharSequence getPageTitle(int position) {

        String name = ((CategoryTab) tabs.get(position)).title;
        Intrinsics.checkNotNull(name);
        return  name;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Intrinsics.checkNotNullParameter(container, "container");
        Fragment fragment =  (Fragment) super.instantiateItem(container, position);
        // Any previous reference for this position is dropped before the new fragment is recorded.
        WeakReference weakReference = (WeakReference) fragmentRefs.get(position);

        if (weakReference != null) {
            weakReference.clear();
        }
        fragmentRefs.put(position, new WeakReference(fragment));
        return fragment;
    }



    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment from the stored class name with no arguments.
        CategoryTab tabHolder = (CategoryTab) tabs.get(position);
        Context context = this.context;
        String className = tabHolder.className;
        Intrinsics.checkNotNull(className);
        Fragment fragment = Fragment.instantiate(context, className, null);
        Intrinsics.checkNotNullExpressionValue(fragment, "Fragment.instantiate(\n  …tHolder.mParams\n        )");
         return fragment;
    }


    @Override
    public long getItemId(int i) {
        CategoryType.CategoryTypeCompanion companion = CategoryType.Companion;
        WeakReference reference = (WeakReference) fragmentRefs.get(i);
        Fragment f;
        // With no live fragment for the position, a throwaway instance is built just to read its
        // class.
        if ((reference == null || reference.get() == null)) {
            f=  getItem(i);
        } else {
            f = (Fragment) reference.get();
        }
        Intrinsics.checkNotNull(f);
        Class fragmentClass = f.getClass();
        Objects.requireNonNull(companion);

        Intrinsics.checkNotNullParameter(fragmentClass, "cl");
        CategoryType.ValuesHolder holder = CategoryType.ValuesHolder.instance;

            // The id is the ordinal of the CategoryType whose class matches, so ids stay stable
            // when tabs are reordered.
            for(CategoryType categoryType : CategoryType.ValuesHolder.values) {

                if (Intrinsics.areEqual(fragmentClass, categoryType.getFragmentClass())) {
                    return (long)(categoryType.ordinal());
                }
            }

        // Reached when a tab's class belongs to no CategoryType.
        throw new IllegalArgumentException("Unknown All fragment " + fragmentClass);
    }


    public final List<VideoCategoryInfo> loadCategories() {

        Gson gson = new Gson();
        TypeToken instanceTypeToken = new CategoryListType();

        try {

            // Only a JsonSyntaxException falls back to the defaults; any other failure propagates
            // out of the constructor.
            Object result = gson.fromJson("Video_categories", instanceTypeToken.getType());
            Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(data, collectionType)");
            return (List) result;
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            // Fallback enables all three categories in order VIDEO, FOLDER, RECENT.
            ArrayList tempList = new ArrayList(1);
            tempList.add(new VideoCategoryInfo(VideoCategoryInfo.Category.VIDEO, true));
            tempList.add(new VideoCategoryInfo(VideoCategoryInfo.Category.FOLDER, true));
            tempList.add(new VideoCategoryInfo(VideoCategoryInfo.Category.RECENT, true));
            return tempList;
        }
    }


    public final void updateCategories(List<VideoCategoryInfo> categoryInfos) {

        Intrinsics.checkNotNullParameter(categoryInfos, "categoryInfos");
        // Tabs are rebuilt from scratch; disabled entries are skipped, so an empty or all-disabled
        // list gives zero pages.
        this.tabs.clear();

        for (VideoCategoryInfo item : categoryInfos) {
            if (item.enabled) {

                // valueOf throws IllegalArgumentException if the category's name has no matching
                // CategoryType.
                VideoCategoryPagerAdapter.CategoryType type = VideoCategoryPagerAdapter.CategoryType.valueOf(String.valueOf(item.category));
                VideoCategoryPagerAdapter.CategoryTab tabHolder = new VideoCategoryPagerAdapter.CategoryTab();
                tabHolder.className = type.getFragmentClass().getName();
                Intrinsics.checkNotNull(item.category);
                String string = context.getResources().getString((item.category).getStringRes());

                Intrinsics.checkNotNullExpressionValue(string, "mContext.resources\n     …nfo.category!!.stringRes)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
                string =  string.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(string, "(this as java.lang.String).toUpperCase(locale)");

                tabHolder.title = string;
                this.tabs.add(tabHolder);
            }
        }
        // Live fragments are re-keyed to their new positions by class name, so a category that
        // moves keeps its fragment.
        if (this.fragmentRefs.size() != 0) {

            HashMap fragments = new HashMap(this.fragmentRefs.size());

            for(int i = 0 ; i < this.fragmentRefs.size() ; i++){

                WeakReference ref = (WeakReference) this.fragmentRefs.valueAt(i);
                Fragment fragment = (Fragment) ref.get();

                if (fragment != null) {
                    String className = fragment.getClass().getName();
                    Intrinsics.checkNotNullExpressionValue(ref, "ref");
                    fragments.put( className, ref);
                }
            }

            for(int i = 0 ; i < this.tabs.size() ; i++){
                WeakReference fragmentRef = (WeakReference)fragments.get(this.tabs.get(i).className);
                if (fragmentRef != null){
                    this.fragmentRefs.put(i,fragmentRef);
                }else{
                    // Positions whose class had no live fragment lose any stale entry; entries at
                    // positions past the new tab count are left in place.
                    this.fragmentRefs.remove(i);
                }
            }
        }

        // The ViewPager's observer is told first, then all registered observers.
        synchronized(this) {
            DataSetObserver observer = this.viewPagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        dataSetObservable.notifyChanged();
    }


    public final SparseArray<WeakReference<Fragment>> fragmentRefs;
    public final List<CategoryTab> tabs;

    public static final class CategoryTab {

        public String title;
        public String className;
    }

   static public enum CategoryType {

        VIDEO(NativeAdOwner.class),
        FOLDER(FolderFragment.class),
        RECENT(RecentFragment.class);

        public static final VideoCategoryPagerAdapter.CategoryType.CategoryTypeCompanion Companion;

        public final Class<? extends Fragment> getFragmentClass() {
            return this.fragmentClass;
        }

        static {
            Companion = new VideoCategoryPagerAdapter.CategoryType.CategoryTypeCompanion( (DefaultConstructorMarker)null);
        }

        private CategoryType(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        private final Class<? extends Fragment> fragmentClass;




       static public final class ValuesHolder {

           public static final ValuesHolder instance = null;

           /**
            * Cached copy of values() so getItemId does not allocate a new array on each call.
            */
           public static final CategoryType[] values = CategoryType.values();
       }


        static public final class CategoryTypeCompanion {

            public CategoryTypeCompanion(DefaultConstructorMarker $constructor_marker) {
            }
        }
    }
}
