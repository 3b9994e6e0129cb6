/*
 * Gathers many small callback behaviours behind one class that implements twelve library
 * interfaces. The int mode chosen at construction decides what several of those methods do; for
 * example, mode 12 makes b() return elapsed realtime and mode 8 gives toString "RectangleShape".
 * Methods that do not switch on mode behave the same in every instance. The static helpers
 * parseAdFormat, findPublicSuffix and createLinePath use no instance state. get() builds a
 * scheduler configuration whose clock is another instance of this class.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import androidx.compose.ui.text.font.PlatformTypefaces;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzan;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.nearby.zzba;
import com.google.android.gms.internal.nearby.zzcc;
import com.google.android.gms.internal.nearby.zzcg;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.helpshift.concurrency.HSThreader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class MultiModeAdapter
  implements HSThreader, ModifierLocalReadScope, CorruptionHandler, PlatformTypefaces, Shape, Factory, Clock, ads_mobile_sdk.ub1, SuccessContinuation, RemoteCall, UserMessagingPlatform.OnConsentFormLoadFailureListener, zzap
{
  /**
   * Shared instances for modes 23, 24 and 25, created once when the class loads.
   */
  public static final MultiModeAdapter TASK_RESULT_ADAPTER = new MultiModeAdapter(23);
  public static final MultiModeAdapter ELAPSED_CLOCK_ADAPTER = new MultiModeAdapter(24);
  public static final MultiModeAdapter SEEKABLE_RESULT_ADAPTER = new MultiModeAdapter(25);
  /**
   * Set at construction and never changed. Each switch falls to its default branch for any mode it
   * does not list.
   */
  public final int mode;
  
  public MultiModeAdapter(int mode)
  {
    this.mode = mode;
  }
  
  /**
   * The marker argument is ignored; only mode is kept.
   */
  public MultiModeAdapter(ConstructorMarker marker, int mode)
  {
    this.mode = mode;
  }
  
  /**
   * Matches "app_open_ad" in any letter case to APP_OPEN. Every other name goes to Enum.valueOf
   * unchanged, which is case-sensitive and throws IllegalArgumentException for unknown names.
   */
  public static ads_mobile_sdk.u8 parseAdFormat(String str)
  {
    // Locale.ROOT keeps the lowercasing independent of the device locale, avoiding cases such as
    // the Turkish dotless i.
    String lowerCase = str.toLowerCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
    if (lowerCase.equals("app_open_ad")) {
      return ads_mobile_sdk.u8.APP_OPEN;
    }
    return Enum.valueOf(ads_mobile_sdk.u8.class, str);
  }
  
  /**
   * Binary search over newline-separated entries in {@code data} for the entry
   * equal to the dot-joined labels starting at {@code ruleIndex}.
   */
  public static final String findPublicSuffix(byte[] data, byte[][] rules, int ruleIndex)
  {
    byte[] databaseBytes = PublicSuffixDatabase.e;
    // data must hold sorted entries that each end in a newline (byte 10). low and high are byte
    // offsets, not entry indices, so empty data returns null at once.
    int high = data.length;
    int low = 0;
    while (low < high)
    {
      int mid;
      // Move back to the newline that precedes the middle entry
      for (mid = (low + high) / 2; mid > -1 && data[mid] != 10; mid--) {}
      // mid stops at a newline or at -1, so start is the first byte of the entry that contains the
      // middle byte.
      int start = mid + 1;
      int offset = 1;
      int entryEnd;
      // Finds the newline that ends the entry. Starting offset at 1 assumes entries are non-empty.
      while (true)
      {
        entryEnd = start + offset;
        if (data[entryEnd] == 10) {
          break;
        }
        offset++;
      }
      int entryLength = entryEnd - start;
      int row = ruleIndex;
      int expectDot = 0;
      int col = 0;
      int byteIndex = 0;
      int compare;
      while (true)
      {
        int byteA;
        // Compares the labels from ruleIndex, joined by '.', byte by byte with the entry.
        // expectDot inserts the '.' (46) between labels.
        if (expectDot != 0)
        {
          byteA = 46;
          expectDot = 0;
        }
        else
        {
          byte ruleByte = rules[row][col];
          byte[] ruleBytes = ByteTools.bytes;
          // Bytes are compared as unsigned values via & 0xff, so bytes above 127 sort after ASCII.
          byteA = ruleByte & 0xff;
        }
        byte entryByte = data[start + byteIndex];
        byte[] entryBytes = ByteTools.bytes;
        compare = byteA - (entryByte & 0xff);
        if (compare != 0) {
          break;
        }
        byteIndex++;
        col++;
        if (byteIndex == entryLength) {
          break;
        }
        // At the end of a label, the code moves to the next label. Setting col to -1 makes it 0
        // once the dot has been consumed.
        if (rules[row].length != col) {
          continue;
        }
        // The last label is used up, so the length check below decides the order.
        if (row == rules.length - 1) {
          break;
        }
        row++;
        expectDot = 1;
        col = -1;
      }
      // A positive compare means the key sorts after this entry, so the search continues past its
      // newline. A negative compare searches before the entry.
      if (compare >= 0)
      {
        if (compare > 0)
        {
          low = entryEnd + 1;
          continue;
        }
        // When the prefixes are equal, the shorter side sorts first, so the key bytes left are
        // counted against the entry bytes left.
        int entryRemaining = entryLength - byteIndex;
        int rulesRemaining = rules[row].length - col;
        int ruleCount = rules.length;
        for (int next = row + 1; next < ruleCount; next++) {
          rulesRemaining += rules[next].length;
        }
        if (rulesRemaining >= entryRemaining)
        {
          if (rulesRemaining <= entryRemaining)
          {
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            // An exact match. For example, labels {"co","uk"} against entry "co.uk": c, o, '.', u
            // and k all match, both remainders are 0, and "co.uk" is returned.
            return new String(data, start, entryLength, charset);
          }
          low = entryEnd + 1;
          continue;
        }
      }
      // Searches the bytes before this entry; mid is its preceding newline or -1, and -1 ends the
      // loop.
      high = mid;
    }
    // Reached when no entry equals the key.
    return null;
  }
  
  /**
   * Builds a Path that holds one straight segment from (x1, y1) to (x2, y2).
   */
  public static Path createLinePath(float x1, float y1, float x2, float y2)
  {
    Path path = new Path();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    return path;
  }
  
  @Override
  public Object a(int number)
  {
    // Mode 16 maps 0 to UNKNOWN, 1 to COLLECTED_BIDDING_SIGNAL, and any other number to UNKNOWN.
    // Other modes use ox.a and substitute UNRECOGNIZED when it returns null.
    switch (this.mode)
    {
    case 16: 
      {
        ads_mobile_sdk.lq fallback = ads_mobile_sdk.lq.UNKNOWN;
        ads_mobile_sdk.lq value;
        if (number != 0) {
          if (number != 1) {
            value = null;
          } else {
            value = ads_mobile_sdk.lq.COLLECTED_BIDDING_SIGNAL;
          }
        } else {
          value = fallback;
        }
        return value != null ? value : fallback;
      }
    default: 
      {
        ads_mobile_sdk.ox parsed = ads_mobile_sdk.ox.a(number);
        return parsed == null ? ads_mobile_sdk.ox.UNRECOGNIZED : parsed;
      }
    }
  }
  
  @Override
  public void accept(Object paramObject1, Object paramObject2)
    throws RemoteException
  {
    // Every branch receives a client and a TaskCompletionSource. Modes 23 and 25 set the task
    // result directly from a service call. Mode 21, mode 27 and the default instead build a
    // request, attach a callback object wrapping the source, and send it through a different
    // service method (z, Y or c0).
    switch (this.mode)
    {
    case 21: 
      {
        ServiceClient client = (NearbyClient) paramObject1;
        TaskCompletionSource source = (TaskCompletionSource) paramObject2;
        CompletionCallback callback = new CompletionCallback(source);
        zzdr service = (zzdr) client.getService();
        zzcg request = new zzcg();
        request.f = callback;
        service.z(request);
        return;
      }
    case 23: 
      ((TaskCompletionSource) paramObject2).setResult(((zzan) ((zzah) paramObject1).getService()).zzv());
      return;
    case 25: 
      ((TaskCompletionSource) paramObject2).setResult(((zzan) ((zzah) paramObject1).getService()).zzF());
      return;
    case 27: 
      {
        ServiceClient client = (NearbyClient) paramObject1;
        TaskCompletionSource source = (TaskCompletionSource) paramObject2;
        ExposureLongCallback callback = new ExposureLongCallback(source, 1);
        zzdr service = (zzdr) client.getService();
        zzcc request = new zzcc();
        request.f = callback;
        service.Y(request);
        return;
      }
    default: 
      {
        ServiceClient client = (NearbyClient) paramObject1;
        TaskCompletionSource source = (TaskCompletionSource) paramObject2;
        CompletionListener listener = new CompletionListener(source);
        zzdr service = (zzdr) client.getService();
        zzba request = new zzba();
        request.f = listener;
        service.c0(request);
        return;
      }
    }
  }
  
  @Override
  public long b()
  {
    // Mode 12 reads SystemClock.elapsedRealtime, which counts from boot and ignores wall-clock
    // changes. Every other mode returns System.currentTimeMillis.
    switch (this.mode)
    {
    case 12: 
      return SystemClock.elapsedRealtime();
    default: 
      return System.currentTimeMillis();
    }
  }
  
  @Override
  public Typeface c(GenericFamily name, FontWeightValue fontWeight, int fontStyle)
  {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
    name.getClass();
    
    int weightClass = fontWeight.weight / 100;
    if (weightClass >= 0 && weightClass < 2) {
      throw null;
    }
    if (2 <= weightClass && weightClass < 4) {
      throw null;
    }
    if (weightClass != 4)
    {
      if (weightClass == 5) {
        throw null;
      }
      if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
        throw null;
      }
    }
    throw null;
  }
  
  @Override
  public Task d(GoogleApi paramGoogleApi)
  {
    // Submits a read call through doRead, and the returned Task stands for that call's outcome.
    return paramGoogleApi.doRead(TaskApiCall.builder().run(GamesCallAdapter.READ_CALL).setMethodKey(6714).build());
  }
  
  @Override
  public Object e(CorruptionException exception)
  {
    // Rethrows the CorruptionException unchanged via sneakyThrow, so this handler never returns a
    // replacement value.
    try
    {
      throw exception;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public ShapeOutline f(long size, LayoutDirectionType layoutDirection, Density density)
  {
    // The outline is a rectangle from the origin that spans size; layout direction and density are
    // only checked for null.
    Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
    Intrinsics.checkNotNullParameter(density, "density");
    return new RectangleOutline(GraphicsUtils.rectFromSize(OffsetConstants.ORIGIN, size));
  }
  
  @Override
  public Object g(ModifierLocalKey key)
  {
    Intrinsics.checkNotNullParameter(key, "<this>");
    // Each call invokes the key's defaultFactory again, so every read produces a fresh default
    // value.
    return ((Function0) key.defaultFactory).invoke();
  }
  
  @Override
  public Object get()
  {
    // Mode 13 is not 12, so this clock's b() returns System.currentTimeMillis.
    MultiModeAdapter clock = new MultiModeAdapter(13);
    HashMap configs = new HashMap<>();
    DeliveryPriority defaultPriority = DeliveryPriority.DEFAULT;
    Set emptyFlags = Collections.EMPTY_SET;
    if (emptyFlags == null) {
      throw new NullPointerException("Null flags");
    }
    // Each priority gets two millisecond values and a flag set. DEFAULT gets 30000 and 86400000
    // (24 hours) with no flags, HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000 twice
    // with only DEVICE_IDLE.
    configs.put(defaultPriority, new PriorityConfig(30000L, 86400000L, emptyFlags));
    DeliveryPriority highestPriority = DeliveryPriority.HIGHEST;
    if (emptyFlags == null) {
      throw new NullPointerException("Null flags");
    }
    configs.put(highestPriority, new PriorityConfig(1000L, 86400000L, emptyFlags));
    DeliveryPriority veryLowPriority = DeliveryPriority.VERY_LOW;
    if (emptyFlags == null) {
      throw new NullPointerException("Null flags");
    }
    SchedulingFlag[] flags = {SchedulingFlag.DEVICE_IDLE};
    // The flag set is wrapped as unmodifiable, so holders of the config cannot change it.
    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
    if (idleFlags == null) {
      throw new NullPointerException("Null flags");
    }
    configs.put(veryLowPriority, new PriorityConfig(86400000L, 86400000L, idleFlags));
    // Throws if DeliveryPriority has more values than the map has keys, so any new priority must
    // also be configured here.
    if (configs.keySet().size() < DeliveryPriority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new SchedulerSettings(clock, configs);
  }
  
  @Override
  public void onConsentFormLoadFailure(FormError paramFormError)
  {
    // String.valueOf turns a null message into "null" instead of failing.
    Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(paramFormError.getMessage())));
  }
  
  @Override
  public Task then(Object paramObject)
  {
    Map apis = (Map) paramObject;
    int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    // Ignores the incoming map and returns an already completed Task with a null result.
    return Tasks.forResult(null);
  }
  
  @Override
  public String toString()
  {
    // Only mode 8 has its own name; other modes fall back to Object.toString.
    switch (mode)
    {
    case 8: 
      return "RectangleShape";
    default: 
      return super.toString();
    }
  }
  
  @Override
  public Typeface a(FontWeightValue fontWeight, int fontStyle)
  {
    Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
    Typeface typeface;
    // Style 0 with NORMAL weight takes Typeface.DEFAULT directly. Other combinations go through
    // Typeface.defaultFromStyle with the style from GraphicsUtils.typefaceStyle.
    if (fontStyle == 0 && Intrinsics.areEqual(fontWeight, FontWeightValue.NORMAL))
    {
      typeface = Typeface.DEFAULT;
      Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
    }
    else
    {
      typeface = Typeface.defaultFromStyle(GraphicsUtils.typefaceStyle(fontWeight, fontStyle));
      Intrinsics.checkNotNullExpressionValue(typeface, "{\n            Typeface.d\u2026le(targetStyle)\n        }");
    }
    return typeface;
  }
  
  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast is unchecked under erasure, so the original exception propagates unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
