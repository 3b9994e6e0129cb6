package unnamed;

/**
 * A group of track formats, read by index (a renderer track takes its format from here).
 */
public class FormatGroup {
    public final com.google.android.exoplayer2.f[] formats;

    public FormatGroup(com.google.android.exoplayer2.f... formats) {
        this.formats = formats;
    }
}
