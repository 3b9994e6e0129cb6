// Stands in for androidx.compose.ui.R (the Compose UI library's resource ids); its ids are declared in src/main/res/values/ids.xml
// and fixed in public.xml.
package androidx.compose.ui;

public final class R {
    private R() {
    }

    public static final class id {
        public static int hide_in_inspector_tag = 0x7f0b0000;

        private id() {
        }
    }
}
