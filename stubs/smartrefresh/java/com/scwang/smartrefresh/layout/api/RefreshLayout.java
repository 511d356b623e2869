// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the side of the layout that initializers and headers see.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);
}
