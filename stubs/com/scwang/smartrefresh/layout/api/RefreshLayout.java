// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the 1.x library is not
// served in a usable form here (never published to Maven Central; the 2.x artifacts use another
// package and the support library), so the members the app calls are written from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载的布局；监听回调里传回的就是它
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void finishRefresh();

    void finishLoadMore();

    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();
}
