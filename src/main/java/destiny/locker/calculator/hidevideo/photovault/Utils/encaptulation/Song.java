package destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation;

/**
 * One audio track as read from MediaStore: the eleven columns of the song query, in the same
 * order. path is the file path (the MediaStore "_data" column).
 */
public class Song {
    /**
     * Stands for "no song": the music service returns it while its queue is empty.
     */
    public static final Song EMPTY_SONG = new Song(-1, "", -1, -1, -1, "", -1, -1, "", -1, "");

    /**
     * -1 marks EMPTY_SONG; check for it before using the id, for example as a favourite.
     */
    public final long id;
    public final String title;
    public final int trackNumber;
    public final int year;
    public final long duration;
    public final String path;
    public final long dateModified;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;

    /**
     * The parameter order follows the song query's columns; a new column must go in the same place
     * in both.
     */
    public Song(long id, String title, int trackNumber, int year, long duration, String path,
                long dateModified, long albumId, String albumName, long artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.duration = duration;
        this.path = path;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
    }
}
