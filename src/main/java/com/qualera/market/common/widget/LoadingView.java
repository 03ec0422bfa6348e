/*
 * Image view that sets itself visible once layout inflation finishes, so a gone or invisible
 * visibility given in XML does not survive inflation.
 */
package com.qualera.market.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingView extends AppCompatImageView {

    public LoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(VISIBLE);
    }
}
