/*
 * Limits retries after failed responses. recordResponseCode updates a failure count and the
 * earliest time a request may be sent next, and isRequestAllowed compares the current time against
 * that. Both methods synchronize on this, so the two fields change together.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoffPolicy
{
  public static final long CONFIG_ERROR_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24L);
  public static final long MAX_SERVER_ERROR_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
  public long nextAllowedTime;
  public int failureCount;
  public final RequestUtils retryPolicyHelper;
  
  /**
   * Creates the shared BufferSpec and RequestUtils instances on first construction and reuses them
   * afterwards.
   */
  public RetryBackoffPolicy()
  {
    if (BufferSpec.instance == null) {
      Pattern pattern = RequestUtils.FORMAT_PATTERN;
      BufferSpec.instance = new BufferSpec(10);
    }
    BufferSpec localBufferSpec = BufferSpec.instance;
    if (RequestUtils.instance == null) {
      RequestUtils.instance = new RequestUtils(localBufferSpec);
    }
    retryPolicyHelper = RequestUtils.instance;
  }
  
  public final synchronized boolean isRequestAllowed()
  {
    // With no failures recorded, requests are allowed whatever nextAllowedTime holds.
    if (failureCount != 0)
    {
      retryPolicyHelper.clock.getClass();
      if (System.currentTimeMillis() <= nextAllowedTime) {
        return false;
      }
    }
    return true;
  }
  
  public final void recordResponseCode(int responseCode)
  {
    synchronized (this)
    {
      // Codes 200 to 299, 401 and 404 clear the failure count, which lifts any backoff.
      if (responseCode >= 200 && responseCode < 300 || responseCode == 401 || responseCode == 404)
      {
        synchronized (this)
        {
          this.failureCount = 0;
        }
        return;
      }
      this.failureCount++;
      long delay;
      synchronized (this)
      {
        // 429 and 5xx responses get exponential backoff; every other failure waits 24 hours.
        if (responseCode != 429 && (responseCode < 500 || responseCode >= 600))
        {
          delay = CONFIG_ERROR_BACKOFF_MILLIS;
        }
        else
        {
          // Exponential backoff with random jitter, capped
          double pow = Math.pow(2.0, this.failureCount);
          retryPolicyHelper.getClass();
          // The delay in ms is 2^failures plus 0 to 999 of jitter, capped at 30 minutes. For
          // example, a third straight 503 waits 8 to 1007 ms.
          delay = (long) Math.min(pow + (long) (Math.random() * 1000.0), MAX_SERVER_ERROR_BACKOFF_MILLIS);
        }
      }
      retryPolicyHelper.clock.getClass();
      this.nextAllowedTime = System.currentTimeMillis() + delay;
    }
  }
}
