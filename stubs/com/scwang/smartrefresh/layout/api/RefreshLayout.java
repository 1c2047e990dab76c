// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshLayout (the layout as listeners and headers see it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
