package com.lorbeza.jw2;

public final class R {
    private R() {}
    public static final class mipmap {
        public static int app_icon = 2131689472;
        public static int app_icon_round = 2131689473;
        public static int ic_launcher_background = 2131689475;
        public static int ic_launcher_foreground = 2131689476;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131886120;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886153;

        private string() {}
    }
}
