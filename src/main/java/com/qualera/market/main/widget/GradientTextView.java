/*
 * A text view that paints its text with a linear gradient from startColor to endColor, both read
 * from XML attributes. defaultColor fills in either end left unset, and it falls back to black
 * itself. The setters only store values, so a change shows at the next redraw.
 */
package com.qualera.market.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.qualera.market.R;

public class GradientTextView extends AppCompatTextView {

    public int startColor;
    public int endColor;
    public int defaultColor;

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.earn_master_GradientTextView);
        if (a != null) {
            // -1 marks an unset color.
            startColor = a.getColor(R.styleable.earn_master_GradientTextView_startColor, -1);
            endColor = a.getColor(R.styleable.earn_master_GradientTextView_endColor, -1);
            defaultColor = a.getColor(R.styleable.earn_master_GradientTextView_defaultColor, Color.parseColor("#000000"));
            a.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // An unset end is replaced on the first draw and stays replaced, so a later
        // setDefaultColor no longer reaches it. -1 is also opaque white as an ARGB int, so a white
        // end color is treated the same as an unset one.
        if (startColor == -1) {
            startColor = defaultColor;
        }
        if (endColor == -1) {
            endColor = defaultColor;
        }
        TextPaint paint = getPaint();
        // The gradient runs diagonally from the view's top-left to its bottom-right corner. It is
        // rebuilt on every draw, so size changes and setter calls take effect. CLAMP keeps the end
        // colors past the ends of that line.
        LinearGradient linearGradient = new LinearGradient(0, 0, this.getWidth(), this.getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        super.onDraw(canvas);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }
}
