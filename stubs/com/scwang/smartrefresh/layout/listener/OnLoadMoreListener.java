// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the 1.x library is not
// served in a usable form here (never published to Maven Central; the 2.x artifacts use another
// package and the support library), so the members the app calls are written from its callers.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多回调
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
