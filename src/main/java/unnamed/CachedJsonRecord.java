package unnamed;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A wrapper for a specific chunk of data.
 */
public final class CachedJsonRecord {

  /**
   * Fields start null and revision at zero until a caller assigns them.
   */
  public JSONObject metadata;

  public JSONObject payload;

  public JSONArray items;

  public JSONArray extras;

  public Date fetchedAt;

  public long revision;

}
