package com.bytedance.metasec;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int a = 2131558428;

        private string() {
        }

    }
}
