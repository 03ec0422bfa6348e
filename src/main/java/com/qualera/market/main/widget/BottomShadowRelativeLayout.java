package com.qualera.market.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qualera.market.R;

import app.util.DisplayUtil;

/**
 * 描述：带底部阴影的 RelativeLayout
 */
public class BottomShadowRelativeLayout extends RelativeLayout {

    {
        // Runs before the constructor body. -1 in width and height means no layout size has been
        // recorded yet.
        width = -1;
        height = -1;
        shadowRadius = 10;
        backgroundColor = Color.WHITE;
        shadowDx = 0;
        shadowDy = 0;
    }

    public int shadowRadius;
    public int backgroundColor;
    public int width;
    public int height;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;

    public BottomShadowRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomShadowRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowRadius = DisplayUtil.dpToPx(context, 4);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.earn_master_BottomShadowRelativeLayout);
        // Absent attributes keep the 4dp radius, translucent black and zero offsets.
        shadowRadius = (int) ta.getDimension(R.styleable.earn_master_BottomShadowRelativeLayout_shadowBlur, shadowRadius);
        shadowColor = ta.getColor(R.styleable.earn_master_BottomShadowRelativeLayout_shadowColor, Color.parseColor("#1F000000"));
        shadowDx = (int) ta.getDimension(R.styleable.earn_master_BottomShadowRelativeLayout_shadowDx, 0);
        shadowDy = (int) ta.getDimension(R.styleable.earn_master_BottomShadowRelativeLayout_shadowDy, 0);
        ta.recycle();

        // setShadowLayer on shapes other than text needs a software layer when hardware
        // acceleration is on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A view group skips onDraw unless told otherwise, and the rectangle is drawn there.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        // Uses the size recorded at the last measure (the first layout before that). Zero radii
        // give square corners.
        RectF rect = new RectF(0, 0, width, height);
        float rx = 0;
        float ry = 0;
        canvas.drawRoundRect(rect, rx, ry, paint);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Size is first recorded here, and later measures keep it current. Example: a first
        // layout 300px high with a 12px radius posts requestLayout, and onMeasure then reports
        // 312px, leaving room for the shadow below.
        if (height == -1 || width == -1) {
            width = r - l;
            height = b - t;

            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until a size is recorded, super's measurement stands.
        if (height > 0) {
            // The children's height as measured now, so a change in their size shows.
            this.height = getMeasuredHeight();
            int height = this.height + shadowRadius;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int measuredWidth;
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
                measuredWidth = width;
            } else {
                measuredWidth = 10;
            }
            this.width = measuredWidth;
            setMeasuredDimension(measuredWidth, height);
        }
    }
}
