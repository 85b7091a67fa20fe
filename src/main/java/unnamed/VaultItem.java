package unnamed;

import java.io.Serializable;

/**
 * One break-in alert row of table CalculatorAlert: the encrypted photo, its decrypted copy, the wrong
 * entry that was typed and the time (epoch milliseconds as text). Serializable so the list can be
 * handed to AlertViewShowActivity.
 */
public class VaultItem implements Serializable {
    private int id;
    private String encryptedPath;
    private String decryptedPath;
    private String title;
    private String mimeType;
    private String password;
    private String time;

    /**
     * Every field is null, and id is 0, until its setter is called.
     */
    public VaultItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEncryptedPath() {
        return encryptedPath;
    }

    public void setEncryptedPath(String encryptedPath) {
        this.encryptedPath = encryptedPath;
    }

    /** The decrypted copy that the list and the pager show. */
    public String getDecryptedPath() {
        return decryptedPath;
    }

    public void setDecryptedPath(String decryptedPath) {
        this.decryptedPath = decryptedPath;
    }

    /** Same as the decrypted path. */
    public String getPath() {
        // path and decryptedPath are one field; setPath overwrites the decrypted copy's path.
        return decryptedPath;
    }

    public void setPath(String path) {
        this.decryptedPath = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The wrong entry typed into the calculator. */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Epoch milliseconds as text. */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Same as the time. */
    public String getTimestamp() {
        // time and timestamp are one field, so setTimestamp replaces the time.
        return time;
    }

    public void setTimestamp(String timestamp) {
        this.time = timestamp;
    }
}
