// Stand-in for ExoPlayer's Format under its shrunk name f (ExoPlayer is not on a registry here):
// the files built here use it as a type only.
package com.google.android.exoplayer2;

public class f {
}
