// Stands in for androidx.emoji2.text.EmojiSpan (androidx.emoji2): the span that stands for one emoji in a text.
package androidx.emoji2.text;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
}
