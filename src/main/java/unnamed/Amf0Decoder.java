/*
 * Decodes AMF0-encoded values from a ByteReader into Java objects: numbers become Double, booleans
 * Boolean, strings String, objects and ECMA arrays HashMap, strict arrays ArrayList, and dates
 * Date. readValue dispatches on a type marker the caller has already read, and it recurses for
 * nested values. readEcmaArray and readString are the helpers it shares. Every read advances the
 * reader's position, so the calls must follow the byte order of the stream.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Decoder extends AbstractPlayerAdapter {
    public long timestamp;
    public long[] times;
    public long[] positions;

    public Amf0Decoder(Object obj) {
        super(obj);
    }

    // type markers: 0 number, 1 boolean, 2 string, 3 object, 8 ECMA array, 10 strict array, 11 date
    public static Serializable readValue(int type, ByteReader reader) {
        if (type != 0) {
            if (type == 1) {
                return reader.readUnsignedByte() == 1;
            }
            if (type != 2) {
                if (type == 3) {
                    HashMap map = new HashMap();
                    // Object body: key and marker pairs repeat until marker 9, the AMF0 object-end
                    // marker. The key string read just before that marker is discarded.
                    while (true) {
                        String str = readString(reader);
                        int valueType = reader.readUnsignedByte();
                        if (valueType == 9) {
                            return map;
                        }
                        Serializable value = readValue(valueType, reader);
                        if (value != null) {
                            map.put(str, value);
                        }
                    }
                } else if (type == 8) {
                    return readEcmaArray(reader);
                } else {
                    if (type != 10) {
                        if (type != 11) {
                            return null;
                        }
                        // Date: an 8-byte double of milliseconds since the epoch, truncated to
                        // long, followed by a 2-byte time-zone field that is skipped.
                        Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                        reader.skipBytes(2);
                        return date;
                    }
                    // Strict array: a 32-bit count, then that many values, each prefixed with its
                    // own marker.
                    int count = reader.readUnsignedIntToInt();
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < count; i++) {
                        Serializable value2 = readValue(reader.readUnsignedByte(), reader);
                        if (value2 != null) {
                            list.add(value2);
                        }
                    }
                    return list;
                }
            } else {
                return readString(reader);
            }
        } else {
            // Number: 8 bytes are read as a long and reinterpreted as an IEEE 754 double, so the
            // bytes 3F F0 00 00 00 00 00 00 give 1.0.
            return Double.longBitsToDouble(reader.readLong());
        }
    }

    /**
     * ECMA array: a 32-bit count of key/value pairs read into a HashMap. If a key repeats, the
     * later value overwrites the earlier one.
     */
    public static HashMap readEcmaArray(ByteReader reader) {
        int count = reader.readUnsignedIntToInt();
        HashMap map = new HashMap();
        for (int i = 0; i < count; i++) {
            String str = readString(reader);
            Serializable value = readValue(reader.readUnsignedByte(), reader);
            if (value != null) {
                map.put(str, value);
            }
        }
        return map;
    }

    /**
     * Reads a 16-bit length, then that many bytes decoded with the platform default charset. The
     * reader is advanced past the bytes, and the String is then built from its backing array at
     * the saved position.
     */
    public static String readString(ByteReader reader) {
        int length = reader.readUnsignedShort();
        int position = reader.position;
        reader.skipBytes(length);
        return new String(reader.data, position, length);
    }
}
