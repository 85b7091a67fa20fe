package unnamed;

import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The vault's file transform: hiding writes encrypt(bytes of the file), and every unhide or preview
 * writes decrypt(bytes of the hidden file). The transform is keyless (Base64 without line breaks),
 * so a hidden file no longer reads as an image or video, and decrypt is its exact inverse. A null
 * input, as FileByteIO.readBytes gives for a missing file, gives null, which FileByteIO.writeBytes
 * refuses to write. The file forms write the same bytes a buffer at a time, so a large video is never
 * held whole in memory; they throw when the source can't be read, before the target is created.
 */
public final class VaultCrypto {

    private VaultCrypto() {
    }

    public static byte[] encrypt(byte[] data) {
        if (data == null) return null;
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null) return null;
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static void encrypt(File from, File to) throws IOException {
        transform(from, to, true);
    }

    public static void decrypt(File from, File to) throws IOException {
        transform(from, to, false);
    }

    private static void transform(File from, File to, boolean encode) throws IOException {
        try (InputStream in = encode ? new FileInputStream(from) : new Base64InputStream(new FileInputStream(from), Base64.NO_WRAP)) {
            File parent = to.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (OutputStream out = encode ? new Base64OutputStream(new FileOutputStream(to), Base64.NO_WRAP) : new FileOutputStream(to)) {
                byte[] buffer = new byte[512 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
