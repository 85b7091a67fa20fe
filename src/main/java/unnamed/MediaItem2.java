package unnamed;

import java.io.Serializable;

/**
 * One hidden file of the vault as the lists show it. path is the hidden (encoded) file,
 * previewPath its decoded copy in the app's cache that thumbnails and the viewer use, fileName the
 * hidden file's name, size the size text and duration the duration text of a video (null or empty
 * for a photo). Serializable, because the viewer receives the list in the "DataGathering" extra.
 */
public class MediaItem2 implements Serializable {
    /**
     * Every field must stay Serializable, or putting the list into the "DataGathering" extra
     * fails.
     */
    public String path;
    public String previewPath;
    public String fileName;
    public String size;
    public String duration;
}
