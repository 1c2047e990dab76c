/*
 * Combines the refresh and load-more callbacks into a single listener type.
 */
package refresh;

public interface OnRefreshLoadMoreListener extends OnRefreshListener,OnLoadMoreListener{
}
