/*
 * Keeps a static map from Kotlin classes to built-in serializer instances, built once during class
 * initialization. Also provides a helper that changes the first character of a string to title
 * case.
 */
package unnamed;

public abstract class TypeHandlers {
   // Built-in handlers keyed by Kotlin class.
   public static final Object handlersByType;

   public static final String capitalize(String text) {
      // An empty string skips the builder and is returned as is.
      if (text.length() > 0) {
         StringBuilder builder = new StringBuilder();
         char first = text.charAt(0);
         // Only a lower-case first character is converted, using titlecase rather than uppercase.
         // For example, "abc" becomes "Abc", while "Abc" and "1ab" come back with the same
         // content.
         StringBuilder prefixed = builder.append(Character.isLowerCase(first) ? Preconditions2.titlecase(first) : String.valueOf(first));
         String rest = text.substring(1);
         Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
         text = prefixed.append(rest).toString();
      }

      return text;
   }

   static {
      // Builds 27 class-to-serializer pairs. Primitive types are keyed through their TYPE class
      // rather than the boxed class, and most primitives are followed by an entry for their array
      // class.
      KeyValuePair[] pairs = new KeyValuePair[]{new KeyValuePair(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(v95.class), z95.a), new KeyValuePair(Reflection.getOrCreateKotlinClass(w95.class), y95.c), new KeyValuePair(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(q95.class), u95.a), new KeyValuePair(Reflection.getOrCreateKotlinClass(r95.class), t95.c), new KeyValuePair(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(fa5.class), ja5.a), new KeyValuePair(Reflection.getOrCreateKotlinClass(ga5.class), ia5.c), new KeyValuePair(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(t45.class), x45.a), new KeyValuePair(Reflection.getOrCreateKotlinClass(u45.class), w45.c), new KeyValuePair(Reflection.getOrCreateKotlinClass(Boolean.TYPE), FlagSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE), new KeyValuePair(Reflection.getOrCreateKotlinClass(l91.class), n91.a)};
      handlersByType = MapUtils.mapOf(pairs);
   }
}
