// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.constant.RefreshState.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, PullToUpLoad, Loading
}
