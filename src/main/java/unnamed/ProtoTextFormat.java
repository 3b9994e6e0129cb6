/*
 * Renders a message object as indented, protobuf-style text by reflection. printMessage scans the
 * message class's declared methods, collects setter names, public no-argument has and get methods,
 * and walks the getters in name order, deciding for each field whether it is present before
 * handing its value to printField. printField writes one line per value, expanding lists and maps
 * into repeated entries and recursing into nested y2 messages with the indent two spaces deeper.
 * indent draws its spaces from a shared 80-space array.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.y2;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class ProtoTextFormat {
    /**
     * Shared read-only source of spaces for indent, filled once in the static block.
     */
    public static final char[] INDENT_SPACES = new char[80];

    static {
        Arrays.fill(INDENT_SPACES, ' ');
    }

    public static void printField(StringBuilder sb, int level, String field, Object value) {
        // A list prints one line per element under the same field name, so a two-element list for
        // "ids" gives two "ids: ..." lines.
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) printField(sb, level, field, it.next());
        } else {
            // Each map entry is printed separately through the Map.Entry branch below, as a block
            // with key and value fields.
            if (value instanceof Map) {
                Iterator it2 = ((Map) value).entrySet().iterator();
                while (it2.hasNext()) printField(sb, level, field, (Map.Entry) it2.next());
                return;
            }
            // Every value starts on a new line, so the output begins with a newline before the
            // first field.
            sb.append('\n');
            indent(sb, level);
            // Camel case becomes snake case: "FooBarId" turns into "foo_bar_id"; an empty name is
            // written as is.
            if (!field.isEmpty()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(Character.toLowerCase(field.charAt(0)));
                for (int i = 1; i < field.length(); i++) {
                    char cCharAt = field.charAt(i);
                    if (Character.isUpperCase(cCharAt)) {
                        sb2.append("_");
                    }
                    sb2.append(Character.toLowerCase(cCharAt));
                }
                field = sb2.toString();
            }
            sb.append(field);
            // A string is encoded to UTF-8 bytes and escaped by TextEscaper, the same path
            // ByteStringValue takes, then written in double quotes.
            if (value instanceof String) {
                sb.append(": \"");
                ByteStringValue empty = ByteStringValue.EMPTY;
                sb.append(TextEscaper.escapeBytes(new ByteStringValue(((String) value).getBytes(ProtoCharsets.UTF_8))));
                sb.append('\"');
                return;
            }
            if (value instanceof ByteStringValue) {
                sb.append(": \"");
                sb.append(TextEscaper.escapeBytes((ByteStringValue) value));
                sb.append('\"');
                return;
            }
            // A nested message prints as "name {", its fields at level + 2, then a closing brace
            // on its own line at the original indent.
            if (value instanceof y2) {
                sb.append(" {");
                printMessage((y2) value, sb, level + 2);
                sb.append("\n");
                indent(sb, level);
                sb.append("}");
                return;
            }
            // Map entries print as a block whose "key" and "value" fields sit two spaces deeper.
            if (value instanceof Map.Entry) {
                int i2 = level + 2;
                sb.append(" {");
                Map.Entry entry = (Map.Entry) value;
                printField(sb, i2, "key", entry.getKey());
                printField(sb, i2, "value", entry.getValue());
                sb.append("\n");
                indent(sb, level);
                sb.append("}");
                return;
            }
            // Anything else, such as a number, boolean or enum, is written with its toString after
            // ": ".
            sb.append(": ");
            sb.append(value);
        }
    }

    public static void indent(StringBuilder sb, int i) {
        // Appends i spaces in chunks of at most 80, so an indent of 170 is written as 80, 80, then
        // 10; zero or a negative count adds nothing.
        while (i > 0) {
            int i2 = 80;
            if (i <= 80) i2 = i;
            sb.append(INDENT_SPACES, 0, i2);
            i -= i2;
        }
    }

    public static void printMessage(y2 message, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap map = new HashMap();
        TreeMap treeMap = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than three characters are skipped, since the loop
            // below strips a three-letter prefix.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                // Setters of any visibility and any parameter count are recorded only so a getter
                // can later be matched to a setter.
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        map.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        // The TreeMap keeps getters sorted by name, so fields print in
                        // alphabetical order of their getter names, not in declaration order.
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String strSubstring = ((String) entry.getKey()).substring(3);
            // A getter like getTagsList returning java.util.List prints as repeated field "tags";
            // names ending in OrBuilderList and a bare getList are left out.
            if (strSubstring.endsWith("List") && !strSubstring.endsWith("OrBuilderList") && !strSubstring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, i, strSubstring.substring(0, strSubstring.length() - 4), y2.j(method2, message));
                    continue;
                }
            } else if (strSubstring.endsWith("Map") && !strSubstring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(sb, i, strSubstring.substring(0, strSubstring.length() - 3), y2.j(method3, message));
                    continue;
                }
            }
            // When the list or map checks fail, the getter falls through to here; it prints only
            // with a matching setter, and getNameBytes is skipped when getName exists so a string
            // is not printed twice.
            if (hashSet.contains("set".concat(strSubstring)) && (!strSubstring.endsWith("Bytes") || !treeMap.containsKey("get".concat(String.valueOf(strSubstring.substring(0, strSubstring.length() - 5)))))) {
                Method method4 = (Method) entry.getValue();
                Method method5 = (Method) map.get("has".concat(strSubstring));
                if (method4 != null) {
                    Object fieldValue = y2.j(method4, message);
                    // With a has method, presence is decided by it alone, so a field set to its
                    // default value still prints.
                    if (method5 != null) {
                        if (((Boolean) y2.j(method5, message)).booleanValue()) {
                            printField(sb, i, strSubstring, fieldValue);
                        }
                    } else {
                        // Without a has method, default values are omitted: false, 0, empty
                        // strings and bytes, enum ordinal 0, and a zzrq value identical to its
                        // zzl() result.
                        if (fieldValue instanceof Boolean) {
                            if (((Boolean) fieldValue).booleanValue()) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof Integer) {
                            if (((Integer) fieldValue).intValue() != 0) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof Float) {
                            // Raw bits are compared, so +0.0 is omitted but -0.0, whose bits are
                            // non-zero, is printed; the double check below works the same way.
                            if (Float.floatToRawIntBits(((Float) fieldValue).floatValue()) != 0) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) fieldValue).doubleValue()) != 0) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof String) {
                            if (!fieldValue.equals("")) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof ByteStringValue) {
                            if (!fieldValue.equals(ByteStringValue.EMPTY)) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else if (fieldValue instanceof zzrq) {
                            if (fieldValue != ((zzrq) fieldValue).zzl()) {
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        } else {
                            if (fieldValue instanceof Enum) {
                                if (((Enum) fieldValue).ordinal() != 0) {
                                    printField(sb, i, strSubstring, fieldValue);
                                }
                            } else {
                                // Types not tested above, such as Long, are printed whatever their
                                // value, including 0.
                                printField(sb, i, strSubstring, fieldValue);
                            }
                        }
                    }
                }
            }
        }
    }
}
