/*
 * Defers one of three WebViewAdPlayer conversions of a byte array until invoke is called. Mode 0
 * calls j, mode 1 calls c, and any other mode calls e.
 */
package unnamed;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

import kotlin.jvm.functions.Function0;

public final class ByteArrayFunction implements Function0 {
   public final int mode;
   public final byte[] input;

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         return WebViewAdPlayer.j(this.input);
      case 1:
         return WebViewAdPlayer.c(this.input);
      default:
         return WebViewAdPlayer.e(this.input);
      }
   }

   public ByteArrayFunction(int mode, byte[] input) {
      this.mode = mode;
      this.input = input;
   }
}
