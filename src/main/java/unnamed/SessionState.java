/*
 * Mutable session record holding a UTF-8 encoded identifier, a state that starts at
 * StateValue.INITIAL and may be replaced, and an items list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

import okio.ByteString;

public final class SessionState {
    public final ByteString identifier;
    public StateValue state;
    public final ArrayList items;

    public SessionState(String identifier) {
        ByteString empty = ByteString.EMPTY;
        this.identifier = ByteString.encodeUtf8(identifier);
        this.state = StateValue.INITIAL;
        this.items = new ArrayList();
    }
}
