// Stand-in for AndroidX Browser's CustomTabsIntent (served only as an AAR): a VIEW intent marked as a
// custom tab request (the session extra), which a browser that supports tabs opens as one.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent, null);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public CustomTabsIntent build() {
            if (!intent.hasExtra(EXTRA_SESSION)) {
                // No session: the extra is there, holding no binder.
                Bundle bundle = new Bundle();
                bundle.putBinder(EXTRA_SESSION, null);
                intent.putExtras(bundle);
            }
            return new CustomTabsIntent(intent);
        }
    }
}
