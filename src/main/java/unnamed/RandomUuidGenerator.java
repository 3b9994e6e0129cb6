/*
 * Supplies a new random UUID on each call, through one shared instance.
 */
package unnamed;

import com.google.firebase.sessions.UuidGenerator;

import java.util.UUID;

public final class RandomUuidGenerator implements UuidGenerator {
    public static final RandomUuidGenerator INSTANCE = new RandomUuidGenerator();

    @Override 
    public final UUID next() {
        UUID randomUUID = UUID.randomUUID();
        // Throws if randomUUID ever returned null.
        Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
        return randomUUID;
    }
}
