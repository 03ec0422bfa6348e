package widget.loadmore;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.qualera.market.common.widget.recyclerview.ScrollSpeedLinearLayoutManger;

/**
 * 控制RecyclerView滑动时滑动速度
 */
public final class ScrollSpeedSmoothScroller extends LinearSmoothScroller {

    public final ScrollSpeedLinearLayoutManger layoutManager;

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {

        // The scroll direction comes from the layout manager passed in.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    /**
     * A very small time per pixel, so scrolls are quick while their durations stay positive, as a
     * scroll toward an interim target needs.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        //返回滑动一个pixel需要多少毫秒,这里返回一个极小值这样才会最快。
        return 0.03F / displayMetrics.density;
    }

    public ScrollSpeedSmoothScroller(ScrollSpeedLinearLayoutManger layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

}
