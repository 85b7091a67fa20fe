/*
 * Bottom sheet dialog listing one song's file details: name, path, size, duration, bitrate, sample
 * rate and format. onCreateView inflates the layout into rootView. When the song is set and its
 * file exists, it fills the text views from the file and from the audio header that jaudiotagger
 * reads. onViewCreated then reads rootView and adds a layout listener. That listener expands the
 * sheet, sizes its peek height for a navigation bar, makes it non-hideable and dismisses it on
 * collapse, so onCreateView must set rootView first.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;

import java.io.File;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.AudioHeader;
import java.text.DecimalFormat;
import java.util.Objects;

public final class SongDetailsBottomSheet extends BaseBottomSheetFragment {
    /**
     * Set in onCreateView; the null checks on it throw if it is read earlier.
     */
    public View rootView;
    /**
     * When null, onCreateView leaves every text view as the layout defines it.
     */
    public Song song;

    public SongDetailsBottomSheet(Song song) {
        this.song = song;
    }

    /**
     * Used when the system re-creates the sheet: it then shows the song playing now.
     */
    public SongDetailsBottomSheet() {
        this(AppConfig.getCurrentSong());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getTheme() {
        // Style resource applied to the dialog that hosts this sheet.
        return destiny.locker.calculator.hidevideo.photovault.R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.rootView = inflater.inflate(destiny.locker.calculator.hidevideo.photovault.R.layout.song_details_bottom_sheet, container, false);
        View view = this.rootView;
        // Kotlin's checkNotNull throws NullPointerException if the inflated view is null; each
        // lookup below repeats the check.
        Intrinsics.checkNotNull(view);
        ConstraintLayout img_listing = (ConstraintLayout) view.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.img_listing);
        View view2 = this.rootView;
        Intrinsics.checkNotNull(view2);
        TextView txt_path = (TextView) view2.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_path);
        View view3 = this.rootView;
        Intrinsics.checkNotNull(view3);
        TextView txt_name = (TextView) view3.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_name);
        View view4 = this.rootView;
        Intrinsics.checkNotNull(view4);
        TextView txt_format = (TextView) view4.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_format);
        View view5 = this.rootView;
        Intrinsics.checkNotNull(view5);
        TextView txt_length = (TextView) view5.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_length);
        View view6 = this.rootView;
        Intrinsics.checkNotNull(view6);
        TextView txt_bitrate = (TextView) view6.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_bitrate);
        View view7 = this.rootView;
        Intrinsics.checkNotNull(view7);
        TextView txt_hz = (TextView) view7.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_hz);
        View view8 = this.rootView;
        Intrinsics.checkNotNull(view8);
        TextView txt_size = (TextView) view8.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_size);
        if (this.song != null) {
            Song song = this.song;
            Intrinsics.checkNotNull(song);
            File songFile = new File(song.path);
            // A missing file leaves every text view unfilled, including duration, although
            // duration comes from the song rather than the file.
            if (songFile.exists()) {
                Intrinsics.checkNotNullExpressionValue(txt_name, "txt_name");
                txt_name.setText(songFile.getName());
                Intrinsics.checkNotNullExpressionValue(txt_path, "txt_path");
                txt_path.setText(songFile.getAbsolutePath());
                Intrinsics.checkNotNullExpressionValue(txt_size, "txt_size");
                String strSize = "KB";
                double sizeKB = ((double) songFile.length()) / 1024;
                // Size shows in MB from 1024 KB up: 3,145,728 bytes is 3072 KB and becomes 3 MB,
                // while 512,000 bytes stays 500 KB.
                if ((sizeKB / 1024) >= 1) {
                    sizeKB /= 1024;
                    strSize = "MB";
                }
                try {
                    // Rounds to at most two decimals and parses the result back. In a locale whose
                    // decimal separator is a comma, parseDouble throws and the unrounded value is
                    // kept. String.valueOf then prints, for example, 3.0MB with no space.
                    String it = new DecimalFormat("##.##").format(sizeKB);
                    Intrinsics.checkNotNullExpressionValue(it, "DecimalFormat(\"##.##\").format(sizeMB)");
                    sizeKB = Double.parseDouble(it);
                } catch (Exception e) {
                }
                txt_size.setText(String.valueOf(sizeKB) + strSize);
                Intrinsics.checkNotNullExpressionValue(txt_length, "txt_length");
                Song song2 = this.song;
                Intrinsics.checkNotNull(song2);
                long duration = song2.duration;
                long hours = duration / 3600000;
                long min = duration % 3600000;
                // Only minutes and seconds are shown, with minutes counted within the hour.
                // 3,725,000 ms leaves 125,000 ms after whole hours, giving minutes 2, seconds 5
                // and the text 02:05.
                int minutes = ((int) min) / 60000;
                int seconds = ((int) (min % 60000)) / 1000;
                // Pads single digits with a leading zero.
                String str = seconds < 10 ? "0" + seconds : seconds + "";
                String str2 = minutes < 10 ? "0" + minutes : minutes + "";
                txt_length.setText(str2 + ':' + str);
                try {
                    // Reading throws on unreadable or unsupported audio. The empty catch then
                    // leaves the remaining labels as inflated, while any set before the failure
                    // stay filled.
                    AudioFile audioFile = AudioFileIO.read(songFile);
                    Intrinsics.checkNotNullExpressionValue(audioFile, "AudioFileIO.read(songFile)");
                    AudioHeader audioHeader = audioFile.getAudioHeader();
                    Intrinsics.checkNotNullExpressionValue(audioHeader, "audioFile.getAudioHeader()");
                    Intrinsics.checkNotNullExpressionValue(txt_bitrate, "txt_bitrate");
                    txt_bitrate.setText(audioHeader.getBitRate().toString() + " kb/s");
                    Intrinsics.checkNotNullExpressionValue(txt_hz, "txt_hz");
                    txt_hz.setText(audioHeader.getSampleRate().toString() + " Hz");
                    Intrinsics.checkNotNullExpressionValue(txt_format, "txt_format");
                    txt_format.setText("" + audioHeader.getFormat());
                } catch (Exception e2) {
                }
            }
        }
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View view2 = this.rootView;
        Intrinsics.checkNotNull(view2);
        // The listener is never removed, so it runs again after every layout pass and reapplies
        // all these settings each time.
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                BottomSheetDialog dialog = (BottomSheetDialog) SongDetailsBottomSheet.this.getDialog();
                Intrinsics.checkNotNull(dialog);
                // This is the frame in which the Material dialog places the sheet content; its
                // behavior controls expansion and peeking.
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                Intrinsics.checkNotNull(bottomSheet);
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                Intrinsics.checkNotNullExpressionValue(sheetBehavior, "BottomSheetBehavior.from(bottomSheet!!)");
                // 3: expanded state
                sheetBehavior.setState(3);
                Fragment fragment = SongDetailsBottomSheet.this;
                Activity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The platform navigation bar height in pixels, or 0 when the system defines no
                // such dimension.
                int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int result = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
                WindowManager wm = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(wm, "activity.windowManager");
                Intrinsics.checkNotNullParameter(wm, "windowManager");
                Display rectangleDisplay = wm.getDefaultDisplay();
                DisplayMetrics realMetrics = ViewUtils.getRealDisplayMetrics(rectangleDisplay);
                int realHeight = realMetrics.heightPixels;
                int realWidth = realMetrics.widthPixels;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                rectangleDisplay.getMetrics(displayMetrics);
                int usableHeight = displayMetrics.heightPixels;
                int usableWidth = displayMetrics.widthPixels;
                // Real metrics cover the whole display while getMetrics reports the area left for
                // the app, so any gap counts as a navigation bar. For example, real 1080x2400
                // against usable 1080x2274 sets the peek height to the bar height.
                boolean hasNavigationBar = realWidth - usableWidth > 0 || realHeight - usableHeight > 0;
                sheetBehavior.setPeekHeight(hasNavigationBar ? result : 0);
                // With hiding off, dragging down stops at the collapsed state, which the callback
                // below turns into a dismiss.
                sheetBehavior.setHideable(false);
                BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                        // 4: collapsed state
                        if (newState == 4) {
                            // A drag down to collapsed therefore closes the sheet rather than
                            // leaving it at peek height.
                            SongDetailsBottomSheet.this.dismiss();
                        }
                    }
                };
                // Each layout pass installs a new callback object through this setter.
                sheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            }
        });
    }
}
