package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class TextContent extends ByteBodyContent {

   public final byte[] bytes;
   public final HeaderContentType contentType;
   public final String text;

   public TextContent(String text, HeaderContentType contentType) {
      super();
      this.text = text;
      this.contentType = contentType;
      // A content type without a charset encodes as UTF-8.
      Charset charset = ContentTypes.charsetOf(contentType);
      if(charset == null) {
         charset = DefaultCharsets.UTF_8;
      }

      byte[] encoded;
      // UTF-8 uses a direct conversion. Any other charset gets a fresh encoder for this text.
      if(RuntimeChecks.areEqual(charset, DefaultCharsets.UTF_8)) {
         encoded = StringBytes.toUtf8Bytes(text);
      } else {
         CharsetEncoder encoder = charset.newEncoder();
         RuntimeChecks.checkNotNullValue(encoder, "charset.newEncoder()");
         encoded = CharsetEncoding.encode(encoder, text, text.length());
      }

      // Encoded once here, so getContentLength and getBytes always describe the same array.
      this.bytes = encoded;
   }

   @Override
   public final Long getContentLength() {
      return Long.valueOf((long)this.bytes.length);
   }

   @Override
   public final HeaderContentType getContentType() {
      return this.contentType;
   }

   @Override
   public final byte[] getBytes() {
      return this.bytes;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TextContent[");
      builder.append(this.contentType);
      builder.append("] \"");
      // Shows at most the first 30 characters of the text.
      builder.append(TextSlices.take(30, this.text));
      builder.append('\"');
      return builder.toString();
   }
}
