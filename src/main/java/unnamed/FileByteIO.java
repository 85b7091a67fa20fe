/*
 * Reads a whole file into a byte array through a memory-mapped channel, and writes a byte array to
 * a file, creating missing parent directories and the file first. Failure is reported by returning
 * null or false rather than by throwing; caught I/O exceptions are printed. writeBytes and
 * writeBytesToPath both pass their work to writeBytesOptions, with append off and no callback.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileByteIO {
    /**
     * 根据指定 file 读取 bytes
     *
     * @param file 文件
     * @return bytes
     */
    @Nullable
    public static byte[] readBytes(final File file) {
        // 文件不存在时，再按路径或 content Uri 判断是否存在
        boolean exists = false;
        // A null file leaves exists false, so the method returns null.
        if (file != null) {
            if (file.exists()) {
                exists = true;
            } else {
                // When the file is absent, its absolute path is resolved again through PathUtils.
                // On API 29 and above, a path still not found on disk is tried as a content Uri,
                // and opening it read-only is enough to count it as present.
                String path = file.getAbsolutePath();
                // A path that PathUtils cannot turn into a File leaves exists false, so
                // readBytes returns null.
                File pathFile = PathUtils.toFileOrNull(path);
                if (pathFile != null) {
                    if (pathFile.exists()) {
                        exists = true;
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            AssetFileDescriptor descriptor = AppHolder.getApp().getContentResolver()
                                    .openAssetFileDescriptor(Uri.parse(path), "r");
                            if (descriptor != null) {
                                try {
                                    // The descriptor is only a probe, so it is closed at once; a
                                    // close failure is ignored and the file still counts as
                                    // present.
                                    descriptor.close();
                                } catch (IOException ignored) {
                                }
                                exists = true;
                            }
                        } catch (FileNotFoundException e) {
                            exists = false;
                        }
                    }
                }
            }
        }
        // The read below always opens file itself. If the file is missing there, RandomAccessFile
        // throws FileNotFoundException, an IOException, and null is returned.
        if (!exists) return null;
        FileChannel fc = null;
        try {
            fc = new RandomAccessFile(file, "r").getChannel();
            if (fc == null)
                return new byte[0];
            int size = (int) fc.size();
            // The whole file is mapped read-only from offset 0 and loaded, then copied into a new
            // array of the same size.
            MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, size).load();
            byte[] result = new byte[size];
            mbb.get(result, 0, size);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, so the channel is closed after both a successful copy and a
            // caught failure.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写入文件
     *
     * @param file 文件
     * @param data 写入的值
     * @return 是否写入成功
     */
    public static boolean writeBytes(final File file, final byte[] data) {
        // Overwrites any existing content rather than appending.
        return writeBytesOptions(file, data, false, null);
    }

    /**
     * 写入文件
     *
     * @param data     写入的值
     * @param append   是否追加，true：在原文件末尾追加，false：清空原文件再写入。
     * @param callback 回调
     * @return 是否写入成功
     */
    public static boolean writeBytesOptions(final File file,
                                            final byte[] data,
                                            final boolean append,
                                            final WriteCallback callback) {
        // Null data is rejected before any file or directory is touched.
        if (data == null) return false;
        final InputStream is = new ByteArrayInputStream(data);
        // 文件不存在时先创建父目录和文件
        boolean created;
        // created ends true when the file already exists as a regular file, or when the parent
        // directory exists or can be made and createNewFile succeeds. A null file, an existing
        // directory at this path, or a missing parent give false. For example, writing /a/b/c.bin
        // with /a absent makes /a/b through mkdirs, then an empty c.bin.
        if (file == null) {
            created = false;
        } else if (file.exists()) {
            created = file.isFile();
        } else {
            File parent = file.getParentFile();
            if (parent != null && (parent.exists() ? parent.isDirectory() : parent.mkdirs())) {
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    created = false;
                }
            } else {
                created = false;
            }
        }
        if (!created) {
            String message = "create file <" + file + "> failed.";
            return false;
        }

        OutputStream os = null;
        try {
            // append false truncates the file before writing; true writes after its current end.
            // The buffer size, 524288 bytes, equals the copy chunk on the next line.
            os = new BufferedOutputStream(new FileOutputStream(file, append), 524288);
            byte data_[] = new byte[512 * 1024];
            int len;
            // Copies from the in-memory stream in chunks of up to 512 KiB. For example, 1,200,000
            // bytes go out as 524288, 524288 and 151424.
            while ((len = is.read(data_)) != -1) {
                os.write(data_, 0, len);
            }
            // The finally block still runs after this return, and closing os there flushes the
            // buffered bytes to the file.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据指定 path 写入到文件中
     *
     * @param path 文件路径
     * @param data 待写入的数据
     * @return 是否写入成功
     */
    public static boolean writeBytesToPath(final String path, byte[] data) {
        // A path PathUtils cannot resolve passes a null File, which writeBytesOptions turns
        // into false.
        return writeBytesOptions(PathUtils.toFileOrNull(path), data, false, null);
    }

    /**
     * Declares no methods.
     */
    public interface WriteCallback {
    }
}
