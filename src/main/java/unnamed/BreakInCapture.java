package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The break-in photo that CalculatorActivity.AlertTask takes after a wrong entry: one silent still
 * from the front camera (no preview on screen), encoded with the vault transform into a .bin file,
 * and a CalculatorAlert row with the wrong entry and the time. Run it off the main thread: it waits
 * for the picture, which the camera delivers on the main looper.
 */
public final class BreakInCapture {
    public static final String FOLDER = "Intruder";
    public static final String MIME_TYPE = "image/jpeg";

    private final Context context;

    public BreakInCapture(Context context) {
        this.context = context;
    }

    /** Takes the photo and records the alert; returns false when no photo could be taken. */
    public boolean capture(String password) {
        byte[] jpeg = takeFrontPicture();
        if (jpeg == null) {
            return false;
        }
        // One timestamp names the file and fills the time column; time 123 gives IMG_123.bin.
        String time = String.valueOf(System.currentTimeMillis());
        String title = "IMG_" + time;
        File out = new File(new File(context.getFilesDir(), FOLDER), title + ".bin");
        // The bytes are passed through VaultCrypto before they reach disk; if the write fails, no
        // alert row is added.
        if (!FileByteIO.writeBytes(out, VaultCrypto.encrypt(jpeg))) {
            return false;
        }
        new AlertDbHelper(context).addAlert(out.getAbsolutePath(), title, MIME_TYPE, password, time);
        return true;
    }

    /** One JPEG from the front camera, or null when there is none or it can't be opened. */
    static byte[] takeFrontPicture() {
        // Stays -1 until a front-facing camera is found; the first one found is used.
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            return null;
        }
        Camera camera = null;
        SurfaceTexture texture = null;
        // A one-element array lets the callback hand the bytes back out of the anonymous class.
        final byte[][] picture = new byte[1][];
        final CountDownLatch taken = new CountDownLatch(1);
        try {
            camera = Camera.open(cameraId);
            // The texture is never attached to a view: it gives the camera a preview target, so no
            // preview appears on screen.
            texture = new SurfaceTexture(0);
            camera.enableShutterSound(false);
            camera.setPreviewTexture(texture);
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    picture[0] = data;
                    taken.countDown();
                }
            });
            // Waits at most 5 seconds; on timeout picture[0] is still null and null is returned.
            taken.await(5, TimeUnit.SECONDS);
        } catch (RuntimeException | IOException | InterruptedException e) {
            return null;
        } finally {
            // Released on every path so the camera is free for other apps and for the next
            // capture.
            if (camera != null) {
                camera.release();
            }
            if (texture != null) {
                texture.release();
            }
        }
        return picture[0];
    }
}
