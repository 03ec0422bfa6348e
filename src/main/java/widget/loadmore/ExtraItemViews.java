/*
 * Static helper only; the private constructor keeps it from being instantiated.
 */
package widget.loadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Prepares the rows LoadMoreAdapter adds around the data rows.
 */
final class ExtraItemViews {

    private ExtraItemViews() {
    }

    /**
     * Marks the row to span every column of a staggered grid. Its size is kept; other layout
     * managers take the params as plain RecyclerView params. A row without params is left alone.
     */
    static void prepare(View itemView) {
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            return;
        }
        final StaggeredGridLayoutManager.LayoutParams spanParams;
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Existing staggered params are changed in place.
            spanParams = (StaggeredGridLayoutManager.LayoutParams) params;
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            // Copying from MarginLayoutParams keeps the margins as well as width and height; plain
            // params keep only width and height.
            spanParams = new StaggeredGridLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) params);
        } else {
            spanParams = new StaggeredGridLayoutManager.LayoutParams(params);
        }
        spanParams.setFullSpan(true);
        // Set back even when changed in place; setLayoutParams also asks the view for a new
        // layout.
        itemView.setLayoutParams(spanParams);
    }
}
