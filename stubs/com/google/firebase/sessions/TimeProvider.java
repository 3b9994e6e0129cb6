// Stand-in for Firebase Sessions' com.google.firebase.sessions.TimeProvider (its current-time call, shrunk to a):
// tells the time that sessions are stamped with.
package com.google.firebase.sessions;

public interface TimeProvider {
    Object a();
}
