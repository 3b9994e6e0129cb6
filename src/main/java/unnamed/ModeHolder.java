package unnamed;

import java.util.ArrayList;

/**
 * The (int mode) constructor of the shrunk MultiModeHolder (not built), for IntentFilterHolder:
 * mode 2 starts an empty listener list, any other mode an int pair.
 */
public abstract class ModeHolder {
    public final int mode;
    public Object state;
    public Object payload;

    public ModeHolder(final int mode) {
        this.mode = mode;
        if (mode == 2) {
            this.payload = new ArrayList();
        } else {
            this.state = new int[2];
        }
    }
}
