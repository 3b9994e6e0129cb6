// Stand-in for ExoPlayer's Bundleable (ExoPlayer is not on a registry here): the files built here
// implement it and call none of its members.
package com.google.android.exoplayer2;

public interface Bundleable {
}
