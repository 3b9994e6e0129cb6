/*
 * Captures every argument of one TextComposable.Text call so it can be replayed. invoke takes a
 * Composer and an unused changed count, then calls Text again with the stored values, the given
 * composer and changedBits with its lowest bit set. All captured fields are final, so every replay
 * uses the exact arguments of the original call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda extends LambdaBase implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final long color;
   public final long fontSize;
   public final FontStyleSpec fontStyle;
   public final FontFamilySpec fontFamily;
   public final long letterSpacing;
   public final TextDecorationSpec textDecoration;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final Function1 onTextLayout;
   public final TextStyleSpec textStyle;
   public final int changedBits;
   public final int defaultBits;
   public final int extraBits;

   public TextContentLambda(String text, Modifier modifier, long color, long fontSize, FontStyleSpec fontStyle, FontFamilySpec fontFamily, long letterSpacing, TextDecorationSpec textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, TextStyleSpec textStyle, int changedBits, int defaultBits, int extraBits) {
      // 2 is the arity given to LambdaBase, matching Function2's two parameters.
      super(2);
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.fontStyle = fontStyle;
      this.fontFamily = fontFamily;
      this.letterSpacing = letterSpacing;
      this.textDecoration = textDecoration;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.onTextLayout = onTextLayout;
      this.textStyle = textStyle;
      // The three int masks are replayed as captured; only changedBits is altered, by OR-ing in 1,
      // so a mask of 0b100 is passed as 0b101 and 0b101 stays 0b101.
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
      this.extraBits = extraBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Re-invokes the text composable with the force-recompose bit set.
      TextComposable.Text(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontFamily, this.letterSpacing, this.textDecoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.onTextLayout, this.textStyle, composer, this.changedBits | 1, this.defaultBits, this.extraBits);
      // Function2 must return an object, so the Unit singleton is returned.
      return UnitResult.INSTANCE;
   }
}
