// Stand-in for Firebase Sessions' com.google.firebase.sessions.UuidGenerator: hands out the ids of new sessions.
package com.google.firebase.sessions;

import java.util.UUID;

public interface UuidGenerator {
    UUID next();
}
