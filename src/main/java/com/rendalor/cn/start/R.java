package com.rendalor.cn.start;

public final class R {
    private R() {
        // Unused constructor
    }
    
    public static final class string {
        public static final int app_name = 2131886152;
        private string() {
            // Unused constructor
        }
    }
}
