// Stand-in for Helpshift's Unity proxy: the support SDK is not here, so each push handed to it is
// recorded in `pushes`, in order.
package com.helpshift.unityproxy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HelpshiftUnity {
    public static final List<Map<String, String>> pushes = Collections.synchronizedList(new ArrayList<>());

    public static void handlePush(Context context, Map<String, String> data) {
        pushes.add(data);
    }
}
