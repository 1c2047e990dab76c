package com.rendalor.cn.msa;

public final class R {
    private R() {
        // Unused constructor
    }
}
