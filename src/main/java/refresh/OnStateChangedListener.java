/*
 * Callback that receives the layout's old and new RefreshState whenever its state changes.
 */
package refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refreshapi.RefreshLayout;

public interface OnStateChangedListener {
    /**
     * 状态发生改变
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
