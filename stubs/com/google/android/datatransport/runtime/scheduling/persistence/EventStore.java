// Stand-in for Firebase transport's com.google.android.datatransport.runtime.scheduling.persistence.EventStore:
// the store of events waiting to be sent; closing it releases it (no other member is called).
package com.google.android.datatransport.runtime.scheduling.persistence;

import java.io.Closeable;

public interface EventStore extends Closeable {
}
