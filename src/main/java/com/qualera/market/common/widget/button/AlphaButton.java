/*
 * Text view used as a button that drops to 60% opacity while pressed and returns to full opacity
 * otherwise; because drawableStateChanged runs on every drawable state change, the alpha follows
 * each press and release.
 */
package com.qualera.market.common.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlphaButton extends TextView {

    public AlphaButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1);
    }
}
