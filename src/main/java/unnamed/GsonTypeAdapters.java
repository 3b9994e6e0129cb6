/*
 * Builds, once at class load, the shared Gson type adapters and adapter factories for JDK value
 * types and publishes each as a public static final field. Most factories pair one exact class
 * with one adapter through ClassAdapterFactory; the boolean, byte, short, int and char wrappers
 * use BoxedAdapterFactory with both the primitive and the boxed class, and Calendar goes through
 * IndexedAdapterFactory. The double, float, number, BigDecimal, BigInteger and lazily parsed
 * number handlers are published as adapters rather than factories. Adapters for Class, BitSet, the
 * three atomic types and Currency are wrapped with nullSafe() before registration, while the
 * string, URL, URI, InetAddress, UUID and Locale adapters are registered as they are.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class GsonTypeAdapters {
    public static final ClassAdapterFactory CLASS_FACTORY;
    public static final ClassAdapterFactory BIT_SET_FACTORY;
    /**
     * Built with no arguments, unlike the other factories, which each name their classes or
     * adapter.
     */
    public static final NumberTypeFactory NUMBER_FACTORY;
    public static final BoxedAdapterFactory BOOLEAN_FACTORY;
    public static final BoxedAdapterFactory BYTE_FACTORY;
    public static final BoxedAdapterFactory SHORT_FACTORY;
    public static final BoxedAdapterFactory INTEGER_FACTORY;
    public static final ClassAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final ClassAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final ClassAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final DoubleAdapter DOUBLE_ADAPTER;
    public static final FloatAdapter FLOAT_ADAPTER;
    public static final NumberAdapter NUMBER_ADAPTER;
    public static final BoxedAdapterFactory CHARACTER_FACTORY;
    public static final BigDecimalAdapter BIG_DECIMAL_ADAPTER;
    public static final BigIntegerAdapter BIG_INTEGER_ADAPTER;
    public static final LazilyParsedNumberAdapter LAZILY_PARSED_NUMBER_ADAPTER;
    public static final ClassAdapterFactory STRING_FACTORY;
    public static final ClassAdapterFactory STRING_BUILDER_FACTORY;
    public static final ClassAdapterFactory STRING_BUFFER_FACTORY;
    public static final ClassAdapterFactory URL_FACTORY;
    public static final ClassAdapterFactory URI_FACTORY;
    public static final ClassAdapterFactory INET_ADDRESS_FACTORY;
    public static final ClassAdapterFactory UUID_FACTORY;
    public static final ClassAdapterFactory CURRENCY_FACTORY;
    public static final IndexedAdapterFactory CALENDAR_FACTORY;
    public static final ClassAdapterFactory LOCALE_FACTORY;
    public static final JsonElementAdapter JSON_ELEMENT_FACTORY;
    public static final ClassAdapterFactory JSON_ELEMENT_TYPE_FACTORY;
    public static final EnumAdapterFactory ENUM_FACTORY;

    static {
        // The factory holds the wrapper returned by nullSafe(), not the ClassAdapter itself; the
        // same pattern repeats for BitSet, the atomics and Currency.
        TypeAdapterBase typeAdapterBase = new ClassAdapter().nullSafe();
        CLASS_FACTORY = new ClassAdapterFactory(Class.class, typeAdapterBase, 0);
        TypeAdapterBase typeAdapterBase2 = new BitSetAdapter().nullSafe();
        BIT_SET_FACTORY = new ClassAdapterFactory(BitSet.class, typeAdapterBase2, 0);
        BooleanAdapter booleanAdapter = new BooleanAdapter();
        NUMBER_FACTORY = new NumberTypeFactory();
        // Registered under both Boolean.TYPE and Boolean.class, so one adapter serves primitive
        // boolean and boxed Boolean fields alike.
        BOOLEAN_FACTORY = new BoxedAdapterFactory(Boolean.TYPE, Boolean.class, booleanAdapter);
        ByteAdapter byteAdapter = new ByteAdapter();
        BYTE_FACTORY = new BoxedAdapterFactory(Byte.TYPE, Byte.class, byteAdapter);
        ShortAdapter shortAdapter = new ShortAdapter();
        SHORT_FACTORY = new BoxedAdapterFactory(Short.TYPE, Short.class, shortAdapter);
        IntegerAdapter integerAdapter = new IntegerAdapter();
        // Same pairing of primitive and boxed class for int and Integer as for the byte and short
        // factories above.
        INTEGER_FACTORY = new BoxedAdapterFactory(Integer.TYPE, Integer.class, integerAdapter);
        TypeAdapterBase typeAdapterBase3 = new AtomicIntegerAdapter().nullSafe();
        ATOMIC_INTEGER_FACTORY = new ClassAdapterFactory(AtomicInteger.class, typeAdapterBase3, 0);
        TypeAdapterBase typeAdapterBase4 = new AtomicBooleanAdapter().nullSafe();
        ATOMIC_BOOLEAN_FACTORY = new ClassAdapterFactory(AtomicBoolean.class, typeAdapterBase4, 0);
        TypeAdapterBase typeAdapterBase5 = new AtomicIntegerArrayAdapter().nullSafe();
        ATOMIC_INTEGER_ARRAY_FACTORY = new ClassAdapterFactory(AtomicIntegerArray.class, typeAdapterBase5, 0);
        DOUBLE_ADAPTER = new DoubleAdapter();
        FLOAT_ADAPTER = new FloatAdapter();
        NUMBER_ADAPTER = new NumberAdapter();
        CharacterTypeAdapter characterTypeAdapter = new CharacterTypeAdapter();
        // Registering CharacterTypeAdapter for both char and Character applies its one-character
        // rule to both forms.
        CHARACTER_FACTORY = new BoxedAdapterFactory(Character.TYPE, Character.class, characterTypeAdapter);
        StringAdapter stringAdapter = new StringAdapter();
        BIG_DECIMAL_ADAPTER = new BigDecimalAdapter();
        BIG_INTEGER_ADAPTER = new BigIntegerAdapter();
        LAZILY_PARSED_NUMBER_ADAPTER = new LazilyParsedNumberAdapter();
        // Registered without a nullSafe() wrapper, as are the StringBuilder, StringBuffer, URL,
        // URI, UUID and Locale adapters below.
        STRING_FACTORY = new ClassAdapterFactory(String.class, stringAdapter, 0);
        StringBuilderAdapter stringBuilderAdapter = new StringBuilderAdapter();
        STRING_BUILDER_FACTORY = new ClassAdapterFactory(StringBuilder.class, stringBuilderAdapter, 0);
        StringBufferAdapter stringBufferAdapter = new StringBufferAdapter();
        STRING_BUFFER_FACTORY = new ClassAdapterFactory(StringBuffer.class, stringBufferAdapter, 0);
        UrlAdapter urlAdapter = new UrlAdapter();
        URL_FACTORY = new ClassAdapterFactory(URL.class, urlAdapter, 0);
        UriAdapter uriAdapter = new UriAdapter();
        URI_FACTORY = new ClassAdapterFactory(URI.class, uriAdapter, 0);
        InetAddressAdapter inetAddressAdapter = new InetAddressAdapter();
        // Passes 1 as the last argument where most ClassAdapterFactory calls here pass 0;
        // JSON_ELEMENT_TYPE_FACTORY below passes 1 as well.
        INET_ADDRESS_FACTORY = new ClassAdapterFactory(InetAddress.class, inetAddressAdapter, 1);
        UuidAdapter uuidAdapter = new UuidAdapter();
        UUID_FACTORY = new ClassAdapterFactory(UUID.class, uuidAdapter, 0);
        TypeAdapterBase typeAdapterBase6 = new CurrencyAdapter().nullSafe();
        CURRENCY_FACTORY = new ClassAdapterFactory(Currency.class, typeAdapterBase6, 0);
        CalendarAdapter calendarAdapter = new CalendarAdapter();
        // Calendar is the only type built through IndexedAdapterFactory, with 3 as its second
        // argument.
        CALENDAR_FACTORY = new IndexedAdapterFactory(calendarAdapter, 3);
        LocaleAdapter localeAdapter = new LocaleAdapter();
        LOCALE_FACTORY = new ClassAdapterFactory(Locale.class, localeAdapter, 0);
        JsonElementAdapter jsonElementAdapter = JsonElementAdapter.INSTANCE;
        JSON_ELEMENT_FACTORY = jsonElementAdapter;
        // The single shared JsonElementAdapter instance serves both as JSON_ELEMENT_FACTORY and as
        // the adapter this factory binds to JsonElementBase.class.
        JSON_ELEMENT_TYPE_FACTORY = new ClassAdapterFactory(JsonElementBase.class, jsonElementAdapter, 1);
        // Reuses the factory already held by EnumFactoryHolder instead of creating a new one.
        ENUM_FACTORY = EnumFactoryHolder.FACTORY;
    }
}
