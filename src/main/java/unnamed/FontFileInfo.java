package unnamed;

import android.net.Uri;

/**
 * A font file that a font provider returned: its content uri, weight, italic flag and collection index.
 */
public abstract class FontFileInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
    public int ttcIndex;
}
