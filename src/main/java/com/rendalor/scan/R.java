package com.rendalor.scan;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int inner_corner_color = 2130969154;
        public static final int inner_corner_length = 2130969155;
        public static final int inner_corner_width = 2130969156;
        public static final int inner_height = 2130969158;
        public static final int inner_margintop = 2130969159;
        public static final int inner_scan_bitmap = 2130969160;
        public static final int inner_scan_speed = 2130969161;
        public static final int inner_width = 2130969162;
    }

    public static final class color {
        private color() {}
        public static final int viewfinder_mask;

        static {
            viewfinder_mask = 2131100042;
        }
    }

    public static final class drawable {
        private drawable() {}
        public static final int scan_light = 2131231617;
    }

    public static final class id {
        private id() {}
        public static final int decode = 2131362113;
        public static final int decode_failed = 2131362114;
        public static final int decode_succeeded = 2131362115;
        public static final int launch_product_query = 2131362541;
        public static final int quit = 2131362852;
        public static final int restart_preview = 2131362872;
        public static final int return_scan_result = 2131362873;
    }

    public static final class raw {
        private raw() {}
        public static final int beep = 2131820544;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] innerrect = new int[]{
                R.attr.inner_corner_color,
                R.attr.inner_corner_length,
                R.attr.inner_corner_width,
                R.attr.inner_height,
                R.attr.inner_margintop,
                R.attr.inner_scan_bitmap,
                R.attr.inner_scan_speed,
                R.attr.inner_width
        };

        public static final int innerrect_inner_corner_color = 0;
        public static final int innerrect_inner_corner_length = 1;
        public static final int innerrect_inner_corner_width = 2;
        public static final int innerrect_inner_height = 3;
        public static final int innerrect_inner_margintop = 4;
        public static final int innerrect_inner_scan_bitmap = 5;
        public static final int innerrect_inner_scan_speed = 6;
        public static final int innerrect_inner_width = 7;
    }
}
