/*
 * Outgoing HTTP body built from a string. The constructor picks the charset from the content type,
 * falling back to UTF-8, and encodes the text once. Length and bytes are then both served from
 * that one stored array.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import io.ktor.http.ContentType;
import io.ktor.http.ContentTypesKt;
import io.ktor.http.content.OutgoingContent;
import io.ktor.utils.io.charsets.CharsetJVMKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TextContent extends OutgoingContent.ByteArrayContent {

   public final byte[] bytes;
   public final ContentType contentType;
   public final String text;

   public TextContent(String text, ContentType contentType) {
      super();
      this.text = text;
      this.contentType = contentType;
      Charset charset = ContentTypesKt.charset(contentType);
      if(charset == null) {
         charset = Charsets.UTF_8;
      }

      byte[] encoded;
      // UTF-8 uses the direct string encoder. Any other charset goes through a fresh
      // CharsetEncoder over the whole text.
      if(Intrinsics.areEqual(charset, Charsets.UTF_8)) {
         encoded = StringsKt.encodeToByteArray(text);
      } else {
         CharsetEncoder encoder = charset.newEncoder();
         Intrinsics.checkNotNullExpressionValue(encoder, "charset.newEncoder()");
         encoded = CharsetJVMKt.encodeToByteArray(encoder, text, 0, text.length());
      }

      this.bytes = encoded;
   }

   @Override
   public final Long getContentLength() {
      // Counts encoded bytes, not chars; for example, é in UTF-8 is two bytes.
      return Long.valueOf((long)this.bytes.length);
   }

   @Override
   public final ContentType getContentType() {
      return this.contentType;
   }

   @Override
   public final byte[] bytes() {
      // Returns the same stored array on every call.
      return this.bytes;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TextContent[");
      builder.append(this.contentType);
      builder.append("] \"");
      // Only the first 30 chars of the text are shown.
      builder.append(StringsKt.take(this.text, 30));
      builder.append('\"');
      return builder.toString();
   }
}
