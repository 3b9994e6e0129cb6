package unnamed;

import java.util.UUID;

/** A work request as WorkContinuationRequest reads it: only its id. */
public abstract class WorkRequestEntry {
    public UUID id;
}
