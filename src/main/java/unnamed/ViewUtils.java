/*
 * Static one-line helpers for string and StringBuilder concatenation, small integer and float
 * arithmetic, view and native-ad binding, display metrics, preferences, package components and
 * files. None keeps state, and each works only on its arguments. The StringBuilder helpers append
 * to the builder they are given, so the caller's builder keeps the added text.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorChangeActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;

public class ViewUtils {
    /**
     * The chars join as characters, not numbers, because the left operand is already a String:
     * ("a", '/', "b", ':', "c") gives "a/b:c".
     */
    public static String concat5(String a, char delim1, String w, char delim2, String c){
        return a + delim1 + w + delim2 + c;
    }

    public static String concatInt(String first, int i){
        return first + i;
    }

    public static String concatLong(String first, long i){
        return first + i;
    }

    public static String concatUri(String first, Uri mUri){
        return first + mUri;
    }

    public static String concatFragment(String first, Fragment fragment, String val){
        return first + fragment + val;
    }

    public static String concat2(String first, String val){
        return first + val;
    }

    /**
     * The end index is searched in val, starting at relevant and ignoring case when
     * caseInsensitive is true, but the substring is cut from newRelevant, so the two strings must
     * line up. If there is no match, indexOf gives -1 and substring throws. s is the message used
     * when newRelevant is null.
     */
    public static String substringTo(String val, String range, int relevant, boolean caseInsensitive, int delimiters, String newRelevant, String s, int startIndex, String key){
        int endIndex = StringsKt.indexOf(val.toString(), range, relevant, caseInsensitive);
        Objects.requireNonNull(newRelevant, s);
        String result = newRelevant.substring(startIndex, endIndex);
        Intrinsics.checkNotNullExpressionValue(result, key);
        return result;
    }

    public static String concat3(String host, String scheme, String key){
        return host + scheme + key;
    }

    /**
     * String.valueOf turns a null scheme into "null", so (null, 3) gives 7.
     */
    public static int lengthPlus(String scheme, int length){
        return String.valueOf(scheme).length() + length;
    }

    /**
     * The int is appended in decimal, and the returned text includes whatever sb already held.
     */
    public static String appendIntString(StringBuilder sb, int vOrigWidth, String end){
        sb.append(vOrigWidth);
        sb.append(end);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String first, String second){
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String first, String second, String third){
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth){
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String appendFileName(StringBuilder sb, String prefix, String prefix2, String path, String suffix){
        sb.append(prefix);
        sb.append(prefix2);
        sb.append(new File(path).getName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser s, StringBuilder sb, String str){
        sb.append(s.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * len only sets the initial capacity. The builder grows past it as needed and holds the four
     * strings in order.
     */
    public static StringBuilder newBuilderFour(int len, String path, String args, String path2, String args2){
        return new StringBuilder(len)
                .append(path)
                .append(args)
                .append(path2)
                .append(args2);
    }

    /**
     * tvItem is only null-checked, and the returned builder is empty and unrelated to it.
     */
    public static StringBuilder newEmptyBuilder(TextView tvItem){
        Intrinsics.checkNotNull(tvItem);
        return new StringBuilder();
    }

    /**
     * Example: "a" has hashCode 97, so ("a", 3, 2) gives (3 + 97) × 2 = 200. int overflow wraps
     * silently.
     */
    public static int scaledHash(String host, int hash, int len){
        return (hash + host.hashCode()) * len;
    }

    public static StringBuilder newBuilderWith(String path){
        return new StringBuilder().append(path);
    }

    public static StringBuilder newBuilderWithIntStr(String prefix, int num, String suffix){
        return new StringBuilder()
                .append(prefix)
                .append(num)
                .append(suffix);
    }

    public static StringBuilder newBuilderTwo(String first, String second){
        return new StringBuilder().append(first).append(second);
    }
    public static StringBuilder newBuilderThree(String first, String second, String third){
        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third);
    }

    /**
     * Shows sb's text with the list size and suffix appended on tv, then returns a new empty list
     * rather than the one given, which is left as is. Example: with an empty sb, 3 items and "
     * items", tv shows "3 items".
     */
    public static ArrayList setListSizeText(ArrayList objects, StringBuilder sb, String suffix, TextView tv){
        sb.append(objects.size());
        sb.append(suffix);
        tv.setText(sb.toString());
        return new ArrayList();
    }

    public static void setWindowBackgroundColor(int buttonColor, Window mWindow){
        mWindow.setBackgroundDrawable(new ColorDrawable(buttonColor));
    }

    public static void bindCalculatorClick(int x, CalculatorActivity calculatorActivity, TextView textView){
        textView.setOnClickListener(new CalculatorClickListener(x, calculatorActivity));
    }
    public static void bindCalculatorChangeClick(int x, CalculatorChangeActivity calculatorChangeActivity, TextView textView){
        textView.setOnClickListener(new CalculatorKeyListener(x, calculatorChangeActivity));
    }

    /**
     * A linear remap: (5, 1, 2, 10) gives (5 − 1) × 2 + 10 = 18.
     */
    public static float scaleOffset(float offX, float lmin, float aspectRatio, float top){
        return (offX - lmin) * aspectRatio + top;
    }

    /**
     * The int values are autoboxed to Integer, and if two keys are equal the later put wins.
     */
    public static void putIntMap(int w, HashMap resolutions, String key_1080_n, int h, String key_720_n, int i, String key_480_n, int x, String key_360_n){
        resolutions.put(key_1080_n, w);
        resolutions.put(key_720_n, h);
        resolutions.put(key_480_n, i);
        resolutions.put(key_360_n, x);
    }

    /**
     * Example: (3, 4, 100) gives round(75.0) = 75. The division is in float, so lmin 0 yields
     * infinity or NaN rather than an exception.
     */
    public static int roundScale(float offX, float lmin, float windowHeight){
        return Math.round(offX / lmin * windowHeight);
    }

    /**
     * apply updates the in-memory value at once, writes to disk in the background and returns no
     * result.
     */
    public static void putIntPref(SharedPreferences sharedPref, String BRIGHT_PREVIEW, int nb){
        ( sharedPref.edit()).putInt(BRIGHT_PREVIEW, nb).apply();
    }

    /**
     * Sets the text on the given view, then returns the ad view's own call-to-action view,
     * throwing with message s if none is set.
     */
    public static View setCallToActionText(TextView callToActionView, String firsItem, UnifiedNativeAdView adView, String s){
        callToActionView.setText(firsItem);
        View callToActionView1 = adView.getCallToActionView();
        Objects.requireNonNull(callToActionView1, s);
        return callToActionView1;
    }

    /**
     * millis is read in timeUnit2's unit. Example: (MINUTES, 1, 90000, MILLISECONDS) gives 90000 −
     * 60000 = 30000 ms, which is 30 seconds.
     */
    public static long toSecondsDifference(TimeUnit timeUnit, long amount, long millis, TimeUnit timeUnit2){
        return timeUnit2.toSeconds((millis - timeUnit.toMillis(amount)));
    }

    /**
     * When attach is true and viewGroup is not null, LayoutInflater returns viewGroup itself
     * rather than the inflated child.
     */
    public static View inflateView(BaseActivity baseActivity, int i, ViewGroup viewGroup, boolean attach, String val){
        View view = LayoutInflater.from(baseActivity).inflate(i, viewGroup, attach);
        Intrinsics.checkNotNullExpressionValue(view, val);
        return view;
    }

    public static void loadAdRequest(AdLoader adConfig){
        adConfig.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The metrics of the display's app area (system decoration subtracted), as Display.getMetrics
     * gives them.
     */
    public static DisplayMetrics getDisplayMetrics(Display display){
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * The lookup result is null-checked with message key, so a missing id throws instead of
     * returning null.
     */
    public static View findViewRequired(UnifiedNativeAdView view, String val, int temp_width, String key){
        Intrinsics.checkNotNullParameter(view, val);
        View found = view.findViewById(temp_width);
        Intrinsics.checkNotNullExpressionValue(found, key);
        return found;
    }

    /**
     * headline and body are resource ids looked up inside adView itself.
     */
    public static void bindAdViews(MediaView view, ImageView.ScaleType scaleType, UnifiedNativeAdView adView, int headline, int body){
        view.setImageScaleType(scaleType);

        adView.setHeadlineView(adView.findViewById(headline));
        adView.setBodyView(adView.findViewById(body));
    }

    public static Format.Builder newFormatBuilder(int id){
        Format.Builder builder = new Format.Builder();
        builder.setId(id);
        return builder;
    }

    public static void loadImage(AdClickListener adClickListener, RequestManager imageRequestBuilder, ImageView mPurchaseBarUnlimited){
        imageRequestBuilder
                .load(adClickListener.getImageUrl())
                .into(mPurchaseBarUnlimited);
    }

    /**
     * The binder is read from the parcel's current position. The parcel is then recycled, so the
     * caller must not use it afterwards.
     */
    public static RemoteInterface readBinderInterface(Parcel parcel){
        final RemoteInterface result = RemoteInterface.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Returns nothing: the boolean from renameTo is discarded.
     */
    public static void renameFile(String filePath, File imageFile) {
        new File(filePath).renameTo(imageFile);
    }

    /** A file in dir named name, with "_1", "_2" ... before its extension while that name is taken. */
    public static File uniqueFile(String dir, String name) {
        // Example: for "photo.jpg" with photo.jpg and photo_1.jpg present, the result is
        // photo_2.jpg. "notes" has no dot and becomes notes_1, "a.tar.gz" becomes a.tar_1.gz, and
        // ".hidden" becomes _1.hidden.
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot);
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + "_" + n + ext);
        }
        return file;
    }

    public static void writeTransformed(String encrypted, String str){
        try {
            // Decrypts the file at encrypted into the file at str. An IOException is printed and
            // swallowed, so the caller gets no signal of it.
            VaultCrypto.decrypt(new File(encrypted), new File(str));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiplies before the integer division: (7, 3, 2) gives 21 / 2 = 10, and an x of 0 throws
     * ArithmeticException.
     */
    public static Integer scaleInt(int xBefore, int relSizeX, int x){
        return xBefore * relSizeX / x;
    }

    public static void setConcatText(String path, String path2, TextView tvItem){
        tvItem.setText(path + path2);
    }

    /**
     * Maps newDuration to x, then returns r, which has no link to the map.
     */
    public static Integer putAndReturn(int x, HashMap currentDuration, Integer newDuration, int r){
        currentDuration.put(newDuration, x);
        return r;
    }

    public static void appendAndSetText(StringBuilder sb, String year, TextView tvListSize){
        sb.append(year);
        tvListSize.setText(sb.toString());
    }

    public static Object getListItem(ArrayList items, int position){
        Intrinsics.checkNotNull(items);
        Object item = items.get(position);
        Intrinsics.checkNotNull(item);
        return item;
    }

    public static void appendFourNoReturn(StringBuilder sb, String path, String path2, String path3, String path4){
        sb.append(path);
        sb.append(path2);
        sb.append(path3);
        sb.append(path4);
    }

    /**
     * The leading "" forces string concatenation; without it, ch + l would add the char's code to
     * l as a number.
     */
    public static String concatCharLong(char ch, long l){
        return "" + ch + l;
    }

    /**
     * The enabled state is changed through the passed packageManager, but context's own
     * PackageManager is what gets returned.
     */
    public static PackageManager setComponentEnabled(Context context, Class componentName, PackageManager packageManager, int state, int flags){
        packageManager.setComponentEnabledSetting(
                new ComponentName(
                        context,
                        componentName
                ),
                state,
                flags
        );
        return context.getPackageManager();
    }

    /**
     * Solves r = lockWidth × x + factor × y for y with integer division: (2, 3, 20, 7) gives (20 −
     * 6) / 7 = 2.
     */
    public static int solveLinear(int x, int lockWidth, int r, int factor){
        return (r - lockWidth * x) / factor;
    }

    /**
     * getRealMetrics includes the areas used by system decoration, unlike getDisplayMetrics above.
     */
    public static DisplayMetrics getRealDisplayMetrics(Display display){
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Returns path from i up to, but not including, chmod + pad. It throws if that end passes
     * path's length or lies before i.
     */
    public static String subSequenceString(int chmod, int pad, String path, int i){
        return path.subSequence(i, (chmod + pad)).toString();
    }

    public static View bindBodyText(TextView view, String s, UnifiedNativeAdView adView, String s2){
        view.setText(s);
        View bodyView = adView.getBodyView();
        Objects.requireNonNull(bodyView, s2);
        return bodyView;
    }

    /**
     * len only presizes the builder; the text is path followed by floor in decimal.
     */
    public static String buildIntString(int len, String path, int floor){
        return new StringBuilder(len).append(path).append(floor).toString();
    }

    public static String buildFive(int len, String path, int y1, String path2, int y2){
        return new StringBuilder(len)
                .append(path)
                .append(y1)
                .append(path2)
                .append(y2)
                .toString();
    }

    public static String buildWithLong(int len, String args, long dirId, String args2){
        return new StringBuilder(len)
                .append(args)
                .append(dirId)
                .append(args2).toString();
    }

    public static String buildTwo(int len, String args, String args2){
        return new StringBuilder(len)
                .append(args)
                .append(args2)
                .toString();
    }

    public static String buildThree(int bin, String bits_tmp, String path2, String path3){
        return new StringBuilder(bin)
                .append(bits_tmp)
                .append(path2)
                .append(path3)
                .toString();
    }
    public static String buildFour(int bin, String path, String path2, String path3, String path4){
        return new StringBuilder(bin)
                .append(path)
                .append(path2)
                .append(path3)
                .append(path4)
                .toString();
    }

    /**
     * The value in column title is read and discarded, and only the value in column s2 is
     * returned.
     */
    public static String getColumnString(Cursor cursor, String title, String s2){
        cursor.getString(cursor.getColumnIndex(title));
        return cursor.getString(cursor.getColumnIndex(s2));
    }

    /**
     * Appends getChildCount, the number of child views currently attached, which can be fewer than
     * the adapter's items.
     */
    public static String appendRecyclerPosition(RecyclerView recyclerView, StringBuilder sb){
        sb.append(recyclerView.getChildCount());
        return sb.toString();
    }
    public static String appendFilesDirPath(FolderActivity folderActivity, String s, StringBuilder sb, String suffix){
        File filesDir = folderActivity.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, s);
        sb.append(filesDir.getAbsolutePath());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Example: (4, 10, 8, 2) gives 40 / 8 + 2 = 7. The product is taken before dividing, so
     * truncation happens only once.
     */
    public static int scaleAndOffset(int nBlocks, int left, int nWidth, int mPaddingLeft){
        return (left * nBlocks) / nWidth + mPaddingLeft;
    }

    public static String appendFilePath(File file, StringBuilder sb, String fill, String suffix){
        sb.append(file.getPath());
        sb.append(fill);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * As in concat5, delim joins as a character: ("a", '-', "b") gives "a-b".
     */
    public static String concatCharString(String a, char delim, String b){
        return a + delim + b;
    }
}
