package unnamed;

import java.util.ArrayList;

public final class SessionState {
    public final ByteSequence identifier;
    public StateValue state;
    public final ArrayList items;

    /**
     * Stores the identifier as UTF-8 bytes. state starts at INITIAL and items starts empty.
     */
    public SessionState(String identifier) {
        ByteSequence empty = ByteSequence.EMPTY;
        this.identifier = ByteSequences.encodeUtf8(identifier);
        this.state = StateValues.INITIAL;
        this.items = new ArrayList();
    }
}
