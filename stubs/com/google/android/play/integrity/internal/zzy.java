// Stand-in for Play Integrity's internal (shrunk) provider interface com.google.android.play.integrity.internal.zzy, a zzaa.
package com.google.android.play.integrity.internal;

public interface zzy extends zzaa {
}
