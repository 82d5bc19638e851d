package com.brimeria.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The paging scroll listener of discover_tab, for lists that only need the page and the item
 * count: onLoadMore(page, totalItemsCount) runs when the list nears its end.
 */
public abstract class EndlessRecyclerViewScrollListener extends com.brimeria.discover_tab.EndlessScrollviews.EndlessRecyclerViewScrollListener {

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        onLoadMore(page, totalItemsCount);
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
