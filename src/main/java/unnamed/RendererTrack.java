/*
 * Base for a track chosen from a FormatGroup: it keeps the type, group and index and resolves the
 * format once at construction, while subclasses report their type and whether another track can
 * replace them.
 */
package unnamed;

public abstract class RendererTrack
{
    public final int trackType;
    public final FormatGroup trackGroup;
    public final int trackIndex;
    public final com.google.android.exoplayer2.f format;
    
    public RendererTrack(final int trackType, final FormatGroup trackGroup, final int trackIndex) {
        this.trackType = trackType;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // trackIndex must be a valid index into the group's formats array, or construction throws.
        this.format = trackGroup.formats[trackIndex];
    }
    
    public abstract int getTrackType();
    
    public abstract boolean canReplace(final RendererTrack p0);
}
