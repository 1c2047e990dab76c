/*
 * One listener for refresh, load-more and state changes, plus header and footer events for
 * pulling, release, animation start and finish. The header and footer callbacks mirror each other,
 * each receiving the element, its height and the maximum drag height.
 */
package refresh;

import refreshapi.RefreshFooter;
import refreshapi.RefreshHeader;

/**
 * OnLoadMoreListener & OnRefreshListener & OnStateChangedListener
 */

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener,OnStateChangedListener {

    void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderStartAnimator(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);
}
