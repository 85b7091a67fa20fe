package destiny.locker.calculator.hidevideo.photovault.Utils.model;

import destiny.locker.calculator.hidevideo.photovault.R;

/**
 * One tab of the video player section and whether it is shown; stored as JSON by Gson, so the
 * field names are the JSON keys.
 */
public final class VideoCategoryInfo {
    /**
     * Renaming these fields breaks the JSON already saved.
     */
    public Category category;
    public boolean enabled;

    public VideoCategoryInfo(Category category, boolean enabled) {
        this.category = category;
        this.enabled = enabled;
    }

    /**
     * The tabs; the constant names match VideoCategoryPagerAdapter.CategoryType.
     */
    public enum Category {
        /**
         * Gson stores the constant name, so renaming a constant breaks saved JSON and its match
         * with the pager adapter.
         */
        VIDEO(R.string.video_category_video),
        FOLDER(R.string.video_category_folder),
        RECENT(R.string.video_category_recent);

        /**
         * The string resource of the tab title.
         */
        private final int stringRes;

        Category(int stringRes) {
            this.stringRes = stringRes;
        }

        public int getStringRes() {
            return this.stringRes;
        }
    }
}
