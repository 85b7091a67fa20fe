/*
 * Gives Gson the runtime generic type of a list of VideoCategoryInfo, so a saved JSON array can be
 * parsed back into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import destiny.locker.calculator.hidevideo.photovault.Utils.model.VideoCategoryInfo;

import java.util.List;

public final class CategoryListType extends TypeToken<List<? extends VideoCategoryInfo>> {

    public CategoryListType() {
    }
}
