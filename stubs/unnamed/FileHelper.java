package unnamed;

/** Stand-in for a library's Kotlin file-helper object (not served): BlacklistDatabaseHelper only reads its instance. */
public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    private FileHelper() {
    }
}
