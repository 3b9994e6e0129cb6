// Stand-in for the Usercentrics SDK's UCToggle (its themed switch; no member of its own is called).
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.Switch;

public class UCToggle extends Switch {
    public UCToggle(Context context) {
        super(context);
    }
}
