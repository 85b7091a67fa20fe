package destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation;

/**
 * One MediaStore video bucket (a device folder) in the FOLDER tab: its bucket id, display name,
 * the newest video as cover and how many videos it holds.
 */
public class BucketBean {
    /**
     * The bucket id is kept as a String, the form MediaStore selection arguments take.
     */
    public String id;
    public String name;
    public String coverPath;
    public int count;
}
