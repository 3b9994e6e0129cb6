/*
 * Stores SessionData in DataStore as JSON: reads decode the whole stream as text, writes encode to
 * JSON bytes, and the default value is built from the injected SessionDefaults.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

public final class SessionDataSerializer implements Serializer {

  public final SessionDefaults defaults;

  public SessionDataSerializer(SessionDefaults defaults) {
    // getClass() makes a null argument fail at construction with NullPointerException.
    defaults.getClass();
    this.defaults = defaults;
  }

  @Override
  public Object getDefaultValue() {
    // The default session holds defaults.create(null), and its other two fields are null.
    return new SessionData(this.defaults.create(null), null, null);
  }

  @Override
  public Object readFrom(InputStream input, Continuation dataCont) throws CorruptionException {
    try {
      JsonFormat json = JsonFormat.DEFAULT;
      byte[] bytes = AppUtils.readAllBytes(input);
      String text = new String(bytes, TextCharsets.DEFAULT);
      json.getClass();
      return (SessionData) json.decode(SessionData.Companion.serializer(), text);
    } catch (Exception e) {
      throw new CorruptionException("Cannot parse session data", e);
    }
  }

  @Override
  public Object writeTo(Object data, OutputStream output, Continuation dataCont) throws IOException {
    SessionData i = (SessionData)data;
    JsonFormat json = JsonFormat.DEFAULT;
    String text = json.encode(SessionData.Companion.serializer(), i);
    byte[] bytes = TextBytes.toBytes(text);
    ((FileOutputStream) ((StreamHolder) output).out).write(bytes);
    return UnitValue.INSTANCE;
  }
}
