package unnamed;

/**
 * One device media folder (MediaStore bucket) in a picker's folder list: bucketId, displayName,
 * coverPath (the newest file's path, shown as the cover) and the count text. Two items are equal
 * when their bucket ids are, so a folder is listed once however many files it holds.
 */
public class FolderItem {
    public String bucketId;
    public String displayName;
    public String coverPath;
    /**
     * Kept as text and shown as it is set; it is not a number.
     */
    public String fileCount;

    public String getBucketId() {
        return bucketId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FolderItem)) return false;
        String other = ((FolderItem) o).bucketId;
        // Two items with null bucket ids are equal. hashCode gives 0 for them, which keeps it
        // consistent with equals.
        return bucketId == null ? other == null : bucketId.equals(other);
    }

    @Override
    public int hashCode() {
        return bucketId == null ? 0 : bucketId.hashCode();
    }
}
