/*
 * Holds two wrappers, built from MapWithSize.class and its field names "map" and "size".
 */
package unnamed;

public abstract class MapSizeFields {
   public static final Wrapper mapField = com.google.common.collect.d.a(MapWithSize.class, "map");
   public static final Wrapper sizeField = com.google.common.collect.d.a(MapWithSize.class, "size");

   public MapSizeFields() {
   }
}
