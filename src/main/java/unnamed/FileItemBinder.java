/*
 * Fills one gallery row holder from a ListItem, reading display state from GalleryAdapter each
 * time it runs. It is invoked as a two-argument Kotlin function with the row view and a boxed
 * position, and the position is not used. Section titles get the folder icon and a styled,
 * highlighted title. Other items get their selection state, a highlighted name, a tinted check
 * icon and name visibility. Directories then show a child count, while files show a formatted size
 * and a Glide thumbnail; both show the modified date.
 */
package unnamed;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.text.StringsKt;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Map;

public final class FileItemBinder extends Lambda implements Function2 {
    public final GalleryAdapter config;
    public final ListItem item;
    public final SelectableListAdapter.ItemHolder holder;

    public FileItemBinder(GalleryAdapter galleryAdapter, ListItem listItem, SelectableListAdapter.ItemHolder itemHolder) {
        // Arity 2 matches invoke, which takes the row view and the position.
        super(2);
        this.config = galleryAdapter;
        this.item = listItem;
        this.holder = itemHolder;
    }

    @Override
    public Object invoke(Object obj, Object num) {
        BaseActivity activity;
        View itemView = (View) obj;
        ((Number) num).intValue();
        
        GalleryAdapter adapter = this.config;
        ListItem listItem = this.item;
        SelectableListAdapter.ItemHolder itemHolder = this.holder;
        
        // Selection is looked up by the path's hash code, so items whose paths hash equally share
        // one selected state.
        boolean contains = adapter.selectedKeys.contains(listItem.path.hashCode());
        
        if (listItem.isSectionTitle) {
            itemHolder.icon.setImageDrawable(adapter.folderDrawable);
            TextView sectionView = itemHolder.sectionText;
            String str = adapter.highlightText;
            // With no search text the title is shown as is; otherwise matches are highlighted in
            // the primary color.
            CharSequence sectionText = str.length() == 0 ? listItem.title : 
                StringFormatting.highlight(listItem.title, str, adapter.primaryColor);
            sectionView.setText(sectionText);
            itemHolder.sectionText.setTextColor(adapter.textColor);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so fontSize is taken as pixels.
            itemHolder.sectionText.setTextSize(0, adapter.fontSize);
        } else {
            FrameLayout frameLayout = itemHolder.frame;
            frameLayout.setSelected(contains);
            
            // Item title
            String fileName = listItem.name;
            TextView nameView = itemHolder.nameText;
            String highlight = adapter.highlightText;
            // The name query is trimmed before highlighting, but the emptiness check uses the raw
            // text. A query of only spaces therefore reaches highlight as an empty string.
            CharSequence itemName = highlight.length() == 0 ? fileName : 
                StringFormatting.highlight(fileName, StringsKt.trim((CharSequence) String.valueOf(adapter.highlightText)).toString(), adapter.primaryColor);
            nameView.setText(itemName);
            
            // Checkbox
            View view = itemHolder.checkIcon;
            // checkIcon may be absent from the holder, so each use is null-checked. It is shown
            // only for selected items.
            if (view != null) {
                if (contains) {
                    ReplaceKt.beVisible(view);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
            
            if (contains) {
                ImageView imageView = itemHolder.checkIcon;
                if (imageView != null) {
                    Drawable background = imageView.getBackground();
                    if (background != null) {
                        ReplaceKt.tintDrawable(background, adapter.primaryColor);
                    }
                }
                ImageView tintedView = itemHolder.checkIcon;
                if (tintedView != null) {
                    ReplaceKt.tintImage(tintedView, adapter.contrastColor);
                }
            }
            
            // Name visibility
            if (adapter.alwaysShowNames || listItem.isDirectory) {
                TextView nameText = itemHolder.nameText;
                ReplaceKt.beVisible(nameText);
            } else {
                TextView nameText = itemHolder.nameText;
                boolean isVisible = adapter.showNames;
                if (isVisible) {
                    ReplaceKt.beVisible(nameText);
                } else {
                    nameText.setVisibility(View.GONE);
                }
            }
            
            if (listItem.isDirectory) {
                itemHolder.icon.setImageDrawable(adapter.folderDrawable);
                TextView countView = itemHolder.detailsText;
                if (countView != null) {
                    int children = listItem.children;
                    // The child count both picks the plural form and fills its format argument.
                    String quantityString = adapter.activity.getResources().getQuantityString(
                        destiny.locker.calculator.hidevideo.photovault.R.plurals.items, children, Integer.valueOf(children));
                    countView.setText(quantityString);
                }
                TextView dateView = itemHolder.dateText;
                if (dateView != null) {
                    dateView.setText(" | " + StringFormatting.formatDate(listItem.modified, adapter.activity, adapter.dateFormat, adapter.timeFormat));
                }
                TextView visibleDateView = itemHolder.dateText;
                if (visibleDateView != null) {
                    ReplaceKt.beVisible(visibleDateView);
                }
            } else {
                TextView sizeView = itemHolder.detailsText;
                if (sizeView != null) {
                    long size = listItem.size;
                    String sizeText;
                    // A size of zero or less shows "0 B", which also keeps log10 away from
                    // non-positive input. Otherwise the unit index is the truncated base-1024
                    // logarithm. For 1536 bytes, log10(1536)/log10(1024) ≈ 1.06 gives index 1, and
                    // 1536/1024 = 1.5 is shown as "1.5 kB".
                    if (size <= 0) {
                        sizeText = "0 B";
                    } else {
                        String[] units = {"B", "kB", "MB", "GB", "TB"};
                        int unitIndex = (int) (Math.log10((double) size) / Math.log10(1024.0d));
                        sizeText = new DecimalFormat("#,##0.#").format(((double) size) / Math.pow(1024.0d, (double) unitIndex)) + " " + units[unitIndex];
                    }
                    sizeView.setText(sizeText);
                }
                TextView visibleDateView = itemHolder.dateText;
                if (visibleDateView != null) {
                    ReplaceKt.beVisible(visibleDateView);
                }
                TextView dateView = itemHolder.dateText;
                if (dateView != null) {
                    dateView.setText(" | " + StringFormatting.formatDate(listItem.modified, adapter.activity, adapter.dateFormat, adapter.timeFormat));
                }
                
                // Get icon
                Map drawables = adapter.fileDrawables;
                // The placeholder key is the lowercased text after the last dot, so "Photo.JPG"
                // looks up "jpg". A name without a dot uses the whole name. From here on, fileName
                // no longer holds the full name.
                int dotIndex = fileName.lastIndexOf(".");
                if (dotIndex != -1) {
                    fileName = fileName.substring(dotIndex + 1, fileName.length());
                }
                String extension = fileName.toLowerCase();
                Object iconEntry = drawables.get(extension);
                // Extensions missing from fileDrawables fall back to the generic file drawable.
                Drawable drawable = iconEntry == null ? adapter.fileDrawable : (Drawable) iconEntry;
                
                // Load image
                RequestOptions baseOptions = new RequestOptions();
                long modified = listItem.modified;
                // A modified time of 1 or less is treated as unknown and read from the file
                // itself.
                if (modified <= 1) {
                    modified = new File(listItem.path).lastModified();
                }
                // The cache signature changes whenever the path, time or size changes, so Glide
                // does not reuse a thumbnail cached for older content. For example,
                // "/x/a.jpg-5000-2048".
                String signatureKey = listItem.path + "-" + modified + "-" + listItem.size;
                RequestOptions signedOptions = baseOptions.signature(new ObjectKey(signatureKey)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable);
                // The thumbnail is center-cropped first and then given 10-pixel rounded corners.
                RequestOptions options = signedOptions.transform(new CenterCrop(), new RoundedCorners(10));
                
                String path = listItem.path;
                Object itemToLoad = path;
                
                // For files ending in .apk, in any case, the package icon is loaded instead of the
                // file; flag 1 is PackageManager.GET_ACTIVITIES. Both source paths point at the
                // archive so loadIcon reads resources from it. If parsing returns null, the path
                // itself is loaded.
                if (StringsKt.endsWith(path, ".apk", true)) {
                    PackageInfo packageArchiveInfo = adapter.activity.getPackageManager().getPackageArchiveInfo(path, 1);
                    if (packageArchiveInfo != null) {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        applicationInfo.sourceDir = path;
                        applicationInfo.publicSourceDir = path;
                        itemToLoad = applicationInfo.loadIcon(adapter.activity.getPackageManager());
                    }
                }
                
                // Only plain paths on external storage are rewritten, and only when both a tree
                // URI and a partition are stored. The part after the prefix has each slash encoded
                // as %2F, and %3A joins it to the partition. With prefix "/s/P", partition "P" and
                // path "/s/P/Pics/a.jpg", the result is treeUri + "/document/P%3A%2FPics%2Fa.jpg".
                if (adapter.useDocumentUris && itemToLoad instanceof String) {
                    activity = adapter.activity;
                    String pathString = (String) itemToLoad;
                    if (StorageUtils.isExternalStoragePath(activity, pathString)) {
                        if (adapter.storageConfig.getTreeUri().length() > 0) {
                            if (adapter.storageConfig.getPartition().length() > 0) {
                                itemToLoad = adapter.storageConfig.getTreeUri() + "/document/" + adapter.storageConfig.getPartition() + "%3A" + 
                                StringsKt.replace(pathString.substring(adapter.storageConfig.getPathPrefix().length()), "/", "%2F", false);
                            }
                        }
                    }
                }
                
                activity = adapter.activity;
                // Glide rejects loads started for a destroyed activity, so the image load is
                // skipped once it is destroyed.
                if (!activity.isDestroyed()) {
                    // The image cross-fades in over 300 ms, replacing the placeholder in the icon
                    // view.
                    Glide.with(activity).asDrawable().load(itemToLoad).transition(DrawableTransitionOptions.withCrossFade(300)).apply(options).into(itemHolder.icon);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
