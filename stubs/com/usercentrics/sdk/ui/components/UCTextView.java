// Stand-in for the Usercentrics SDK's UCTextView (its themed text view; no member of its own is called).
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.TextView;

public class UCTextView extends TextView {
    public UCTextView(Context context) {
        super(context);
    }
}
