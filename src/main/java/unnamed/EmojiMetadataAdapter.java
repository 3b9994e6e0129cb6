/*
 * Passes an emoji metadata repository loader up to its base class and exposes one shared
 * TypedCallback built with 29.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat$MetadataRepoLoader;

public final class EmojiMetadataAdapter extends EmojiMetadataLoaderBase {
   public static final TypedCallback factory = new TypedCallback(29);

   public EmojiMetadataAdapter(EmojiCompat$MetadataRepoLoader metadataLoader) {
      super(metadataLoader);
   }
}
