// Stand-in for the Usercentrics SDK's UsercentricsLocation (the user's location as its location
// service finds it); the files here only keep and compare it.
package com.usercentrics.sdk.v2.location.data;

public final class UsercentricsLocation {
}
