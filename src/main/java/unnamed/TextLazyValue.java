/*
 * A no-argument function whose result depends on kind. Kind 0 builds param serial descriptors
 * whose names join text with entries of the enum descriptor in extra. Any other kind returns
 * BoringLayout metrics for text with the TextPaint in extra, or null for right-to-left text.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;

public final class TextLazyValue extends LambdaBase implements Function0 {
    public final int kind;
    public final CharSequence text;
    public final Object extra;
    public final int param;

    public TextLazyValue(int param, CharSequence text, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.param = param;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // Each name is text, a dot, then entry i of the descriptor's e, so with text Color
                // and entry RED it is Color.RED; param must not exceed that array's length.
                SerialDescriptor[] descriptors = new SerialDescriptor[this.param];
                for(int i = 0; i < this.param; ++i) {
                    descriptors[i] = Helpers.buildSerialDescriptor(((String)this.text) + '.' + ((EnumDescriptor)this.extra).e[i], SemanticsRole.Tab, new SerialDescriptor[0]);
                }
                return descriptors;
            }
            default: {
                // Right-to-left text returns null without measuring; otherwise
                // BoringLayout.isBoring gives metrics, itself null when the text cannot use a
                // boring layout.
                TextDirectionHeuristic textDirectionHeuristic = ArrayChecks.getTextDirection(this.param);
                CharSequence text = this.text;
                Intrinsics.checkNotNullParameter(text, "text");
                return textDirectionHeuristic.isRtl(text, 0, text.length()) ? null : BoringLayout.isBoring(text, ((TextPaint)this.extra), null);
            }
        }
    }
}
