// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.api.RefreshKernel (handed to headers and footers when they are set up).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
