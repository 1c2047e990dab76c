// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.constant.SpinnerStyle (how a header or footer moves).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
