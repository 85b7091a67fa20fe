package unnamed;

/**
 * One vault folder card: path is the folder's directory, name its name, childCount the number of
 * hidden files in it and previewPath the decoded copy of one of them, shown as the cover.
 */
public class MediaItem {
    public String path;
    public String name;
    public int childCount;
    /**
     * The cover is the decoded copy, not the hidden file itself.
     */
    public String previewPath;
}
