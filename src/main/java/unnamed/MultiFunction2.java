/*
 * Packs three captured values and a tag into one two-argument function, with invoke choosing its
 * behaviour by tag. Tags 0 and 1 fill the first of two RequestBuilder arguments with a fixed path
 * and string parameters taken from the captured values. Tag 2, set only by the second constructor,
 * renders Compose content by passing the captured view, ComposeFunction and Function2 to
 * ComposeUtils.setContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function2;

public final class MultiFunction2 extends AbstractLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;

    /**
     * Used for the request-building tags; i must be 0 or 1 to match the string casts in invoke.
     */
    public MultiFunction2(String str, String str2, String str3, int i) {
        super(2);
        this.tag = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                RequestBuilder requestBuilder2 = (RequestBuilder) obj2;
                // Both arguments must be non-null, though only the first is filled.
                requestBuilder.getClass();
                requestBuilder2.getClass();
                Requests.setPath(requestBuilder, "otc/code");
                requestBuilder.params.put("projectId", (String) this.first);
                requestBuilder.params.put("login", (String) this.second);
                requestBuilder.params.put("operation_id", (String) this.third);
                return UnitObject.INSTANCE;
            case 1:
                RequestBuilder requestBuilder3 = (RequestBuilder) obj;
                RequestBuilder requestBuilder4 = (RequestBuilder) obj2;
                requestBuilder3.getClass();
                requestBuilder4.getClass();
                Requests.setPath(requestBuilder3, "password/reset/request");
                requestBuilder3.params.put("projectId", (String) this.first);
                requestBuilder3.params.put("login_url", (String) this.second);
                String str = (String) this.third;
                // The locale parameter is sent only when a third value was captured; the other
                // parameters are added even when null.
                if (str != null) {
                    requestBuilder3.params.put("locale", str);
                }
                return UnitObject.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // When the masked change flags equal 2 and the composer reports skipping, the
                // group is skipped instead of re-running setContent.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    ComposeUtils.setContent((AndroidComposeView) this.first, (ComposeFunction) this.second, (Function2) this.third, composer, 72);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitObject.INSTANCE;
        }
    }

    /**
     * Ignores i and always sets tag 2, so invoke takes its Compose branch.
     */
    public MultiFunction2(AndroidComposeView androidComposeView, ComposeFunction composeFunction, Function2 function2, int i) {
        super(2);
        this.tag = 2;
        this.first = androidComposeView;
        this.second = composeFunction;
        this.third = function2;
    }
}
