package com.lorbeza.jw2018extrares;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;
        public static int game_mode_config = 2132082691;
        public static int locales_config = 2132082693;

        private xml() {
        }
    }
}
