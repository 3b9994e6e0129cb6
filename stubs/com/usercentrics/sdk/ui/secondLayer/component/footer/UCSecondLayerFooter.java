// Stand-in for the Usercentrics SDK's UCSecondLayerFooter (the second consent layer's footer view; only the views
// it holds are looked up, by id).
package com.usercentrics.sdk.ui.secondLayer.component.footer;

import android.content.Context;
import android.widget.LinearLayout;

public class UCSecondLayerFooter extends LinearLayout {
    public UCSecondLayerFooter(Context context) {
        super(context);
    }
}
