/*
 * A Function0 that, each time it is invoked, looks up one of five child views of a
 * UCSecondLayerFooter by resource id. The index given at construction picks which view.
 */
package unnamed;

import android.widget.LinearLayout;

import com.usercentrics.sdk.ui.components.UCTextView;
import com.usercentrics.sdk.ui.components.UCToggle;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;

import kotlin.jvm.functions.Function0;

public final class FooterViewFinder extends LambdaBase implements Function0 {
    public final int index;
    public final UCSecondLayerFooter footer;

    public FooterViewFinder(UCSecondLayerFooter footer, int index) {
        super(0);
        this.index = index;
        this.footer = footer;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 map to four consecutive ids, and any other index, including a negative
        // one, gets the fifth id. Nothing is cached, so every call searches the view tree again.
        // The casts only narrow the return type.
        switch (this.index) {
            case 0:
                return (LinearLayout) footer.findViewById(2131362561);
            case 1:
                return footer.findViewById(2131362562);
            case 2:
                return (UCToggle) footer.findViewById(2131362563);
            case 3:
                return (UCTextView) footer.findViewById(2131362564);
            default:
                return (UCTextView) footer.findViewById(2131362565);
        }
    }
}
