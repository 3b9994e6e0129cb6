// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.interop.rollouts.RolloutsState:
// the rollouts a subscriber is told of (no members are called).
package com.google.firebase.remoteconfig.interop.rollouts;

public abstract class RolloutsState {
}
