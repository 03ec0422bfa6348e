package com.qualera.market.common.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.loadmore.ScrollSpeedSmoothScroller;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    @Override
    public final void ٻ(RecyclerView recyclerView, int position) {
        // A fresh ScrollSpeedSmoothScroller is built for each request and given the target
        // position before it is passed to ټ.
        ScrollSpeedSmoothScroller scrollSpeedSmoothScroller = new ScrollSpeedSmoothScroller(this, recyclerView.getContext());
        scrollSpeedSmoothScroller.א = position;
        ټ(scrollSpeedSmoothScroller);
    }

    protected ScrollSpeedLinearLayoutManger() {
        super(0);
    }
}
