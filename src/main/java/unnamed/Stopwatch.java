/*
 * Measures elapsed time from a Ticker's nanosecond readings and formats it as a short
 * human-readable string. start records a ticker reading. While the stopwatch is running, toString
 * adds the time since that reading to the accumulated nanoseconds. Otherwise it reports the
 * accumulated nanoseconds alone.
 */
package unnamed;

import com.google.common.base.Ticker;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
  public final Ticker ticker;
  public boolean isRunning;
  public long accumulatedNanos;
  public long startNanos;

  public Stopwatch(Ticker ticker) {
    // A null ticker goes to the helper with the parameter name, and the constructor does not
    // complete.
    if (ticker != null) {
      this.ticker = ticker;
      return;
    }
    com.moloco.sdk.internal.ilrd.g.x("ticker");
    throw null;
  }

  public final void start() {
    // Starting a stopwatch that is already running fails, so startNanos is not reset.
    if (!isRunning) {
      isRunning = true;
      startNanos = ticker.read();
      return;
    }
    CoroutineErrors.fail("This stopwatch is already running.");
  }

  @Override
  public final String toString() {
    long elapsed;
    if (isRunning) {
      elapsed = ticker.read() - this.startNanos + accumulatedNanos;
    } else {
      elapsed = accumulatedNanos;
    }
    TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
    TimeUnit timeUnit;
    // Picks the largest unit that fits at least once into the elapsed time. For example, 1,500,000
    // ns is under one second but at least one millisecond, so the unit is MILLISECONDS.
    if (elapsed / 86400000000000L > 0L) {
      timeUnit = TimeUnit.DAYS;
    } else if (elapsed / 3600000000000L > 0L) {
      timeUnit = TimeUnit.HOURS;
    } else if (elapsed / 60000000000L > 0L) {
      timeUnit = TimeUnit.MINUTES;
    } else if (elapsed / 1000000000L > 0L) {
      timeUnit = TimeUnit.SECONDS;
    } else if (elapsed / 1000000L > 0L) {
      timeUnit = TimeUnit.MILLISECONDS;
    } else if (elapsed / 1000L > 0L) {
      timeUnit = TimeUnit.MICROSECONDS;
    } else {
      timeUnit = nanoseconds;
    }
    double nanosPerUnit = nanoseconds.convert(1L, timeUnit);
    // Uses four significant digits in the root locale, so 1,500,000 ns prints as "1.500" and the
    // method returns "1.500 ms".
    String value = String.format(Locale.ROOT, "%.4g", elapsed / nanosPerUnit);
    String unitName;
    // The ordinals follow TimeUnit's declaration order, from NANOSECONDS as 0 to DAYS as 6. The
    // chosen unit is always one of these seven, so the default case cannot be reached.
    switch (timeUnit.ordinal()) {
      case 0:
        unitName = "ns";
        break;
      case 1:
        unitName = "\u03bcs";
        break;
      case 2:
        unitName = "ms";
        break;
      case 3:
        unitName = "s";
        break;
      case 4:
        unitName = "min";
        break;
      case 5:
        unitName = "h";
        break;
      case 6:
        unitName = "d";
        break;
      default:
        throw new AssertionError();
    }
    return value + " " + unitName;
  }
}
