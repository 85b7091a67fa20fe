/*
 * Bottom sheet with rows for gallery, more apps, camera, note and file manager, each given a
 * ClickListener2 with its own index. createImageFile makes a temporary JPEG and stores its path in
 * imagePath. imagePath and videoPath go into and come back from the saved state bundle.
 * onActivityResult sends picked or captured paths to MainActivity.startMoveFiles when that is the
 * host, deletes the pending file when a capture is cancelled, and ends by dismissing the sheet.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class PlusFragment extends BaseBottomSheetFragment {
    public LinearLayout moreAppsLayout;
    public LinearLayout noteLayout;
    public LinearLayout galleryLayout;
    public LinearLayout fileManagerLayout;
    public LinearLayout cameraLayout;
    /**
     * Paths of pending capture files, kept in saved state so that a result arriving after the
     * fragment is recreated still names the same file.
     */
    public String imagePath = "";
    public String videoPath = "";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
        outState.putString("videoPath", videoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so the empty defaults stay.
        if (savedInstanceState != null) {
            // The "" default keeps the path non-null even when the key is absent.
            imagePath = savedInstanceState.getString("imagePath", "");
            videoPath = savedInstanceState.getString("videoPath", "");
        }
    }

    public final File createImageFile() {
        try {
            // Prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
            // adds unique characters before ".jpg", so two files in the same second do not clash.
            String str = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + '_';
            File image = File.createTempFile(str, ".jpg", Environment.getExternalStorageDirectory());
            String imagePath = image.getAbsolutePath();
            this.imagePath = imagePath;
            return image;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original exception, such as an IOException, unchanged; this
            // throw statement is never actually reached.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> arrayList;
        int PICK_GALLERY_FILES = 10;
        int CAPTURE_PHOTO_VIDEO = 70;
        int CAPTURE_PHOTO = 60;
        // resultCode -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; request code 10 is gallery
        // picking, 60 photo capture, 70 video capture.
        if (resultCode == -1 && requestCode == PICK_GALLERY_FILES) {
            Bundle b;
            if (data != null) {
                b = data.getExtras();
            } else {
                b = null;
            }
            // A missing intent or missing extras throws NullPointerException here.
            Objects.requireNonNull(b);
            // Paths arrive under the "hidingList" key; a null or empty list only dismisses the
            // sheet.
            arrayList = b.getStringArrayList("hidingList");
            ViewUtils.newBuilderWith("size==").append(arrayList != null ? Integer.valueOf(arrayList.size()) : null).toString();
            if (arrayList != null && arrayList.size() > 0) {
                FragmentActivity hostActivity = getActivity();
                // Throws if the fragment is no longer attached; a host other than MainActivity
                // just dismisses.
                Objects.requireNonNull(hostActivity);
                if (hostActivity instanceof MainActivity) {
                    FragmentActivity hostActivity2 = getActivity();
                    Objects.requireNonNull(hostActivity2);
                    ((MainActivity) hostActivity2).startMoveFiles(arrayList);
                    dismiss();
                } else dismiss();
            } else {
                dismiss();
            }

        } else if (resultCode == -1 && requestCode == CAPTURE_PHOTO) {
            arrayList = new ArrayList<>();
            // The path recorded by createImageFile, possibly restored from saved state; it is ""
            // if no file was made.
            arrayList.add(imagePath);
            FragmentActivity hostActivity = getActivity();
            Objects.requireNonNull(hostActivity);
            if (hostActivity instanceof MainActivity) {
                FragmentActivity hostActivity2 = getActivity();
                Objects.requireNonNull(hostActivity2);
                ((MainActivity) hostActivity2).startMoveFiles(arrayList);
                dismiss();
            } else dismiss();
        } else if (resultCode == 0 && requestCode == CAPTURE_PHOTO) {
            File imageFile = new File(imagePath);
            // The boolean result of delete is not checked, so a missing file causes no error.
            imageFile.delete();
        } else if (resultCode == 0 && requestCode == CAPTURE_PHOTO_VIDEO) {
            File videoFile = new File(videoPath);
            videoFile.delete();
        } else if (resultCode == -1 && requestCode == CAPTURE_PHOTO_VIDEO) {
            // The recorded video's path is the only entry.
            arrayList = new ArrayList<>();
            arrayList.add(videoPath);
            FragmentActivity hostActivity = getActivity();
            Objects.requireNonNull(hostActivity);
            if (hostActivity instanceof MainActivity) {
                FragmentActivity hostActivity2 = getActivity();
                Objects.requireNonNull(hostActivity2);
                ((MainActivity) hostActivity2).startMoveFiles(arrayList);
                dismiss();
            } else {
                dismiss();
            }
        }
        // Runs after every branch, so the sheet also closes for cancelled captures and for request
        // codes not handled above.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching the inflated view to the fragment machinery.
        return inflater.inflate(R.layout.fragment_plus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        moreAppsLayout = view.findViewById(R.id.lin_more_apps);
        noteLayout = view.findViewById(R.id.lin_note);
        galleryLayout = view.findViewById(R.id.lin_gallery);
        cameraLayout = view.findViewById(R.id.lin_camera);
        fileManagerLayout = view.findViewById(R.id.lin_file_manager);
        // Each row is null-checked before a listener is set; the index 0 to 4 tells ClickListener2
        // which row it serves.
        if (galleryLayout != null) {
            galleryLayout.setOnClickListener(new ClickListener2(0, this));
        }
        if (moreAppsLayout != null) {
            moreAppsLayout.setOnClickListener(new ClickListener2(1, this));
        }
        if (cameraLayout != null) {
            cameraLayout.setOnClickListener(new ClickListener2(2, this));
        }
        if (noteLayout != null) {
            noteLayout.setOnClickListener(new ClickListener2(3, this));
        }
        if (fileManagerLayout != null) {
            fileManagerLayout.setOnClickListener(new ClickListener2(4, this));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does no check and the original throwable
        // propagates; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
