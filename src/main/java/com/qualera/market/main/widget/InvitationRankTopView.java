/*
 * Builds a fixed-ratio banner with three bottom-aligned columns of equal width on a drawable
 * background. Each column holds a top line and a bottom line of bold 14dp text in two different
 * colors. The constructor creates all views in code, and onMeasure sizes the banner from the
 * screen width. The first onLayout then raises two columns by margins proportional to the measured
 * height. Columns are added second, first, third, so the first column sits in the middle.
 */
package com.qualera.market.main.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualera.market.R;

import app.theme.ThemeColors;

import app.util.DisplayUtil;

public class InvitationRankTopView extends LinearLayout {

    /**
     * Margins are applied only once, because setLayoutParams asks for another layout pass that
     * would otherwise repeat this step.
     */
    public boolean marginsApplied = false;

    /**
     * The screen width is read once in the constructor and drives every later measure.
     */
    public int screenWidth;
    public int height;

    public LinearLayout firstColumn;
    public LinearLayout secondColumn;
    public LinearLayout thirdColumn;

    public TextView firstTopText;
    public TextView secondTopText;
    public TextView thirdTopText;
    public TextView firstBottomText;
    public TextView secondBottomText;
    public TextView thirdBottomText;

    public InvitationRankTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationRankTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Point size = new Point();
        // getSize fills the point with the display size in pixels.
        DisplayUtil.getDefaultDisplay(getContext()).getSize(size);
        screenWidth = size.x;
        setBackgroundResource(R.drawable.earn_master_program_invitation_rank_top_background);
        firstColumn = createColumn();
        secondColumn = createColumn();
        thirdColumn = createColumn();
        firstTopText = createSecondaryText();
        secondTopText = createSecondaryText();
        thirdTopText = createSecondaryText();
        firstBottomText = createPrimaryText();
        secondBottomText = createPrimaryText();
        thirdBottomText = createPrimaryText();
        firstColumn.addView(firstTopText);
        firstColumn.addView(firstBottomText);
        secondColumn.addView(secondTopText);
        secondColumn.addView(secondBottomText);
        thirdColumn.addView(thirdTopText);
        thirdColumn.addView(thirdBottomText);
        // With the default horizontal orientation, this order places the second column at the
        // left, the first in the middle and the third at the right.
        addView(secondColumn);
        addView(firstColumn);
        addView(thirdColumn);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure spec is ignored for the final size. For example, at 1080 px and
        // density 3, 48dp is 144 px, so the width is 936 and the height is 936 × 304 / 624 = 456.
        int width = screenWidth - DisplayUtil.dpToPx(getContext(), 48);
        height = (int) (width * 304.0 / 624.0);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!marginsApplied) {
            LayoutParams firstParams = (LayoutParams) firstColumn.getLayoutParams();
            // The margin uses the height from onMeasure. With a height of 456, the first column
            // gets (int)(456 × 0.181) = 82 and the second gets (int)(456 × 0.092) = 41. The third
            // keeps 0, so it sits lowest.
            firstParams.bottomMargin = (int) (height * 0.181F);
            firstColumn.setLayoutParams(firstParams);
            LayoutParams secondParams = (LayoutParams) secondColumn.getLayoutParams();
            secondParams.bottomMargin = (int) (height * 0.092F);
            secondColumn.setLayoutParams(secondParams);
            marginsApplied = true;
        }
    }

    public final LinearLayout createColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        // A zero width with weight 1 splits the row's width equally among the three columns, and
        // BOTTOM gravity aligns them along the base.
        LayoutParams params = new LinearLayoutCompat.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.gravity = Gravity.BOTTOM;
        column.setLayoutParams(params);
        return column;
    }

    public final TextView createPrimaryText() {
        TextView textView = new TextView(getContext());
        // Sizing in dp keeps the text from scaling with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        Object lock = ThemeColors.LOCK;
        textView.setTextColor(getContext().getColor(R.color.earn_master_program_invitation_rank_top_text_gray));
        return textView;
    }

    public final TextView createSecondaryText() {
        TextView textView = new TextView(getContext());
        // This matches the primary text style except for its color.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        Object lock = ThemeColors.LOCK;
        textView.setTextColor(getContext().getColor(R.color.color_B87000));
        return textView;
    }
}
