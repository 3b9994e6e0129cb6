/*
 * A two-slot holder whose fields, getMainThreadHandler and second, hold different types depending
 * on the constructor that filled them; each method casts them to the pair it expects. The roles
 * shown are: a binder wrapper for one of two messenger interfaces, a remote call that sends one
 * request to a UWB service and then unregisters its ranging callback, a flushable stream paired
 * with a file stream it can sync, a publish-once cache of flags in an atomic array, an
 * initializer-group runner, two ordered maps of script handlers, a task-tracker cleanup callback
 * and a consent binding factory. An instance works only with the methods whose casts match how it
 * was filled.
 */
package unnamed;

import android.app.Application;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzom;
import com.google.android.gms.internal.measurement.zzro;
import com.google.android.gms.internal.measurement.zzsk;
import com.google.android.gms.internal.nearby.zzqm;
import com.google.android.gms.nearby.uwb.RangingSessionCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MessengerIpcClient
  implements OnCompleteListener, zzth, RemoteCall, zzro, AsyncCallable
{
  public Object getMainThreadHandler;
  public Object second;
  
  /**
   * Exactly one field ends up set, chosen by the binder's interface descriptor; any other
   * descriptor, including null, is logged and rejected with RemoteException.
   */
  public MessengerIpcClient(IBinder binder)
    throws RemoteException
  {
    String interfaceDescriptor = binder.getInterfaceDescriptor();
    if (Objects.equals(interfaceDescriptor, "android.os.IMessenger"))
    {
      this.getMainThreadHandler = new Messenger(binder);
      this.second = null;
      return;
    }
    if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat"))
    {
      this.second = new zzd(binder);
      this.getMainThreadHandler = null;
      return;
    }
    Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
    throw new RemoteException();
  }
  
  public MessengerIpcClient(Object first, Object second)
  {
    this.getMainThreadHandler = first;
    this.second = second;
  }
  
  public MessengerIpcClient(Object second)
  {
    this.second = second;
  }
  
  /**
   * The array has size slots, so each index passed to the getOrCreate methods must lie in 0 to
   * size - 1, or AtomicReferenceArray throws IndexOutOfBoundsException.
   */
  public MessengerIpcClient(FlagRegistry registry, int size)
  {
    this.second = registry;
    this.getMainThreadHandler = new AtomicReferenceArray(size);
  }
  
  public MessengerIpcClient() {}
  
  /**
   * The request's completion callback holds the task source, so the task is completed through that
   * callback and not in this method; the ranging callback's listener is unregistered right after
   * the transaction is sent.
   */
  @Override
  public final void accept(Object client, Object result)
    throws RemoteException
  {
    GoogleApi api = (UwbApiClient)this.getMainThreadHandler;
    RangingSessionCallback callback = (RangingSessionCallback)this.second;
    ServiceClientBase serviceClient = (UwbServiceClient)client;
    TaskCompletionSource source = (TaskCompletionSource)result;
    ServiceProxy service = (UwbServiceProxy)serviceClient.getService();
    zzqm request = new zzqm();
    request.f = new CompletionCallback(source);
    Parcel parcel = service.zza();
    ParcelUtils.writeParcelable(parcel, request);
    service.zzv(1006, parcel);
    api.doUnregisterEventListener(ListenerHolders.createListenerKey(callback, RangingSessionCallback.class.getName()), 1305);
  }
  
  /**
   * The fields are set only when the last stream is a SyncableFileStream: the first stream becomes
   * the one to flush and the last the one to sync, so for [buffered, file] the fields become
   * buffered and file. Otherwise they keep their old values, and on a fresh instance zzb_3 will
   * throw.
   */
  @Override
  public final void a(ArrayList streams)
  {
    OutputStream lastStream = (OutputStream)ListAccess.last(streams);
    if ((lastStream instanceof SyncableFileStream))
    {
      this.second = ((SyncableFileStream)lastStream);
      this.getMainThreadHandler = ((OutputStream)streams.get(0));
    }
  }
  
  /**
   * A filled slot is never replaced, so every caller asking for the same index gets the same
   * StringFlag; a flag built by a thread that lost the race is dropped.
   */
  public final zzom getOrCreateCachedLookup(int index, String name, String defaultValue)
  {
    AtomicReferenceArray cache = (AtomicReferenceArray)this.getMainThreadHandler;
    zzom existing = (zzom)cache.get(index);
    if (existing == null)
    {
      FlagSource source = (FlagSource)((FlagRegistry)this.second).source;
      StringFlag created = new StringFlag(name, source, defaultValue);
      // Another thread may have stored a value first; that one is returned.
      do
      {
        if (cache.compareAndSet(index, null, created)) {
          return created;
        }
      } while (cache.get(index) == null);
      zzom stored = (zzom)cache.get(index);
      return stored;
    }
    return existing;
  }
  
  /**
   * Same publish-once pattern as the string lookup, with the flag built by the registry's
   * booleanFlag factory.
   */
  public final zzom getOrCreateCachedValue(int index, String name, boolean defaultValue)
  {
    AtomicReferenceArray cache = (AtomicReferenceArray)this.getMainThreadHandler;
    zzom existing = (zzom)cache.get(index);
    if (existing == null)
    {
      BooleanFlag created = ((FlagRegistry)this.second).booleanFlag(name, defaultValue);
      // Another thread may have stored a value first; that one is returned.
      do
      {
        if (cache.compareAndSet(index, null, created)) {
          return created;
        }
      } while (cache.get(index) == null);
      zzom stored = (zzom)cache.get(index);
      return stored;
    }
    return existing;
  }
  
  /**
   * Same pattern with a LongFlag; in this signature the default value comes before the name.
   */
  public final zzom getOrCreateTimedCache(int index, long defaultValue, String name)
  {
    AtomicReferenceArray cache = (AtomicReferenceArray)this.getMainThreadHandler;
    zzom existing = (zzom)cache.get(index);
    if (existing == null)
    {
      FlagSource source = (FlagSource)((FlagRegistry)this.second).source;
      LongFlag created = new LongFlag(name, source, defaultValue);
      // Another thread may have stored a value first; that one is returned.
      do
      {
        if (cache.compareAndSet(index, null, created)) {
          return created;
        }
      } while (cache.get(index) == null);
      zzom stored = (zzom)cache.get(index);
      return stored;
    }
    return existing;
  }
  
  @Override
  public final ListenableFuture call()
    throws Exception
  {
    // Starts every pending initializer with one shared context, gathers their futures and combines
    // them into one future, which is returned after the trace span is attached to it.
    InitializerGroup group = (InitializerGroup)this.second;
    String groupName = String.valueOf(group.name);
    String spanName = "Initialize ".concat(groupName);
    TraceSpan span = com.google.android.gms.internal.measurement.k.c(spanName);
    CombiningFuture future;
    try
    {
      // The pending initializers are taken over once; later calls reuse the same list.
      synchronized (group.lock)
      {
        if ((List)this.getMainThreadHandler == null)
        {
          this.getMainThreadHandler = group.pendingInitializers;
          group.pendingInitializers = Collections.EMPTY_LIST;
        }
      }
      ArrayList results = new ArrayList(((List)this.getMainThreadHandler).size());
      InitializerContext context = new InitializerContext((InitializerGroup)this.second);
      Iterator iterator = ((List)this.getMainThreadHandler).iterator();
      while (iterator.hasNext())
      {
        AsyncFunction function = (AsyncFunction)iterator.next();
        try
        {
          // A throwing initializer becomes a failed future instead of ending the loop, so the
          // remaining initializers still start.
          results.add(function.apply(context));
        }
        catch (Exception e)
        {
          results.add(FutureUtils.failed(e));
        }
      }
      FutureList combined = FutureList.of(results);
      CallbackAdapter callback = new CallbackAdapter(this, 4);
      future = new CombiningFuture(combined, true, false);
      future.task = new CombinerTask(future, callback);
      future.init();
      span.attach(future);
    }
    catch (Throwable e)
    {
      // On any throwable the span is still closed, and a failure while closing is added as
      // suppressed to the original error before it is rethrown.
      try
      {
        span.close();
      }
      catch (Throwable closeError)
      {
        e.addSuppressed(closeError);
      }
      throw e;
    }
    span.close();
    return future;
  }
  
  /**
   * Both maps are TreeMaps, so handlers run in ascending key order; every handler gets the same
   * callback wrapping the context. Handlers in second run after all of the first map, and their
   * status never restores the state.
   */
  public final void runHandlers(AppServiceHolder holder, EventContext context)
  {
    ContextCallback callback = new ContextCallback(context);
    TreeMap handlers = (TreeMap)this.getMainThreadHandler;
    for (Integer key : (Set<Integer>)handlers.keySet())
    {
      // Copied before each handler so the state can be put back according to the status rule
      // below.
      EventState saved = ((EventState)context.state).clone();
      zzao result = ((ScriptFunction)handlers.get(key)).invoke(holder, Collections.singletonList(callback));
      int status;
      if (result instanceof StatusValue) {
        status = StatusParser.toCode(((StatusValue)result).value);
      } else {
        status = -1;
      }
      // Status 2 or no status restores the state copied before the handler ran.
      if (status != 2 && status != -1) {
        continue;
      }
      context.state = saved;
    }
    TreeMap laterHandlers = (TreeMap)this.second;
    for (Integer key : (Set<Integer>)laterHandlers.keySet())
    {
      zzao result = ((ScriptFunction)laterHandlers.get(key)).invoke(holder, Collections.singletonList(callback));
      if (result instanceof StatusValue) {
        StatusParser.toCode(((StatusValue)result).value);
      }
    }
  }
  
  @Override
  public final void onComplete(Task task)
  {
    // Drops the finished task's source from the tracker's pending set under the tracker's lock,
    // whatever the task's outcome.
    TaskTracker tracker = (TaskTracker)this.getMainThreadHandler;
    TaskCompletionSource source = (TaskCompletionSource)this.second;
    synchronized (tracker.lock)
    {
      tracker.pendingTasks.remove(source);
      return;
    }
  }
  
  @Override
  public final Object zzb()
  {
    // The dependency provider is asked again on each call, and its result is paired with the
    // stored application in a new binding.
    Application application = (Application)((ApplicationProvider)this.getMainThreadHandler).application;
    ConsentDependency dependency = (ConsentDependency)((DependencyProvider)this.second).zzb();
    return new ApplicationConsentBinding(application, dependency);
  }
  
  @Override
  public final void zzb_3()
    throws IOException
  {
    // The outer stream is flushed first so its buffered bytes reach the file before the descriptor
    // sync writes the file to storage; syncing first could leave those bytes out. With no paired
    // file stream, zzsk is thrown.
    if ((SyncableFileStream)this.second != null)
    {
      ((OutputStream)getMainThreadHandler).flush();
      ((SyncableFileStream)this.second).fileStream.getFD().sync();
      return;
    }
    throw new zzsk("Cannot sync underlying stream");
  }
}
