/*
 * Wraps a page's base view in a ViewAttacher so state views can be attached to it, and offers a
 * builder for the tip style that also controls an extra tip area.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualera.market.R;

import app.widget.ViewAttacher;
import state.PageState;

/**
 * StateViewBase类的扩展
 */
public final class PageStateView extends StateViewBase {

    public final Context context;

    /**
     * The state to show again when the page reloads. None is kept yet, so it stays null.
     */
    public PageState pageState;

    /**
     * 构造函数
     */
    public PageStateView(Context context, View base) {
        super(context, new ViewAttacher(base));
        this.context = context;
    }

    /**
     * 带提示信息的状态视图构建器
     */
    public static final class TipStateViewBuilder extends StateViewBuilder {

        public final int tipStyle;

        public boolean tipVisible = false;

        public String tipText = "";

        public TipStateViewBuilder(Context context) {
            // A bgColor of -1 makes the base create keep the layout's own background.
            super(context, STYLE_TIP, -1);
            tipStyle = STYLE_TIP;
        }

        /**
         * 初始化View
         */
        @Override
        public View create() {
            // The base builder inflates layout_tip_view here, since styleType is STYLE_TIP. The
            // tip area is then shown only when tipVisible is set, and tipText replaces its text
            // only when non-empty, so otherwise the layout's default text stays.
            View base = super.create();
            if (tipStyle == STYLE_TIP) {
                View    tipView      = base.findViewById(R.id.tipView);
                TextView tipTextView = base.findViewById(R.id.tipText);


                if (tipVisible) {
                    tipView.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(tipText)) {
                        tipTextView.setText(tipText);
                    }

                } else {
                    tipView.setVisibility(View.GONE);

                }


            }


            return base;
        }
    }

}
