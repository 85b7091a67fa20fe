package unnamed;

/**
 * One device media row read from MediaStore: a photo or video that a picker lists and the user can
 * choose to hide. Gson stores lists of it in the video history, so the field names are its JSON
 * keys. path is the file on shared storage (the _data column), bucketName its folder name,
 * dateModified in seconds, size in bytes, duration the formatted length of a video (null for a
 * photo).
 */
public class MediaBean {
    /**
     * Renaming a field changes its JSON key, and video history saved earlier no longer fills that
     * field.
     */
    public long id;
    public String path;
    public String title;
    public String bucketName;
    public long dateModified;
    public long size;
    public String duration;
    public int width;
    public int height;
}
