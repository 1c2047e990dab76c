package com.rendalor.cn.share;

public final class R {
    private R() {
        // Unused constructor
    }
}
