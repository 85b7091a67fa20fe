package unnamed;

/** Stand-in for the MediaCodecInfo of AdMob's shaded ExoPlayer (not served): the chosen decoder's name and MIME type. */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
    }
}
