// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber:
// told each time the active rollouts change.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(RolloutsState rolloutsState);
}
