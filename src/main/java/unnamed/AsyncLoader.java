/*
 * Declares two abstract loads that return ListenableFuture: one takes no arguments and one takes a
 * Uri.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class AsyncLoader
{
  public abstract ListenableFuture loadCached();
  
  public abstract ListenableFuture loadFromUri(Uri uri);
}
