/*
 * Horizontal, non-reversed linear layout manager whose smoothScrollToPosition hands each request
 * to a ScrollSpeedSmoothScroller rather than the default scroller, so that class decides how the
 * scroll moves.
 */
package com.qualera.market.common.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.loadmore.ScrollSpeedSmoothScroller;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh ScrollSpeedSmoothScroller is built for each request and given the target
        // position before it is started.
        ScrollSpeedSmoothScroller scrollSpeedSmoothScroller = new ScrollSpeedSmoothScroller(this, recyclerView.getContext());
        scrollSpeedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(scrollSpeedSmoothScroller);
    }

    /**
     * Protected, so only subclasses or code in this package can build it; orientation and reverse
     * layout are fixed here rather than passed in.
     */
    protected ScrollSpeedLinearLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }
}
