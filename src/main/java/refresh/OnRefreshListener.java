/*
 * Callback invoked with the refresh layout when that layout starts a refresh.
 */
package refresh;

import refreshapi.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh( RefreshLayout refreshLayout);
}
