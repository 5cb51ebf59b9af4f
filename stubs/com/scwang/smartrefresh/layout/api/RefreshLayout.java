// Stands in for SmartRefreshLayout 1.x RefreshLayout; hands on to the served 2.x interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
