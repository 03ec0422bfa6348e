/*
 * Reserves a strip of dividerWidth pixels to the right of each RecyclerView item and fills that
 * strip with dividerPaint, which the constructor sets up as a fill paint.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Width of the strip in pixels, used both for the item offset and for the painted rectangle,
     * so the gap and the drawing stay the same size.
     */
    public int dividerWidth = 15;
    public Paint dividerPaint;
    public int dividerColor = -1;

    public ColorDividerDecoration() {
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // parseColor reads this ARGB string as a fully transparent colour, so the strips take up
        // space but draw nothing visible.
        this.dividerColor = Color.parseColor("#00000000");
        if (this.dividerWidth == -1) {
            this.dividerWidth = 1;
        }
        this.dividerPaint.setColor(this.dividerColor);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        // Adds dividerWidth pixels on the right of each item and nothing on the other sides; this
        // is the gap that onDraw fills.
        outRect.set(0, 0, this.dividerWidth, 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Each strip runs from the list's top padding edge down to its bottom padding edge,
        // whatever the child's own height.
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getMeasuredHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        // Draws a divider strip to the right of every visible child.
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // The strip starts past the child's right margin. With a right edge of 100, a margin
            // of 4 and the default width of 15, it covers x from 104 to 119.
            int left = childView.getRight() + layoutParams.rightMargin;
            int right = this.dividerWidth + left;
            Paint paint = this.dividerPaint;
            if (paint != null) {
                canvas.drawRect(left, paddingTop, right, height, paint);
            }
        }
    }
}
