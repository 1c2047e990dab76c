/*
 * Callback invoked with the refresh layout when that layout asks for more content.
 */
package refresh;

import refreshapi.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore( RefreshLayout refreshLayout);
}
