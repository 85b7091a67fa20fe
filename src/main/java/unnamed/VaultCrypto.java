package unnamed;

import android.util.Base64;

/**
 * The vault's file transform: hiding writes encrypt(bytes of the file), and every unhide or preview
 * writes decrypt(bytes of the hidden file). The transform is keyless (Base64 without line breaks),
 * so a hidden file no longer reads as an image or video, and decrypt is its exact inverse. A null
 * input, as FileByteIO.readBytes gives for a missing file, gives null, which FileByteIO.writeBytes
 * refuses to write.
 */
public final class VaultCrypto {

    private VaultCrypto() {
    }

    public static byte[] encrypt(byte[] data) {
        if (data == null) return null;
        // Output is about 4/3 of the input: 3 bytes become 4, so a 3 MB video is stored as 4 MB.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decrypt(byte[] data) {
        if (data == null) return null;
        // Input that is not valid Base64 throws IllegalArgumentException.
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
