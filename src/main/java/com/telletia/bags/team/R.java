package com.telletia.bags.team;

public final class R {
    private R() {}

    public static final class mipmap {
        public static int icon = 2131689473;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131886165;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886213;
        public static int gcm_defaultSenderId = 2131886317;
        public static int google_api_key = 2131886319;
        public static int google_app_id = 2131886320;
        public static int google_crash_reporting_api_key = 2131886321;
        public static int google_storage_bucket = 2131886322;
        public static int project_id = 2131886383;

        private string() {}
    }
}
